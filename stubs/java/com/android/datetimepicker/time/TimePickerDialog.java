// Stand-in for the AOSP datetimepicker (com.android.datetimepicker.time.TimePickerDialog): a
// platform DialogFragment that shows the platform android.app.TimePickerDialog and passes the
// chosen time on to the OnTimeSetListener.
package com.android.datetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener mCallback;

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.mCallback = callback;
        Bundle args = new Bundle();
        args.putInt("hour_of_day", hourOfDay);
        args.putInt("minute", minute);
        args.putBoolean("is_24_hour_view", is24HourMode);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Shows the platform time picker instead of the library's own radial picker layout.
        return new android.app.TimePickerDialog(getActivity(), (view, hourOfDay, minute) -> {
            if (mCallback != null) {
                // The view argument is always null here, unlike the library, which passes its
                // RadialPickerLayout.
                mCallback.onTimeSet(null, hourOfDay, minute);
            }
        }, args.getInt("hour_of_day"), args.getInt("minute"), args.getBoolean("is_24_hour_view"));
    }
}
