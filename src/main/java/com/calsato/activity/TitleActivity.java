/*
 * Shows a dialog asking the user to allow an extra floating-window permission. The dialog cannot
 * be dismissed, and its only button closes this activity and starts TWSDK's permission request.
 */
package com.calsato.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

import com.u8.sdk.TWSDK;

public class TitleActivity extends FragmentActivity {

    /**
     * TWSDK.checkEdition calls this with request code 0, the same code that TWSDK's
     * onActivityResult handler checks for.
     */
    public static void startActivityForResult(Activity activity, int requestCode){
        Intent intent = new Intent(activity, TitleActivity.class);
        intent.putExtra("", "");
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMissingPermissionDialog();
    }
    /**
     * 显示缺失权限提示
     */
    private void showMissingPermissionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("為提供您更好的服務,我們需要您允許一個額外的懸浮視窗權限\n請您點選[設置] 開啟此權限,謝謝!");

        builder.setNegativeButton("繼續", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // This activity finishes before the permission request starts, because
                // startPermissionsActivity launches from TWSDK.myActivity and not from here.
                finish();
                TWSDK.getInstance().startPermissionsActivity();
            }
        });
        // Because it is not cancelable, back presses and outside taps do nothing, so the button is
        // the only way out.
        builder.setCancelable(false);
        builder.show();

    }

}
