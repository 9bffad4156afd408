package helper;

import android.app.Activity;

/**
 * Made by NetworkCheckFragment with its activity; the fragment builds its own progress dialog.
 */
public class LoadingDialogHelper {

    public LoadingDialogHelper(Activity activity) {
    }
}
