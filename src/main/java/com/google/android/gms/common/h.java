package com.google.android.gms.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.internal.qs;

/**
 * Holds the dialog passed to the factory; the no-argument constructor leaves dialog and
 * cancelListener null.
 */
public class h extends DialogFragment {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    public h() {
    }

    public static h a(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        h fragment = new h();
        Dialog checkedDialog = qs.a(dialog, "Cannot display null dialog");
        // The dialog's existing cancel and dismiss listeners are removed, so a cancel reaches
        // cancelListener only through onCancel below.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        fragment.dialog = checkedDialog;
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }
        return fragment;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment with no dialog calls setShowsDialog(false), and onCreateDialog then returns
        // null.
        if (dialog == null) {
            setShowsDialog(false);
        }

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }

    }
}
