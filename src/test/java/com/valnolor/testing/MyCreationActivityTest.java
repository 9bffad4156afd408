/*
 * Robolectric tests for the screen that lists saved videos from the app_name folder under
 * StorageUtil's base path. Each test seeds empty files with creation, then opens the activity with
 * open, which waits for the load to end and drains the main looper. It then reads rows of
 * rvMycreation by child index. The tests cover the list order, the tap that starts
 * ShareVideoActivity, the delete dialog and the empty panel.
 */
package com.valnolor.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import storage.StorageUtil;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    private final MainApplication app = MainApplication.getInstance();
    private final File folder = new File(StorageUtil.getBasePath(), app.getString(R.string.app_name));

    @Before
    public void setUp() {
        // Removing the folder before each test means the list holds only the files that test
        // creates, and it lets the last test make a plain file at this path.
        StorageUtil.deleteFile(folder);
    }

    /**
     * Makes the folder if it is absent and an empty file in it, then returns the file so a test
     * can check it later.
     */
    private File creation(String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        return file;
    }

    private MyCreationActivity open() {
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Rows exist only after loading, which ends when the loading dialog is dismissed. Idling
        // the looper then runs whatever the load posted, so the rows are attached.
        Waits.until(() -> !activity.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View row(MyCreationActivity activity, int i) {
        return activity.rvMycreation.getChildAt(i);
    }

    @Test
    public void listsNewestFirstAndATapOpensTheVideo() throws Exception {
        // The files are made in the order 1, 3, 2, 0 but are expected as 3, 2, 1, 0, and Video_0,
        // which has no extension, must still be listed.
        creation("Video_1.mp4");
        File newest = creation("Video_3.mp4");
        creation("Video_2.mp4");
        creation("Video_0");
        MyCreationActivity activity = open();
        assertEquals(View.VISIBLE, activity.rlData.getVisibility());
        assertEquals(View.GONE, activity.llErrorInfo.getVisibility());
        assertEquals(4, activity.rvMycreation.getChildCount());
        for (int i = 0; i < 4; i++) {
            // Names show without their extension: row 0, made from Video_3.mp4, reads Video_3.
            assertEquals("Video_" + (3 - i), ((TextView) row(activity, i).findViewById(R.id.tvName)).getText().toString());
        }
        row(activity, 0).findViewById(R.id.imgThumb).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), next.getStringExtra("url"));
    }

    /**
     * Taps delete on the first row, presses the given button of the dialog that opens, and drains
     * the looper so the list reflects the answer.
     */
    private static void answerDelete(MyCreationActivity activity, int button) {
        row(activity, 0).findViewById(R.id.imgDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void deleteAsksFirstCancelKeepsOkDeletesAndShowsTheEmptyPanel() throws Exception {
        File video = creation("Video_1.mp4");
        MyCreationActivity activity = open();
        answerDelete(activity, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(video.exists());
        assertEquals(1, activity.rvMycreation.getChildCount());

        answerDelete(activity, DialogInterface.BUTTON_POSITIVE);
        assertFalse(video.exists());
        assertEquals(0, activity.rvMycreation.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.rlData.getVisibility());
        assertEquals(View.VISIBLE, activity.llErrorInfo.getVisibility());
    }

    @Test
    public void noCreationOrAFolderThatCannotBeListedShowsTheEmptyPanel() throws Exception {
        MyCreationActivity activity = open();
        assertEquals(View.GONE, activity.rlData.getVisibility());
        assertEquals(View.VISIBLE, activity.llErrorInfo.getVisibility());
        // setUp removed the folder and nothing recreated it, so this makes a plain file where the
        // directory belongs. A second activity must still show the empty panel.
        assertTrue(folder.createNewFile());
        activity = open();
        assertEquals(View.VISIBLE, activity.llErrorInfo.getVisibility());
    }
}
