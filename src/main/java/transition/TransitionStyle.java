/*
 * Defines a fixed set of transition styles, each with a display label, an icon resource id, a
 * music resource id and a list of compatible shape kinds from ShapeCatalog.ShapeKind. Each
 * constant has its own body that overrides the three abstract getters, so all per-style data is
 * hard-coded inside that constant and nothing is computed or shared at run time apart from the
 * label field. Every call to getCompatibleShapes builds a fresh list, so callers may change the
 * returned list without affecting later calls. Declaration order fixes ordinal() and values()
 * order, so inserting a constant shifts the ordinals of those after it.
 */
package transition;

import java.util.ArrayList;

/**
 *@Description 过渡动画样式
 */

public enum  TransitionStyle {

    /**
     * Because every constant has a body, each one is an anonymous subclass, so getClass() on a
     * constant is not TransitionStyle.class; use getDeclaringClass() or instanceof when comparing
     * types.
     */
    HORIZONTAL_RECT("Horizontal Rect"){
        @Override
        public int getIconRes() {
            // Each of the 19 constants returns a different icon id, so the icon id can serve as a
            // per-style key, unlike the shared music id.
            return 2131231289;
        }

        @Override
        public int getMusicRes() {
            // Every constant returns this same music id, so the music resource alone cannot tell
            // styles apart. Use getLabel() or name() for that.
            return  2131886080;
        }

        // Unlike most constants, this list does not start with its own same-named kind:
        // VERTICAL_RECT comes first and HORIZONTAL_RECT second, so index 0 is not a reliable way
        // to find a style's own shape.
        @Override
        public ArrayList getCompatibleShapes() {
            // The list is raw-typed, so the compiler does not check the element type; every entry
            // added here is a ShapeCatalog.ShapeKind constant, and readers must cast accordingly.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.VERTICAL_RECT);
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_RECT);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_RIGHT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_OUT);
            return kinds;
        }
    },

    /**
     * This constant is at ordinal 1, directly after HORIZONTAL_RECT.
     */
    VERTICAL_RECT("Vertical Rect"){
        @Override
        public int getIconRes() {
            return 2131231899;
        }

        @Override
        public int getMusicRes() {
            return  2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // Here, too, the first entry is the other rectangle kind, and VERTICAL_RECT itself
            // sits at index 3.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_RECT);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_OUT);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.VERTICAL_RECT);
            kinds.add(ShapeCatalog.ShapeKind.OPEN_DOOR);
            kinds.add(ShapeCatalog.ShapeKind.PIN_WHEEL);
            kinds.add(ShapeCatalog.ShapeKind.FOUR_TRIANGLE);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            return kinds;
        }
    },

    /**
     * The label "Windmill" is one word while the constant is WIND_MILL, so a label cannot be
     * turned into a constant by simple string rules; valueOf() takes the constant name, not the
     * label.
     */
    WIND_MILL("Windmill"){
        @Override
        public int getIconRes() {
            return 2131231223;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // WIND_MILL appears at indexes 0 and 6 and SQUARE_IN at 1 and 7, so the 8 entries hold
            // only 6 distinct kinds; a uniform random pick from this list favours those two kinds.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.WIND_MILL);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_OUT);
            kinds.add(ShapeCatalog.ShapeKind.OPEN_DOOR);
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_RECT);
            kinds.add(ShapeCatalog.ShapeKind.WIND_MILL);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            return kinds;
        }
    },

    CIRCLE_IN("Circle In"){
        @Override
        public int getIconRes() {
            return 2131231097;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // PIN_WHEEL repeats at indexes 1 and 5 and HORIZONTAL_RECT at 2 and 6, giving 8
            // entries but 6 distinct kinds.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.PIN_WHEEL);
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_RECT);
            kinds.add(ShapeCatalog.ShapeKind.FOUR_TRIANGLE);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_OUT);
            kinds.add(ShapeCatalog.ShapeKind.PIN_WHEEL);
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_RECT);
            kinds.add(ShapeCatalog.ShapeKind.WIND_MILL);
            return kinds;
        }
    },

    SQUARE_IN("Square In"){
        @Override
        public int getIconRes() {
            return 2131231831;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // No kind repeats here, so size() equals the number of distinct compatible kinds (8).
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.FOUR_TRIANGLE);
            kinds.add(ShapeCatalog.ShapeKind.VERTICAL_RECT);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_IN);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_OUT);
            kinds.add(ShapeCatalog.ShapeKind.PIN_WHEEL);
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_COLUMN_DOWNMASK);
            return kinds;
        }
    },


    SQUARE_OUT("Square Out"){
        @Override
        public int getIconRes() {
            return 2131231832;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // CIRCLE_LEFT_BOTTOM, at the end, is one of the few kinds listed outside the circle
            // styles' own lists.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_OUT);
            kinds.add(ShapeCatalog.ShapeKind.PIN_WHEEL);
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_COLUMN_DOWNMASK);
            kinds.add(ShapeCatalog.ShapeKind.OPEN_DOOR);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.VERTICAL_RECT);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_LEFT_BOTTOM);
            return kinds;
        }
    },

    OPEN_DOOR("Open Door"){
        @Override
        public int getIconRes() {
            return 2131231726;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // OPEN_DOOR appears at indexes 0 and 6, so there are 7 distinct kinds among the 8
            // entries.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.OPEN_DOOR);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_IN);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.PIN_WHEEL);
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_COLUMN_DOWNMASK);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.OPEN_DOOR);
            kinds.add(ShapeCatalog.ShapeKind.ECLIPSE_IN);
            return kinds;
        }
    },

    ECLIPSE_IN("Eclipse In"){
        @Override
        public int getIconRes() {
            return 2131231132;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // FOUR_TRIANGLE appears at indexes 1 and 6, so there are 7 distinct kinds among the 8
            // entries.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.ECLIPSE_IN);
            kinds.add(ShapeCatalog.ShapeKind.FOUR_TRIANGLE);
            kinds.add(ShapeCatalog.ShapeKind.PIN_WHEEL);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_IN);
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_COLUMN_DOWNMASK);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.FOUR_TRIANGLE);
            kinds.add(ShapeCatalog.ShapeKind.VERTICAL_RECT);
            return kinds;
        }
    },

    DIAMOND_IN("Diamond In"){
        @Override
        public int getIconRes() {
            return 2131231122;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // Compatibility is not symmetric: DIAMOND_IN lists CIRCLE_OUT, but CIRCLE_OUT's own
            // list does not include DIAMOND_IN, so checks must use the list of the style in hand.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_IN);
            kinds.add(ShapeCatalog.ShapeKind.OPEN_DOOR);
            kinds.add(ShapeCatalog.ShapeKind.PIN_WHEEL);
            kinds.add(ShapeCatalog.ShapeKind.FOUR_TRIANGLE);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            return kinds;
        }
    },

    DIAMOND_OUT("Diamond Out"){
        @Override
        public int getIconRes() {
            return 2131231123;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // All 8 entries here are distinct.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_OUT);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_IN);
            kinds.add(ShapeCatalog.ShapeKind.OPEN_DOOR);
            kinds.add(ShapeCatalog.ShapeKind.PIN_WHEEL);
            kinds.add(ShapeCatalog.ShapeKind.FOUR_TRIANGLE);
            return kinds;
        }
    },

    FOUR_TRIANGLE("Four Triangle"){
        @Override
        public int getIconRes() {
            return 2131231243;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // The style's own kind appears twice, at indexes 0 and 4, so there are 7 distinct
            // kinds among the 8 entries.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.FOUR_TRIANGLE);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_IN);
            kinds.add(ShapeCatalog.ShapeKind.OPEN_DOOR);
            kinds.add(ShapeCatalog.ShapeKind.PIN_WHEEL);
            kinds.add(ShapeCatalog.ShapeKind.FOUR_TRIANGLE);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_OUT);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            return kinds;
        }
    },

    PIN_WHEEL("Pin Wheel"){
        @Override
        public int getIconRes() {
            return 2131231768;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // All 8 entries are distinct, and the first is the style's own kind, matching the
            // pattern every constant after VERTICAL_RECT follows.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.PIN_WHEEL);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_IN);
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_COLUMN_DOWNMASK);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_OUT);
            return kinds;
        }
    },

    /**
    * 随机矩形分割
    */
    RECT_RANDOM("Rect Random"){
        // This constant is at ordinal 12, the 13th of the 19 constants.
        @Override
        public int getIconRes() {
            return 2131231771;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // This is the most repetitive list: CIRCLE_IN (1, 5), SKEW_LEFT_MEARGE (2, 6) and
            // CIRCLE_OUT (3, 7) each appear twice, so the 8 entries hold 5 distinct kinds and
            // those three repeated kinds make up 6 of the 8 entries.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.RECT_RANDOM);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_OUT);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            return kinds;
        }
    },

    CIRCLE_LEFT_BOTTOM("Circle Left Bottom"){
        @Override
        public int getIconRes() {
            return 2131231098;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // All 8 entries are distinct, and they include PIN_WHEEL at the last index.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_LEFT_BOTTOM);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_IN);
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_COLUMN_DOWNMASK);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.PIN_WHEEL);
            return kinds;
        }
    },

    CIRCLE_OUT("Circle Out"){
        @Override
        public int getIconRes() {
            return 2131231099;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // CIRCLE_OUT appears three times (indexes 0, 3 and 7) and SKEW_LEFT_MEARGE twice (1
            // and 4), so the 8 entries hold 5 distinct kinds. A random pick returns CIRCLE_OUT
            // with probability 3 in 8.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            return kinds;
        }
    },

    CIRCLE_RIGHT_BOTTOM("Circle Right Bottom"){
        @Override
        public int getIconRes() {
            return 2131231100;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // This list has 9 entries, one more than any other constant, so code must not assume a
            // fixed list length. CIRCLE_IN (1, 5), SKEW_LEFT_MEARGE (2, 6) and CIRCLE_OUT (4, 8)
            // repeat, leaving 6 distinct kinds.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_RIGHT_BOTTOM);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            return kinds;
        }
    },

    /**
     * The label keeps a lower-case "column", so case-sensitive label comparisons must match that
     * exact text.
     */
    HORIZONTAL_COLUMN_DOWNMASK("Horizontal column Downmask"){
        @Override
        public int getIconRes() {
            return 2131231290;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // HORIZONTAL_COLUMN_DOWNMASK appears at indexes 0 and 5, so there are 7 distinct kinds
            // among the 8 entries.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_COLUMN_DOWNMASK);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.OPEN_DOOR);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_IN);
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_COLUMN_DOWNMASK);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_RIGHT_MEARGE);
            return kinds;
        }
    },

    /**
     * The constant name is spelled SKEW_LEFT_MEARGE but the label reads "Skew Left Merge", so
     * name() and getLabel() differ by more than case and spacing; ShapeCatalog.ShapeKind uses the
     * same spelling as the constant.
     */
    SKEW_LEFT_MEARGE("Skew Left Merge"){
        @Override
        public int getIconRes() {
            return 2131231829;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // This list contains SKEW_RIGHT_MEARGE, and SKEW_RIGHT_MEARGE's list contains
            // SKEW_LEFT_MEARGE, so these two styles are listed as compatible in both directions.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_RIGHT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_IN);
            kinds.add(ShapeCatalog.ShapeKind.HORIZONTAL_COLUMN_DOWNMASK);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.OPEN_DOOR);
            return kinds;
        }
    },

    /**
     * This is the last constant, at ordinal 18, so values().length is 19.
     */
    SKEW_RIGHT_MEARGE("Skew Right Merge"){
        @Override
        public int getIconRes() {
            return 2131231828;
        }

        @Override
        public int getMusicRes() {
            return 2131886080;
        }

        @Override
        public ArrayList getCompatibleShapes() {
            // SKEW_RIGHT_MEARGE appears at indexes 0 and 4, so there are 7 distinct kinds among
            // the 8 entries.
            ArrayList kinds = new ArrayList<>();
            kinds.add(ShapeCatalog.ShapeKind.SKEW_RIGHT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_LEFT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.CIRCLE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.SKEW_RIGHT_MEARGE);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_IN);
            kinds.add(ShapeCatalog.ShapeKind.SQUARE_OUT);
            kinds.add(ShapeCatalog.ShapeKind.DIAMOND_IN);
            return kinds;
        }
    };

    /**
     * The field is neither private nor final, so other code in the transition package can reassign
     * it. Because each enum constant is a single shared instance, such a change would be seen by
     * every user of that constant.
     */
    String label;

    /**
     * 图标的 drawable 资源 id
     */
    public abstract int getIconRes();

    /**
     * 音乐的 raw 资源 id
     */
    public abstract int getMusicRes();

    /**
     * 获取兼容的样式集合
     * @return ShapeCatalog.ShapeKind
     */
    public abstract ArrayList getCompatibleShapes();

    /**
     * Each constant passes its display text here exactly once, when the enum class is initialised;
     * enum constructors cannot be called from anywhere else.
     */
    private TransitionStyle(String label) {
        this.label = label;
    }

    /**
     * This returns the label exactly as passed to the constructor. It is a fixed string, unlike
     * the resource id from getMusicRes().
     */
    public String getLabel(){
        // The value is whatever the constructor stored, unless code in the same package has
        // reassigned the field since.
        return label;
    }
}
