/* Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725". */
package com.platform7725.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.platform7725.gamesdk.entity.FbInvitableUser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ShareByFacebookActivity {
	/** The player's game friends (none by default). */
	public static List<FbInvitableUser> gameFriends = new ArrayList<FbInvitableUser>();

	public interface IFacebookInvitableFriendsResultListener {
		void onCompleted(int requestCode, List<FbInvitableUser> fbUserList);
	}

	public interface IFacebookInviteFriendsResultListener {
		void onCompleted(int requestCode, String inviteFriendsRequestId);
	}

	public interface IFacebookShareResultListener {
		void onClickListener(int requestCode, int resultCode);
	}

	public static void getGameFriends(Activity activity, int requestCode, IFacebookInvitableFriendsResultListener listener) {
		Log.i("P7725", "getGameFriends " + requestCode);
		listener.onCompleted(requestCode, new ArrayList<FbInvitableUser>(gameFriends));
	}

	/** Answers 200 with a request id for a friend id, 400 without one. */
	public static void inviteFriends(Activity activity, int requestCode, String friendId, IFacebookInviteFriendsResultListener listener) {
		Log.i("P7725", "inviteFriends " + requestCode + " " + friendId);
		if (friendId != null) {
			listener.onCompleted(200, UUID.randomUUID().toString());
		} else {
			listener.onCompleted(400, null);
		}
	}

	public static void show(Activity activity, int requestCode, String link, IFacebookShareResultListener listener) {
		Log.i("P7725", "show " + requestCode + " " + link);
		listener.onClickListener(requestCode, 200);
	}
}
