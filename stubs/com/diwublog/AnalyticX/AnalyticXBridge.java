// Stand-in for the AnalyticX bridge library: the one member used here.
package com.diwublog.AnalyticX;

import android.content.Context;

public class AnalyticXBridge {
	public static Context sessionContext;
}
