// Stand-in for AndPermission 2.0.0-rc (com.yanzhenjie:permission), which no registry serves: the request chain the code calls.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A runtime permission request. start() calls onGranted at once when every permission is already
 * granted; otherwise it asks the user (through a headless fragment of the activity, which receives
 * the answer) and then calls onGranted, or onDenied with the permissions still denied.
 */
public class PermissionRequest {
    private static final String TAG = "and_permission_request";

    private final Activity activity;
    private String[] permissions = new String[0];
    private Action granted;
    private Action denied;

    PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        if (deniedNow().isEmpty()) {
            report();
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, TAG).commitNowAllowingStateLoss();
            fragment.requestPermissions(permissions, 1);
        } else {
            // no fragment host to receive the user's answer: the request counts as denied
            report();
        }
    }

    private List<String> deniedNow() {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list;
    }

    /** Calls onGranted or onDenied from the permission state as it is now. */
    private void report() {
        List<String> stillDenied = deniedNow();
        if (stillDenied.isEmpty()) {
            if (granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
        } else if (denied != null) {
            denied.onAction(stillDenied);
        }
    }

    /** Headless fragment that asks for the permissions and receives the user's answer. */
    public static class RequestFragment extends Fragment {
        PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // null when the activity was recreated meanwhile: the answer has no one to go to
            if (request != null) {
                request.report();
                request = null;
            }
        }
    }
}
