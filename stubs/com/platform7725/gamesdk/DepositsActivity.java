/*
 * Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725".
 * Billing answers unpaid: the order is logged and no payment is ever reported.
 */
package com.platform7725.gamesdk;

import android.app.Activity;
import android.util.Log;

public class DepositsActivity {
	public static void pay(Activity activity, String orderId, String order) { Log.i("P7725", "pay " + orderId + " " + order); }
}
