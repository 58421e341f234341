/*
 * Resolves the `Method` once, in the companion's static initializer, and stores it in a field that
 * callers must null-check before invoking it.
 */
package app.reflect

import java.lang.reflect.Method

// Looks up Throwable.addSuppressed(Throwable) reflectively; null when the runtime lacks it.
abstract class SuppressionSupport {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            var method: Method? = null
            // `getMethods` returns public methods including inherited ones; the name alone is not
            // enough, so the single-parameter check picks the exact `addSuppressed(Throwable)`.
            val methods = Throwable::class.java.methods
            val length = methods.size
            var i = 0

            while (true) {
                // Running past the last method without a match leaves the result null.
                if (i >= length) {
                    method = null
                    break
                }

                val method2 = methods[i]
                if (method2.name == "addSuppressed") {
                    val parameterTypes = method2.parameterTypes
                    val parameterType = parameterTypes.singleOrNull()
                    if (parameterType == Throwable::class.java) {
                        method = method2
                        break
                    }
                }

                i++
            }

            addSuppressedMethod = method

            for (index in 0 until length) {
                val it = methods[index]
                if (it.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
