package app.main.product.webview;

import android.animation.Animator;
import android.view.View;

import com.torlanix.product.productplus.TorlanixWebActivity;

/**
 * Fades the web page's controls back in: they show as soon as the fade starts, and an
 * interrupted fade leaves them fully shown.
 */
public class WebFadeInListener implements Animator.AnimatorListener {
    public final TorlanixWebActivity.ControlsFadeHandler holder;

    public WebFadeInListener(TorlanixWebActivity.ControlsFadeHandler holder) {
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
        holder.linearLayout.setAlpha(1f);
        holder.linearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
