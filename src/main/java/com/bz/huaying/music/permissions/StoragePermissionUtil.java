/*
 * Checks the two storage permissions for an activity and asks for both when either is missing. The
 * user's answer comes back to the activity, which must pass its onRequestPermissionsResult
 * arguments on here so that the caller's callback can run; a denial calls nothing.
 */
package com.bz.huaying.music.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 存储权限：没有时向用户申请，用户同意后回调
 */
public class StoragePermissionUtil {

    private static final int REQUEST_CODE = 1001;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Activity activity;

    public StoragePermissionUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 已有权限返回 true；没有时申请并返回 false
     */
    public boolean verifyStoragePermissions() {
        // Both are requested together as soon as one is missing, so a half-granted state asks
        // again for the pair.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
                return false;
            }
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, RequestPermissionsResult result) {
        // Other codes belong to the activity's other requests; an empty result means the request
        // was interrupted.
        if (requestCode != REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Reached only when every entry was granted.
        result.acceptedCallback();
    }

    public interface RequestPermissionsResult {
        void acceptedCallback();
    }
}
