/*
 * Wraps a list of topics with value equality that ignores order.
 */
package ads.topics

import com.google.android.gms.internal.ads.zzfww
import java.util.HashSet

class TopicList(topics: zzfww) {
    val topics: List<*>

    init {
        this.topics = topics
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TopicList) {
            return false
        }

        val size = this.topics.size
        if (size != other.topics.size) {
            return false
        }

        // Sizes must match, and then the contents compare as sets: [a, a, b] and [a, b, b] are
        // equal, while [a, b] and [a, a, b] are not.
        return HashSet<Any?>(this.topics) == HashSet<Any?>(other.topics)
    }

    override fun hashCode(): Int {
        // Hashed as a set too, so lists that are equal above hash alike.
        return HashSet<Any?>(this.topics).hashCode()
    }

    override fun toString(): String {
        return "Topics=" + this.topics
    }
}
