/*
 * RelativeLayout that sizes itself as a square whose side is its measured width, and lays out its
 * children inside that square. Only the XML constructor exists, so it is meant to be inflated from
 * a layout.
 */
package com.valnolor.testing.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {


    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default of 0, getDefaultSize takes the spec's size for AT_MOST or EXACTLY; an
        // UNSPECIFIED width gives 0 and so a 0-by-0 layout.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        // Set children dimensions to the same value, to create square.
        int childWidthSize = getMeasuredWidth();

        // The same EXACTLY spec is used for both dimensions, so a 300 px width gives a 300 by 300
        // layout whatever the height spec was.
        int childWidthAndHeightSize = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(childWidthAndHeightSize, childWidthAndHeightSize);
    }
}
