/* Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725". */
package com.platform7725.gamesdk.floatads;

import android.app.Activity;
import android.util.Log;

public class FloatAdsManager {
	public static void init(Activity activity, int position, int delay) { Log.i("P7725", "FloatAdsManager.init " + position + " " + delay); }
}
