/* Stand-in for the U8SDK framework's ActivityCallbackAdapter: the game activity's events, each doing nothing. */
package com.u8.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {
	public void onCreate() {}

	public void onStart() {}

	public void onResume() {}

	public void onPause() {}

	public void onStop() {}

	public void onDestroy() {}

	public void onBackPressed() {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
