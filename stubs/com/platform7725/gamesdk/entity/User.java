/* Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725". */
package com.platform7725.gamesdk.entity;

import android.content.Context;

import java.io.Serializable;

public class User implements Serializable {
	public String userid, nickname, sign, openuid, sex, logintime, isBind, username, channel;
	public boolean facebookBindStatus, quickBindStatus;

	public String getUserid() { return userid; }

	public String getNickname() { return nickname; }

	public String getSign() { return sign; }

	public String getOpenuid() { return openuid; }

	public String getSex() { return sex; }

	public String getLogintime() { return logintime; }

	public String getIsBind() { return isBind; }

	public String getUsername() { return username; }

	public String getChannel() { return channel; }

	public boolean getIsFacebookBindStatus(Context context) { return facebookBindStatus; }

	public boolean getIsQuickBindStatus(Context context) { return quickBindStatus; }
}
