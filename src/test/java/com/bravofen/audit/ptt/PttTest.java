/*
 * Robolectric tests for push-to-talk from the menu, using Robolectric's media shadows and Firebase
 * Storage and Realtime Database. Set-up clears the database, turns the feature on, makes every
 * shadow player report a 1000 ms clip, records each player created, gives the signed-in employee a
 * second channel and opens the menu. Tests press the menu's PTT button, write CLIP into the
 * recorder's output file as if the microphone had filled it, move the main looper's clock forward,
 * and check the PttRecorder's fields, Storage and the drawer's lists. Another user's clips are
 * written to the channel through PttChannelStore.
 */
package com.bravofen.audit.ptt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.adapter.PttRecordAdapter;
import app.audit.firestore.PttChannelStore;
import app.firebase.listeners.PttRecorder;
import app.menu.MenuFragment;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.JsonUtils;

import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.ptt.PttChannel;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Push-to-talk from the menu: microphone and player on Robolectric's shadows, Storage and Realtime Database stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PttTest extends ScreenTestBase {
    /**
     * Known bytes, so the uploaded copy can be compared byte for byte with what was recorded.
     */
    private static final byte[] CLIP = "what the microphone heard".getBytes();
    /**
     * The other user's id, used for earlier press stamps and for clips posted on the channel.
     */
    private static final String JON = "0b6f2c1e-0000-4000-8000-000000000022";
    /**
     * Every shadow player the app creates, filled by the create listener and searched by playerOf.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private PttRecorder ptt;
    private View button;

    /** Ada signed in, with a team channel besides the branch's, on the menu. */
    @Before
    public void openMenuWithATeamChannel() throws Exception {
        // The database outlives a test, so channel records such as startDates from an earlier test
        // would otherwise reach this one.
        FirebaseDatabase.getInstance().clear();
        FeatureFlags.putBoolean("PTT_ENABLE", true);
        // A 1000 ms clip with no preparation delay: playback ends one second after it starts, well
        // within the two seconds the first test idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Intent signedIn = signedIn("ada@harbour.test");
        // Set before the menu opens, so the drawer lists the branch channel and this one.
        AppConfig.instance.employee.setChannels(new ArrayList<>(List.of((PttChannel) JsonUtils.fromJson(PttChannel.class,
                "{id:'crane-crew',name:'Crane crew'}"))));
        openMenu(signedIn);
        // Both are read only once the menu exists.
        ptt = menu.pttManager;
        button = ((MenuFragment) menu.currentFragment()).binding.btnPtt;
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
        // Lets the handlers the touch posts run before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    /** Presses the menu's PTT button, lets the microphone fill the clip, and holds it for the given time. */
    private void hold(int seconds) throws Exception {
        touch(button, MotionEvent.ACTION_DOWN);
        assertTrue(ptt.audioRecorder.isActive());
        // The recorder's file is overwritten with CLIP, so the upload carries known bytes.
        Files.write(ptt.audioRecorder.outputFile.toPath(), CLIP);
        // Moves the looper's clock on by the hold time, so the recorder's minimum-length and
        // thirty-second timers fire as they would in a real press.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private boolean uploaded() {
        // A clip counts as uploaded once the channel record carries a non-empty path.
        return ptt.channel != null && ptt.channel.getPath() != null && !ptt.channel.getPath().isEmpty();
    }

    /** Where the recorder stores the clip it started at latestTime. */
    private boolean stored() {
        // Storage path organization/id/branch/id/device/serial/ptt, with the press stamp
        // latestTime naming the file; the download URL succeeds only if the clip was stored there.
        return FirebaseStorage.getInstance().getReference().child("organization").child(ptt.organizationId).child("branch")
                .child(ptt.branchId).child("device").child(AppUtils.getSerialNumber()).child("ptt").child(ptt.latestTime + ".mp3")
                .getDownloadUrl().isSuccessful();
    }

    private ListView openList(View line) {
        openDrawer();
        tap(line);
        // Tapping a drawer line opens a list dialog of its choices.
        return ((AlertDialog) latestDialog()).getListView();
    }

    private ShadowMediaPlayer playerOf(String path) {
        // Returns null when no player was made for the path, which shows the clip was not played.
        return players.stream().filter(p -> DataSource.toDataSource(path).equals(p.getDataSource())).findFirst().orElse(null);
    }

    @Test
    public void heldButtonRecordsUploadsAndTheClipReachesTheChannelList() throws Exception {
        hold(3);
        // while held, the channel says who talks, and the drawer shows it
        assertTrue(ptt.recording);
        assertEquals("Ada Berg", menu.binding.includeNavLeft.tvUserOnChannelName.getText().toString());
        touch(button, MotionEvent.ACTION_UP);
        // The queue fills once the announced clip reaches the channel list.
        await(() -> uploaded() && !ptt.queue.isEmpty());
        // the clip is in Storage, announced on the channel, and the local copy is gone
        assertTrue(stored());
        String path = ptt.channel.getPath();
        // The channel's path is a file URI whose file must hold exactly CLIP.
        assertArrayEquals(CLIP, Files.readAllBytes(new File(Uri.parse(path).getPath()).toPath()));
        assertFalse(ptt.recording);
        // The local recording is deleted once it is sent.
        assertFalse(ptt.audioRecorder.outputFile.exists());
        // the drawer's last messages list it; picking it plays it and the check clears when it ends
        ListView rows = openList(menu.binding.includeNavLeft.linLastMessage);
        assertEquals(1, rows.getAdapter().getCount());
        tapRow(rows, 0);
        // The selected row is keyed by the clip's start date as a string.
        assertEquals(String.valueOf(ptt.channel.getStartDate()), PttRecordAdapter.selectedId);
        assertEquals(ShadowMediaPlayer.State.STARTED, playerOf(path).getState());
        // Two seconds covers the one-second clip from set-up, so playback has ended and the
        // selection is cleared.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("", PttRecordAdapter.selectedId);
    }

    @Test
    public void channelPickedInTheDrawerCarriesTheNextRecording() throws Exception {
        ListView rows = openList(menu.binding.includeNavLeft.linChannelName);
        // the branch's own channel first, then the employee's
        assertEquals(2, rows.getAdapter().getCount());
        tapRow(rows, 1);
        assertEquals("Crane crew", menu.binding.includeNavLeft.tvChannels.getText().toString());
        hold(3);
        touch(button, MotionEvent.ACTION_UP);
        await(() -> uploaded() && !ptt.queue.isEmpty());
        // The recording goes to the channel picked before the press, not to the branch's channel.
        assertEquals("crane-crew", ptt.channelId);
        assertEquals("Crane crew", ptt.channel.getName());
    }

    @Test
    public void recordingIsCutAndSentAtThirtySeconds() throws Exception {
        // Held one second past the thirty-second limit, so the clip is cut and sent while still
        // held.
        hold(31);
        await(this::uploaded);
        assertTrue(stored());
        // letting go afterwards sends nothing more
        touch(button, MotionEvent.ACTION_UP);
        // Releasing after the cut starts no second upload, and the queue keeps the one clip.
        assertFalse(ptt.uploading);
        assertEquals(1, ptt.queue.size());
    }

    @Test
    public void pressUnderTwoSecondsIsDropped() throws Exception {
        // Released at once, under the two-second minimum.
        hold(0);
        touch(button, MotionEvent.ACTION_UP);
        assertEquals("The recording is too short.", ShadowToast.getTextOfLatestToast());
        assertFalse(ptt.recording);
        // Nothing reaches Storage for a dropped clip.
        assertFalse(stored());
    }

    /** Another user whose press is stamped earlier (within 30 s) wins: our recording stops and nothing is sent. */
    @Test
    public void recordingGivesWayToAnEarlierSpeaker() throws Exception {
        hold(3);
        // A press stamp for the other user 1000 ms before ours, within the 30 s window, so ours is
        // the later one.
        FirebaseDatabase.getInstance().getReference().child("pttChannel").child(ptt.channelId).child("startDates")
                .setValue(Map.of(JON, ptt.latestTime - 1000));
        // Delivers the database change to the recorder's listener.
        ShadowLooper.idleMainLooper();
        assertEquals("Another user is talking. Your recording was cancelled.", ShadowToast.getTextOfLatestToast());
        assertFalse(ptt.audioRecorder.isActive());
        touch(button, MotionEvent.ACTION_UP);
        // The release after the cancel still uploads nothing.
        assertFalse(stored());
    }

    @Test
    public void switchOffDisablesTheMicrophoneButton() {
        View mic = menu.binding.includeBarBottom.inPtt.fabMicrophone;
        // The drawer switch controls whether the bottom bar's microphone button responds.
        menu.binding.includeNavLeft.swPttEnableOnScreen.setChecked(false);
        assertFalse(mic.isEnabled());
        // A press on the disabled button must not start the recorder.
        touch(mic, MotionEvent.ACTION_DOWN);
        assertFalse(ptt.audioRecorder.isActive());
        menu.binding.includeNavLeft.swPttEnableOnScreen.setChecked(true);
        touch(mic, MotionEvent.ACTION_DOWN);
        assertTrue(ptt.audioRecorder.isActive());
    }

    /** Another device's clips on the branch channel: the first one seen only seeds the set, later ones play. */
    @Test
    public void clipsFromAnotherUserPlayAfterTheFirst() {
        post("file:///ptt/jon-1.mp3", 1000L);
        assertEquals("Jon Dahl", menu.binding.includeNavLeft.tvUserOnChannelName.getText().toString());
        // The first clip seen only shows who spoke and seeds the set, so no player exists for it.
        assertEquals(null, playerOf("file:///ptt/jon-1.mp3"));
        post("file:///ptt/jon-2.mp3", 2000L);
        // The second, later clip is played.
        assertEquals(ShadowMediaPlayer.State.STARTED, playerOf("file:///ptt/jon-2.mp3").getState());
    }

    private void post(String path, long startDate) {
        // The record carries the fields the recorder reads: who, where the clip is, not recording,
        // and the start date used to tell clips apart.
        PttChannelStore.setPttChannel(Map.of("userId", JON,
                "userName", "Jon Dahl", "path", path, "recording", false, "startDate", startDate), ptt.channelId);
        // Delivers the write to the recorder's channel listener.
        ShadowLooper.idleMainLooper();
    }
}
