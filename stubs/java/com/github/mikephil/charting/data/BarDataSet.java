// Stand-in for the chart library fork (com.github.mikephil.charting.data.BarDataSet): a bar
// series; bars leave getBarSpace() of each x unit free.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    private float mBarSpace = 0.15f;
    private int mBarShadowColor = Color.rgb(215, 215, 215);

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * Values per bar: 1, bars are single here.
     */
    public int getStackSize() {
        return 1;
    }

    public float getBarSpace() {
        return mBarSpace;
    }

    public int getBarShadowColor() {
        return mBarShadowColor;
    }
}
