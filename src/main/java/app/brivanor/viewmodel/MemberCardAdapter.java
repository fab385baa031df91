/*
 * Recycler adapter that builds holders through the base adapter and returns them unchanged from
 * both creation paths.
 */
package app.brivanor.viewmodel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.brivanor.card.MemberCardViewHolder;
import app.navi.recycler.BaseRecyclerAdapter;
import app.core.base.ui.viewholder.BaseViewHolder;

public class MemberCardAdapter<Base> extends BaseRecyclerAdapter {

    @Override
    public BaseViewHolder buildViewHolder(ViewGroup parent, int itemViewType) {
        BaseViewHolder holder = super.buildViewHolder(parent, itemViewType);
        if (holder instanceof MemberCardViewHolder) {
            // member card holders need no extra setup
        }
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Calls the base builder directly, so this returns the same kind of holder as
        // buildViewHolder above.
        BaseViewHolder holder = super.buildViewHolder(parent, viewType);

        if (holder instanceof MemberCardViewHolder) {
            // member card holders need no extra setup
        }

        return holder;
    }
}
