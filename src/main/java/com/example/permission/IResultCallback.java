/*
 * Gets one outcome of a permission request: whether every permission was granted, plus the granted
 * and denied names.
 */
package com.example.permission;

import java.util.List;

public interface IResultCallback {
    void onResult(boolean allPermissionsGranted, List<String> grantedPermissions, List<String> deniedPermissions);
}
