/*
 * Robolectric tests for the photo editor, run with native graphics so bitmaps hold real pixels.
 * open writes a 90 x 60 blue PNG to the cache and starts the editor with its path as the "path"
 * extra. When asked, it also gives the editor a calling activity, so the editor behaves as if
 * started for a result. strip selects a sticker tab and returns that page's sticker list. Saving
 * without a caller keeps the editor open and writes to the app_name_photo folder; saving with one
 * finishes the editor and returns the path.
 */
package com.valnolor.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import storage.StorageUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorActivityTest {

    private ActivityController<PhotoEditorActivity> open(boolean forResult) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<PhotoEditorActivity> controller = Robolectric.buildActivity(PhotoEditorActivity.class,
                new Intent().putExtra("path", photo.getPath()));
        // Set before setup so a caller is present from the editor's first lifecycle callback.
        if (forResult) {
            shadowOf(controller.get()).setCallingActivity(new ComponentName("com.valnolor.testing", "Caller"));
        }
        controller.setup();
        // Runs everything the editor posted during setup before the test looks at its views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static RecyclerView strip(ViewPager pager, int tab) {
        // Switching without a smooth scroll, then idling, lets the pager attach the tab's fragment
        // so getView below is not null.
        pager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(tab).getView().findViewById(R.id.rcStickerTab);
    }

    @Test
    public void showsPhotoAndFiveStickerTabsAndSavesInPlace() throws Exception {
        PhotoEditorActivity editor = open(false).get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivPhoto)).getDrawable()).getBitmap();
        assertEquals(90, shown.getWidth());
        assertEquals(Color.BLUE, shown.getPixel(5, 5));
        TabLayout tabs = editor.findViewById(R.id.sticker_tab);
        ViewPager pager = editor.findViewById(R.id.sticker_view_pager);
        // Titles and sticker counts in tab order; for example, tab 3, Birthday, has 23 stickers.
        String[] titles = {"Summer", "Heart", "Chistmas", "Birthday", "Butterfly"};
        int[] sizes = {20, 15, 12, 23, 20};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertEquals(sizes[i], strip(pager, i).getAdapter().getItemCount());
        }
        // No caller was set, so saving must not finish the editor and must leave exactly one file
        // in the photo folder.
        editor.findViewById(R.id.txtSave).performClick();
        assertFalse(editor.isFinishing());
        assertEquals(1, new File(StorageUtil.getBasePath(), editor.getString(R.string.app_name_photo)).list().length);
    }

    @Test
    public void tappedStickerIsDrawnAndSaveReturnsTheFile() throws Exception {
        PhotoEditorActivity editor = open(true).get();
        ViewPager pager = editor.findViewById(R.id.sticker_view_pager);
        RecyclerView strip = strip(pager, 1);
        // Taps the first sticker of tab 1, Heart.
        strip.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sticker image's pixel at (32, 32) is taken as the colour the sticker leaves at the
        // photo's centre, which is (45, 30) of the 90 x 60 photo.
        int sticker = BitmapFactory.decodeResource(editor.getResources(), 2131231272).getPixel(32, 32);
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivPhoto)).getDrawable()).getBitmap();
        assertEquals(sticker, shown.getPixel(45, 30));
        // The corner stays blue, so the sticker covers only part of the photo.
        assertEquals(Color.BLUE, shown.getPixel(5, 5));

        // With a caller, saving finishes with RESULT_OK and a path extra naming the written file
        // in the photo folder.
        editor.findViewById(R.id.txtSave).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        File saved = new File(shadowOf(editor).getResultIntent().getStringExtra("path"));
        assertEquals(new File(StorageUtil.getBasePath(), editor.getString(R.string.app_name_photo)), saved.getParentFile());
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(90, written.getWidth());
        // The saved file is decoded again, so its pixels are compared with a tolerance rather than
        // exactly.
        assertTrue(near(sticker, written.getPixel(45, 30)));
        assertTrue(near(Color.BLUE, written.getPixel(5, 5)));
    }

    /**
     * Sums the absolute red, green and blue differences and ignores alpha. Pure blue against (0,
     * 8, 240) gives 0 + 8 + 15 = 23, which is under 24, so the two count as near.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) < 24;
    }
}
