/*
 * Feeds a RecyclerView from a list of SettingItem. Each item's type picks the layout and holder
 * class used for its row, and binding passes the item to that holder. The holders that take the
 * listener receive it when they are created. The listener must therefore be assigned before the
 * first rows are created, or those holders get null.
 */
package app.setting.email;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.R;
import app.setting.email.holder.CheckboxHolder;
import app.setting.email.holder.CheckboxPrefHolder;
import app.setting.email.holder.DividerHolder;
import app.setting.email.holder.EmailLangHolder;
import app.setting.email.holder.SectionHolder;
import app.setting.email.holder.SingleLineHolder;
import app.setting.email.holder.SwitchHolder;
import app.setting.email.holder.TwoLineHolder;
import app.setting.email.item.SettingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Row count, view types and binding all come from the same items list. After replacing or changing
 * the list, call a notify method so the RecyclerView asks for rows again.
 */
public class SettingAdapter extends SettingViewHolderBase {

    /**
     * Receives the user's actions from the row holders. The adapter itself calls none of these
     * methods and only hands the listener to the holders.
     */
    public interface SettingListener {
        void onLicenses();

        void onReferee();

        void onClearCache();

        void onServiceDescription();

        void onCustomerService();

        void onEmailPromotion();

        void onSmsPromote();

        void onTradesOrder();

        void onPriceDrop();

        void onEcoupon();

        void onEmailTradesOrder();

        void onUpdateCheck();

        void onAppHome();

        void onSwitchLang();

        void onEmailPriceDrop();

        void onHomeActivity();

        void onPromotion();

        void onSpacer();
    }

    /**
     * Read when each holder is created, not when it is bound, so a holder keeps whichever listener
     * was set at that moment.
     */
    public SettingListener listener;

    /**
     * Starts empty, which gives zero rows until it is filled.
     */
    public List<SettingItem> items = new ArrayList<>();


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder later switches on. For
        // example, an item whose getType is 7 gets a SwitchHolder.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The holder is of the raw BaseHolder type, so the item is passed without a compile-time
        // check that it matches the holder.
        holder.bind(items.get(position));
    }

    /**
     * Inflates with the parent but attachToRoot false, because RecyclerView attaches the row
     * itself while still applying the parent's layout params.
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView;
        BaseHolder viewHolder;
        Context ctx = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        switch (viewType) {
            // Types 0, 6 and 11 all produce a SectionHolder header on the section layout, with no
            // listener.
            case 0:
                rowView = inflater.inflate(R.layout.setting_item_section, parent, false);
                viewHolder = new SectionHolder<>(rowView);
                break;
            // Types 1 to 5 share the checkbox-preference layout and CheckboxHolder. Which action
            // fires is up to the holder and the item it is bound to.
            case 1:
                rowView = inflater.inflate(R.layout.setting_item_checkbox_preference, parent, false);
                viewHolder = new CheckboxHolder<>(rowView, listener);
                break;
            case 2:
                rowView = inflater.inflate(R.layout.setting_item_checkbox_preference, parent, false);
                viewHolder = new CheckboxHolder<>(rowView, listener);
                break;
            case 3:
                rowView = inflater.inflate(R.layout.setting_item_checkbox_preference, parent, false);
                viewHolder = new CheckboxHolder<>(rowView, listener);
                break;
            case 4:
                rowView = inflater.inflate(R.layout.setting_item_checkbox_preference, parent, false);
                viewHolder = new CheckboxHolder<>(rowView, listener);
                break;
            case 5:
                rowView = inflater.inflate(R.layout.setting_item_checkbox_preference, parent, false);
                viewHolder = new CheckboxHolder<>(rowView, listener);
                break;
            case 6:
                rowView = inflater.inflate(R.layout.setting_item_section, parent, false);
                viewHolder = new SectionHolder<>(rowView);
                break;
            // Types 7 to 9 reuse the checkbox-preference layout but wrap it in SwitchHolder
            // instead of CheckboxHolder.
            case 7:
                rowView = inflater.inflate(R.layout.setting_item_checkbox_preference, parent, false);
                viewHolder = new SwitchHolder<>(rowView, listener);
                break;
            case 8:
                rowView = inflater.inflate(R.layout.setting_item_checkbox_preference, parent, false);
                viewHolder = new SwitchHolder<>(rowView, listener);
                break;
            case 9:
                rowView = inflater.inflate(R.layout.setting_item_checkbox_preference, parent, false);
                viewHolder = new SwitchHolder<>(rowView, listener);
                break;
            // Explicit divider row. Any unknown type also falls through to the default and gets
            // this same divider.
            case 10:
                rowView = inflater.inflate(R.layout.setting_item_divider, parent, false);
                viewHolder = new DividerHolder(rowView);
                break;
            case 11:
                rowView = inflater.inflate(R.layout.setting_item_section, parent, false);
                viewHolder = new SectionHolder<>(rowView);
                break;
            // Types 12, 13 and 15 use the two-line layout with the listener.
            case 12:
                rowView = inflater.inflate(R.layout.setting_item_function_two_line, parent, false);
                viewHolder = new TwoLineHolder<>(rowView, listener);
                break;
            case 13:
                rowView = inflater.inflate(R.layout.setting_item_function_two_line, parent, false);
                viewHolder = new TwoLineHolder<>(rowView, listener);
                break;
            // Type 14 gets the same two-line row but a null listener, so this holder is built
            // without a listener to call.
            case 14:
                rowView = inflater.inflate(R.layout.setting_item_function_two_line, parent, false);
                viewHolder = new TwoLineHolder<>(rowView, null);
                break;
            case 15:
                rowView = inflater.inflate(R.layout.setting_item_function_two_line, parent,
                        false);
                viewHolder = new TwoLineHolder<>(rowView, listener);
                break;
            // Types 16 to 19 and 22 all build SingleLineHolder on the single-line layout.
            case 16:
                rowView = inflater.inflate(R.layout.setting_item_function_single_line, parent,
                        false);
                viewHolder = new SingleLineHolder<>(rowView, listener);
                break;
            case 17:
                rowView = inflater.inflate(R.layout.setting_item_function_single_line, parent,
                        false);
                viewHolder = new SingleLineHolder<>(rowView, listener);
                break;
            case 18:
                rowView = inflater.inflate(R.layout.setting_item_function_single_line, parent,
                        false);
                viewHolder = new SingleLineHolder<>(rowView, listener);
                break;
            case 19:
                rowView = inflater.inflate(R.layout.setting_item_function_single_line, parent,
                        false);
                viewHolder = new SingleLineHolder<>(rowView, listener);
                break;
            // Type 20 uses the checkbox-preference layout but a CheckboxPrefHolder, which is a
            // different holder class from types 1 to 5.
            case 20:
                rowView = inflater.inflate(R.layout.setting_item_checkbox_preference, parent,
                        false);
                viewHolder = new CheckboxPrefHolder<>(rowView, listener);
                break;
            // Type 21 is the only row that uses the email-language layout and EmailLangHolder.
            case 21:
                rowView = inflater.inflate(R.layout.setting_item_email_lang, parent,
                        false);
                viewHolder = new EmailLangHolder<>(rowView, listener);
                break;
            case 22:
                rowView = inflater.inflate(R.layout.setting_item_function_single_line,
                        parent, false);
                viewHolder = new SingleLineHolder<>(rowView, listener);
                break;
            // Any type not handled above, negative ones included, shows as a divider instead of
            // failing.
            default:
                rowView = inflater.inflate(R.layout.setting_item_divider, parent,
                        false);
                viewHolder = new DividerHolder(rowView);
                break;
        }
        return viewHolder;
    }
}
