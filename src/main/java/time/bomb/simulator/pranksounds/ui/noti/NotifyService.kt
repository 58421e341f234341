/*
 * Runs as a foreground service whose ongoing notification shows a custom layout with three
 * buttons. Each button reopens SplashActivity in a fresh task with a different "notifyStep" extra,
 * and tapping the notification body opens SplashActivity with no extra. onStartCommand creates a
 * high-importance channel on Android 8.0 and later, builds the notification with sound and
 * vibration off, and promotes the service with startForeground. The service refuses binding and
 * asks not to be recreated if the system kills it.
 */
package time.bomb.simulator.pranksounds.ui.noti

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.ui.activity.SplashActivity

class NotifyService : Service() {
    /**
     * Three broadcast PendingIntents are requested for the BOMB, GUN and TASER_GUN actions, each
     * limited to this package by setPackage. They share request code 100 but stay distinct because
     * their actions differ.
     */
    override fun onCreate() {
        super.onCreate()
        // From Android 12, only FLAG_MUTABLE is passed; on older versions FLAG_CANCEL_CURRENT also
        // cancels any matching PendingIntent before a new one is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                baseContext,
                100,
                Intent("ACTION_BOMB").setPackage(packageName),
                PendingIntent.FLAG_MUTABLE
            )
            PendingIntent.getBroadcast(
                baseContext,
                100,
                Intent("ACTION_GUN").setPackage(packageName),
                PendingIntent.FLAG_MUTABLE
            )
            PendingIntent.getBroadcast(
                baseContext,
                100,
                Intent("ACTION_TASER_GUN").setPackage(packageName),
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                baseContext,
                100,
                Intent("ACTION_BOMB").setPackage(packageName),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            PendingIntent.getBroadcast(
                baseContext,
                100,
                Intent("ACTION_GUN").setPackage(packageName),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            PendingIntent.getBroadcast(
                baseContext,
                100,
                Intent("ACTION_TASER_GUN").setPackage(packageName),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var adChannelId = ""
        // Notification channels exist only from Android 8.0; on older versions no channel is made
        // and the platform ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            adChannelId = "notify"
            val notificationChannel =
                NotificationChannel(
                    adChannelId,
                    "notify",
                    NotificationManager.IMPORTANCE_HIGH
                )
            // A channel's behaviour is fixed once it is created, so changing these settings later
            // does not reach devices that already have the "notify" channel.
            notificationChannel.enableLights(false)
            notificationChannel.vibrationPattern = longArrayOf(
                500,
                500,
                500,
                500,
                500,
                500,
                500
            )
            notificationChannel.enableVibration(false)
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(notificationChannel)
        }
        val intentNotification = Intent(this, SplashActivity::class.java)
        intentNotification.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The body tap uses request code 0 and carries no extra.
        val piIntent = PendingIntent.getActivity(
            this,
            0,
            intentNotification,
            PendingIntent.FLAG_MUTABLE
        )
        val builderNotification =
            NotificationCompat.Builder(this, adChannelId)
        val remoteViews =
            RemoteViews(
                packageName,
                R.layout.view_custom_notification
            )

        // NEW_TASK with CLEAR_TASK starts SplashActivity in a new task, clearing the task it would
        // otherwise join.
        val intentBomb = Intent(this, SplashActivity::class.java)
        intentBomb.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intentBomb.putExtra(
            "notifyStep",
            "NOTIFY_BOM"
        )
        val piBomb = PendingIntent.getActivity(
            this,
            0,
            intentBomb,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val intentGun = Intent(this, SplashActivity::class.java)
        intentGun.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intentGun.putExtra(
            "notifyStep",
            "NOTIFY_GUN"
        )
        // Request codes 0, 1 and 2 keep the three button PendingIntents separate. Extras do not
        // count when intents are matched, so with one shared code FLAG_UPDATE_CURRENT would give
        // every button the last "notifyStep" value.
        val piGun =
            PendingIntent.getActivity(
                this,
                1,
                intentGun,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val intentTaserGun = Intent(this, SplashActivity::class.java)
        intentTaserGun.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intentTaserGun.putExtra(
            "notifyStep",
            "NOTIFY_TASER_FUN"
        )
        val piTaserGun = PendingIntent.getActivity(
            this,
            2,
            intentTaserGun,
            PendingIntent.FLAG_UPDATE_CURRENT
                    or PendingIntent.FLAG_IMMUTABLE
        )

        // Each button id in the custom layout gets its own PendingIntent.
        remoteViews.setOnClickPendingIntent(
            R.id.btnBomb, piBomb
        )
        remoteViews.setOnClickPendingIntent(
            R.id.btnGun, piGun
        )
        remoteViews.setOnClickPendingIntent(
            R.id.btnTeaser, piTaserGun
        )
        builderNotification.setSmallIcon(R.drawable.icon_app_launcher)
        // Lights only: no sound and no vibration
        builderNotification.setDefaults(Notification.DEFAULT_LIGHTS)
        builderNotification.setSound(null)
        builderNotification.setVibrate(null)
        // Because it is not auto-cancelled and is ongoing, the notification survives a tap and
        // cannot be swiped away while the service is in the foreground.
        builderNotification.setAutoCancel(
            false
        )
        builderNotification.setPriority(NotificationCompat.PRIORITY_HIGH)
        builderNotification.setCategory(Notification.CATEGORY_SERVICE)
        builderNotification.setOngoing(
            true
        )
        builderNotification.setShowWhen(true)
        builderNotification.setWhen(System.currentTimeMillis())
        builderNotification.setContentIntent(piIntent)
        // DecoratedCustomViewStyle keeps the system header, icon and time around the custom
        // content view.
        builderNotification.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builderNotification.setCustomContentView(remoteViews)
        val notification2 = builderNotification.build()
        // Calling startForeground again with the same id 1555 on a later start replaces that
        // notification rather than adding another.
        startForeground(1555, notification2)
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until it is started again.
        return START_NOT_STICKY
    }

    /**
     * Returning null means clients cannot bind, so the service is driven only by start commands.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
