// Stand-in for the support library's FragmentManager, under the name that common.h uses: hands on
// the framework's.
package android.support.v4.app;

import android.app.FragmentManager;

public class t {

	final FragmentManager a;

	public t(FragmentManager manager) {
		a = manager;
	}
}
