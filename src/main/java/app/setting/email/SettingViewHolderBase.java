/*
 * Defines the adapter base whose holders take a SettingItem through bind. SettingAdapter extends
 * it and calls bind from onBindViewHolder.
 */
package app.setting.email;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.setting.email.item.SettingItem;

public abstract class SettingViewHolderBase extends RecyclerView.Adapter<SettingViewHolderBase.BaseHolder> {

    public static abstract class BaseHolder<T extends SettingItem> extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing by default. A subclass must override it to show the item's data, or its row
         * stays as inflated.
         */
        public void bind(T item) {
        }
    }
}
