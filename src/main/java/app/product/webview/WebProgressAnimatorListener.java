/*
 * Keeps the fade handler's layout visible around an animation. The layout is made visible when the
 * animation starts. A cancel restores full opacity and visibility, while end and repeat do
 * nothing.
 */
package app.product.webview;

import android.animation.Animator;
import android.view.View;

import com.torlanix.product.productplus.TorlanixWebActivity;

public class WebProgressAnimatorListener implements Animator.AnimatorListener {
    public final TorlanixWebActivity.ControlsFadeHandler holder;

    public WebProgressAnimatorListener(TorlanixWebActivity.ControlsFadeHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        holder.linearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Resetting alpha matters because a cancelled fade would otherwise leave the layout partly
        // transparent.
        holder.linearLayout.setAlpha(1f);
        holder.linearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
