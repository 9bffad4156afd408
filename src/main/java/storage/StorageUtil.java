package storage;

import android.os.Environment;

import com.valnolor.testing.MainApplication;

import java.io.File;

/**
 * Folders and files the app writes. Creations go under getBasePath() (HomeActivity makes the
 * folders, MyCreationActivity lists them); work files (temp.mp3, the frame overlay, theme frames)
 * go in tempDir, in the app's external cache.
 */
public class StorageUtil {
    public static File tempDir = new File(MainApplication.getAppContext().getExternalCacheDir(), "temp");
    // The selected frame/filter overlay, scaled to the screen size.
    public static File frameFile = new File(tempDir, "frame.png");

    /**
     * The external storage root, e.g. "/storage/emulated/0".
     */
    public static String getBasePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Makes the file's folder and removes an old file of that name, so it can be written anew.
     */
    public static void prepareFile(File file) {
        file.getParentFile().mkdirs();
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Drops the frames ThemeService made for the theme of that name (the folder tempDir/name).
     */
    public static void deleteThemeFrames(String name) {
        deleteFile(new File(tempDir, name));
    }
}
