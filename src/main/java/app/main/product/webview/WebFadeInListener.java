/*
 * Only hands the controls fade handler to the WebProgressAnimatorListener constructor, so all fade
 * behaviour comes from that parent class.
 */
package app.main.product.webview;

import com.torlanix.product.productplus.TorlanixWebActivity;

import app.product.webview.WebProgressAnimatorListener;

/**
 * Fades the web page's controls back in: the listener of {@link WebProgressAnimatorListener}
 * (they show as soon as the fade starts, and an interrupted fade leaves them fully shown).
 */
public class WebFadeInListener extends WebProgressAnimatorListener {

    /**
     * The holder is passed on unchanged and is not kept in a field here.
     */
    public WebFadeInListener(TorlanixWebActivity.ControlsFadeHandler holder) {
        super(holder);
    }
}
