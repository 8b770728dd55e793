/*
 * Copies plain text to the system clipboard under the label "data" and keeps the manager in a
 * public static field.
 */
package com.garreren.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

public class ClipboardTools {
	public static ClipboardManager clipboard = null;
	public static void copyTextToClipboard(final Context context,final String text) throws Exception{
		// Looper.prepare throws if the thread already has a Looper, so it only runs on threads
		// that have none.
		if(Looper.myLooper() == null){  
            Looper.prepare();  
        }
		clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("data", text);
		clipboard.setPrimaryClip(clip);
	}
}
