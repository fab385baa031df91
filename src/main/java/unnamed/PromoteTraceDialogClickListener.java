/*
 * Handles dialog buttons for tracing a promotion on the promotion detail screen. Type 0 has the
 * presenter confirm the trace for the stored promotion, seller and index, then asks the fragment
 * to refresh its trace state. Type 1 shows loading, requests trace info for the promotion and the
 * configured shop, and subscribes a TraceSubscriber that receives the same ids and index; the
 * subscription is kept in the presenter's composite disposable.
 */
package unnamed;

import android.content.DialogInterface;

import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import app.config.AppConfig;
import app.base.core.rx.CompositeDisposableHelper;
import promotion.detail.presenter.PromotionDetailPresenter;
import app.base.module.promotion.detail.presenter.TraceSubscriber;

public final class PromoteTraceDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which of the merged click handlers this instance runs.
    public final int type;
    /**
     * Index of the item the dialog was opened for; passed unchanged to confirmTrace or to
     * TraceSubscriber.
     */
    public final int index;
    public final long promotionId;
    public final long sellerId;
    public final Object fragment;

    public PromoteTraceDialogClickListener(int type, int index, long promotionId, long sellerId, Object fragment) {
        this.type = type;
        this.index = index;
        this.promotionId = promotionId;
        this.sellerId = sellerId;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                PromoteDetailFragment.getPresenter((PromoteDetailFragment) this.fragment).confirmTrace(this.promotionId, this.sellerId, this.index);
                ((PromoteDetailFragment) this.fragment).refreshTraceState(this.promotionId);
                break;
            case 1:
                PromoteDetailFragment promoteDetailFragment = (PromoteDetailFragment) this.fragment;
                long promotionId = this.promotionId;
                long sellerId = this.sellerId;
                int index = this.index;
                PromotionDetailPresenter promotionDetailPresenter = promoteDetailFragment.mPresenter;
                if (promotionDetailPresenter != null) {
                    promotionDetailPresenter.view.showLoading();
                    CompositeDisposableHelper disposables = promotionDetailPresenter.disposables;
                    // This call only has an effect when shopId is null, where it throws a
                    // NullPointerException; the shop id actually sent comes from AppConfig.
                    promotionDetailPresenter.shopId.getClass();
                    // The promotion id is cast from long to int for the request.
                    Flowable flowable = TorlaNixApiClient.getTraceInfo((int) promotionId, AppConfig.instance.getShopId());
                    Disposable disposable = (Disposable) flowable.subscribeWith(new TraceSubscriber(promotionDetailPresenter, promotionId, sellerId, index));
                    disposables.compositeDisposable.add(disposable);
                    return;
                }
                // A null presenter throws a NullPointerException, so the fragment must have its
                // presenter before this button is clicked.
                throw null;
            default:
                throw null;
        }
    }
}
