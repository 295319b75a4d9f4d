// Stand-in for the chart library fork (com.github.mikephil.charting.data.ChartData): the x labels
// and data sets of a chart (the lists given are kept, not copied), with the fork's extras: labels
// to highlight, bars drawn under the lines, and an area between two lines.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final ArrayList<String> mXVals;
    private final ArrayList<T> mDataSets;
    private List<Boolean> mXValsHighlight;
    private BarData mBarData;
    private Area mArea;

    public ChartData(ArrayList<String> xVals, ArrayList<T> dataSets) {
        mXVals = xVals == null ? new ArrayList<>() : xVals;
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public ArrayList<String> getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public ArrayList<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /**
     * The set that holds this very entry, or null.
     */
    public T getDataSetForEntry(Entry e) {
        for (T set : mDataSets) {
            if (set.getYVals().contains(e)) {
                return set;
            }
        }
        return null;
    }

    /**
     * One flag per x label: true labels are drawn bold.
     */
    public void setXValsHightlight(List<Boolean> highlight) {
        mXValsHighlight = highlight;
    }

    public boolean isXValHighlighted(int index) {
        return mXValsHighlight != null && index < mXValsHighlight.size() && Boolean.TRUE.equals(mXValsHighlight.get(index));
    }

    public void setBarData(BarData barData) {
        mBarData = barData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public void setArea(Area area) {
        mArea = area;
    }

    public Area getArea() {
        return mArea;
    }
}
