/*
 * Draws transition masks. Each ShapeKind constant fills, with the caller's paint, the part of a w
 * x h frame that the next image covers at a given progress. The _OUT kinds punch a shrinking hole
 * into the whole frame through an even-odd path, and the _IN kinds grow a shape from the centre.
 * The helpers frame, centered, diamond, triangle and blades build the shared paths, and CELL_ORDER
 * fixes one shuffled grid order for the process.
 */
package transition;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The transition masks that TransitionStyle lists.
 */
public class ShapeCatalog {

    /**
     * Each kind draws, with the given paint, the part of a w x h frame where the next image shows at
     * a progress from 0 (nothing) to 1 (the whole frame).
     */
    public enum ShapeKind {
        CIRCLE_IN {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // The radius is half the diagonal times progress, so the circle reaches the
                // corners at 1. For 300 x 400 the diagonal is 500, giving a radius of 250 at
                // progress 1 and 125 at 0.5.
                canvas.drawCircle(w / 2f, h / 2f, progress * (float) Math.hypot(w, h) / 2f, paint);
            }
        },
        CIRCLE_OUT {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                Path path = frame(w, h);
                // The even-odd fill makes the circle a hole. It starts at half the diagonal, so at
                // progress 0 the hole covers the frame and nothing is drawn; it shrinks to nothing
                // at 1.
                path.addCircle(w / 2f, h / 2f, (1 - progress) * (float) Math.hypot(w, h) / 2f, Path.Direction.CW);
                canvas.drawPath(path, paint);
            }
        },
        CIRCLE_LEFT_BOTTOM {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // The circle is centred on the bottom-left corner, so it needs the full diagonal
                // to reach the top-right corner at progress 1.
                canvas.drawCircle(0, h, progress * (float) Math.hypot(w, h), paint);
            }
        },
        CIRCLE_RIGHT_BOTTOM {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // The circle is centred on the bottom-right corner, so it needs the full diagonal
                // to reach the top-left corner at progress 1.
                canvas.drawCircle(w, h, progress * (float) Math.hypot(w, h), paint);
            }
        },
        ECLIPSE_IN {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // An ellipse of the frame's proportions through the corners at progress 1.
                float rx = progress * w / (float) Math.sqrt(2);
                float ry = progress * h / (float) Math.sqrt(2);
                // For 200 x 100 at progress 1, rx ≈ 141.4 and ry ≈ 70.7.
                canvas.drawOval(new RectF(w / 2f - rx, h / 2f - ry, w / 2f + rx, h / 2f + ry), paint);
            }
        },
        SQUARE_IN {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // At progress 0.5 on 200 x 100, the rectangle spans x 50–150 and y 25–75.
                canvas.drawRect(centered(progress, w, h), paint);
            }
        },
        SQUARE_OUT {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                Path path = frame(w, h);
                // The hole is the full frame at progress 0 and shrinks to nothing at 1.
                path.addRect(centered(1 - progress, w, h), Path.Direction.CW);
                canvas.drawPath(path, paint);
            }
        },
        DIAMOND_IN {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                canvas.drawPath(diamond(progress, w, h), paint);
            }
        },
        DIAMOND_OUT {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                Path path = frame(w, h);
                // addPath keeps the even-odd fill of the frame path, so the diamond is cut out as
                // a hole.
                path.addPath(diamond(1 - progress, w, h));
                canvas.drawPath(path, paint);
            }
        },
        OPEN_DOOR {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // Two doors open from the middle to the sides.
                canvas.drawRect(w / 2f * (1 - progress), 0, w / 2f * (1 + progress), h, paint);
            }
        },
        HORIZONTAL_RECT {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // Horizontal blinds, each growing downwards.
                float band = h / (float) BANDS;
                for (int i = 0; i < BANDS; i++) {
                    // Each of the BANDS bands is h/8 high and fills the top fraction progress of
                    // itself, so all bands finish together at 1.
                    canvas.drawRect(0, i * band, w, i * band + progress * band, paint);
                }
            }
        },
        VERTICAL_RECT {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // Vertical blinds, each growing to the right.
                float band = w / (float) BANDS;
                for (int i = 0; i < BANDS; i++) {
                    canvas.drawRect(i * band, 0, i * band + progress * band, h, paint);
                }
            }
        },
        HORIZONTAL_COLUMN_DOWNMASK {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // Columns fall from the top one after another, left to right.
                float column = w / (float) BANDS;
                for (int i = 0; i < BANDS; i++) {
                    // With BANDS 8, part = 2·progress − i/7, clamped to 0..1. Column 0 falls over
                    // progress 0–0.5 and column 7 over 0.5–1; at progress 0.5, column 3 is about
                    // 57% down.
                    float part = Math.max(0f, Math.min(1f, progress * 2 - i / (float) (BANDS - 1)));
                    canvas.drawRect(i * column, 0, (i + 1) * column, part * h, paint);
                }
            }
        },
        FOUR_TRIANGLE {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // One triangle on each edge; their tips meet in the middle at progress 1.
                float cx = w / 2f;
                float cy = h / 2f;
                Path path = new Path();
                // Each triangle stands on one edge, with its tip moving toward the centre; at
                // progress 1 the four tips meet and the triangles cover the whole frame.
                triangle(path, 0, 0, w, 0, cx, progress * cy);
                triangle(path, w, 0, w, h, w - progress * cx, cy);
                triangle(path, w, h, 0, h, cx, h - progress * cy);
                triangle(path, 0, h, 0, 0, progress * cx, cy);
                canvas.drawPath(path, paint);
            }
        },
        PIN_WHEEL {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // Four wedges, each sweeping up to 90°.
                canvas.drawPath(blades(4, progress, w, h), paint);
            }
        },
        WIND_MILL {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // Eight wedges, each sweeping up to 45°.
                canvas.drawPath(blades(8, progress, w, h), paint);
            }
        },
        SKEW_LEFT_MEARGE {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // A slanted edge sweeps from the left to the right.
                float skew = w / 3f;
                // x runs from −skew to w, so at progress 0 the top-right point is at 0 and nothing
                // shows, and at 1 the slant lies past the right edge. With w 300, skew is 100 and
                // x goes from −100 to 300.
                float x = progress * (w + skew) - skew;
                Path path = new Path();
                path.moveTo(0, 0);
                path.lineTo(x + skew, 0);
                path.lineTo(x, h);
                path.lineTo(0, h);
                path.close();
                canvas.drawPath(path, paint);
            }
        },
        SKEW_RIGHT_MEARGE {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // A slanted edge sweeps from the right to the left.
                float skew = w / 3f;
                // x runs from w + skew down to 0, so the top-left point starts at w and ends at
                // −skew.
                float x = w + skew - progress * (w + skew);
                Path path = new Path();
                path.moveTo(w, 0);
                path.lineTo(x - skew, 0);
                path.lineTo(x, h);
                path.lineTo(w, h);
                path.close();
                canvas.drawPath(path, paint);
            }
        },
        RECT_RANDOM {
            @Override
            public void drawMask(Canvas canvas, float progress, int w, int h, Paint paint) {
                // The cells of a grid appear in a fixed shuffled order.
                float cw = w / (float) GRID_COLUMNS;
                float ch = h / (float) GRID_ROWS;
                // 60 cells in all, so progress 0.5 shows the first 30 cells of CELL_ORDER. Later
                // cells are only added, never swapped.
                int shown = Math.round(progress * CELL_ORDER.size());
                for (int k = 0; k < shown; k++) {
                    int cell = CELL_ORDER.get(k);
                    // Cells are numbered row by row; cell 13 is column 1, row 2.
                    int col = cell % GRID_COLUMNS;
                    int row = cell / GRID_COLUMNS;
                    canvas.drawRect(col * cw, row * ch, (col + 1) * cw, (row + 1) * ch, paint);
                }
            }
        };

        private static final int BANDS = 8;
        private static final int GRID_COLUMNS = 6;
        private static final int GRID_ROWS = 10;
        private static final ArrayList<Integer> CELL_ORDER = new ArrayList<>();

        static {
            for (int i = 0; i < GRID_COLUMNS * GRID_ROWS; i++) {
                CELL_ORDER.add(i);
            }
            // The fixed seed gives the same order on every run, so the grid reveal always looks
            // the same.
            Collections.shuffle(CELL_ORDER, new Random(7));
        }

        /**
         * progress is expected in 0..1 and isn't clamped here; RECT_RANDOM uses it to index
         * CELL_ORDER, which has only 60 entries.
         */
        public abstract void drawMask(Canvas canvas, float progress, int w, int h, Paint paint);

        // The whole frame, to cut a shape out of (even-odd fill).
        private static Path frame(int w, int h) {
            Path path = new Path();
            // With EVEN_ODD, any shape added inside the rectangle becomes a hole.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, w, h, Path.Direction.CW);
            return path;
        }

        // A rectangle of the frame's proportions, centred, scaled by part.
        private static RectF centered(float part, int w, int h) {
            // part 1 gives the whole frame and part 0 a zero-size rectangle at the centre.
            return new RectF(w / 2f * (1 - part), h / 2f * (1 - part), w / 2f * (1 + part), h / 2f * (1 + part));
        }

        // A centred diamond that reaches the corners at part 1.
        private static Path diamond(float part, int w, int h) {
            float cx = w / 2f;
            float cy = h / 2f;
            Path path = new Path();
            path.moveTo(cx, cy - part * h);
            path.lineTo(cx + part * w, cy);
            path.lineTo(cx, cy + part * h);
            path.lineTo(cx - part * w, cy);
            path.close();
            return path;
        }

        private static void triangle(Path path, float x1, float y1, float x2, float y2, float x3, float y3) {
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            path.close();
        }

        // count wedges from the centre, each sweeping its share of the full turn.
        private static Path blades(int count, float progress, int w, int h) {
            // The radius is half the diagonal, so the circle holds all four corners and full
            // wedges cover the frame.
            float r = (float) Math.hypot(w, h) / 2f;
            RectF oval = new RectF(w / 2f - r, h / 2f - r, w / 2f + r, h / 2f + r);
            float share = 360f / count;
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                path.moveTo(w / 2f, h / 2f);
                // Angles are in degrees, clockwise from the 3 o'clock direction. arcTo draws a
                // line from the centre to the arc's start, and close goes back to the centre,
                // which makes a wedge; four blades at 0.5 give 0–45, 90–135, 180–225 and 270–315.
                path.arcTo(oval, i * share, progress * share);
                path.close();
            }
            return path;
        }
    }
}
