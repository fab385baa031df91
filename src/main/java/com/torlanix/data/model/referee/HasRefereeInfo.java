/*
 * Describes whether a referee is bound and, if so, its location name, its name and the way it was
 * found. The location and name getters set the stored value to null when IsBindAppReferee is
 * false, so after such a call the field stays null even if the flag is later set to true.
 */
package com.torlanix.data.model.referee;

import androidx.annotation.Nullable;

public class HasRefereeInfo {

    public boolean IsBindAppReferee;

    public String LocationName;

    public String Name;

    public String SearchSourceTypeDef;

    public enum BindType {
        GUID("GUID"),
        Vip("Member");

        private final String type;

        BindType(String type) {
            this.type = type;
        }
    }

    public boolean isHasRefereeMan() {
        return IsBindAppReferee;
    }

    public boolean isRefereeManBindFromGuid() {
        // Compares against the constant's name, "GUID", which here is the same as its type string.
        return SearchSourceTypeDef.equals(BindType.GUID.name());
    }

    /**
     * The comparison uses the "Member" string passed to the constructor, not the constant
     * name "Vip".
     */
    public boolean isRefereeManBindFromMemberId() {
        return SearchSourceTypeDef.equals(BindType.Vip.type);
    }

    public String getSearchSourceTypeDef() {
        return SearchSourceTypeDef;
    }

    @Nullable
    public String getLocationName() {
        if (!IsBindAppReferee) {
            LocationName = null;
        }
        return LocationName;
    }

    public String getName() {
        if (!IsBindAppReferee) {
            Name = null;
        }
        return Name;
    }
}
