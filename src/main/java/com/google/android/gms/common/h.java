/*
 * Wraps an already built Dialog in a support-library dialog fragment: the static factory stores
 * the dialog and an optional cancel listener, the dialog-creation override hands that stored
 * dialog back, and cancel events are relayed to the stored listener.
 */
package com.google.android.gms.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.t;

import com.google.android.gms.internal.qs;

public class h extends android.support.v4.app.k {
    private Dialog aj = null;
    private DialogInterface.OnCancelListener ak = null;

    public h() {
    }

    public static h a(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        h fragment = new h();
        Dialog checkedDialog = (Dialog) qs.a(dialog, "Cannot display null dialog");
        // Any cancel or dismiss listeners already on the dialog are removed before the fragment
        // takes it over.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        fragment.aj = checkedDialog;
        if (cancelListener != null) {
            fragment.ak = cancelListener;
        }
        return fragment;
    }

    @Override
    public void a(t transaction, String tag) {
        super.a(transaction, tag);
    }

    @Override
    public Dialog c(Bundle savedInstanceState) {
        // A fragment made with the no-argument constructor has no dialog, so b(false) is called
        // and null is returned.
        if (aj == null) {
            b(false);
        }

        return aj;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (ak != null) {
            ak.onCancel(dialog);
        }

    }
}
