/*
 * Used as the expand step of a tag group holder: it shows every tag and turns the more icon to 180
 * degrees with animation.
 */
package app.productfilter.viewholder

class ExpandAction(private val holder: TagGroupExpandableViewHolder) : () -> Unit {
    override fun invoke() {
        holder.chipList.submitTags(holder.group.tags)
        holder.animateIconRotation(true, 180f)
    }
}
