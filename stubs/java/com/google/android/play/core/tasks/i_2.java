// Stand-in for com.google.android.play.core.tasks.i (file i_2), Play Core's task object, because Play Core is not served.
// The app only creates one (no result, not completed).
package com.google.android.play.core.tasks;

public class i_2 {
}
