/*
 * Stand-in for the P7725 platform SDK (sign-in, billing, ads, social): every call is logged under
 * the tag "P7725" with its arguments.
 */
package com.platform7725.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.Map;

public class P7725SDK {
	public static void initThirdPartyPlugins(Application application) { Log.i("P7725", "initThirdPartyPlugins " + application.getPackageName()); }

	public static void onCreate(Activity activity) { Log.i("P7725", "onCreate"); }

	public static void onStart(Activity activity) { Log.i("P7725", "onStart"); }

	public static void onResume(Activity activity) { Log.i("P7725", "onResume"); }

	public static void onPause(Activity activity) { Log.i("P7725", "onPause"); }

	public static void onStop(Activity activity) { Log.i("P7725", "onStop"); }

	public static void onDestroy(Activity activity) { Log.i("P7725", "onDestroy"); }

	public static void onBackPressed(Activity activity) { Log.i("P7725", "onBackPressed"); }

	public static void trackEvent(String eventName, Map<String, Object> eventValue) { Log.i("P7725", "trackEvent " + eventName + " " + eventValue); }

	public static void onPurchase(Activity activity, String currency, String amount) { Log.i("P7725", "onPurchase " + currency + " " + amount); }

	public static void recordTransaction(Activity activity, String transactionID, double amount, String currency, String type, String remark) {
		Log.i("P7725", "recordTransaction " + transactionID + " " + amount + " " + currency + " " + type + " " + remark);
	}

	public static void createRole(String roleId) { Log.i("P7725", "createRole " + roleId); }

	public static void showBindingView(Activity activity, String title) { Log.i("P7725", "showBindingView " + title); }
}
