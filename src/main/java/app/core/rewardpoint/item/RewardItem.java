/*
 * RewardAdapter returns getType as the RecyclerView view type, and that value picks the cell
 * layout.
 */
package app.core.rewardpoint.item;

/**
 * A cell of the my-point grid. Type 0 is the date header, 1 a point cell, 2 the current points.
 */
public interface RewardItem {
    int getType();
}
