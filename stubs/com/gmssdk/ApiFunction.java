/*
 * Stand-in for the GMS SDK's client of the transaction-record server: it logs under the tag "GMS"
 * the record that it would send.
 */
package com.gmssdk;

import android.content.Context;
import android.util.Log;

public class ApiFunction {
	public ApiFunction(Context context) {}

	public void transactionRecord(String userName, String registerType, String transactionID, double amount,
			String currency, String date, String type, String remark) {
		Log.i("GMS", "transactionRecord " + userName + " " + registerType + " " + transactionID + " " + amount
				+ " " + currency + " " + date + " " + type + " " + remark);
	}
}
