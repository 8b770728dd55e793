/* Stand-in for the U8SDK framework's array helper. */
package com.u8.sdk.utils;

public class Arrays {
	/** True when the array holds the value. */
	public static boolean contain(String[] values, String value) {
		for (String v : values) {
			if (v.equals(value)) {
				return true;
			}
		}
		return false;
	}
}
