/* Stand-in for the P7725 platform SDK: each call is logged under the tag "P7725". */
package com.platform7725.gamesdk.entity;

public class FbInvitableUser {
	private final String id;

	public FbInvitableUser(String id) { this.id = id; }

	public String getId() { return id; }
}
