/*
 * Immutable event that carries a horizontal drag offset together with the id of the chart it
 * belongs to. Both values are read back through getters.
 */
package com.github.mikephil.charting.bus;

public class EventChartScrollEvent {

    private final float mXDragOffset;
    private final String mChartId;

    public EventChartScrollEvent(float xDragOffset, String chartId) {
        this.mXDragOffset = xDragOffset;
        this.mChartId = chartId;

    }

    public String getChartId() {
        return mChartId;
    }

    public float getXDragOffset() {
        return mXDragOffset;
    }
}
