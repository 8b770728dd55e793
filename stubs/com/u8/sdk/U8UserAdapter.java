/* Stand-in for the U8SDK framework's U8UserAdapter, the base of a user plug-in: every method does nothing. */
package com.u8.sdk;

public class U8UserAdapter {
	public boolean isSupportMethod(String methodName) { return false; }

	public void login() {}

	public void logout() {}

	public void exit() {}

	public void submitExtraData(UserExtraData extraData) {}

	public void inviteFriends(String code) {}

	public void GMCenter() {}

	public void OnRecharege(String price) {}

	public void OnBinDing(String viewOBJ) {}

	public void Permission(String code) {}

	public void LineShare(String code) {}

	public void FBShare(String code) {}

	public void sdkOpenCloseWindow(String viewOBJ) {}
}
