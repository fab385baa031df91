/*
 * Compares a status with the Normal member status's name, ignoring case; a null status gives
 * false, since equalsIgnoreCase returns false for null.
 */
package app.shop.base.ui.theme;

import app.brivanor.MemberStatusType;

/**
 * Checks on the member status the server sends.
 */
public final class ApiMemberHelper {

    private ApiMemberHelper() {
    }

    /**
     * Whether the status (StatusTypeDef) is the plain member status, compared without case.
     */
    public static boolean isNormalType(String statusTypeDef) {
        return MemberStatusType.Normal.getName().equalsIgnoreCase(statusTypeDef);
    }
}
