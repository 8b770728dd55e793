/* Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725". */
package com.platform7725.gamesdk.fullscreenads;

import android.app.Activity;
import android.util.Log;

public class FullscreenAdsManager {
	public static void init(Activity activity) { Log.i("P7725", "FullscreenAdsManager.init"); }
}
