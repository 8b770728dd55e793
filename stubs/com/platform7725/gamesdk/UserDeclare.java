/* Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725". */
package com.platform7725.gamesdk;

import android.app.Activity;

import com.platform7725.gamesdk.entity.User;
import com.platform7725.gamesdk.manager.UserManager;

public class UserDeclare {
	public static boolean isLoginActivity() { return LoginProActivity.showing; }

	/** The signed-in user, or an empty one when nobody is signed in. */
	public static User getUser(Activity activity) {
		return UserManager.currentP7725User != null ? UserManager.currentP7725User : new User();
	}
}
