/* Stand-in for the U8SDK framework's UserExtraData: the role data the game submits. */
package com.u8.sdk;

public class UserExtraData {
	private final int dataType, serverID;
	private final String eventData, roleID, roleName, roleLevel;

	public UserExtraData(int dataType, String eventData, String roleID, String roleName, int serverID, String roleLevel) {
		this.dataType = dataType;
		this.eventData = eventData;
		this.roleID = roleID;
		this.roleName = roleName;
		this.serverID = serverID;
		this.roleLevel = roleLevel;
	}

	public int getDataType() { return dataType; }

	public String getEventData() { return eventData; }

	public String getRoleID() { return roleID; }

	public String getRoleName() { return roleName; }

	public int getServerID() { return serverID; }

	public String getRoleLevel() { return roleLevel; }
}
