/*
 * A user plugin that answers isSupportMethod from a fixed list of names and forwards each
 * supported call to the TWSDK singleton. Only the constructor that takes an Activity initialises
 * TWSDK from U8SDK's parameters, and this must happen before login or any other forwarded call.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class TWUser extends U8UserAdapter {
	private String[] supportedMethods = new String[] {
			"login",
			"logout",
			"submitExtraData",
			"exit",
			"switchLogin",
			"inviteFriends",
			"GMCenter",
			"OnRecharege",
			"OnBinDing",
			"showAccountCenter",
			"Permission",
			"FBShare",
			"LineShare",
			"sdkOpenCloseWindow"
	};

	public TWUser() {}

	public TWUser(Activity activity)
	{
		TWSDK.getInstance().initSdk(U8SDK.getInstance().getSDKParams());
	}


	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}

	/*1.登入*/
	@Override
	public void login() {
		TWSDK.getInstance().sdkLogin();
	}

	/*3.登出*/
	@Override
	public void logout() {
		// U8SDK is told about the logout before the platform's normal game exit runs.
		U8SDK.getInstance().onLogout();
		TWSDK.getInstance().sdkExitGameNormal();
	}


	/*9.離開遊戲*/
	@Override
	public void exit() {
		TWSDK.getInstance().sdkOut();
	}

	/*5.提交角色遊戲資料*/
	@Override
	public void submitExtraData(UserExtraData extraData) {
		TWSDK.getInstance().sdkExtraData(extraData);
	}

	/*7.遊戲好友**/
	@Override
	public void inviteFriends(final String code) {
		// code is ignored, and the friend ID saved by sdkGetGameFriends is used instead.
		TWSDK.getInstance().sdkInviteFriends();
	}

	/*6.客服中心**/
	@Override
	public void GMCenter() {
		TWSDK.getInstance().sdkCustomerService();
	}

	/*儲值*/
	@Override
	public void OnRecharege(String price) {
		// The purchase event uses half of this price. The transaction record resends the order and
		// amount from the last sdkPay.
		TWSDK.getInstance().payAppsFlyer(price);//AppsFlyer儲值打點
		TWSDK.getInstance().sdkRecordTransaction();//金流
	}
	/*綁定*/
	@Override
	public void OnBinDing(String viewOBJ) {
		TWSDK.getInstance().sdkView(viewOBJ);
	}

	/*Permission Authority*/
	@Override
	public void Permission(String code) {
		// code is ignored. This starts the permission check and dialog flow.
		TWSDK.getInstance().checkEdition();
	}

	/*Line SHARE*/
	@Override
	public void LineShare(String code) {
		TWSDK.getInstance().lineShare(code);
	}

	/*FB分享*/
	@Override
	public void FBShare(String code) {
		TWSDK.getInstance().fbShare(code);

	}

	/*绑定*/
	@Override
	public void sdkOpenCloseWindow(String viewOBJ) {
		// Does the same as OnBinDing.
		TWSDK.getInstance().sdkView(viewOBJ);
	}
}
