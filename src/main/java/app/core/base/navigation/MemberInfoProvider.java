package app.core.base.navigation;

/**
 * What the login module is given to read the signed-in member's stored profile from.
 */
public interface MemberInfoProvider {
}
