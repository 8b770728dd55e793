/* Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725". */
package com.platform7725.gamesdk.manager;

import android.app.Activity;
import android.util.Log;

public class OtherManager {
	public static void exitGameNormal(Activity activity) { Log.i("P7725", "exitGameNormal"); }
}
