/*
 * Stand-in for the U8SDK framework's U8SDK, the host that loads this plug-in and passes messages to
 * the Unity game. Unity is not rebuilt: what would reach the game is logged under the tag "U8SDK".
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

public class U8SDK {
	public static final String TAG = "U8SDK";
	private static U8SDK instance;
	private Activity context;
	private SDKParams params;
	private ActivityCallbackAdapter callback;

	public static U8SDK getInstance() {
		if (instance == null) {
			instance = new U8SDK();
		}
		return instance;
	}

	/** The host gives U8SDK the game activity and the params before it loads the plug-in. */
	public void init(Activity context, SDKParams params) {
		this.context = context;
		this.params = params;
		this.callback = null;
	}

	public Activity getContext() { return context; }

	public Application getApplication() { return context.getApplication(); }

	public SDKParams getSDKParams() { return params; }

	public void setActivityCallback(ActivityCallbackAdapter callback) { this.callback = callback; }

	public void onResult(int code, String msg) { Log.i(TAG, "onResult " + code + " " + msg); }

	public void onLoginResult(String result) { Log.i(TAG, "onLoginResult " + result); }

	public void onLogout() { Log.i(TAG, "onLogout"); }

	public void CallUnity(String method, String arg) { Log.i(TAG, "CallUnity " + method + " " + arg); }

	/* The game activity's events, passed on to the plug-in's callback. */
	public void onCreate() { if (callback != null) callback.onCreate(); }

	public void onStart() { if (callback != null) callback.onStart(); }

	public void onResume() { if (callback != null) callback.onResume(); }

	public void onPause() { if (callback != null) callback.onPause(); }

	public void onStop() { if (callback != null) callback.onStop(); }

	public void onDestroy() { if (callback != null) callback.onDestroy(); }

	public void onBackPressed() { if (callback != null) callback.onBackPressed(); }

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (callback != null) callback.onActivityResult(requestCode, resultCode, data);
	}
}
