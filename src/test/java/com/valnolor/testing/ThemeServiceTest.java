package com.valnolor.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.valnolor.testing.ServiceContainer.ThemeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import storage.StorageUtil;
import transition.TransitionStyle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeServiceTest {
    private MainApplication app;

    @Before
    public void setUp() throws Exception {
        app = MainApplication.getInstance();
        MainApplication.screenWidth = 40;
        MainApplication.screenHeight = 60;
        ThemeService.isFinished = false;
    }

    @After
    public void tearDown() {
        MainApplication.screenWidth = 720;
        MainApplication.screenHeight = 1280;
    }

    private void addPhotos(int... colors) throws Exception {
        for (int color : colors) {
            app.itemsB.add(Photos.write(color, 30, 20));
        }
    }

    private ServiceController<ThemeService> start(String theme) {
        Intent intent = new Intent(app, ThemeService.class).putExtra("selected_theme", theme);
        return Robolectric.buildService(ThemeService.class, intent).create().startCommand(0, 1);
    }

    private static int pixel(Object path) {
        Bitmap frame = BitmapFactory.decodeFile((String) path);
        assertEquals(40, frame.getWidth());
        assertEquals(60, frame.getHeight());
        return frame.getPixel(20, 30);
    }

    private static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 30
                && Math.abs(Color.green(expected) - Color.green(actual)) < 30
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 30);
    }

    @Test
    public void makesThirtyFramesPerPairInOrderFromOnePhotoToTheNext() throws Exception {
        addPhotos(Color.RED, Color.BLUE, Color.GREEN);
        start(TransitionStyle.CIRCLE_IN.name());
        Waits.until(() -> ThemeService.isFinished);
        assertEquals(60, app.itemList.size());
        File folder = new File(StorageUtil.tempDir, "CIRCLE_IN");
        for (int i = 0; i < 60; i++) {
            assertEquals(new File(folder, String.format("%05d.jpg", i)).getAbsolutePath(), app.itemList.get(i));
        }
        assertNear(Color.RED, pixel(app.itemList.get(0)));
        assertNear(Color.BLUE, pixel(app.itemList.get(29)));
        assertNear(Color.BLUE, pixel(app.itemList.get(30)));
        assertNear(Color.GREEN, pixel(app.itemList.get(59)));
        // Mid-way through the circle: the next photo in the middle, the current one in a corner.
        Bitmap middle = BitmapFactory.decodeFile((String) app.itemList.get(15));
        assertNear(Color.BLUE, middle.getPixel(20, 30));
        assertNear(Color.RED, middle.getPixel(1, 1));

        StorageUtil.processTheme("CIRCLE_IN");
        assertFalse(folder.exists());
    }

    @Test
    public void unknownThemeNameUsesTheLayoutType() throws Exception {
        addPhotos(Color.RED, Color.BLUE);
        app.layoutType = TransitionStyle.OPEN_DOOR;
        start("Shine");
        Waits.until(() -> ThemeService.isFinished);
        assertEquals(30, app.itemList.size());
        assertTrue(((String) app.itemList.get(0)).contains("/OPEN_DOOR/"));
    }

    @Test
    public void restartWithAnotherStyleStartsOverAndDestroyStops() throws Exception {
        addPhotos(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.WHITE, Color.BLACK);
        MainApplication.screenWidth = 300;
        MainApplication.screenHeight = 450;
        ServiceController<ThemeService> service = start(TransitionStyle.SQUARE_IN.name());
        Waits.until(() -> app.itemList.size() > 0);
        service.withIntent(new Intent(app, ThemeService.class).putExtra("selected_theme", "WIND_MILL")).startCommand(0, 2);
        Waits.until(() -> app.itemList.size() > 0);
        assertTrue(((String) app.itemList.get(0)).endsWith("/WIND_MILL/00000.jpg"));
        service.destroy();
        int made = app.itemList.size();
        Thread.sleep(300);
        assertEquals(made, app.itemList.size());
        assertTrue(made < 210);
        assertFalse(ThemeService.isFinished);
        for (Object path : app.itemList) {
            assertTrue(((String) path).contains("/WIND_MILL/"));
        }
    }
}
