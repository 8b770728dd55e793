/*
 * Asks the system for a set of runtime permissions on behalf of another activity and hands the
 * outcome back as that activity's result. The static starter packs the permission names into the
 * intent, and onCreate reads them back and requests them under its own fixed code. The system's
 * answer arrives in onRequestPermissionsResult, which folds every grant code into one result and
 * finishes the screen, so the caller's onActivityResult sees either RESULT_OK or
 * PERMISSIONS_DENIED under the requestCode it chose.
 */
package com.calsato.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

public class PermissionsActivity extends FragmentActivity {
    /** The result the caller gets when any permission was refused. */
    public static final int PERMISSIONS_DENIED = 1;
    /**
     * Key under which the names travel from startActivityForResult to onCreate; both sides must
     * use the same key.
     */
    private static final String EXTRA_PERMISSIONS = "permissions";
    /**
     * Code for the system permission request only; the caller's own requestCode is never passed to
     * the system and comes back through onActivityResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * The caller gets its onActivityResult with this requestCode: RESULT_OK when all were granted.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request answers with no results, which counts as refused.
        int result = grantResults.length > 0 ? Activity.RESULT_OK : PERMISSIONS_DENIED;
        // A single refusal decides the result: grants {0, 0, 0} keep RESULT_OK, while {0, -1, 0}
        // (PERMISSION_DENIED is -1) turn it into PERMISSIONS_DENIED.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                result = PERMISSIONS_DENIED;
            }
        }
        // The result must be set before finish, so the caller receives it when this screen closes.
        setResult(result);
        finish();
    }
}
