// Stand-in for the support library's DialogFragment, under the name that common.h uses, over the
// framework's.
package android.support.v4.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class k extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return c(savedInstanceState);
	}

	public Dialog c(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	public void b(boolean showsDialog) {
		setShowsDialog(showsDialog);
	}

	public void a(t manager, String tag) {
		show(manager.a, tag);
	}
}
