/*
 * A Firebase messaging service that passes each new push token to Adjust and logs tokens. An
 * incoming message reaches Adjust's uninstall-detection check only when it carries a data payload,
 * and messages with an empty data map are ignored.
 */
package time.bomb.simulator.pranksounds.service

import android.util.Log

import com.adjust.sdk.Adjust
import com.adjust.sdk.Util
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        if (remoteMessage.data.isNotEmpty()){
            val adjustPayload: Map<String, String> = remoteMessage.data
            // Adjust's uninstall-detection check; its result is not used
            Util.isAdjustUninstallDetectionPayload(adjustPayload)
        }
    }

    /**
     * Firebase calls this with a replacement token; it is handed to Adjust with the application
     * context before it is logged.
     */
    override fun onNewToken(token: String) {
        Adjust.setPushToken(token, applicationContext)
        Log.e("@@@XXX","onNewToken FCM = $token")
    }

    override fun onCreate() {
        super.onCreate()

        // The current token is fetched asynchronously each time the service is created. A failed
        // task is dropped without any output, and only a successful result is logged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result

                Log.e("@@@XXX","isComplete FCM = $token")
            }
        }
    }
}
