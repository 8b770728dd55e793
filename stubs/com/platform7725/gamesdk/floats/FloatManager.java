/* Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725". */
package com.platform7725.gamesdk.floats;

import android.app.Activity;
import android.util.Log;

public class FloatManager {
	public static void init(Activity activity, int position) { Log.i("P7725", "FloatManager.init " + position); }

	public static void onResume() { Log.i("P7725", "FloatManager.onResume"); }

	public static void onPause() { Log.i("P7725", "FloatManager.onPause"); }

	public static void onDestroy() { Log.i("P7725", "FloatManager.onDestroy"); }
}
