/*
 * Combines a shop introduction and a message list into one NotifyWrapper, for use where RxJava
 * joins two sources through a BiFunction.
 */
package app.notify.tab;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.notify.NotifyTabFragment;
import com.torlanix.notify.NotifyWrapper;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;

public class NotifyWrapperFunction implements BiFunction<ShopIntroduction, ArrayList<NotifyMessage>, NotifyWrapper> {
    public NotifyWrapperFunction(NotifyTabFragment notifyTabFragment) {

    }

    @Override
    public NotifyWrapper apply(@NonNull ShopIntroduction shopIntroduction,
                               @NonNull ArrayList<NotifyMessage> notifyMessages) throws Exception {
        // Passes both values through unchanged, with the shop introduction first and the messages
        // second.
        return new NotifyWrapper(shopIntroduction, notifyMessages);
    }
}
