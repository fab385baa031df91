/*
 * Callback that receives a single message string, which must not be null.
 */
package app.salepage;

import androidx.annotation.NonNull;

public interface StringCallback {
   void onMessage(@NonNull String message);
}
