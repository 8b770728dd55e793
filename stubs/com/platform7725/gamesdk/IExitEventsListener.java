/* Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725". */
package com.platform7725.gamesdk;

public interface IExitEventsListener {
	void onExitEventDispatch();
}
