/*
 * Drives MainActivity under Robolectric and checks its eight-track list, playback and chaining,
 * play and pause, the volume button and key bands, the Back dialog, background behaviour,
 * notifications, ads and the start-up event log. Before building the activity, setUp gives each
 * raw track a length through ShadowMediaPlayer and sets the music stream to 15, so every test
 * starts from the same state. The helpers tap, prepared and finish pass work between the test
 * thread and the player's own looper. They poll activity.mediaPlayer until a new player appears,
 * then idle that player's looper and the main looper so its callbacks and the UI updates run. The
 * fields are rebuilt for each test, and start replaces controller and activity whenever a test
 * needs a fresh activity.
 */
package com.zalvovo.meditasyon.muzikleri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Context context;
    private AudioManager audio;
    /**
     * The controller is kept so tests can drive the lifecycle themselves with pause, stop, restart
     * and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The phone's decoder would read each track's length: track n lasts 589 s + n s.
        for (int n = 1; n <= 8; n++) {
            // This URI must match the data source the activity hands to the player, because
            // addMediaInfo is keyed on it. Worked number: track 1 gets 589000 + 1000 = 590000 ms,
            // which later shows as a seek bar max of 590000 and as "09:50".
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/meditasyon_" + n);
            // The second MediaInfo argument, 0, is the preparation delay, so preparing takes no
            // simulated time.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri),
                    new ShadowMediaPlayer.MediaInfo(589000 + n * 1000, 0));
        }
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0);
        // This call comes after the media info and the volume are set. The activity already holds
        // a player when it is built (the key-band test reads its gain without a tap), and its
        // volume icon follows the stream level at creation.
        start();
    }

    private void start() {
        // setup takes the activity through create, start and resume, so each test begins with a
        // visible, resumed screen.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        activity = controller.get();
    }

    /**
     * Returns the resource id the drawable was inflated from, which lets tests compare icons by id
     * instead of by bitmap.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row and waits for its track, then lets the player's own thread report it prepared. */
    private MediaPlayer tap(int position) throws Exception {
        ListView list = activity.findViewById(R.id.listNinni);
        // The current player is remembered so prepared can tell when the click has replaced it.
        MediaPlayer old = activity.mediaPlayer;
        // A freshly inflated row stands in as the clicked view, and the position doubles as the
        // id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return prepared(old);
    }

    private MediaPlayer prepared(MediaPlayer old) throws Exception {
        // Waits for a player that is both a new object and has a completion listener. The loop
        // gives up after 1000 × 10 ms = 10 s and goes on with whatever player is there.
        for (int i = 0; i < 1000 && (activity.mediaPlayer == old
                || shadowOf(activity.mediaPlayer).getOnCompletionListener() == null); i++) {
            Thread.sleep(10);
        }
        MediaPlayer player = activity.mediaPlayer;
        ShadowMediaPlayer shadow = shadowOf(player);
        // Idling the player's handler looper delivers what the shadow queued there, such as the
        // prepared callback. Idling the main looper afterwards runs the UI work those callbacks
        // posted.
        shadowOf(shadow.getHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    /** Lets the clock pass the end of the track, then waits for the next one. */
    private MediaPlayer finish(MediaPlayer player) throws Exception {
        // Moves the main looper's clock past the track's end. For track 7 that is 596000 + 100 ms.
        // Idling the player's looper next delivers the completion, and prepared then waits for the
        // following player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.getDuration() + 100));
        shadowOf(shadowOf(player).getHandler().getLooper()).idle();
        return prepared(player);
    }

    /** Counts the progress updates waiting on the main thread. */
    private int progressLoops() {
        // Reads the private updater runnable, because pending messages are matched to it by
        // identity.
        Object updater = ReflectionHelpers.getField(activity, "progressUpdater");
        int loops = 0;
        // Walks the main MessageQueue's private linked list through mMessages and next, counting
        // the messages whose callback is the updater.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            loops += m.getCallback() == updater ? 1 : 0;
        }
        return loops;
    }

    private String source(MediaPlayer player) {
        // Gives the last segment of the data source URI, for example "meditasyon_1".
        return shadowOf(player).getSourceUri().getLastPathSegment();
    }

    @Test
    public void listsTheEightTracksWithTheirRows() {
        ListView list = activity.findViewById(R.id.listNinni);
        assertEquals(8, list.getAdapter().getCount());
        // Positions are zero-based, so row 4 holds track 5.
        View row = list.getAdapter().getView(4, null, list);
        assertEquals("Meditasyon 5", ((TextView) row.findViewById(R.id.txtSoundName)).getText().toString());
        assertEquals("10 dk. 26 sn.", ((TextView) row.findViewById(R.id.txtSoundTime)).getText().toString());
        assertEquals("meditasyon_5", ((TextView) row.findViewById(R.id.txtSoundPath)).getText().toString());
        assertEquals(R.drawable.meditasyon_1,
                shadowOf(((ImageView) row.findViewById(R.id.soundPicture)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_listview_background, shadowOf(list.getBackground()).getCreatedFromResId());
    }

    @Test
    public void tappingARowPlaysItsTrackAndFollowsPlayback() throws Exception {
        // The play button stays hidden until a track has been tapped.
        assertEquals(View.GONE, activity.findViewById(R.id.playButton).getVisibility());
        MediaPlayer player = tap(0);
        assertEquals(View.GONE, activity.findViewById(R.id.noteButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playButton).getVisibility());
        assertEquals(R.drawable.icon_pause_button, icon(R.id.playButton));
        assertEquals("Meditasyon 1", text(R.id.txtSoundPlayName));
        assertEquals("meditasyon_1", source(player));
        assertTrue(player.isPlaying());
        assertEquals(1.0f, shadowOf(player).getLeftVolume(), 0);
        assertEquals("09:50", text(R.id.txtSeekDuration));
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        // The seek bar's max equals the track length in milliseconds: 590000 for track 1, the same
        // value that reads as "09:50".
        assertEquals(590000, seekBar.getMax());

        // After 10.5 s the position text shows whole seconds only, "00:10". The bar only has to
        // come within 200 ms of the player's position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
        assertEquals("00:10", text(R.id.txtSeekCurrentPosition));
        assertEquals(player.getCurrentPosition(), seekBar.getProgress(), 200);

        MediaPlayer second = tap(1);
        // Tapping another row releases the old player, whose state becomes END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals("meditasyon_2", source(second));
        assertTrue(second.isPlaying());
        assertEquals("Meditasyon 2", text(R.id.txtSoundPlayName));
    }

    @Test
    public void aFinishedTrackChainsToTheNextAndWrapsAfterTheLast() throws Exception {
        // Row 6 is track 7. The first finish moves to track 8, and the second wraps around to
        // track 1.
        MediaPlayer seventh = tap(6);
        MediaPlayer player = finish(seventh);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(seventh).getState());
        assertEquals("meditasyon_8", source(player));
        assertEquals("Meditasyon 8", text(R.id.txtSoundPlayName));
        player = finish(player);
        assertEquals("meditasyon_1", source(player));
        assertTrue(player.isPlaying());
        assertEquals("Meditasyon 1", text(R.id.txtSoundPlayName));
        // After two automatic track changes there is still only one progress update pending on the
        // main thread.
        assertEquals(1, progressLoops());
    }

    @Test
    public void playButtonPausesWithAnAdAndResumes() throws Exception {
        MediaPlayer player = tap(2);
        // The ad object is captured before pausing so the test can check that pausing replaces it
        // with a new one.
        Object interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        activity.findViewById(R.id.playButton).performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.icon_play_button, icon(R.id.playButton));
        assertNotSame(interstitial, ReflectionHelpers.getField(activity, "interstitialAd"));

        activity.findViewById(R.id.playButton).performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.icon_pause_button, icon(R.id.playButton));
    }

    @Test
    public void volumeButtonStepsOnlyWhilePlaying() throws Exception {
        View button = activity.findViewById(R.id.volumeButton);
        // With no track playing, a click leaves the full icon and the stream level of 15
        // unchanged.
        button.performClick();
        assertEquals(R.drawable.icon_volume_full, icon(R.id.volumeButton));
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        MediaPlayer player = tap(0);
        // Each click while playing steps through full, middle, small, mute and back to full. The
        // player gain becomes 0.5, 0.1, 0.0 and then 1.0, and the stream level 10, 5, 0 and then
        // 15.
        int[] icons = {R.drawable.icon_volume_middle, R.drawable.icon_volume_small,
                R.drawable.icon_volume_mute, R.drawable.icon_volume_full};
        float[] gains = {0.5f, 0.1f, 0.0f, 1.0f};
        int[] volumes = {10, 5, 0, 15};
        for (int step = 0; step < 4; step++) {
            button.performClick();
            assertEquals(icons[step], icon(R.id.volumeButton));
            assertEquals(gains[step], shadowOf(player).getLeftVolume(), 0);
            assertEquals(volumes[step], audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

    @Test
    public void volumeFollowsTheDeviceInFourBands() {
        // The volume before each key, the key, and the level it gives.
        int[] before = {0, 2, 5, 8, 10, 11};
        int[] keys = {KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP,
                KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_UP};
        // The results trace out the bands. Level 0 is mute, 1 to 6 are small (2 down gives 1, 5 up
        // gives 6), 7 to 11 are middle (8 down gives 7, 10 up gives 11), and 12 is full.
        int[] volumes = {0, 1, 6, 7, 11, 12};
        int[] icons = {R.drawable.icon_volume_mute, R.drawable.icon_volume_small, R.drawable.icon_volume_small,
                R.drawable.icon_volume_middle, R.drawable.icon_volume_middle, R.drawable.icon_volume_full};
        float[] gains = {0.0f, 0.1f, 0.1f, 0.5f, 0.5f, 1.0f};
        for (int i = 0; i < volumes.length; i++) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, before[i], 0);
            // onKeyDown must report the key as handled, and each press moves the stream by one
            // step.
            assertTrue(activity.onKeyDown(keys[i], new KeyEvent(KeyEvent.ACTION_DOWN, keys[i])));
            assertEquals(volumes[i], audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertEquals(icons[i], icon(R.id.volumeButton));
            assertEquals(gains[i], shadowOf(activity.mediaPlayer).getLeftVolume(), 0);
        }
    }

    @Test
    public void startsFromTheDeviceVolume() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        // The activity is rebuilt at level 10, so it must start in the middle band with a gain of
        // 0.5.
        start();
        assertEquals(R.drawable.icon_volume_middle, icon(R.id.volumeButton));
        assertEquals(0.5f, shadowOf(activity.mediaPlayer).getLeftVolume(), 0);
    }

    /** Presses Back, checks the dialog that asks, then answers it with the given button. */
    private Dialog answerBack(int button) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Uygulamayı kapatmak istiyor musunuz?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Because the dialog cannot be cancelled, only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(button).performClick();
        // The main looper is idled so the effects of the button click run before the test checks
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void backAsksAndEvetEndsTheApp() {
        answerBack(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void geriDonClosesTheDialogAndTheAppGoesOn() {
        assertFalse(answerBack(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void leavingTheScreenShowsTheNoticeAndPlaybackGoesOn() throws Exception {
        MediaPlayer player = tap(3);
        // Pausing and then stopping counts as leaving the screen. This shows the notice, while the
        // player keeps playing.
        controller.pause().stop();
        assertEquals("Arka planda ses çalmaya devam edecek, kapatmak için, uygulamayı açıp geri tuşuna basınız.",
                ShadowToast.getTextOfLatestToast());
        assertTrue(player.isPlaying());
    }

    @Test
    public void comingBackClearsTheNotifications() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        controller.pause().stop();
        // The notification is posted while the activity is stopped, so resuming it is what has to
        // clear it.
        manager.notify(1, new Notification.Builder(context, "kanal").setSmallIcon(R.drawable.icon_note).build());
        assertEquals(1, shadowOf(manager).size());
        controller.restart().resume();
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void bannerAreaFollowsTheAdAnswerAndAnInterstitialLoadsAtStart() {
        View ads = activity.findViewById(R.id.adsLinear);
        // Idling delivers the no-fill answer that AdRequest.answerNoFill posted to the main looper
        // for the banner, so the ad area stays GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ads.getVisibility());
        assertNotNull(ReflectionHelpers.getField(activity, "interstitialAd"));
        // The listener is read by reflection from the AdView so the test can simulate a loaded ad.
        com.google.android.gms.ads.AdListener listener =
                ReflectionHelpers.getField(activity.findViewById(R.id.adView), "adListener");
        listener.onAdLoaded();
        assertEquals(View.VISIBLE, ads.getVisibility());
    }

    @Test
    public void logsTheAppEventAtStart() {
        // AppEventsLogger.logEvent writes each event name to the log under this tag.
        assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").stream()
                .anyMatch(log -> log.msg.equals("sentFriendRequest")));
    }
}
