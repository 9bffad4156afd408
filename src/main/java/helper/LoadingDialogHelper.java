package helper;

import android.app.Activity;
import android.app.Dialog;

import com.valnolor.testing.R;

/**
 * A non-cancelable loading dialog for the activity; built here, not shown.
 */
public class LoadingDialogHelper {
    private Dialog dialog;

    public LoadingDialogHelper(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.loading_layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
