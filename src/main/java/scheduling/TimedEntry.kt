/*
 * Base for a labeled entry that supplies its own delay and may join an EntryGroup.
 */
package scheduling

abstract class TimedEntry(val label: String, val oneShot: Boolean) {
    var parent: EntryGroup? = null
    var lastRunTime: Long = -1L

    abstract fun computeDelay(): Long

    override fun toString(): String {
        return this.label
    }
}
