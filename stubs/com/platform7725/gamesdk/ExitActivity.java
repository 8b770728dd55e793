/*
 * Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725".
 * The exit screen answers as when the player confirms.
 */
package com.platform7725.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ExitActivity {
	public static void exit(Activity activity, IExitEventsListener listener) {
		Log.i("P7725", "exit");
		listener.onExitEventDispatch();
	}
}
