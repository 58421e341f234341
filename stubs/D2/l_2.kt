// Compile-only stand-in for Crashlytics' wrapping task (firebase-crashlytics is not a dependency).
package D2

class l_2(private val task: Runnable, kind: Int) : Runnable {
    override fun run() = task.run()
}
