/*
 * Wraps the default EventBus in one shared instance, so callers register, unregister and post
 * through it.
 */
package events.bus.core;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus: subscribers register with a stickiness and a priority, and events go to
 * the default EventBus.
 */
public final class EventDispatcher {
    private static final EventDispatcher DEFAULT = new EventDispatcher(EventBus.getDefault());

    private final EventBus bus;

    private EventDispatcher(EventBus bus) {
        this.bus = bus;
    }

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    /** A sticky subscriber also gets the last sticky event of each type it handles. */
    public void register(Object subscriber, boolean sticky, int priority) {
        // EventBus throws when a subscriber registers twice, so a repeated call returns early and
        // keeps the first stickiness and priority.
        if (bus.isRegistered(subscriber)) {
            return;
        }
        if (sticky) {
            bus.registerSticky(subscriber, priority);
        } else {
            bus.register(subscriber, priority);
        }
    }

    public void unregister(Object subscriber) {
        // Unregistering a subscriber that is not registered does nothing.
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public void post(Object event) {
        bus.post(event);
    }
}
