// Stand-in for the chart library fork (com.github.mikephil.charting.data.Entry): a value at an
// x index; whether the marker shows the value is set by its data set (setHasSelection).
package com.github.mikephil.charting.data;

public class Entry {

    private final float mVal;
    private final int mXIndex;
    private boolean mHasValueSelection;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public boolean isHasValueSelection() {
        return mHasValueSelection;
    }

    void setHasValueSelection(boolean hasValueSelection) {
        mHasValueSelection = hasValueSelection;
    }
}
