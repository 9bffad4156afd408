package imaging;

import android.graphics.Bitmap;

public class BitmapScaler {
    /**
     * A new bitmap of exactly width x height; the source is left as it is.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
