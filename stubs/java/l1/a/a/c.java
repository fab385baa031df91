// Thin stand-in for the R8-shortened name l1.a.a.c: de.greenrobot.event.EventBus (eventbus 2.4.0 is served).
// q is the instance NyApp installs, c() getDefault (the served default bus, which the app's
// EventBus.getDefault() calls reach too: one bus), b() builder, f post, i postSticky, k register (subscriber,
// sticky, priority), m unregister; each hands on to the served event bus.
package l1.a.a;

import de.greenrobot.event.EventBus;

public class c {
    public static volatile c q;

    public final EventBus real;

    public c(d builder) {
        this.real = builder.real().build();
    }

    private c(EventBus real) {
        this.real = real;
    }

    public static c c() {
        return new c(EventBus.getDefault());
    }

    public static d b() {
        return new d();
    }

    public void f(Object event) {
        real.post(event);
    }

    public void i(Object event) {
        real.postSticky(event);
    }

    public void k(Object subscriber, boolean sticky, int priority) {
        if (sticky) {
            real.registerSticky(subscriber, priority);
        } else {
            real.register(subscriber, priority);
        }
    }

    public void m(Object subscriber) {
        real.unregister(subscriber);
    }
}
