/*
 * Runs the whole start once as a readable walkthrough rather than a check: it asserts nothing and
 * only prints the log. The order of steps matters. U8SDK.init comes first, because it clears any
 * earlier activity callback. The plug-in must be built after init so that the onCreate, onStart
 * and onResume calls which follow reach it.
 */
package com.u8.sdk;

import android.app.Activity;

import com.platform7725.gamesdk.LoginProActivity;
import com.platform7725.gamesdk.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/**
 * The start: does the host's part (a game activity, U8SDK given it and the params, the plug-in loaded
 * as U8SDK's loader does, the activity's events passed on), then signs in the device's account.
 * Everything that reaches the game (U8SDK) and the stand-ins (P7725, GMS) is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		// Sends every log line to standard output, so the messages for each tag can be read in
		// order.
		ShadowLog.stream = System.out;
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		U8SDK.getInstance().init(game, new SDKParams(Collections.singletonMap("loginUrl", "http://localhost/login")));
		TWUser plugin = new TWUser(game);
		U8SDK.getInstance().onCreate();
		U8SDK.getInstance().onStart();
		U8SDK.getInstance().onResume();

		User account = new User();
		account.userid = "70001";
		account.nickname = "Player";
		account.sign = "a1b2c3";
		account.openuid = "open-70001";
		account.sex = "1";
		account.logintime = "1765850000";
		account.isBind = "1";
		account.username = "player@example.com";
		account.channel = "facebook";
		// With a device account set, the login call answers at once with this user instead of
		// leaving the login screen open.
		LoginProActivity.deviceAccount = account;
		plugin.login();
	}
}
