// Stand-in for the chart library fork (com.github.mikephil.charting.data.DataSet): the entries
// of one line or bar series, its label and its color.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    protected final ArrayList<T> mYVals;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);

    /**
     * Null entries give an empty set.
     */
    public DataSet(List<T> yVals, String label) {
        mYVals = yVals == null ? new ArrayList<>() : new ArrayList<>(yVals);
        mLabel = label;
    }

    public ArrayList<T> getYVals() {
        return mYVals;
    }

    public int getEntryCount() {
        return mYVals.size();
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T entry : mYVals) {
            min = Math.min(min, entry.getVal());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T entry : mYVals) {
            max = Math.max(max, entry.getVal());
        }
        return max;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    /**
     * One color for the whole set, whatever the index.
     */
    public int getColor(int index) {
        return mColor;
    }
}
