package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Area described by an upper and a lower LineDataSet. getArea() joins them into one outline for
 * drawing.
 */
public class Area {

    /**
     * The upper part of the area, represented as LineDataSet.
     * Every y-value represents a point.
     */
    private LineDataSet mMaxLine;

    /**
     * The lower part of the area, represented as LineDataSet.
     * Every y-value represents a point.
     */
    private LineDataSet mMinLine;

    /**
     * alpha value
     */
    private int mTransparency = 128;

    private int mColor;

    private boolean mCentered;

    public Area() {
        mMaxLine = new LineDataSet(null, "max");
        mMinLine = new LineDataSet(null, "min");
    }

    /**
     * Returns a LineDataSet with the points of the max line followed by the points of the min line.
     */
    public LineDataSet getArea() {
        // Max points come first, then min points. setMinLine stores those reversed, so the outline
        // runs along max and back along min. For example, max at x 0..3 then min at x 3..0.
        List<Entry> yVals = new ArrayList<>();
        yVals.addAll(mMaxLine.getYVals());
        yVals.addAll(mMinLine.getYVals());
        return new LineDataSet(yVals, "area");
    }

    public int getColor() {
        return mColor;
    }

    public LineDataSet getMaxLine() {
        return mMaxLine;
    }

    public LineDataSet getMinLine() {
        return mMinLine;
    }

    public int getTransparency() {
        return mTransparency;
    }

    public boolean isCentered() {
        return mCentered;
    }

    public void setCentered(boolean centered) {
        mCentered = centered;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setMaxLine(LineDataSet max) {
        mMaxLine = max;
    }

    /**
     * The minline gets reversed!
     */
    public void setMinLine(LineDataSet min) {
        // Reverses a new list, so the list read from min is not reordered. Unlike setMaxLine, this
        // keeps a new set labelled "min", not the passed reference.
        List<Entry> yVals = new ArrayList<>();
        yVals.addAll(min.getYVals());
        Collections.reverse(yVals);
        mMinLine = new LineDataSet(yVals, "min");
    }

    public void setTransparency(int transparency) {
        mTransparency = transparency;
    }

    @Override
    public String toString() {
        return "Area{" +
                "mMaxLine=" + mMaxLine +
                ", mMinLine=" + mMinLine +
                ", mTransparency=" + mTransparency +
                ", mColor=" + mColor +
                '}';
    }
}
