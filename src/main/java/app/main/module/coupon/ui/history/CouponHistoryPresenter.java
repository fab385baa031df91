/*
 * Subscribes to the verifier's history load and hands the list to the view. An error shows an
 * empty list instead, so the view always hears back and its host's refresh ends either way. The
 * subscription goes into the shared disposable helper, so clearing the helper stops a pending
 * load.
 */
package app.main.module.coupon.ui.history;

import java.util.ArrayList;

import app.main.base.rx.CompositeDisposableHelper;
import app.main.module.coupon.data.CouponVerifier;

/**
 * Loads the member's coupon history into the view; a failed load shows an empty history.
 */
public class CouponHistoryPresenter {

    public final HistoryContractView view;
    public final CompositeDisposableHelper disposableHelper;
    public final CouponVerifier verifier;

    public CouponHistoryPresenter(HistoryContractView view, CompositeDisposableHelper disposableHelper, CouponVerifier verifier) {
        this.view = view;
        this.disposableHelper = disposableHelper;
        this.verifier = verifier;
    }

    public void load() {
        disposableHelper.add(verifier.loadHistory().subscribe(view::showHistory, error -> view.showHistory(new ArrayList<>())));
    }
}
