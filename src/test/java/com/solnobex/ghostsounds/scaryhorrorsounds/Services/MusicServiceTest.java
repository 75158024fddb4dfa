/*
 * Robolectric tests that drive MusicService through start intents, then read its players list,
 * each player's shadow state and the last foreground notification. play reuses one
 * ServiceController, so later calls reach the same service instance, as a second tap does in the
 * app. The timer tests advance the main looper's clock, which runs the stop that the service posts
 * with postDelayed.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.solnobex.ghostsounds.scaryhorrorsounds.Databases.SoundItemProvider;
import com.solnobex.ghostsounds.scaryhorrorsounds.R;
import com.solnobex.ghostsounds.scaryhorrorsounds.SettingsActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    private ServiceController<MusicService> controller;

    /**
     * Gives every data source the same media info, so the shadow players can be created and
     * started for any raw resource the service opens.
     */
    @Before
    public void registerMedia() {
        // Each clip lasts a day, longer than any test's clock runs.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(24 * 60 * 60 * 1000, 0));
    }

    private MusicService play(int index) {
        Intent intent = new Intent("com.example.action.FOREGROUND").putExtra("com.example.item.SOUNDITEM", index);
        // The service is created only once per test; later calls only deliver another start
        // command to it.
        if (controller == null) {
            controller = Robolectric.buildService(MusicService.class, intent).create();
        }
        return controller.withIntent(intent).startCommand(0, 1).get();
    }

    private void assertPlays(MusicService service, int index, int... soundIds) {
        List<DataSource> expected = new ArrayList<>();
        for (int soundId : soundIds) {
            // Expected sources are built from the package and raw id in the order given: the
            // item's own sound first, then its secondaries, matching the order in which play adds
            // players.
            expected.add(DataSource.toDataSource("android.resource://com.solnobex.ghostsounds.scaryhorrorsounds/" + soundId));
        }
        List<DataSource> playing = new ArrayList<>();
        for (MediaPlayer player : service.players) {
            // Every player must be STARTED and looping; END, checked in assertReleased, is the
            // state that release leaves.
            assertEquals(State.STARTED, shadowOf(player).getState());
            assertTrue(player.isLooping());
            playing.add(shadowOf(player).getDataSource());
        }
        assertEquals(expected, playing);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(SoundItemProvider.getSoundItems().get(index).getTitle(),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Stop", notification.actions[0].title.toString());
    }

    private static void assertReleased(List<MediaPlayer> players) {
        for (MediaPlayer player : players) {
            assertEquals(State.END, shadowOf(player).getState());
        }
    }

    private void assertStopped(MusicService service, List<MediaPlayer> players) {
        assertReleased(players);
        assertTrue(service.players.isEmpty());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void playsItemWithItsSecondarySoundsUntilAnotherReplacesItThenStop() {
        MusicService service = play(7);
        assertPlays(service, 7, R.raw.sound7, R.raw.wavesound, R.raw.firesound, R.raw.forestsound);
        List<MediaPlayer> first = new ArrayList<>(service.players);

        play(9);
        assertPlays(service, 9, R.raw.sound14);
        assertReleased(first);

        List<MediaPlayer> second = new ArrayList<>(service.players);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Delivers the intent saved in the notification's Stop PendingIntent, the same path a tap
        // on the action takes.
        controller.withIntent(shadowOf(notification.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
        assertStopped(service, second);
    }

    @Test
    public void sleepTimerStopsSoundOnceItsTimeHasPassedSinceTheLastItem() {
        // Chooses timer position 1 through the settings dialog; it is stored in this test's
        // SharedPreferences, where MusicService reads it.
        SettingsActivityTest.keepTimer(1);
        play(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // At 30 s, playing item 2 cancels the timer posted at 0 s and posts a new one. At 89 s the
        // sound still plays, past the point where the first timer would have fired. By 91 s the
        // new timer has stopped it, so position 1's duration must lie between 59 and 61 seconds.
        MusicService service = play(2);
        List<MediaPlayer> players = new ArrayList<>(service.players);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertPlays(service, 2, R.raw.sound2, R.raw.birdsong);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStopped(service, players);
    }

    @Test
    public void noTimerNeverStopsSound() {
        // No timer is chosen in this test, so the stored position is the default 0, whose duration
        // posts no stop; eight hours of clock leave the players running.
        MusicService service = play(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(8));
        assertPlays(service, 1, R.raw.sound1, R.raw.wavesound);
    }
}
