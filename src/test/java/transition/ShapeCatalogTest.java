package transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeCatalogTest {

    private static int covered(ShapeCatalog.ShapeKind kind, float progress, int w, int h) {
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        kind.drawMask(new Canvas(mask), progress, w, h, new Paint());
        int count = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (mask.getPixel(x, y) != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void everyKindShowsNothingAtZeroAllAtOneAndPartOfItBetween() {
        assertEquals(19, ShapeCatalog.ShapeKind.values().length);
        int[][] sizes = {{48, 80}, {90, 30}};
        for (ShapeCatalog.ShapeKind kind : ShapeCatalog.ShapeKind.values()) {
            for (int[] size : sizes) {
                int all = size[0] * size[1];
                String at = kind + " " + size[0] + "x" + size[1];
                assertEquals(at + " at 0", 0, covered(kind, 0f, size[0], size[1]));
                assertEquals(at + " at 1", all, covered(kind, 1f, size[0], size[1]));
                int half = covered(kind, 0.5f, size[0], size[1]);
                assertTrue(at + " at 0.5: " + half, half > 0 && half < all);
            }
        }
    }
}
