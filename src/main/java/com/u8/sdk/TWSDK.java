/*
 * Connects the U8SDK game layer to the P7725SDK platform through one lazily created singleton.
 * initSdk has to run first: it takes the game activity and login URL from U8SDK, forwards activity
 * lifecycle events, and reports code 1. loginCallBack saves the user id that sdkPay sends later,
 * and sdkPay saves the order and amount that sdkRecordTransaction resends. The permission flow
 * goes from checkEdition to TitleActivity, then startPermissionsActivity, then onActivityResult,
 * and it reports PermissionEnd to the game through CallUnity.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.gmssdk.ApiFunction;
import com.gmssdk.DateUtility;
import com.calsato.activity.PermissionsActivity;
import com.calsato.activity.PermissionsChecker;
import com.calsato.activity.TitleActivity;
import com.platform7725.gamesdk.CustomerServiceActivity;
import com.platform7725.gamesdk.DepositsActivity;
import com.platform7725.gamesdk.ExitActivity;
import com.platform7725.gamesdk.IExitEventsListener;
import com.platform7725.gamesdk.ITopSDKEventsListener;
import com.platform7725.gamesdk.LoginProActivity;
import com.platform7725.gamesdk.P7725SDK;
import com.platform7725.gamesdk.ShareByFacebookActivity;
import com.platform7725.gamesdk.UserDeclare;
import com.platform7725.gamesdk.entity.FbInvitableUser;
import com.platform7725.gamesdk.entity.User;
import com.platform7725.gamesdk.floatads.FloatAdsManager;
import com.platform7725.gamesdk.floats.FloatManager;
import com.platform7725.gamesdk.fullscreenads.FullscreenAdsManager;
import com.platform7725.gamesdk.manager.OtherManager;
import com.platform7725.gamesdk.manager.UserManager;
import com.platform7725.gamesdk.util.Toasts;
import com.u8.sdk.log.Log;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TWSDK {
	/**
	 * sdkExtraData overwrites the role and server fields on every call. loginCallBack sets
	 * gameSdkUserId, sdkGetGameFriends sets friendId, and sdkPay sets P7725SDKOrderID.
	 */
	private String gameId, gameName, gameServerId, gameSdkUserId, gameEventData,friendId,P7725SDKOrderID;
	/**
	 * getInstance creates it on the first call. Both constructors are empty, so all state comes
	 * from initSdk and later calls.
	 */
	private static TWSDK instance = null;
	/**
	 * Stays null until sdkParams runs. Every SDK call, toast and intent in this class goes through
	 * it.
	 */
	public Activity myActivity =  null;
	private String loginUrl;
	private String TAG = "TestOut";
	private static final String PACKAGE_URL_SCHEME = "package:";
	/**
	 * TitleActivity and PermissionsActivity are both launched with code 0, and onActivityResult
	 * checks for 0.
	 */
	private static final int REQUEST_CODE = 0;
	private PermissionsChecker mChecker;

	/*P7725SDK Personal Use*/
	public static final int requestCode= 2001;
	private User user;
	/**
	 * Price from the most recent sdkPay, stored as a double and reused by sdkRecordTransaction. It
	 * is 0.0 before any payment.
	 */
	private double P7725SDKnewSdkAmount;

	public TWSDK() {
	}

	public TWSDK(Activity activity) {

	}

	public static TWSDK getInstance() {
		if (instance == null) {
			instance = new TWSDK();
		}
		return instance;
	}

	/* 第一步 初始化 */
	public void initSdk(SDKParams params) {
		// Parameters are read first because sdkInit builds the permission checker and the
		// lifecycle forwarding on myActivity.
		sdkParams(params);
		sdkInit();
	}

	private void sdkParams(SDKParams params) {
		myActivity = U8SDK.getInstance().getContext();
		loginUrl = params.getString("loginUrl");
	}

	public void sdkInit() {
		P7725SDK.initThirdPartyPlugins(U8SDK.getInstance().getApplication());
		try {
			/*Permission Parameter*/
			mChecker = new PermissionsChecker(myActivity);
			// Each callback first runs the adapter default and then the matching P7725SDK call.
			// Resume, pause and destroy also update FloatManager.
			U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

				@Override
				public void onCreate() {
					super.onCreate();
					P7725SDK.onCreate(myActivity);
				}

				@Override
				public void onStart() {
					super.onStart();
					P7725SDK.onStart(myActivity);
				}

				@Override
				public void onResume() {
					super.onResume();
					P7725SDK.onResume(myActivity);
					FloatManager.onResume();
				}

				@Override
				public void onPause() {
					super.onPause();
					P7725SDK.onPause(myActivity);
					FloatManager.onPause();
				}

				@Override
				public void onStop() {
					super.onStop();
					P7725SDK.onStop(myActivity);
				}

				@Override
				public void onDestroy() {
					super.onDestroy();
					P7725SDK.onDestroy(myActivity);
					FloatManager.onDestroy();

				}

				@Override
				public void onBackPressed() {
					super.onBackPressed();
					P7725SDK.onBackPressed(myActivity);
				}

				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					super.onActivityResult(requestCode, resultCode, data);
					/* 權限請求結束後通知遊戲 */
					if (requestCode == REQUEST_CODE) {
						if (resultCode == Activity.RESULT_CANCELED) {
							U8SDK.getInstance().CallUnity("PermissionEnd", "true");
						} else {
							U8SDK.getInstance().CallUnity("PermissionEnd", "true");
						}
					}
				}



			});
			// Code 1 is reported only after setup succeeds. If anything above throws, the stack
			// trace is printed and no code 1 is sent.
			U8SDK.getInstance().onResult(1, "");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*1.LOGIN*/
	public void sdkLogin() {
		// The login screen opens only when UserDeclare.isLoginActivity is false.
		if (!UserDeclare.isLoginActivity()){
			LoginProActivity.login(10001, loginCallBack, myActivity);
		}
	}

	/*2.PAY*/
	public void sdkPay(PayParams params) {

		// The amount is stored as a double and used both in the payment JSON and in the
		// transaction record.
		P7725SDKnewSdkAmount =  Double.valueOf(params.getPrice());
		P7725SDKOrderID = params.getOrderID();
		try {
			JSONObject payjs = new JSONObject();
			payjs.put("orderid", params.getOrderID());
			// Only loginCallBack sets this field, so it holds the user id from the latest
			// successful login.
			payjs.put("userid", gameSdkUserId); /*SDK使用者的毎一個遊戲帳號*/
			payjs.put("roleid", params.getRoleId());
			payjs.put("rolename", params.getRoleName());
			payjs.put("game", "決戰翼世界");
			payjs.put("server", "idplay分配");
			payjs.put("amount", P7725SDKnewSdkAmount);/*充值的金額*/
			payjs.put("payment_flag", "1");
			DepositsActivity.pay(myActivity, params.getOrderID(), payjs.toString());
			// The record is sent right after the deposit screen opens, with the order ID as both
			// transaction ID and remark. recordTransaction sends nothing when no platform user is
			// current.
			recordTransaction(myActivity, params.getOrderID(),P7725SDKnewSdkAmount,"TWD","GooglePurchase",P7725SDKOrderID);//金流上傳

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/*3.GETGAMEFRIENDS*/
	public void sdkGetGameFriends() {
		ShareByFacebookActivity.getGameFriends(myActivity, 100, new ShareByFacebookActivity.IFacebookInvitableFriendsResultListener() {
			@Override
			public void onCompleted(int requestCode, List<FbInvitableUser> fbUserList) {
				Log.e(TAG, "FB Game Friends: " + fbUserList.toString());
				// Only the first friend's ID is kept. An empty list leaves friendId as it was.
				if(!fbUserList.isEmpty()) {
					friendId = fbUserList.get(0).getId();
				}
			}
		});
	}

	/*4.INVITE FRIENDS*/
	public void sdkInviteFriends() {
		// Uses requestCode 2001 and the friend ID saved by sdkGetGameFriends, which is null until
		// a non-empty list has arrived.
		ShareByFacebookActivity.inviteFriends(myActivity, requestCode, friendId, new ShareByFacebookActivity.IFacebookInviteFriendsResultListener() {
			@Override
			public void onCompleted(int requestCode, String inviteFriendsRequestId) {
				// A value of 200 counts as success, and any other value shows the error toast.
				if (requestCode == 200) {
					Toasts.makeText(myActivity, "inviteFriends-Success");
				} else {
					Toasts.makeText(myActivity, "inviteFriends-Error");
				}
			}
		});
	}

	/*5.CUSTOMERSERVICE*/
	public void sdkCustomerService() {
		CustomerServiceActivity.customer(myActivity);
	}

	/*6.EXIT*/
	public void sdkOut() {
		ExitActivity.exit(myActivity, new IExitEventsListener() {
			@Override
			public void onExitEventDispatch() {
				myActivity.finish();
			}
		});
	}

	/* 打點 */
	public void trackEvent(String stateCodeName) {
		Map<String, Object> eventValue = new HashMap<String, Object>();
		// The value map is always empty, so only the event name reaches P7725SDK.
		P7725SDK.trackEvent(stateCodeName, eventValue);
	}

	/* APPSFLYER 儲值金流 */
	public void payAppsFlyer(String price) {
		int gameamount = 	Integer.parseInt(price);
		String newSdkCurrency = "twd";
		// Integer division halves the price: "300" gives 150 and "301" also gives 150. A
		// non-integer string makes parseInt throw.
		int temporaryInnerPurchase = gameamount/2;
		P7725SDK.onPurchase(myActivity, newSdkCurrency, temporaryInnerPurchase+"");

	}

	public void sdkRecordTransaction() {
		// Resends the order and amount from the last sdkPay with an empty remark. Before any
		// payment these are null and 0.0.
		P7725SDK.recordTransaction(myActivity, P7725SDKOrderID, P7725SDKnewSdkAmount, "TWD", "GooglePurchase","");
	}

	/**
	 *  話費儲值金額交易紀錄
	 * @param context
	 * @param transactionID 交易ID
	 * @param transactionAmount 交易金額
	 * @param transactionCurrency 交易貨幣 (ISO 4217)
	 */
	public void  recordTransaction(Context context, String transactionID, double transactionAmount,
							   String transactionCurrency, String transactionType, String transactionRemark) {

		// Nothing is built or sent unless UserManager has a current user.
		if (UserManager.currentP7725User != null)
		{ ApiFunction apiFunction = new ApiFunction(context);

			String userName = UserManager.currentP7725User.getUsername();
			String userRegisterType = UserManager.currentP7725User.getChannel();
			// The channel "facebook" maps to FacebookLogin. Any other channel, including null,
			// maps to MerchantMember.
			boolean isFb = "facebook".equals(userRegisterType);

			if (isFb) {
				userRegisterType = "FacebookLogin";
			} else {
				userRegisterType = "MerchantMember";
			}
			/*產生日期和時間*/
			String transactionDate = DateUtility.FormatToISODate(Calendar.getInstance());

			// The date is taken at call time in ISO format from DateUtility, and all values go to
			// ApiFunction.transactionRecord.
			apiFunction.transactionRecord(userName, userRegisterType, transactionID, transactionAmount,
					transactionCurrency, transactionDate,transactionType,transactionRemark);
		}
	}

	/*9.EXIT REPLACE ONBACKPRESSED*/
	public void sdkExitGameNormal() {
		OtherManager.exitGameNormal(myActivity);
	}

	/*4.SUBMITEXTRADATA*/
	public void sdkExtraData(UserExtraData extraData) {
		// These five fields are stored for every type before the switch runs.
		int type = extraData.getDataType();
		gameEventData = extraData.getEventData();
		gameId = extraData.getRoleID();
		gameName = extraData.getRoleName();
		gameServerId = String.valueOf(extraData.getServerID());

		// Type 5 and unknown types only update the fields above.
		switch (type) {
			case 1:
				// Type 1 sets the server with an empty second argument. Type 3 sets the role and
				// then calls the two-argument server setter.
				UserManager.setServer(myActivity, String.valueOf(extraData.getServerID()), "");
				break;
			case 2:
				P7725SDK.createRole(extraData.getRoleID());
				break;
			case 3:
				UserManager.setRole(myActivity, extraData.getRoleID(),extraData.getRoleName());
				UserManager.setServer(myActivity, String.valueOf(extraData.getServerID()));
				break;
			case 4:
				// Sends a level event only for the levels accepted by isTrackedLevel.
				stateTracking(extraData);//打點
				break;
			case 6:
				// For type 6 the eventData string, stored in gameEventData, is the event name.
				getInstance().trackEvent(this.gameEventData);
				break;
			default:
				break;
		}
	}

	/*10.FREE SHARE (line)*/
	public void lineShare(String lineData) {
		// The message text is fixed and lineData is not read. CallUnity SdkShare "true" is sent
		// after shareLine returns, whatever the outcome.
		myActivity.runOnUiThread(new Runnable() {
			public void run() {
				String title = "決戰翼世界";
				String message = "Hi，我最近在玩很火熱的手機遊戲《決戰翼世界》，登入就會送百萬禮包，快來一起加入吧！";
				String link = "https://go.onelink.me/WX6f/share";
				shareLine(myActivity, title, message, link);
				U8SDK.getInstance().CallUnity("SdkShare", "true");
			}
		});
	}
	private void shareLine(Context context, String title, String message, String link) {
		if (checkLineInstalled(context)){
			try
			{
				Uri uri = Uri.parse("line://msg/text/" + URLEncoder.encode(title + "\n" + message+ "\n" + link, "UTF-8"));
				context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		} else {
			Toast.makeText(context, "未安装Line,不能分享", Toast.LENGTH_LONG).show();
		}
	}
	private boolean checkLineInstalled(Context context) {
		// Checks every installed application's package name and stops at the first match for Line.
		List<ApplicationInfo> installedApps = context.getPackageManager().getInstalledApplications(0);
		boolean lineInstallFlag = false;
		for (ApplicationInfo ai : installedApps) {
			if(ai.packageName.equals("jp.naver.line.android")) {
				lineInstallFlag = true;
				break;
			}
		}
		return lineInstallFlag;
	}

	/*11.FB SHARE*/
	public void fbShare(String fbData) {
		String shareLinkUrl = "https://play.google.com/store/apps/details?id=com.telmeto.xingluo.lzry";
		ShareByFacebookActivity.show(myActivity, requestCode, shareLinkUrl, new ShareByFacebookActivity.IFacebookShareResultListener() {
			@Override
			public void onClickListener(int requestCode, int resultCode) {
				if(resultCode==200){
					U8SDK.getInstance().CallUnity("SdkShare","true");
					Toasts.makeText(myActivity, "FB分享成功");
				}
			}
		});
	}

	/* 等級打點 */
	public void stateTracking(UserExtraData extraData){
		// The level string is parsed as an int. For example, "50" passes isTrackedLevel and sends
		// "LV50", while "51" sends nothing.
		int  gameLevelUp = Integer.parseInt(extraData.getRoleLevel());
		if(isTrackedLevel(gameLevelUp)){
			this.trackEvent("LV" + gameLevelUp);
		}
	}

	/* 判斷是否為需要打點的等級 */
	public  boolean isTrackedLevel(int gamelevel){
		// Only levels 23, 50 and 100 are tracked. The loop checks all three without breaking
		// early.
		int[] trackedLevels = new int[]{23, 50,100};
		boolean isTracked = false;
		for (int trackedLevel:trackedLevels) {
			if(gamelevel == trackedLevel) {
				isTracked = true;
			}
		}
		return isTracked;
	}

	/*Permission Start*/
	private boolean myWRITE_EXTERNAL_STORAGE = false;
	/**
	 * checkNeverShow sets these flags to true, and nothing here resets them, so they stay true for
	 * later calls.
	 */
	private boolean myREAD_PHONE_STATE = false;
	private boolean myACCESS_COARSE_LOCATION = false;
	/**
	 * The three runtime permissions that checkEdition checks and startPermissionsActivity
	 * requests.
	 */
	private String[] sdkGamepermission = {
			"android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.READ_PHONE_STATE",
			"android.permission.ACCESS_COARSE_LOCATION",
	};

	/*Write And Read Permission*/
	public void startPermissionsActivity(){
		// The TitleActivity button calls this, and the result comes back to onActivityResult with
		// code 0.
		PermissionsActivity.startActivityForResult(myActivity, REQUEST_CODE, sdkGamepermission);
	}

	/*Permission Detection*/
	public void checkEdition(){
		// If any of the three is missing, the explanation dialog is shown. Otherwise the game gets
		// PermissionEnd right away.
		if (mChecker.lacksPermissions(sdkGamepermission)) {
			TitleActivity.startActivityForResult(myActivity,REQUEST_CODE);
		} else {
			U8SDK.getInstance().CallUnity("PermissionEnd", "true");
		}
	}

	/*Never Show Permission init*/
	public void checkNeverShow(){
		boolean isin;
		// shouldShowRequestPermissionRationale is false both before the first request and after
		// "don't ask again".
		isin = ActivityCompat.shouldShowRequestPermissionRationale(myActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
		if (!isin){
			myWRITE_EXTERNAL_STORAGE = true;
		}
		isin = ActivityCompat.shouldShowRequestPermissionRationale(myActivity, "android.permission.READ_PHONE_STATE");
		if (!isin ){
			myREAD_PHONE_STATE = true;
		}
		isin = ActivityCompat.shouldShowRequestPermissionRationale(myActivity, "android.permission.ACCESS_COARSE_LOCATION");
		if (!isin ){
			myACCESS_COARSE_LOCATION = true;
		}
		// When all three flags are true, the app settings page opens. Otherwise the game gets
		// AgainPermission.
		if (myWRITE_EXTERNAL_STORAGE && myREAD_PHONE_STATE && myACCESS_COARSE_LOCATION) {
			startAppSettings();
		}else{
			U8SDK.getInstance().CallUnity("AgainPermission", "true");

		}
	}

	/*Permission Setting*/
	public void startAppSettings() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// A package: URI with this app's package name opens the settings details page for this
		// app.
		intent.setData(Uri.parse(PACKAGE_URL_SCHEME + myActivity.getPackageName()));
		myActivity.startActivity(intent);
	}

	/*Permission End*/

	/*P7725SDK LoginCallBack */
	ITopSDKEventsListener loginCallBack = new ITopSDKEventsListener() {

		@Override
		public void onEventDispatch(int arg0, Intent data) {

			// The Intent must carry a "user" extra. If it is missing, user becomes null and the
			// callback returns without reporting login.
			user = (User) data.getSerializableExtra("user");

			if (user != null) {
				String userid = user.getUserid();
				String nickname = user.getNickname();
				String Sign = user.getSign();
				String openuid = user.getOpenuid();
				String sex = user.getSex();
				String logintime = user.getLogintime();

				JSONObject js = new JSONObject();
				try {
					js.put("userid", userid);
					js.put("nickname", nickname);
					js.put("Sign", Sign);
					js.put("openuid", openuid);
					js.put("sex", sex);
					js.put("logintime", logintime);
				} catch (Exception e) {
					e.printStackTrace();
				}

				Log.e(TAG, "onLoginResult " + js.toString());
				// Reports code 4, then passes a JSON with the user id, nickname, sign, openuid,
				// sex and login time to onLoginResult.
				U8SDK.getInstance().onResult(4, "");
				U8SDK.getInstance().onLoginResult(js.toString());

				// The user id is saved for sdkPay. The floating menu, third-party payment flag and
				// ads are set up only after a user is received.
				gameSdkUserId = userid;
				FloatManager.init(myActivity, -1);
				UserManager.setEnableThirdPartyPayment(true);
				FloatAdsManager.init(myActivity, 0,10);
				FullscreenAdsManager.init(myActivity);
			}

			if (user == null) {
				return;
			}

			// Bind status "0" or "1" reports code 36 with "1", "2" reports "0", and any other
			// value reports nothing.
			if(user.getIsBind().equals("0") || user.getIsBind().equals("1")){
				U8SDK.getInstance().onResult(36, "1");
			} else if (user.getIsBind().equals("2")) {
				U8SDK.getInstance().onResult(36, "0");
			}

		}
	};


	/*綁定*/
	public void sdkView(String viewOBJ) {
		User user = UserDeclare.getUser(myActivity);
		// If neither quick nor Facebook bind status is true, the method reports code 36 "1" and
		// shows an already-bound toast. Otherwise it opens the binding view on the UI thread,
		// checking quick status first. viewOBJ is not read.
		if (!user.getIsFacebookBindStatus(myActivity) && !user.getIsQuickBindStatus(myActivity)) {
			U8SDK.getInstance().onResult(36, "1");
			Toasts.makeText(myActivity, "已經是綁定狀態");
		} else {
			if (user.getIsQuickBindStatus(myActivity)) {
				myActivity.runOnUiThread(new Runnable() {
					public void run() {
						P7725SDK.showBindingView(myActivity, "綁定鑽石x300");
					}
				});
			} else if (user.getIsFacebookBindStatus(myActivity)) {
				myActivity.runOnUiThread(new Runnable() {
					public void run() {
						P7725SDK.showBindingView(myActivity, "綁定鑽石x300");
					}
				});
			}
		}
	}
}
