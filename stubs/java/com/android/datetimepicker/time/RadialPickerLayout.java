// Stand-in for the AOSP datetimepicker (com.android.datetimepicker.time.RadialPickerLayout): the
// picker view type passed to OnTimeSetListener. The stand-in shows the platform picker instead,
// so the listener gets null for it.
package com.android.datetimepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadialPickerLayout extends FrameLayout {

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
