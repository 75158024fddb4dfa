/*
 * Started-only service that loops one SoundItem's sound plus each of its secondary sounds while it
 * holds a foreground notification. A FOREGROUND intent carries an index into SoundItemProvider's
 * list. play always releases the previous players and timer first, so a new item replaces the old
 * one instead of mixing with it. The notification's Stop action sends a STOP intent back here, and
 * the sleep timer, read from SettingsActivity at each play, runs the same stop path on the main
 * looper. release is the one place that empties players.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.solnobex.ghostsounds.scaryhorrorsounds.Databases.SoundItemProvider;
import com.solnobex.ghostsounds.scaryhorrorsounds.Databases.TimerItemProvider;
import com.solnobex.ghostsounds.scaryhorrorsounds.Models.SoundItem;
import com.solnobex.ghostsounds.scaryhorrorsounds.SettingsActivity;

import java.util.ArrayList;

/**
 * Plays a SoundItem with its secondary sounds, all looping, in the foreground until Stop, a new
 * item or the sleep timer ends it.
 */
public class MusicService extends Service {
    private static final String ACTION_FOREGROUND = "com.example.action.FOREGROUND";
    private static final String ACTION_STOP = "com.example.action.STOP";
    private static final String EXTRA_SOUND_ITEM = "com.example.item.SOUNDITEM";
    private static final String CHANNEL_ID = "sounds";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Package-private so MusicServiceTest can check each player; the main sound comes first, then
     * the secondaries in list order.
     */
    ArrayList<MediaPlayer> players = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so removeCallbacks in release cancels exactly the stop that play
     * posted.
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            stop();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 26 a notification needs a channel, and play posts to CHANNEL_ID; low importance
        // keeps the notification itself silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Sounds", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (ACTION_FOREGROUND.equals(action)) {
            // An intent without the extra plays item 0.
            play(SoundItemProvider.getSoundItems().get(intent.getIntExtra(EXTRA_SOUND_ITEM, 0)));
        } else if (ACTION_STOP.equals(action)) {
            stop();
        }
        // If the process is killed, the system does not recreate the service to resume playback.
        return START_NOT_STICKY;
    }

    private void play(SoundItem item) {
        release();
        startLooping(item);
        for (SoundItem secondary : item.getSecondarySounds()) {
            startLooping(secondary);
        }

        Intent stopIntent = new Intent(ACTION_STOP).setClass(this, MusicService.class);
        PendingIntent stopPending = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(item.getTitle())
                .setSmallIcon(item.getSmallBmpId())
                .addAction(0, "Stop", stopPending)
                .build());

        // Read anew at each play, so a changed setting applies from the next item on; with a 60 s
        // timer, playing at 0 s and again at 30 s stops at 90 s.
        int duration = TimerItemProvider.getTimerItems().get(SettingsActivity.getTimerPosition(this)).getDuration();
        if (duration > 0) {
            handler.postDelayed(stopRunnable, duration);
        }
    }

    private void startLooping(SoundItem item) {
        MediaPlayer player = MediaPlayer.create(this, item.getSoundId());
        player.setLooping(true);
        player.start();
        players.add(player);
    }

    private void stop() {
        release();
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    /**
     * Releases every player and cancels a pending sleep-timer stop.
     */
    private void release() {
        handler.removeCallbacks(stopRunnable);
        for (MediaPlayer player : players) {
            player.release();
        }
        players.clear();
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
