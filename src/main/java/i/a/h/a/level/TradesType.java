/*
 * Lists two trade-sum kinds, TradesSum and OneDayTradesSum, with no behavior.
 */
package i.a.h.a.level;

public enum TradesType {
    TradesSum,
    OneDayTradesSum
}
