/*
 * Takes the dialog built by BottomSheetDialogFragment and installs a show listener on it. The
 * listener finds the sheet's frame by the Material library's design_bottom_sheet id and sets its
 * behaviour state to expanded.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet dialog that is expanded when shown.
 */

public class ExpandedBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The state is set from the show listener, so it is applied whenever the dialog is
        // displayed and its sheet layout is in place. Any show listener set earlier on this dialog
        // is replaced.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog thisDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = thisDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }
}
