/*
 * run blocks on the network through LinkResolver, so it belongs on a background thread; when
 * resolving fails, the event carries the original link or the last hop reached.
 */
package app.core.fanpage;

import com.torlanix.event.FanPageRedirectEvent;

import de.greenrobot.event.EventBus;

/**
 * Resolves a fan page link in the background and hands the result to the fan page screen as a
 * FanPageRedirectEvent.
 */
public class ResolveLinkRunnable implements Runnable {
    public final LinkResolver resolver;
    public final String link;

    public ResolveLinkRunnable(LinkResolver resolver, String link) {
        this.resolver = resolver;
        this.link = link;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new FanPageRedirectEvent(resolver.resolve(link)));
    }
}
