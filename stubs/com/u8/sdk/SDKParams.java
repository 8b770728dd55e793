/* Stand-in for the U8SDK framework's SDKParams: the params the host was given. */
package com.u8.sdk;

import java.util.Map;

public class SDKParams {
	private final Map<String, String> params;

	public SDKParams(Map<String, String> params) { this.params = params; }

	public String getString(String key) { return params.get(key); }
}
