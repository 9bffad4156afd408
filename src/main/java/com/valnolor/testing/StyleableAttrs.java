/*
 * Holds four int arrays as public static final fields, reached through the class without an
 * instance; their lengths are four, one, two and eight.
 */
package com.valnolor.testing;

public abstract class StyleableAttrs {
    public static final int[] layoutAttrs = new int[]{
        16842976,
        16843049,
        16843685,
        2130969217};

    public static final int[] iconAttrs = new int[] {
        2130969193};

    public static final int[] dividerAttrs = new int[] {
        2130969901, 2130969902};

    public static final int[] gridAttrs = new int[] {
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077};
}
