// Stand-in for the Firebase component registry (FirebaseApp.get): every component is present, as a placeholder.
package registry

class AppRegistry {
    fun get(type: Class<*>): Any? = Any()

    companion object {
        private val instance = AppRegistry()

        @JvmStatic
        fun getInstance(): AppRegistry = instance
    }
}
