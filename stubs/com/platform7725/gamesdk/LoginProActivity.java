/*
 * Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725".
 * The login screen signs in the account set for the device; with none it stays open.
 */
package com.platform7725.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.platform7725.gamesdk.entity.User;
import com.platform7725.gamesdk.manager.UserManager;

public class LoginProActivity {
	/** The account signed in on this device, if any (none by default). */
	public static User deviceAccount;
	/** True while the login screen is open. */
	public static boolean showing;

	public static void login(int requestCode, ITopSDKEventsListener listener, Activity activity) {
		Log.i("P7725", "LoginProActivity.login " + requestCode);
		showing = true;
		if (deviceAccount != null) {
			showing = false;
			UserManager.currentP7725User = deviceAccount;
			listener.onEventDispatch(requestCode, new Intent().putExtra("user", deviceAccount));
		}
	}
}
