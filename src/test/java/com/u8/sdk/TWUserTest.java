/*
 * Tests the TWUser plug-in and the TWSDK it shares by reading, from Robolectric's ShadowLog, what
 * reaches the game under the tag U8SDK and the platform calls under the tags P7725 and GMS. Before
 * each test, start() clears the static sign-in, login-screen and friend state and loads a fresh
 * plug-in, so no test sees another test's account, order or friend. Most tests drive one public
 * plug-in method and then compare the exact list of messages for a tag. Adding, removing or
 * reordering a log call in the code under test therefore breaks these tests.
 */
package com.u8.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.calsato.activity.PermissionsActivity;
import com.calsato.activity.TitleActivity;
import com.platform7725.gamesdk.LoginProActivity;
import com.platform7725.gamesdk.ShareByFacebookActivity;
import com.platform7725.gamesdk.entity.FbInvitableUser;
import com.platform7725.gamesdk.entity.User;
import com.platform7725.gamesdk.manager.UserManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TWUserTest {
	/**
	 * The permissions the Permission flow is expected to check and request, in this order; the
	 * permission test compares the requested array to this one exactly.
	 */
	private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"};
	private Activity game;
	private TWUser plugin;

	@Before
	public void start() throws Exception {
		// These statics outlive a single test, so they are reset before every test.
		LoginProActivity.deviceAccount = null;
		LoginProActivity.showing = false;
		UserManager.currentP7725User = null;
		ShareByFacebookActivity.gameFriends.clear();
		game = Robolectric.buildActivity(Activity.class).setup().get();
		load();
	}

	/** Loads the plug-in as U8SDK does, with a new shared TWSDK. */
	private void load() throws Exception {
		// Clears TWSDK's static instance field through reflection so that TWSDK.getInstance builds
		// a new one; renaming that field makes every test fail with NoSuchFieldException.
		Field instance = TWSDK.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// init must come before the plug-in is built, and it also drops the host's previous
		// activity callback, so only the plug-in created next receives lifecycle calls.
		U8SDK.getInstance().init(game, new SDKParams(Collections.singletonMap("loginUrl", "http://localhost/login")));
		plugin = new TWUser(game);
		// Clearing the log here keeps the load's own messages, such as "onResult 1" and
		// initThirdPartyPlugins, out of every test's expectations.
		ShadowLog.reset();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Builds a signed-in user with fixed fields, varying only the bind state and the login channel
	 * that the tests depend on.
	 */
	private static User account(String isBind, String channel) {
		User user = new User();
		user.userid = "70001";
		user.nickname = "Player";
		user.sign = "a1b2";
		user.openuid = "o1";
		user.sex = "1";
		user.logintime = "1765850000";
		user.isBind = isBind;
		user.username = "player";
		user.channel = channel;
		return user;
	}

	/**
	 * Setting the device account first makes the login screen complete immediately with this user.
	 */
	private void signIn(User user) {
		LoginProActivity.deviceAccount = user;
		plugin.login();
	}

	@Test
	public void startReportsInitAndSupportedMethods() throws Exception {
		// start() already built one plug-in and cleared the log, so only the second construction
		// below is measured.
		ShadowLog.reset();
		new TWUser(game);
		// The trailing space is there because the message is empty, and U8SDK logs the code and
		// the message separated by a space.
		assertEquals(List.of("onResult 1 "), logs("U8SDK"));
		assertEquals(List.of("initThirdPartyPlugins com.telmeto.xingluo.lzry"), logs("P7725"));
		assertTrue(plugin.isSupportMethod("Permission"));
		assertFalse(plugin.isSupportMethod("pay"));
	}

	@Test
	public void lifecycleReachesP7725AndPermissionResultReachesGame() {
		U8SDK host = U8SDK.getInstance();
		host.onCreate();
		host.onStart();
		host.onResume();
		host.onPause();
		host.onStop();
		host.onDestroy();
		host.onBackPressed();
		// The expected order also shows that the FloatManager hooks follow only onResume, onPause
		// and onDestroy.
		assertEquals(List.of("onCreate", "onStart", "onResume", "FloatManager.onResume", "onPause", "FloatManager.onPause",
				"onStop", "onDestroy", "FloatManager.onDestroy", "onBackPressed"), logs("P7725"));
		// Only request code 0, the code later used for the permission screens, reaches the game;
		// even RESULT_CANCELED under code 0 yields "PermissionEnd true".
		host.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(List.of(), logs("U8SDK"));
		host.onActivityResult(0, Activity.RESULT_CANCELED, null);
		assertEquals(List.of("CallUnity PermissionEnd true"), logs("U8SDK"));
	}

	@Test
	public void loginOpensOnceAndReportsTheAccountAndBindState() throws Exception {
		plugin.login();
		// The second login happens while the screen is still showing with no account, and it is
		// expected to log nothing more.
		plugin.login();
		assertEquals(List.of("LoginProActivity.login 10001"), logs("P7725"));

		// The screen stayed open because there was no device account, so it is closed by hand
		// before signing in.
		LoginProActivity.showing = false;
		signIn(account("0", "facebook"));
		// Code 4 comes first, then the login JSON (its signature key is "Sign", and isBind,
		// username and channel are left out), then bind state code 36.
		assertEquals(List.of("onResult 4 ", "onLoginResult {\"userid\":\"70001\",\"nickname\":\"Player\",\"Sign\":\"a1b2\","
				+ "\"openuid\":\"o1\",\"sex\":\"1\",\"logintime\":\"1765850000\"}", "onResult 36 1"), logs("U8SDK"));
		assertTrue(logs("P7725").containsAll(List.of("FloatManager.init -1", "FloatAdsManager.init 0 10", "FullscreenAdsManager.init")));

		// Each pair maps isBind to the bind report expected after the two login messages: "0" and
		// "1" report 1, "2" reports 0, and "3" reports nothing.
		String[][] binds = {{"1", "onResult 36 1"}, {"2", "onResult 36 0"}, {"3"}};
		for (String[] bind : binds) {
			ShadowLog.reset();
			signIn(account(bind[0], "facebook"));
			// subList(2, ...) skips "onResult 4" and the login JSON and compares only the bind
			// report, if there is one.
			assertEquals(Arrays.asList(bind).subList(1, bind.length), logs("U8SDK").subList(2, logs("U8SDK").size()));
		}
		ShadowLog.reset();
		// A login event whose intent carries no "user" extra is expected to send nothing to the
		// game.
		TWSDK.getInstance().loginCallBack.onEventDispatch(10001, new Intent());
		assertEquals(List.of(), logs("U8SDK"));
	}

	@Test
	public void logoutTellsTheGameAndExitsP7725() {
		plugin.logout();
		assertEquals(List.of("onLogout"), logs("U8SDK"));
		assertEquals(List.of("exitGameNormal"), logs("P7725"));
	}

	@Test
	public void exitFinishesTheGame() {
		plugin.exit();
		// exit is expected to finish the game activity itself.
		assertTrue(game.isFinishing());
	}

	@Test
	public void roleDataByType() {
		// The arguments are the type, an event name, the role id, the role name, the server id and
		// the level. Type 1 gives the two-argument setServer with an empty name, which explains
		// the trailing space. Type 2 gives createRole and type 3 gives setRole. The two type 4
		// calls, at levels "050" and "51", yield one setServer and a single trackEvent LV50
		// between them. Type 6 uses its name as the event, and type 5 logs nothing.
		plugin.submitExtraData(new UserExtraData(1, "", "r1", "Hero", 7, "1"));
		plugin.submitExtraData(new UserExtraData(2, "", "r1", "Hero", 7, "1"));
		plugin.submitExtraData(new UserExtraData(3, "", "r1", "Hero", 7, "1"));
		plugin.submitExtraData(new UserExtraData(4, "", "r1", "Hero", 7, "050"));
		plugin.submitExtraData(new UserExtraData(4, "", "r1", "Hero", 7, "51"));
		plugin.submitExtraData(new UserExtraData(6, "tutorial_done", "r1", "Hero", 7, "1"));
		plugin.submitExtraData(new UserExtraData(5, "", "r1", "Hero", 7, "1"));
		assertEquals(List.of("setServer 7 ", "createRole r1", "setRole r1 Hero", "setServer 7",
				"trackEvent LV50 {}", "trackEvent tutorial_done {}"), logs("P7725"));
	}

	@Test
	public void payOrderAndTransactionRecord() throws Exception {
		TWSDK sdk = TWSDK.getInstance();
		// Before sign-in the order JSON carries no userid and no GMS record is made.
		sdk.sdkPay(new PayParams("150", "o1", "r1", "Hero"));
		String pay = logs("P7725").get(0);
		assertTrue(pay.startsWith("pay o1 "));
		JSONObject order = new JSONObject(pay.substring("pay o1 ".length()));
		assertFalse(order.has("userid"));
		// The price string "150" is expected to arrive as a JSON number, so it is compared as a
		// double with no tolerance.
		assertEquals(150, ((Number) order.get("amount")).doubleValue(), 0);
		assertEquals(List.of(), logs("GMS"));

		signIn(account("1", "facebook"));
		sdk.sdkPay(new PayParams("150", "o2", "r1", "Hero"));
		// Replacing the signed-in user directly, without logging in, changes the channel that the
		// next payment reports.
		UserManager.currentP7725User = account("1", "line");
		sdk.sdkPay(new PayParams("150", "o3", "r1", "Hero"));
		List<String> records = logs("GMS");
		String date = "\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d(Z|[+-]\\d\\d:\\d\\d)";
		// The channel sets the register type: "facebook" gives FacebookLogin and "line" gives
		// MerchantMember. The username comes first, the amount is 150.0 TWD, and the order id
		// appears both as the transaction id and at the end. The date pattern accepts ISO 8601
		// with Z or with an offset.
		assertTrue(records.get(0), records.get(0).matches("transactionRecord player FacebookLogin o2 150.0 TWD " + date + " GooglePurchase o2"));
		assertTrue(records.get(1), records.get(1).matches("transactionRecord player MerchantMember o3 150.0 TWD " + date + " GooglePurchase o3"));
		// Once a user is signed in, the last order JSON carries that user's userid.
		assertTrue(logs("P7725").get(logs("P7725").size() - 1).contains("\"userid\":\"70001\""));

		ShadowLog.reset();
		try {
			// A price that is not a number throws NumberFormatException out of sdkPay before
			// anything reaches P7725.
			sdk.sdkPay(new PayParams("abc", "o4", "r1", "Hero"));
			fail();
		} catch (NumberFormatException expected) {
			assertEquals(List.of(), logs("P7725"));
		}
	}

	@Test
	public void rechargeTracksHalfThePriceAndTheLastOrder() {
		TWSDK.getInstance().sdkPay(new PayParams("300", "o9", "r1", "Hero"));
		ShadowLog.reset();
		// The argument "301" does not appear in the expected lines. The last order's price of 300
		// gives an onPurchase of 150 (half of 300) and a recorded 300.0 TWD for order o9 with an
		// empty remark.
		plugin.OnRecharege("301");
		assertEquals(List.of("onPurchase twd 150", "recordTransaction o9 300.0 TWD GooglePurchase "), logs("P7725"));
	}

	@Test
	public void friendsLookupKeepsTheFirstIdForTheInvite() {
		plugin.inviteFriends("");
		// With no friends looked up yet, the invite ends in the error toast.
		assertEquals("inviteFriends-Error", ShadowToast.getTextOfLatestToast());

		ShareByFacebookActivity.gameFriends.addAll(List.of(new FbInvitableUser("f1"), new FbInvitableUser("f2")));
		// The first lookup returns f1 and f2; the second lookup returns nothing and is expected to
		// leave the kept id alone, because the invite still goes to f1.
		TWSDK.getInstance().sdkGetGameFriends();
		ShareByFacebookActivity.gameFriends.clear();
		TWSDK.getInstance().sdkGetGameFriends();
		plugin.inviteFriends("");
		// The invite uses request code 2001 with the first friend's id, and the answer 200 leads
		// to the success toast.
		assertTrue(logs("P7725").contains("inviteFriends 2001 f1"));
		assertEquals("inviteFriends-Success", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void customerServiceOpens() {
		plugin.GMCenter();
		assertEquals(List.of("customer"), logs("P7725"));
	}

	@Test
	public void bindingByBindState() {
		// With nobody signed in, getUser returns an empty user, and binding reports state 1 and
		// shows a toast instead of the binding view.
		plugin.OnBinDing("");
		assertEquals(List.of("onResult 36 1"), logs("U8SDK"));
		assertEquals("已經是綁定狀態", ShadowToast.getTextOfLatestToast());

		User user = account("1", "quick");
		UserManager.currentP7725User = user;
		user.quickBindStatus = true;
		// A "quick" user with quickBindStatus set, and then sdkOpenCloseWindow with
		// facebookBindStatus set, each open the binding view; neither call reports a bind state,
		// so the single "onResult 36 1" comes from the first call.
		plugin.OnBinDing("");
		user.quickBindStatus = false;
		user.facebookBindStatus = true;
		plugin.sdkOpenCloseWindow("");
		assertEquals(List.of("showBindingView 綁定鑽石x300", "showBindingView 綁定鑽石x300"), logs("P7725"));
		assertEquals(List.of("onResult 36 1"), logs("U8SDK"));
	}

	@Test
	public void permissionsCheckDialogAndRequest() {
		// With all three permissions granted, the game is told at once and no screen is started.
		shadowOf(game.getApplication()).grantPermissions(PERMISSIONS);
		plugin.Permission("");
		assertEquals(List.of("CallUnity PermissionEnd true"), logs("U8SDK"));
		assertEquals(null, shadowOf(game).getNextStartedActivityForResult());

		// With one permission denied, TitleActivity is started first under request code 0, not
		// PermissionsActivity.
		shadowOf(game.getApplication()).denyPermissions("android.permission.READ_PHONE_STATE");
		plugin.Permission("");
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(TitleActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(0, started.requestCode);

		TitleActivity title = Robolectric.buildActivity(TitleActivity.class, started.intent).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The dialog cannot be dismissed by cancelling, so the test presses its negative button.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Running the main looper's queued work lets the click take effect: TitleActivity finishes
		// and the game starts PermissionsActivity under the same code 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(title.isFinishing());
		started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(PermissionsActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(0, started.requestCode);

		// All zeros (PERMISSION_GRANTED) should give RESULT_OK; a denial in the middle position
		// should give PERMISSIONS_DENIED, which answer[1] == 0 tells apart.
		int[][] answers = {{0, 0, 0}, {0, PackageManager.PERMISSION_DENIED, 0}};
		for (int[] answer : answers) {
			PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, started.intent).setup().get();
			assertArrayEquals(PERMISSIONS, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
			// The system's answer is fed in by hand, using the request code the screen actually
			// requested under.
			screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, PERMISSIONS, answer);
			assertTrue(screen.isFinishing());
			assertEquals(answer[1] == 0, shadowOf(screen).getResultCode() == Activity.RESULT_OK);
		}
	}

	@Test
	public void neverShowOpensSettingsOrAsksAgain() throws Exception {
		// With no rationale to show, checkNeverShow is expected to open the app's details page in
		// Settings, with a "package:" URI for the app's own package.
		TWSDK.getInstance().checkNeverShow();
		Intent settings = shadowOf(game).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("package:com.telmeto.xingluo.lzry", settings.getDataString());

		// Reloading gives a fresh TWSDK; once a rationale can be shown for READ_PHONE_STATE,
		// nothing is started and the game is told AgainPermission instead.
		load();
		shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE", true);
		TWSDK.getInstance().checkNeverShow();
		assertEquals(null, shadowOf(game).getNextStartedActivity());
		assertEquals(List.of("CallUnity AgainPermission true"), logs("U8SDK"));
	}

	@Test
	public void lineShareWithAndWithoutLine() {
		plugin.LineShare("");
		// Without Line installed, a toast is shown and no activity is started.
		assertEquals("未安装Line,不能分享", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(game).getNextStartedActivity());

		PackageInfo line = new PackageInfo();
		line.packageName = "jp.naver.line.android";
		line.applicationInfo = new ApplicationInfo();
		line.applicationInfo.packageName = line.packageName;
		shadowOf(game.getPackageManager()).installPackage(line);
		plugin.LineShare("");
		Intent share = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, share.getAction());
		assertTrue(share.getDataString().startsWith("line://msg/text/%E6%B1%BA%E6%88%B0"));
		assertTrue(share.getDataString().endsWith("%0Ahttps%3A%2F%2Fgo.onelink.me%2FWX6f%2Fshare"));
		// Both calls, including the one made without Line, are expected to report SdkShare true to
		// the game.
		assertEquals(List.of("CallUnity SdkShare true", "CallUnity SdkShare true"), logs("U8SDK"));
	}

	@Test
	public void facebookShareTellsTheGame() {
		plugin.FBShare("");
		// The Facebook share uses request code 2001; the answer 200 leads to the game being told
		// SdkShare true and a success toast.
		assertEquals(List.of("show 2001 https://play.google.com/store/apps/details?id=com.telmeto.xingluo.lzry"), logs("P7725"));
		assertEquals(List.of("CallUnity SdkShare true"), logs("U8SDK"));
		assertEquals("FB分享成功", ShadowToast.getTextOfLatestToast());
	}
}
