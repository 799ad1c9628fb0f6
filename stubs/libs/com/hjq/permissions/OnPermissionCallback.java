/*
 * Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback): the result of a
 * permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param all 是否全部授予
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param never 是否被永久拒绝
     */
    void onDenied(List<String> permissions, boolean never);
}
