// Stand-in for Google Play services (com.google.android.gms.common.ErrorDialogFragment): a
// platform DialogFragment that shows a given dialog.
package com.google.android.gms.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class ErrorDialogFragment extends DialogFragment {

    private Dialog mDialog;

    public static ErrorDialogFragment newInstance(Dialog dialog) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        fragment.mDialog = dialog;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return mDialog;
    }
}
