/*
 * Handles two taps on a LoginChecksumFragment, picked by the variant given at construction.
 * Variant 0 hides the keyboard, slides the verify board up into view and hides the no-SMS prompt.
 * Variant 1 hides the keyboard, shows loading and sends the entered checksum to the presenter for
 * verification. Both read their views through the fragment's getters, so those views must be set
 * up before a click arrives.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import app.shop.common.config.account.FacebookLoginInfo;
import app.ui.theme.UiUtilsKt;
import app.login.checksum.LoginChecksumPresenter;
import app.login.checksum.VerifyChecksumLauncher;
import app.login.checksum.VisibleOnAnimationStartListener;
import com.torlanix.module.login.checksum.LoginChecksumFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ChecksumClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int variant;

    public ChecksumClickListener(int i, Object obj) {
        this.variant = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                UiUtilsKt.hideKeyboard(((LoginChecksumFragment) this.fragment).getActivity(), ((LoginChecksumFragment) this.fragment).getMEtChecksum());
                String text = ((LoginChecksumFragment) this.fragment).getMEtChecksum().getText();
                // A null text is sent as an empty string, so the presenter receives a non-null
                // code on this path.
                if (text == null) {
                    text = "";
                }
                LoginChecksumPresenter presenter = ((LoginChecksumFragment) this.fragment).getPresenter();
                if (presenter != null) {
                    Intrinsics.checkNotNullParameter(text, "checksumCode");
                    presenter.getView().showLoading();
                    // The code goes to the presenter together with Facebook login info loaded from
                    // the fragment's context. Loading is shown first, so the view is busy while
                    // verification runs.
                    VerifyChecksumLauncher.launch(presenter, text, new FacebookLoginInfo(((LoginChecksumFragment) this.fragment).requireContext()).load());
                    return;
                }
                // With no presenter attached, the tap ends in a NullPointerException and no
                // loading is shown.
                throw null;
            }
            throw null;
        }
        UiUtilsKt.hideKeyboard(((LoginChecksumFragment) this.fragment).getActivity(), ((LoginChecksumFragment) this.fragment).getMEtChecksum());
        LoginChecksumFragment loginChecksumFragment = (LoginChecksumFragment) this.fragment;
        View verifyBoard = loginChecksumFragment.getMVerifyBoard();
        if (verifyBoard != null) {
            ObjectAnimator animator;
            // The animation only runs while the board is GONE, so further taps after it
            // appears do nothing.
            if (verifyBoard.getVisibility() == View.GONE) {
                View rootView = loginChecksumFragment.getView();
                if (rootView != null) {
                    // translationY runs from the root view's height, below the visible area, to
                    // minus the board's own height. For example, a 1800 px root and a 400 px board
                    // start at 1800 and end at -400.
                    animator = ObjectAnimator.ofFloat(verifyBoard, "translationY", new float[]{(float) rootView.getHeight(), -(float) verifyBoard.getHeight()});
                } else {
                    animator = null;
                }
                if (animator != null) {
                    animator.addListener(new VisibleOnAnimationStartListener(verifyBoard));
                }
                if (animator != null) {
                    animator.setInterpolator(new DecelerateInterpolator());
                }
                if (animator != null) {
                    animator.setDuration(550);
                }
                if (animator != null) {
                    animator.start();
                }
                // INVISIBLE hides the no-SMS prompt but keeps its layout space, so surrounding
                // views do not shift.
                TextView textView = loginChecksumFragment.getMTvNoReceiveSMS();
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvNoReceiveSMS");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mVerifyBoard");
        throw null;
    }
}
