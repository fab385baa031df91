/*
 * Fits a coupon-code dispatch to the shape (scope, continuation) that Kotlin coroutine builders
 * expect for a suspending block, so Java code can hand it to a launcher.
 */
package app.base.module.shoppingcart.ui.checkout.coupon;

import coupon.selector.viewmodel.CouponSelectorViewModel;
import coupon.selector.viewmodel.DispatchCouponCoroutine;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body that checks a typed coupon code: it dispatches the code through the view
 * model (DispatchCouponCoroutine). The continuation argument is the one the launcher passes in.
 */
public final class ApplyCouponCodeTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final boolean logErrors;
    private final CouponSelectorViewModel viewModel;
    private final String code;

    public ApplyCouponCodeTask(boolean logErrors, Continuation<?> unused, CouponSelectorViewModel viewModel, String code) {
        this.logErrors = logErrors;
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each invoke makes a new DispatchCouponCoroutine, so running the task again dispatches
        // the code again. The scope is ignored, and whatever dispatch returns goes back to the
        // caller unchanged, which leaves suspending and resuming to dispatch.
        return new DispatchCouponCoroutine(logErrors, viewModel, code).dispatch(continuation);
    }
}
