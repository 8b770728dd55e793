/* Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725". */
package com.platform7725.gamesdk.manager;

import android.app.Activity;
import android.util.Log;

import com.platform7725.gamesdk.entity.User;

public class UserManager {
	/** The signed-in user, null while nobody is. */
	public static User currentP7725User;

	public static void setServer(Activity activity, String serverId) { Log.i("P7725", "setServer " + serverId); }

	public static void setServer(Activity activity, String serverId, String serverName) { Log.i("P7725", "setServer " + serverId + " " + serverName); }

	public static void setRole(Activity activity, String roleId, String roleName) { Log.i("P7725", "setRole " + roleId + " " + roleName); }

	public static void setEnableThirdPartyPayment(boolean enable) { Log.i("P7725", "setEnableThirdPartyPayment " + enable); }
}
