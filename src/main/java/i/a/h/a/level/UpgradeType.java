/*
 * Lists two upgrade kinds, TierByTier and DirectUpgrade, with no behavior.
 */
package i.a.h.a.level;

public enum UpgradeType {
    TierByTier,
    DirectUpgrade
}
