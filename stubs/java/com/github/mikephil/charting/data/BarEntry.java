// Stand-in for the chart library fork (com.github.mikephil.charting.data.BarEntry): a bar value;
// the stand-in has single (not stacked) bars only.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }

    /**
     * The values of a stacked bar: null, bars are single here.
     */
    public float[] getVals() {
        return null;
    }
}
