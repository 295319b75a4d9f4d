// Stand-in for the chart library fork (com.github.mikephil.charting.bus.BusProvider): the one Otto
// bus on which charts post their EventChartScrollEvent when dragged.
package com.github.mikephil.charting.bus;

import com.squareup.otto.Bus;

public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getBus() {
        return BUS;
    }
}
