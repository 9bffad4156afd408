/*
 * Tests ThemeService, which turns the photos in app.photoPaths into transition frames for the
 * theme named by the "selected_theme" extra. start writes one-colour photos, adds them to the list
 * and starts the service. Because frames are made off the test thread, the tests poll the static
 * ThemeService.isFinished flag or app.framePaths. The screen size, which the frames must match, is
 * set to 40 x 60 before each test and put back to 720 x 1280 after.
 */
package com.valnolor.testing;

import static android.graphics.Color.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeServiceTest {
    private MainApplication app;

    @Before
    public void setUp() {
        app = MainApplication.getInstance();
        MainApplication.screenWidth = 40;
        MainApplication.screenHeight = 60;
    }

    @After
    public void tearDown() {
        MainApplication.screenWidth = 720;
        MainApplication.screenHeight = 1280;
    }

    private ServiceController<ThemeService> start(String theme, int... colors) throws Exception {
        for (int color : colors) {
            app.photoPaths.add(Photos.write(color));
        }
        Intent intent = new Intent().putExtra("selected_theme", theme);
        return Robolectric.buildService(ThemeService.class, intent).create().startCommand(0, 1);
    }

    private void assertColor(int color, int frame, int x, int y) {
        Bitmap bitmap = BitmapFactory.decodeFile((String) app.framePaths.get(frame));
        assertEquals("40x60", bitmap.getWidth() + "x" + bitmap.getHeight());
        int p = bitmap.getPixel(x, y);
        // Channel differences are summed and alpha is ignored: (250, 20, 10) against pure red
        // gives 5 + 20 + 10 = 35, which is under 60.
        assertTrue(Math.abs(red(p) - red(color)) + Math.abs(green(p) - green(color)) + Math.abs(blue(p) - blue(color)) < 60);
    }

    @Test
    public void thirtyFramesPerPairInOrderFromOnePhotoToTheNext() throws Exception {
        // Three photos make two pairs of 30 frames each, 60 frames in all.
        start("CIRCLE_IN", RED, BLUE, GREEN);
        Waits.until(() -> ThemeService.isFinished);
        File folder = new File(StorageUtil.tempDir, "CIRCLE_IN");
        assertEquals(60, app.framePaths.size());
        for (int i = 0; i < 60; i++) {
            // Names are the frame index padded to five digits, so frame 7 is 00007.jpg.
            assertEquals(new File(folder, String.format("%05d.jpg", i)).getAbsolutePath(), app.framePaths.get(i));
        }
        assertColor(RED, 0, 20, 30);
        // Halfway through the first pair the centre is already blue while the corner (1, 1) is
        // still red.
        assertColor(BLUE, 15, 20, 30);
        assertColor(RED, 15, 1, 1);
        assertColor(BLUE, 29, 20, 30);
        assertColor(GREEN, 59, 20, 30);
        StorageUtil.deleteThemeFrames("CIRCLE_IN");
        assertFalse(folder.exists());
    }

    @Test
    public void restartWithAnotherStyleStartsOverAndDestroyStops() throws Exception {
        // Eight photos would make 7 pairs x 30 = 210 frames, so fewer than 210 shows the run
        // stopped early.
        MainApplication.screenWidth = 300;
        MainApplication.screenHeight = 450;
        ServiceController<ThemeService> service = start("SQUARE_IN", RED, BLUE, GREEN, YELLOW, CYAN, MAGENTA, WHITE, BLACK);
        Waits.until(() -> app.framePaths.size() > 0);
        // Starts the service a second time with another theme while the first run is going. Every
        // listed path must then name WIND_MILL, so the SQUARE_IN frames have been dropped.
        service.withIntent(new Intent().putExtra("selected_theme", "WIND_MILL")).startCommand(0, 2);
        Waits.until(() -> app.framePaths.size() > 0);
        service.destroy();
        int made = app.framePaths.size();
        // After destroy, no frame is added over 300 ms and isFinished stays false.
        Thread.sleep(300);
        assertEquals(made, app.framePaths.size());
        assertTrue(made < 210 && !ThemeService.isFinished);
        for (Object path : app.framePaths) {
            assertTrue(((String) path).contains("/WIND_MILL/"));
        }
    }
}
