/*
 * Robolectric tests for the screen that previews the theme frames with music. setUp writes three
 * grey photos, gives the shadow media player a 5 s clip at the temp mp3 path and records every
 * MediaPlayer made. It then builds the activity, and builds ThemeService from the service intent
 * the activity started, because Robolectric does not run services on its own. tickUntil alternates
 * short real sleeps, which let the service thread work, with 200 ms of main-looper time. load
 * waits for the frames to finish and the loader to go; tickMillis times one seekbar step in looper
 * time.
 */
package com.valnolor.testing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.TabPagerAdapter;

import com.valnolor.testing.ServiceContainer.ThemeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import storage.StorageUtil;
import transition.TransitionStyle;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {
    /**
     * Players in creation order; playing() checks the last one, which is the one in use.
     */
    private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();
    private final File mp3 = new File(StorageUtil.tempDir, "temp.mp3");
    private MainApplication app;
    private VideoPreviewActivity activity;
    private ServiceController<ThemeService> service;

    @Before
    public void setUp() throws Exception {
        app = MainApplication.getInstance();
        MainApplication.screenWidth = 36;
        MainApplication.screenHeight = 64;
        for (int i = 0; i < 3; i++) {
            // The colours are 0, 0x505050 and 0xA0A0A0 (0x505050 x 2).
            app.photoPaths.add(Photos.write(0x505050 * i));
        }
        // Gives the temp mp3 path a duration of 5000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity = Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
        service = Robolectric.buildService(ThemeService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        MainApplication.screenWidth = 720;
        MainApplication.screenHeight = 1280;
        // Stops frame making so it does not run past the test.
        service.destroy();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tickUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // 2000 rounds is about 10 s of real sleep and 400 s of looper time.
            assertTrue("timed out", i < 2000);
            Thread.sleep(5);
            idle(200);
        }
    }

    private boolean loaded() {
        return activity.llFileLoader.getVisibility() == View.GONE;
    }

    private void load() throws InterruptedException {
        tickUntil(() -> ThemeService.isFinished && loaded());
    }

    private long tickMillis() {
        long first = -1;
        // Idles 1 ms at a time, and only a rise of exactly one starts or ends a timing. With steps
        // at 1000 and 1263 ms it returns 263, while a jump back to 0 restarts the count.
        for (int p = activity.seekbar.getProgress(); ; idle(1)) {
            if (activity.seekbar.getProgress() != p) {
                // a rewind at the end is no tick: measure between two steps of one frame
                boolean step = activity.seekbar.getProgress() == p + 1;
                p = activity.seekbar.getProgress();
                if (step && first >= 0) {
                    return SystemClock.uptimeMillis() - first;
                }
                first = step ? SystemClock.uptimeMillis() : -1;
            }
        }
    }

    private boolean playing() {
        return players.get(players.size() - 1).isPlaying();
    }

    private View page(int tab) {
        activity.tabLayout.getTabAt(tab).select();
        // Lets the pager attach the selected page so getView is not null.
        idle(0);
        return ((TabPagerAdapter) activity.viewPager.getAdapter()).getItem(tab).getView();
    }

    private View row(int tab, int position) {
        // findViewHolderForAdapterPosition finds only rows that are laid out.
        return ((RecyclerView) page(tab).findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void loaderUntilTheFirstFrameThenMusicAndFramesPlayAsTheyArrive() throws Exception {
        assertEquals(60, activity.seekbar.getMax());
        assertEquals("00:08", activity.endTime.getText().toString());
        // Until the loader goes, no player may be playing: the music waits for the first frames.
        tickUntil(() -> {
            assertTrue(loaded() || players.stream().noneMatch(MediaPlayer::isPlaying));
            return loaded();
        });
        assertTrue(activity.seekbar.getProgress() > 0 && playing());
        assertEquals(mp3.getPath(), app.getSelectedMusic().path);
        // The temp mp3 must be a full copy of the theme_music resource.
        assertEquals(activity.getResources().openRawResource(R.raw.theme_music).available(), mp3.length());
        tickUntil(() -> activity.seekbar.getProgress() == 45);
        // At frame 45, all 60 frames are buffered, as the secondary progress shows.
        assertEquals(60, activity.seekbar.getSecondaryProgress());
        assertEquals("00:06", activity.startTime.getText().toString());
        assertNotNull(activity.ivPreview.getDrawable());
    }

    @Test
    public void tapPausesAndPlaysAndTheEndRewinds() throws Exception {
        load();
        Waits.tap(activity.videoClickView);
        assertFalse(playing());
        // A second of looper time after the tap shows the play icon; another second leaves the
        // progress unchanged.
        idle(1000);
        assertEquals(View.VISIBLE, activity.playPause.getVisibility());
        int progress = activity.seekbar.getProgress();
        idle(1000);
        assertEquals(progress, activity.seekbar.getProgress());
        Waits.tap(activity.videoClickView);
        assertTrue(playing());
        // Playing on to the end pauses and rewinds to 0, and every player made before the current
        // one has reached END.
        tickUntil(() -> activity.playback.isPaused());
        assertEquals(0, activity.seekbar.getProgress());
        assertFalse(playing());
        for (MediaPlayer replaced : players.subList(0, players.size() - 1)) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(replaced).getState());
        }
    }

    @Test
    public void backAsksFirstNeverMindStaysAndYesFinishes() {
        Waits.tap(activity.ivLeft);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Nevermind closes the dialog and keeps the screen; the system back then asks again, and
        // Yes finishes.
        dialog.findViewById(R.id.tv_NEVERMIND).performClick();
        assertFalse(dialog.isShowing() || activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_YES).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherThemeIsSavedAndRestartsTheFramesWithIt() throws Exception {
        load();
        // Frames of the theme in use before the switch; this folder must be gone once the new
        // theme's frames are done.
        File oldFrames = new File(StorageUtil.tempDir, "HORIZONTAL_RECT");
        assertTrue(oldFrames.exists());
        View vertical = row(0, 1);
        assertEquals("Vertical Rect", ((TextView) vertical.findViewById(R.id.theme_name)).getText());
        // The theme list on the first tab holds 19 themes.
        assertEquals(19, ((RecyclerView) vertical.getParent()).getAdapter().getItemCount());
        vertical.findViewById(R.id.clickableView).performClick();
        assertEquals(TransitionStyle.VERTICAL_RECT, app.transitionStyle);
        assertEquals("VERTICAL_RECT", app.getSharedPreferences("vertical_rect", 0).getString("current_theme", null));
        // Both values are zero: the switch empties the frame list and resets the seekbar.
        assertEquals(0, app.framePaths.size() + activity.seekbar.getProgress());
        assertFalse(loaded());
        // The activity stops the service and asks for a new one. The test replays that by
        // destroying its controller and building another from the new intent.
        assertNotNull(shadowOf(app).getNextStoppedService());
        Intent restart = shadowOf(app).getNextStartedService();
        service.destroy();
        service = Robolectric.buildService(ThemeService.class, restart).create().startCommand(0, 1);
        tickUntil(() -> ThemeService.isFinished && loaded() && !oldFrames.exists());
        assertTrue(((String) app.framePaths.get(59)).contains("/VERTICAL_RECT/"));
    }

    @Test
    public void filterAndFrameShowOverThePreviewAreWrittenAtScreenSizeAndOutliveTheirPage() throws Exception {
        load();
        row(1, 1).performClick();
        assertEquals(R.drawable.ic_c_2, app.getSelectedFrame());
        // The chosen frame is written to frameFile at the screen width, 36.
        assertEquals(36, BitmapFactory.decodeFile(StorageUtil.frameFile.getPath()).getWidth());
        tickUntil(() -> activity.ivFrame.getDrawable() != null);
        // Deleting the file makes the next size check read a fresh write.
        StorageUtil.frameFile.delete();
        row(2, 2).performClick();
        assertEquals(R.drawable.f_3, app.getSelectedFrame());
        assertEquals(64, BitmapFactory.decodeFile(StorageUtil.frameFile.getPath()).getHeight());
        MusicTest.setVpn(false);
        page(4);
        idle(1000);
        // nothing draws here: step the pager's scroll to its end, when it drops the pages left behind
        activity.viewPager.computeScroll();
        activity.viewPager.computeScroll();
        idle(0);
        page(2);
        // After page 2 is dropped and made again, the selected frame is still f_3, so a new page
        // does not reset it.
        assertEquals(R.drawable.f_3, app.getSelectedFrame());
    }

    @Test
    public void durationIsCheckedFromTheStoredValueAndAChangeSetsTheTickAndEndTime() throws Exception {
        load();
        View page = page(3);
        assertTrue(((RadioButton) page.findViewById(R.id.rad2)).isChecked());
        // Sets 5 s a photo, and changing the duration pauses playback.
        page.findViewById(R.id.rad4).performClick();
        assertEquals(5.0f, app.getSecondsPerPhoto(), 0f);
        assertTrue(activity.playback.isPaused());
        Waits.tap(activity.videoClickView);
        long tick = tickMillis();
        // At 5 s a photo, a seekbar step must take 250 to 279 ms of looper time, and the end time
        // reads 00:10.
        assertTrue("tick " + tick, tick >= 250 && tick < 280);
        assertEquals("00:10", activity.endTime.getText().toString());
    }
}
