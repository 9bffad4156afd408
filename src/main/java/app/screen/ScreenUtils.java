/*
 * Reads the current display width in pixels from the application context's resources, through a
 * static method on an abstract class.
 */
package app.screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.valnolor.testing.MainApplication;

/**
 * Class to provide access to screen related properties.
 */
public abstract class ScreenUtils {

    public static int getScreenWidth() {
        Resources resources = MainApplication.getAppContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

}
