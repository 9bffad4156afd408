/*
 * Checks that every ShapeKind mask covers no pixel at progress 0, every pixel at 1, and some but
 * not all at 0.5, on one tall and one wide size.
 */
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

/**
 * Native graphics mode makes Canvas really rasterize into the bitmap, so the pixel counts reflect
 * actual drawing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeCatalogTest {

    /**
     * The new ARGB_8888 bitmap starts all zero, so any pixel with a non-zero channel was drawn; a
     * fully covered 48x80 mask gives 3840.
     */
    private static int covered(ShapeCatalog.ShapeKind kind, float progress, int w, int h) {
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        kind.drawMask(new Canvas(mask), progress, w, h, new Paint());
        int[] pixels = new int[w * h];
        mask.getPixels(pixels, 0, w, 0, 0, w, h);
        int count = 0;
        for (int pixel : pixels) {
            count += pixel != 0 ? 1 : 0;
        }
        return count;
    }

    @Test
    public void everyKindShowsNothingAtZeroAllAtOneAndPartBetween() {
        for (ShapeCatalog.ShapeKind kind : ShapeCatalog.ShapeKind.values()) {
            // One tall and one wide size, so a shape that depends on aspect ratio is checked both
            // ways.
            for (int[] s : new int[][] {{48, 80}, {90, 30}}) {
                String at = kind + " " + s[0] + "x" + s[1];
                assertEquals(at, 0, covered(kind, 0f, s[0], s[1]));
                assertEquals(at, s[0] * s[1], covered(kind, 1f, s[0], s[1]));
                int half = covered(kind, 0.5f, s[0], s[1]);
                assertTrue(at, half > 0 && half < s[0] * s[1]);
            }
        }
    }
}
