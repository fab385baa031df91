// Thin stand-in for the R8-shortened name l1.a.a.d: de.greenrobot.event.EventBusBuilder (eventbus 2.4.0 is
// served). e is sendNoSubscriberEvent; real() gives the served builder with it applied.
package l1.a.a;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusBuilder;

public class d {
    public boolean e = true;

    public EventBusBuilder real() {
        return EventBus.builder().sendNoSubscriberEvent(e);
    }
}
