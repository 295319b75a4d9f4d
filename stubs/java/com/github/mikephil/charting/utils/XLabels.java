// Stand-in for the chart library fork (com.github.mikephil.charting.utils.XLabels): how the x
// labels are drawn.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class XLabels {

    public enum XLabelPosition {
        TOP,
        BOTTOM
    }

    private int mTextColor = Color.BLACK;
    private XLabelPosition mPosition = XLabelPosition.TOP;
    private boolean mAdjustXLabels = true;
    private boolean mCenterXLabelText;

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setPosition(XLabelPosition position) {
        mPosition = position;
    }

    public XLabelPosition getPosition() {
        return mPosition;
    }

    /**
     * When true, labels that would overlap are skipped.
     */
    public void setAdjustXLabels(boolean adjust) {
        mAdjustXLabels = adjust;
    }

    public boolean isAdjustXLabelsEnabled() {
        return mAdjustXLabels;
    }

    /**
     * When true, a label is drawn in the middle of its x unit instead of at its start.
     */
    public void setCenterXLabelText(boolean center) {
        mCenterXLabelText = center;
    }

    public boolean isCenterXLabelTextEnabled() {
        return mCenterXLabelText;
    }
}
