/*
 * Checks under Robolectric that ClipboardTools.copyTextToClipboard puts the given text into the
 * primary clip of the system clipboard service.
 */
package com.garreren.clipboard;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardToolsTest {
	@Test
	public void copiesTextToThePrimaryClip() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ClipboardTools.copyTextToClipboard(context, "invite-7725");
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The text is read back from the first item of the primary clip, which the copy call is
		// expected to have replaced.
		assertEquals("invite-7725", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}
}
