// Stand-in for the chart library fork (com.github.mikephil.charting.data.BarData): the bars of a
// chart. The group space is 0, so a bar fills its x unit [x, x + 1] less the set's bar space.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarData extends ChartData<BarDataSet> {

    public BarData(ArrayList<String> xVals, BarDataSet dataSet) {
        super(xVals, new ArrayList<>());
        getDataSets().add(dataSet);
    }

    public float getGroupSpace() {
        return 0f;
    }
}
