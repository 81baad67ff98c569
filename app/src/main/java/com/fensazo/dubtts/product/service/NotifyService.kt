/*
 * Runs a foreground service whose notification uses a custom layout with play and close buttons,
 * and whose body opens MainActivity. Button taps come back to this same service as start intents
 * carrying ACTION_NOTIFICATION and a BUTTON_INDEX extra, which onStartCommand reads. Each state
 * change first mutates the shared mRemoteViews and then calls startForeground again with id 666.
 * That replaces the shown notification with one built from the updated layout. Playback goes
 * through MusicPlayer, whose completion callback resets the layout and reposts it in the same way.
 */
package com.fensazo.dubtts.product.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.MusicPlayer
import com.wzpyzs.dub.R

class NotifyService : Service() {
    /**
     * Layout shared by every build; initRemoteViews must set it before
     * createForegroundNotification runs, or the lateinit access throws.
     */
    lateinit var mRemoteViews: RemoteViews
    /**
     * Last used channel id; it starts at 0, so the first channel is "1".
     */
    var notfiId = 0;
    var notfiId_old = 0;
    /**
     * Sets the idle cover and texts, then attaches a PendingIntent to each clickable view.
     */
    private fun initRemoteViews() {
        mRemoteViews = RemoteViews(packageName, R.layout.notify_window)
        mRemoteViews.setImageViewResource(R.id.img_cover, R.drawable.ic_launcher_foreground)
        mRemoteViews.setTextViewText(R.id.tv_title, "我是通知栏")
        mRemoteViews.setTextViewText(R.id.tv_speaker, "你的志玲姐姐")

        // Play and close reuse this intent and differ only in the BUTTON_INDEX extra.
        // PendingIntent matching ignores extras, so the distinct request codes 2 and 4 stop
        // FLAG_UPDATE_CURRENT from giving both buttons the same extra.
        val intent = Intent(this, NotifyService::class.java)
        intent.action = ACTION_NOTIFICATION

        intent.putExtra(BUTTON_INDEX, BUTTON_PLAY)
        // From API 26 the service is started as a foreground service and must call
        // startForeground; onCreate and the play and default paths of onStartCommand do.
        var intent_play: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getService(this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        mRemoteViews.setOnClickPendingIntent(R.id.img_play, intent_play)

        intent.putExtra(BUTTON_INDEX, BUTTON_CLOSE)
        var intent_close: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(this, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getService(this, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        mRemoteViews.setOnClickPendingIntent(R.id.img_close, intent_close)

        intent.putExtra(BUTTON_INDEX, BUTTON_ITEM)
        // Tapping anywhere on the layout opens MainActivity through its own Intent.
        var intent_item: PendingIntent = PendingIntent.getActivity(this,
            1,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE )
        mRemoteViews.setOnClickPendingIntent(R.id.window_layout, intent_item)

    }

    /**
     * Builds a high-priority, ongoing notification around mRemoteViews on a fresh channel, so
     * callers change the layout before passing the result to startForeground.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createForegroundNotification(vibrate: Boolean): Notification {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channel settings such as vibration cannot be changed once created, so each call creates
        // a channel with the next id. The current one carries the shown foreground notification,
        // which Android refuses to delete, so the one before it goes: the first call uses "1", the
        // next "2", the third deletes "1" and uses "3".
        if (notfiId > 1) {
            notificationManager.deleteNotificationChannel((notfiId - 1).toString())
        }
        val channelId: String = (++notfiId).toString()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(channelId, "文字配音助手", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "Channel description"
            notificationChannel.enableVibration(vibrate)
            if (vibrate) {
                // The pattern alternates off and on times in milliseconds: start at once, vibrate
                // 500, pause 1000, vibrate 1000.
                notificationChannel.vibrationPattern = longArrayOf(0, 500, 1000, 1000)
            } else {
                notificationChannel.vibrationPattern = longArrayOf(0)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // 创建通知并设置优先级
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setSmallIcon(R.drawable.ic_launcher_background)
        builder.setContentTitle("ContentTitle")
        builder.setContentText("ContentText")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)

        builder.setWhen(System.currentTimeMillis())
        // Both setters get the same layout, so the notification shows whatever state mRemoteViews
        // holds at this moment.
        builder.setContent(mRemoteViews)
        builder.setCustomContentView(mRemoteViews)
        return builder.build()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate() {
        super.onCreate()
        initRemoteViews()
        // This is the only call that passes true, so only the first notification vibrates; every
        // later repost uses id 666 and replaces it.
        startForeground(666, createForegroundNotification(true))
    }

    override fun onDestroy() {
        // Clears the flag that onStartCommand set, then removes the notification as the service
        // stops.
        serviceIsLive = false
        stopForeground(true)
        super.onDestroy()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        serviceIsLive = true
        // Any start without the notification action, including a null intent, only reposts the
        // current layout without vibration.
        if (intent == null || intent.action != ACTION_NOTIFICATION
        ) {
            startForeground(666, createForegroundNotification(false))
        } else {
            if (intent.getStringExtra(BUTTON_INDEX) == BUTTON_PLAY) {
                try {
                    // If MusicPlayer.get() returns null, the toggle is skipped but the
                    // notification is still reposted below.
                    MusicPlayer.get()?.let {
                        // While playing, a tap releases the player and shows the play icon.
                        // Otherwise it shows the playing icon and plays the path stored under
                        // AppConfig.PATH_NOTIF.
                        if (it.mediaPlayer!=null && it.mediaPlayer?.isPlaying!!){
                            MusicPlayer.get()?.release()
                            mRemoteViews.setImageViewResource(
                                R.id.img_cover,
                                R.drawable.ic_launcher_foreground
                            )
                            mRemoteViews.setImageViewResource(R.id.img_play, R.drawable.play)
                            mRemoteViews.setTextViewText(R.id.tv_title, "我是通知栏")
                            mRemoteViews.setTextViewText(R.id.tv_speaker, "你的志玲姐姐")

                        }else{
                            mRemoteViews.setImageViewResource(
                                R.id.img_cover,
                                R.drawable.ic_launcher_foreground
                            )
                            mRemoteViews.setImageViewResource(R.id.img_play, R.drawable.playing)
                            mRemoteViews.setTextViewText(R.id.tv_title, "我是通知栏")
                            mRemoteViews.setTextViewText(R.id.tv_speaker, "你的志玲姐姐")
                            MusicPlayer.get()?.play(SpUtils.getInstance().getString(AppConfig.PATH_NOTIF),
                                application,
                                MediaPlayer.OnCompletionListener {
                                    mRemoteViews.setImageViewResource(
                                        R.id.img_cover,
                                        R.drawable.ic_launcher_foreground
                                    )
                                    mRemoteViews.setImageViewResource(R.id.img_play, R.drawable.play)
                                    mRemoteViews.setTextViewText(R.id.tv_title, "我是通知栏")
                                    mRemoteViews.setTextViewText(R.id.tv_speaker, "你的志玲姐姐")
                                    startForeground(
                                        666,
                                        createForegroundNotification(false)
                                    )
                                })
                        }
                    }
                     // Reposts at once so the icon switched above shows straight away.
                     startForeground(666, createForegroundNotification(false))

                } catch (e: Exception) {
                    // A failure is only logged, and the last posted notification stays.
                    Log.e("NotifyService", "play button", e)
                }
            } else if (intent.getStringExtra(BUTTON_INDEX) == BUTTON_CLOSE) {
                // STOP_FOREGROUND_REMOVE exists from API 24; stopSelf then leads to onDestroy.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                }
                this.stopSelf()
            }

        }
        // If the process is killed, the system restarts the service and redelivers the last start
        // intent.
        return START_REDELIVER_INTENT
    }

    /**
     * Keys shared by the PendingIntents built in initRemoteViews and the checks in onStartCommand.
     */
    val ACTION_NOTIFICATION = "ACTION_NOTIFICATION"
    val BUTTON_PLAY = "BUTTON_PLAY"
    val BUTTON_CLOSE = "BUTTON_CLOSE"
    val BUTTON_INDEX = "BUTTON_INDEX"
    val BUTTON_ITEM = "BUTTON_ITEM"

    companion object {
        /**
         * True from the first onStartCommand until onDestroy; it lives in the companion so it can
         * be read without an instance.
         */
        var serviceIsLive = false
    }

}
