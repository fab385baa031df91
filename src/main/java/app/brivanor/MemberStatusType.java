/*
 * Ranks member status names so that they can be compared by number.
 */
package app.brivanor;

/**
 * Member status as the server names it (StatusTypeDef), ranked: a plain member, a VIP member and a
 * VIP member bound to a shop location.
 */
public enum MemberStatusType {
    Normal("Normal", 1),
    Vip("Vip", 2),
    LocationVip("LocationVip", 3);

    private final String name;
    /**
     * A higher level is the higher status: Normal 1, Vip 2, LocationVip 3.
     */
    private final int memberStatusLevel;

    MemberStatusType(String name, int memberStatusLevel) {
        this.name = name;
        this.memberStatusLevel = memberStatusLevel;
    }

    public String getName() {
        return name;
    }

    public int getMemberStatusLevel() {
        return memberStatusLevel;
    }

    /**
     * The level of a status name, compared without case; an unknown name ranks below all, at 0.
     */
    public static int getMemberStatusLevelByMemberStatus(String memberStatus) {
        for (MemberStatusType type : values()) {
            // For example, "vip" matches Vip and gives 2. A null name never matches, because
            // equalsIgnoreCase(null) is false, so it falls through to 0.
            if (type.name.equalsIgnoreCase(memberStatus)) {
                return type.memberStatusLevel;
            }
        }
        return 0;
    }
}
