/*
 * LiveData observer that unboxes each emitted value as an Integer and passes it to the target,
 * cast to its concrete receiver class.
 */
package app.home.ui;

import androidx.lifecycle.Observer;

import app.core.base.ui.value.IntValueReceiver;
import app.core.base.ui.value.IntValueReceiverImpl;

public final class IntValueObserver implements Observer {
  public final IntValueReceiver target;

  public IntValueObserver(IntValueReceiver target) {
    this.target = target;
  }

  @Override
  public final void onChanged(Object p1) {
    IntValueReceiver receiver = this.target;
    // A null value throws NullPointerException during unboxing; a non-Integer value throws
    // ClassCastException.
    int intValue = (Integer) p1;
    ((IntValueReceiverImpl) receiver).receive(intValue);
  }
}
