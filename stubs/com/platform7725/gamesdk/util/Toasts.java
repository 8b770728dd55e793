/* Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725". */
package com.platform7725.gamesdk.util;

import android.content.Context;
import android.widget.Toast;

public class Toasts {
	public static void makeText(Context context, String text) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show(); }
}
