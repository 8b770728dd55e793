/* Stand-in for the GMS SDK's date helper. */
package com.gmssdk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtility {
	/** The time as ISO 8601, with its offset: 2026-12-16T09:30:00+08:00. */
	public static String FormatToISODate(Calendar calendar) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
		format.setTimeZone(calendar.getTimeZone());
		return format.format(calendar.getTime());
	}
}
