/*
 * Maps each consumption row kind to the lower-case string the server uses for it.
 */
package app.brivanor;

/**
 * Kinds of rows in the member consumption summary; the name is the lower-case channel type the
 * server sends, and what MemberConsumeInfo.type holds.
 */
public enum ConsumeInfoType {
    TOTAL("total"),
    ONLINE("online"),
    STORE("store"),
    LOCATION("location"),
    OTHER("other"),
    CUSTOM("custom"),
    FOOTER("footer");

    /**
     * getName returns this lower-case string, not Enum.name(): FOOTER.getName() is "footer", while
     * FOOTER.name() is "FOOTER".
     */
    private final String name;

    ConsumeInfoType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
