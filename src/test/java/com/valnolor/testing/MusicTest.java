/*
 * Robolectric tests of the phone music list, its trim sheet, the built-in music list and the
 * preview's music tab. The track() helper writes a file into a temp directory, adds a matching row
 * to the cursor that the Media provider returns, and gives ShadowMediaPlayer the file's duration.
 * setUp registers a disconnected VPN network, so screens that look for a VPN find an entry that is
 * not connected. The trim tests check playback of the chosen range, release of the players, and
 * the byte slice the Done button copies.
 */
package com.valnolor.testing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import storage.StorageUtil;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is shared with Media through its static field, so rows added by track() appear in every
     * query.
     */
    private final MatrixCursor rows = new MatrixCursor(new String[]{"_id", "title", "_data", "_display_name", "duration"});
    private File dir;
    /**
     * The controller is kept so a test can drive the screen through pause, stop and destroy.
     */
    private ActivityController<MusicListActivity2> screen;

    /** The phone's MediaStore: the rows the test adds. */
    public static class Media extends ContentProvider {
        /**
         * Every query returns this cursor whatever the URI or selection, so any filtering is up to
         * the screen.
         */
        static Cursor cursor;

        public boolean onCreate() { return true; }

        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return cursor; }

        public String getType(Uri uri) { return null; }

        public Uri insert(Uri uri, ContentValues v) { return null; }

        public int delete(Uri uri, String s, String[] a) { return 0; }

        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        Media.cursor = rows;
        Robolectric.setupContentProvider(Media.class, "media");
        dir = Files.createTempDirectory("music").toFile();
        setVpn(false);
    }

    private File track(String name, byte[] bytes, int ms) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        // _id is the row count before adding, so ids run 0, 1, 2 and so on. The name serves as
        // both title and display name.
        rows.addRow(new Object[]{rows.getCount(), name, file.getPath(), name, ms});
        // ShadowMediaPlayer learns a source's duration only from this info, and the 0 is its
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
        return file;
    }

    static void setVpn(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are a null detailed state, the VPN type, subtype 0 and available true. The
        // state is connected or disconnected depending on on.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(null,
                ConnectivityManager.TYPE_VPN, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private MusicListActivity2 openList() {
        screen = Robolectric.buildActivity(MusicListActivity2.class).setup();
        MusicListActivity2 list = screen.get();
        // The list is expected to show a dialog while it loads. If no dialog has been shown, this
        // lambda throws NullPointerException.
        Waits.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsMp3sWithAdSlotsSearchAndBack() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Song 3 gets an upper-case extension, to show that the .mp3 check ignores case.
            track("Song " + i + (i == 3 ? ".MP3" : ".mp3"), new byte[10], 61000);
        }
        MusicListActivity2 list = openList();
        RecyclerView rv = list.rvMusic;
        assertEquals("My Music", list.txtTitle.getText().toString());
        // 11 tracks and one ad slot make 12 items. 61000 ms is shown as 01:01.
        assertEquals(12, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Song 0.mp3", text(first, R.id.txtName));
        assertEquals("01:01", text(first, R.id.txtDuration));
        assertEquals("Song 3.MP3", text(rv.findViewHolderForAdapterPosition(3).itemView, R.id.txtName));
        rv.scrollToPosition(11);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The holder at position 10 has no name view, so the ad slot comes after the first ten
        // songs.
        assertNull(rv.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.txtName));

        EditText search = list.etSearch;
        // sONG 1 matches Song 1.mp3 and Song 10.mp3 regardless of case, which gives 2 items with
        // no ad slot.
        search.setText("sONG 1");
        assertEquals(2, rv.getAdapter().getItemCount());
        search.setText("");
        assertEquals(12, rv.getAdapter().getItemCount());
        Waits.tap(list.findViewById(R.id.llBack));
        assertTrue(list.isFinishing());
    }

    @Test
    public void onlyMp3FilesCountAndNoneShowsEmptyView() throws Exception {
        track("Voice.m4a", new byte[10], 5000);
        // Neither name ends in .mp3, so the list is empty and the empty view shows instead.
        track("Song.mp3.wav", new byte[10], 5000);
        MusicListActivity2 list = openList();
        assertEquals(View.VISIBLE, list.llEmptyView.getVisibility());
        assertEquals(View.GONE, list.rvMusic.getVisibility());
    }

    private Dialog openTrim(MusicListActivity2 list) {
        list.rvMusic.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void trimSheetPlaysRangeAndStopsAtItsEnd() throws Exception {
        track("Song.mp3", new byte[10], 60000);
        MusicListActivity2 list = openList();
        Dialog sheet = openTrim(list);
        assertEquals("Song.mp3", text(sheet.getWindow().getDecorView(), R.id.txtName));
        assertEquals("01:00", text(sheet.getWindow().getDecorView(), R.id.textDuration));
        assertEquals(0, MusicListActivity2.trimStart);
        // For a 60 s track the range starts at 0 to 30000 ms.
        assertEquals(30000, MusicListActivity2.trimEnd);
        View play = sheet.findViewById(R.id.imgPlayPause);
        // The sheet starts playing when it opens, so this first click pauses.
        play.performClick();
        assertFalse(list.mediaPlayer.isPlaying());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        play.performClick();
        assertTrue(list.mediaPlayer.isPlaying());
        // Playback was paused at 0, so after resuming it is still at position 0.
        assertEquals(0, list.mediaPlayer.getCurrentPosition());
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertTrue(list.mediaPlayer.isPlaying());
        // The one-second step reaches the 30000 ms range end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Waits.until(() -> {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // the watcher thread pauses, seeks to the end and plays on: wait for the rewind
            return !list.mediaPlayer.isPlaying() && list.mediaPlayer.getCurrentPosition() == 0;
        });
    }

    @Test
    public void eachSheetsPlayerIsReleasedByTheNextSheetAndWhenTheScreenGoes() throws Exception {
        track("Song.mp3", new byte[10], 60000);
        MusicListActivity2 list = openList();
        Dialog sheet = openTrim(list);
        MediaPlayer first = list.mediaPlayer;
        sheet.dismiss();
        openTrim(list);
        // Opening a second sheet releases the first player, which is in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(list.mediaPlayer.isPlaying());
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(list.mediaPlayer).getState());
    }

    private static void drag(View bar, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp at y = 5, so the gesture is one press, one move and
        // one release along the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, 5, 0));
    }

    @Test
    public void doneCopiesTheRangesShareOfTheBytes() throws Exception {
        byte[] bytes = new byte[600];
        for (int i = 0; i < bytes.length; i++) {
            // i * 7 wraps modulo 256, so the bytes vary and a wrong offset in the copy would show.
            bytes[i] = (byte) (i * 7);
        }
        track("Song.mp3", bytes, 60000);
        StorageUtil.tempDir.mkdirs(); // made by the preview before it opens this screen
        MusicListActivity2 list = openList();
        Dialog sheet = openTrim(list);
        View bar = sheet.findViewById(R.id.rangeSeekbar);
        drag(bar, bar.getWidth(), bar.getWidth());
        drag(bar, 0, bar.getWidth());
        // After both drags the expected range is the second half of the 60 s track.
        assertEquals(30000, MusicListActivity2.trimStart);
        assertEquals(60000, MusicListActivity2.trimEnd);
        sheet.findViewById(R.id.txtDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        File out = new File(shadowOf(list).getResultIntent().getStringExtra("url"));
        assertEquals(new File(StorageUtil.tempDir, "temp.mp3"), out);
        byte[] half = new byte[300];
        System.arraycopy(bytes, 300, half, 0, 300);
        // 30000 to 60000 of 60000 ms is half the file. Of 600 bytes, that means the 300 bytes from
        // offset 300.
        assertArrayEquals(half, Files.readAllBytes(out.toPath()));
        assertTrue(list.isFinishing());
    }

    @Test
    public void defaultMusicListsTheAppsTracksAndUseReturnsACopy() throws Exception {
        // The provider gives every source 5000 ms, which covers the raw tracks that have no info
        // of their own.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        DefaultMusicActivity music = Robolectric.buildActivity(DefaultMusicActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView rv = music.findViewById(R.id.rvMusic);
        assertEquals(3, rv.getAdapter().getItemCount());
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Music 2", text(second, R.id.txtName));
        assertEquals("00:05", text(second, R.id.txtDuration));
        second.findViewById(R.id.txtUse).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        File out = new File(shadowOf(music).getResultIntent().getStringExtra("url"));
        // Use returns a byte-for-byte copy of the raw resource.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/raw/music_2.mp3")), Files.readAllBytes(out.toPath()));
        assertTrue(music.isFinishing());
    }

    private VideoPreviewActivity openPreview() throws Exception {
        File photo = new File(dir, "p.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainApplication.getInstance().photoPaths.add(photo.getPath());
        // The same image is added twice, so the preview gets two photo entries.
        MainApplication.getInstance().photoPaths.add(photo.getPath());
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
        assertFalse(preview.isFinishing());
        ((TabLayout) preview.findViewById(R.id.tabLayout)).getTabAt(4).select();
        ShadowLooper.idleMainLooper();
        return preview;
    }

    @Test
    public void musicTabOpensBothListsAndTheReturnedUrlBecomesTheMusic() throws Exception {
        VideoPreviewActivity preview = openPreview();
        preview.findViewById(R.id.txt_music).performClick();
        ShadowActivity.IntentForResult own = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(DefaultMusicActivity.class.getName(), own.intent.getComponent().getClassName());
        // Both lists use request code 100, so a result from either one goes through the same
        // handling.
        assertEquals(100, own.requestCode);
        preview.findViewById(R.id.txt_local).performClick();
        ShadowActivity.IntentForResult phone = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(MusicListActivity2.class.getName(), phone.intent.getComponent().getClassName());
        assertEquals(100, phone.requestCode);

        String url = track("Song.mp3", new byte[10], 60000).getPath();
        shadowOf(preview).receiveResult(phone.intent, Activity.RESULT_OK, new Intent().putExtra("url", url));
        assertEquals(url, MainApplication.getInstance().getSelectedMusic().path);
        // The returned file becomes the selected music, and playback is not left paused.
        assertFalse(preview.playback.isPaused());
    }

    @Test
    public void musicTabClosesThePreviewWhileAVpnIsOnButNotWithoutAVpnEntry() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no VPN entry at all, the preview is expected to stay open.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, null);
        assertFalse(openPreview().isFinishing());
        setVpn(true);
        assertTrue(openPreview().isFinishing());
    }
}
