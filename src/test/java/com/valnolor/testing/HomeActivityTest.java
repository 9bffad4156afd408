/*
 * Robolectric tests of the home screen and the media picker it opens. A ContentProvider registered
 * under the media authority stands in for the phone's media store, so the picker lists fixed rows.
 * Each picker is built from the intent Home started for a result. apply() hands the picker's
 * result back to Home, because Robolectric does not pass results between activities. Other tests
 * cover the drawer, the back button and its exit dialog, the permission requests with the folders
 * made after a grant, and the update result toasts.
 */
package com.valnolor.testing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolor.testing.iknow.android.features.trim.VideoTrimmerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import com.zhihu.matisse.MatisseActivity;
import state.SelectionState;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * These are the API 33 media permissions. The tests expect Home to request them with request
     * code 2.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
    /**
     * The store listing that the update, rate and rate-us actions are expected to open.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.valnolor.testing";

    /** The phone's MediaStore: images and videos in an in-memory table, queried as asked. */
    public static class FakeMediaStore extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so each provider instance starts from these
            // rows.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, kind TEXT, _data TEXT, mime_type TEXT, date_added INTEGER)");
            // Three images have date_added 3, 2 and 1, and the fourth row is a video.
            db.execSQL("INSERT INTO media VALUES (1, 'images', '/sdcard/a.jpg', 'image/jpeg', 3), (2, 'images', '/sdcard/b.png', 'image/png', 2),"
                    + " (3, 'images', '/sdcard/c.gif', 'image/gif', 1), (4, 'video', '/sdcard/v.mp4', 'video/mp4', 1)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The second path segment picks the kind. For a MediaStore images URI such as
            // external/images/media it is images, and for a video URI it is video.
            String kind = "kind = '" + uri.getPathSegments().get(1) + "'";
            // The kind clause is a literal, so the caller's args bind only to the caller's own
            // selection. The sort order passes through unchanged.
            return db.query("media", projection, selection == null ? kind : kind + " AND " + selection, args, null, null, order);
        }

        // Nothing writes to it.
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private MainApplication app;

    @Before
    public void setUp() {
        app = MainApplication.getInstance();
        // Registering under the media authority sends the picker's MediaStore queries to
        // FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    private HomeActivity startHome() {
        // The permissions are granted before the activity is built, so Home does not ask for them
        // at start.
        shadowOf(app).grantPermissions(MEDIA);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String next(Activity activity) {
        // This takes the intent off Robolectric's started-activity queue. If nothing was started
        // it throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the picker Home asked for, laid out. */
    private static RecyclerView open(Intent request) {
        // The picker gets Home's own request intent, so it runs with the options Home set.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, request).setup().get();
        ShadowLooper.idleMainLooper();
        return picker.findViewById(R.id.rvMedia);
    }

    private static void tap(RecyclerView rv, int... rows) {
        for (int row : rows) {
            rv.findViewHolderForAdapterPosition(row).itemView.performClick();
            // Idling after each click lets the selection change settle before the next tap.
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets the drawer's animation run to its end. */
    private static void settle(HomeActivity home) {
        for (int step = 0; step < 50; step++) {
            // 50 steps of 20 ms give one second of simulated time. computeScroll is called by hand
            // because it is what moves the drawer's settle animation forward, and it is normally
            // reached through drawing.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            home.drawerLayout.computeScroll();
        }
    }

    private static void apply(HomeActivity home, Intent request, RecyclerView rv) {
        Activity picker = (Activity) rv.getContext();
        picker.findViewById(R.id.txtApply).performClick();
        assertTrue(picker.isFinishing());
        // Home gets the picker's result code and data as if for its own request, which runs its
        // onActivityResult.
        shadowOf(home).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void tilePressesDownAndBackUpAndMyCreationOpensCreations() {
        HomeActivity home = startHome();
        View tile = home.llPhotoEditor;
        long t = SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // The expected press effect is a scale of 0.8 while held, and 1 again after release.
        assertEquals(0.8f, tile.getScaleX(), 0.001f);
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1f, tile.getScaleX(), 0.001f);
        home.llCreation.performClick();
        assertEquals(MyCreationActivity.class.getName(), next(home));
    }

    @Test
    public void photoVideoPicksUpToThirtyImagesIntoItemsBAndApplyOpensArrange() {
        HomeActivity home = startHome();
        // The stale path and the video-cutter flag are set beforehand to show that the Photo-Video
        // tile clears both.
        app.photoPaths.add("/old.jpg");
        SelectionState.isVideoCutter = true;
        home.llPhotovideo.performClick();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), request.getComponent().getClassName());
        assertTrue(SelectionState.isPhotoVideo);
        assertFalse(SelectionState.isVideoCutter);
        assertTrue(app.photoPaths.isEmpty());

        // JPEG and PNG only, newest first; a tap selects, a second tap unselects.
        RecyclerView picker = open(request);
        // The GIF and the video are left out, so 2 rows remain. Newest first puts a.jpg at row 0
        // and b.png at row 1.
        assertEquals(2, picker.getAdapter().getItemCount());
        // Tapping 1, then 0, then 1 selects b, selects a and unselects b, which leaves only a.
        tap(picker, 1, 0, 1);
        assertEquals(Arrays.asList("/sdcard/a.jpg"), app.photoPaths);
        tap(picker, 1);
        // b is appended after a, so the list keeps the order of selection.
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.png"), app.photoPaths);
        apply(home, request, picker);
        assertEquals(ArrangeActivity.class.getName(), next(home));
    }

    @Test
    public void photoEditorPickerRefusesASecondImageAndApplyOpensEditorOnIt() {
        HomeActivity home = startHome();
        home.llPhotoEditor.performClick();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        RecyclerView picker = open(request);
        // With a limit of one, tapping a after b is refused with a toast and b stays selected.
        tap(picker, 1, 0);
        assertEquals("You can only select up to 1 items", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("/sdcard/b.png"), app.photoPaths);
        apply(home, request, picker);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/b.png", editor.getStringExtra("path"));
    }

    @Test
    public void videoCutterPicksAVideoBackCancelsApplyOpensTrimmerOnIt() {
        HomeActivity home = startHome();
        home.llVideoCutter.performClick();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        // The queue is emptied so the null check below sees only what Home starts after the
        // cancel.
        shadowOf(home).clearNextStartedActivities();
        RecyclerView picker = open(request);
        tap(picker, 0);
        Activity screen = (Activity) picker.getContext();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // A cancelled result carries no data, and Home is expected to start nothing for it.
        shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        picker = open(request);
        // Only the video row matches the video kind.
        assertEquals(1, picker.getAdapter().getItemCount());
        tap(picker, 0);
        apply(home, request, picker);
        Intent trimmer = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoTrimmerActivity.class.getName(), trimmer.getComponent().getClassName());
        assertEquals("/sdcard/v.mp4", trimmer.getStringExtra("path"));
    }

    @Test
    public void drawerOpensFromMenuAndEveryItemClosesItAndOpensItsPage() {
        HomeActivity home = startHome();
        // Each pass opens the drawer from the menu icon, taps one item and waits for the drawer to
        // close. The started intent is kept to check afterwards.
        View[] items = {home.llUpload, home.checkUpdate, home.llRate, home.llPrivacy, home.llFeedback, home.llShare};
        Intent[] pages = new Intent[items.length];
        for (int i = 0; i < items.length; i++) {
            Waits.tap(home.imgAction);
            settle(home);
            assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));
            Waits.tap(items[i]);
            settle(home);
            assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
            pages[i] = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(MyCreationActivity.class.getName(), pages[0].getComponent().getClassName());
        assertEquals(STORE, pages[1].getDataString());
        assertEquals(STORE, pages[2].getDataString());
        assertEquals("https://policy.example/privacy.html", pages[3].getDataString());
        // Feedback and share start a chooser, and the real intent sits in its EXTRA_INTENT. The
        // mailto data is compared in percent-encoded form.
        Intent mail = pages[4].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback%40mail.example", mail.getDataString());
        assertEquals("Photo Video Maker With Music App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Intent share = pages[5].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.valnolor.testing"));
    }

    @Test
    public void backClosesOpenDrawerElseExitDialogRatesOrFinishes() {
        HomeActivity home = startHome();
        // Passing false opens the drawer at once, with no animation to wait for.
        home.drawerLayout.openDrawer(Gravity.START, false);
        home.onBackPressed();
        settle(home);
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
        // When the drawer is open, back only closes it and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txtRateUs).performClick();
        // Rate-us is expected to close the dialog and open the store while Home stays open.
        assertFalse(dialog.isShowing());
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog.findViewById(R.id.txtExit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void permissionsAskedAgainOnDenialUntilDeniedForGoodAndFoldersMadeOnceGranted() {
        File base = Environment.getExternalStorageDirectory();
        // Robolectric provides an external storage directory, which the app folders are made
        // under.
        assertTrue(base.isDirectory());
        File videos = new File(base, app.getString(R.string.app_name));
        File photos = new File(base, app.getString(R.string.app_name_photo));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(MEDIA, asked.requestedPermissions);
        assertEquals(2, asked.requestCode);
        // An empty result array, as when a request is interrupted, must not start a new request.
        home.onRequestPermissionsResult(2, MEDIA, new int[0]);
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
        // In the results, 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. With no rationale
        // to show, the denial is taken as final and nothing is asked again.
        home.onRequestPermissionsResult(2, MEDIA, new int[]{0, -1, 0});
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(MEDIA[1], true);
        // Once the denied permission wants a rationale, Home asks again with code 2.
        home.onRequestPermissionsResult(2, MEDIA, new int[]{0, -1, 0});
        assertNotSame(asked, shadowOf(home).getLastRequestedPermission());
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestCode);

        // Below API 33 (its branch can't start here): the two storage permissions.
        String[] legacy = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(legacy[0], true);
        home.onRequestPermissionsResult(1, legacy, new int[]{-1, 0});
        assertArrayEquals(legacy, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertFalse(videos.exists() || photos.exists());
        // new int[2] is all zeros, meaning both were granted, so the two folders are created.
        home.onRequestPermissionsResult(1, legacy, new int[2]);
        assertTrue(videos.isDirectory() && photos.isDirectory());
        assertTrue(videos.delete() && photos.delete());
        // Deleting the folders first shows that the media grant also creates them.
        home.onRequestPermissionsResult(2, MEDIA, new int[3]);
        assertTrue(videos.isDirectory() && photos.isDirectory());
    }

    @Test
    public void grantedStartMakesFoldersAndUpdateQueryFailsQuietlyAndItsResultToasts() {
        HomeActivity home = startHome();
        // No request is expected when the permissions are already granted.
        assertNull(shadowOf(home).getLastRequestedPermission());
        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name_photo)).isDirectory());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After two simulated seconds the update check has started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onActivityResult(124, Activity.RESULT_CANCELED, null);
        assertEquals("Update canceled", ShadowToast.getTextOfLatestToast());
        home.onActivityResult(124, Activity.RESULT_OK, null);
        assertEquals("Update success!", ShadowToast.getTextOfLatestToast());
        // 1 is RESULT_FIRST_USER, which is neither OK (-1) nor CANCELED (0), so it is reported as
        // a failure.
        home.onActivityResult(124, 1, null);
        assertEquals("Update Failed!", ShadowToast.getTextOfLatestToast());
    }
}
