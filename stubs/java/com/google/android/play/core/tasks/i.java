// Stand-in for com.google.android.play.core.tasks.i, Play Core's task object (Play Core ships it under this short name), because Play Core is not served.
// The app only creates one (no result, not completed).
package com.google.android.play.core.tasks;

public class i {
}
