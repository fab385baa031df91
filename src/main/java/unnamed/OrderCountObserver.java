/*
 * Shows an observed Integer count as text in a TextView; types 0 and 1 behave the same.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class OrderCountObserver<T> implements Observer {

    // Selects which of the merged observers this instance runs.
    public final int type;
    public final Object countView;

    public OrderCountObserver(int type, Object countView) {
        this.type = type;
        this.countView = countView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // The value is unboxed, so a null posted to the LiveData throws a
                // NullPointerException; a count of 5 is shown as "5".
                Integer count = (Integer) obj;
                ((TextView) this.countView).setText(String.valueOf(count.intValue()));
                return;
            case 1:
                Integer count1 = (Integer) obj;
                ((TextView) this.countView).setText(String.valueOf(count1.intValue()));
                return;
            default:
                throw null;
        }
    }
}
