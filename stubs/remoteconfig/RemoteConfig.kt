// Stand-in for Firebase Remote Config (firebase-config is not served): as with no server, it answers its in-app defaults (those the app's readers assume) and its fetch completes at once.
package remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class RemoteConfig private constructor() {
    private val defaults: Map<String, Any> = mapOf(
        "app_resume_ads" to true, "native_ob1" to true, "native_ob3" to true, "native_language" to true,
        "second_native_language" to true, "list_banner_collapse_ads" to true, "detail_banner_collapse_ads" to true,
        "inters_list" to true, "inters_detail" to true, "native_full_ob1" to true, "native_full_ob2" to true,
        "welcome_back_native_ads" to true, "inter_all_loading_dialog_timeout" to 1300L,
        "interval_safe_for_other_inters" to 15000L, "native_full_auto_skip_time" to 5000L
    )

    fun getBoolean(key: String): Boolean = defaults[key] as? Boolean ?: false

    fun getLong(key: String): Long = defaults[key] as? Long ?: 0L

    /** Nothing is fetched: the task completes with false (no new values activated). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val instance = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = instance
    }
}
