/* Stand-in for the U8SDK framework's PayParams: the order the game asks to pay. */
package com.u8.sdk;

public class PayParams {
	private final String price, orderID, roleId, roleName;

	public PayParams(String price, String orderID, String roleId, String roleName) {
		this.price = price;
		this.orderID = orderID;
		this.roleId = roleId;
		this.roleName = roleName;
	}

	public String getPrice() { return price; }

	public String getOrderID() { return orderID; }

	public String getRoleId() { return roleId; }

	public String getRoleName() { return roleName; }
}
