/*
 * Robolectric tests of the arrange screen, which shows and edits the photo list held by the
 * application object. setUp fills that list with five paths before building the activity, so the
 * adapter starts with five rows. The row and touch helpers advance the main looper before each
 * lookup, so that layout and drag work have run. The tests cover dragging, deleting, the editor
 * round trip and moving on to the preview.
 */
package com.valnolor.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ArrangeActivityTest {
    private MainApplication app;
    private ArrangeActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() {
        app = MainApplication.getInstance();
        app.photoPaths.addAll(Arrays.asList("a", "b", "c", "d", "e"));
        activity = Robolectric.buildActivity(ArrangeActivity.class).setup().get();
        rv = activity.findViewById(R.id.rvPhotos);
    }

    private View row(int position) {
        // Without 100 ms of simulated time the holder may not be laid out yet, and
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void touch(int action, View at) {
        // The touch lands 9 px inside the row's top-left corner, in the RecyclerView's
        // coordinates, because a child's X and Y are relative to its parent.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.getX() + 9, at.getY() + 9, 0));
        row(0);
    }

    @Test
    public void longPressDragsThenDeleteRemovesTheDraggedPhotoAndHidesBelowFour() {
        View first = row(0);
        View third = row(2);
        touch(MotionEvent.ACTION_DOWN, first);
        // ACTION_DOWN comes first so the press point is known when the long press starts the drag.
        first.performLongClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.clickableView).getVisibility());
        touch(MotionEvent.ACTION_MOVE, third);
        touch(MotionEvent.ACTION_MOVE, third);
        touch(MotionEvent.ACTION_UP, third);
        // Dropping the first row on the third is expected to swap only a and b.
        assertEquals(Arrays.asList("b", "a", "c", "d", "e"), app.photoPaths);
        assertEquals(View.GONE, first.findViewById(R.id.clickableView).getVisibility());
        // This view still holds photo a, now at position 1, so the click deletes a and leaves
        // four.
        first.findViewById(R.id.imgDelete).performClick();
        assertEquals(Arrays.asList("b", "c", "d", "e"), app.photoPaths);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.imgDelete).getVisibility());
        // Deleting e at position 3 leaves three photos, and then no row shows a delete icon.
        row(3).findViewById(R.id.imgDelete).performClick();
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, row(i).findViewById(R.id.imgDelete).getVisibility());
        }
    }

    @Test
    public void editPutsTheSavedPhotoInItsPlaceAndNextOpensThePreview() {
        row(1).findViewById(R.id.imgEdit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("b", edit.getStringExtra("path"));
        // The editor's returned path replaces the entry at the same index, and the row tag follows
        // it.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("path", "b2"));
        assertEquals(Arrays.asList("a", "b2", "c", "d", "e"), app.photoPaths);
        assertEquals("b2", row(1).getTag());
        activity.findViewById(R.id.txtNext).performClick();
        assertEquals(VideoPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
