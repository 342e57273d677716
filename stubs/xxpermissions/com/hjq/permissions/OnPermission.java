/*
 * A small replacement of XXPermissions (com.hjq.permissions) for this project, written from its
 * callers: the result of a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /**
     * Some or all permissions are granted.
     *
     * @param granted the granted ones
     * @param isAll   true when every requested permission is granted
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * Some permissions were refused.
     *
     * @param denied the refused ones
     * @param quick  true when one of them is refused for good ("don't ask again"), so asking
     *               again shows nothing and only the system settings can grant it
     */
    void noPermission(List<String> denied, boolean quick);
}
