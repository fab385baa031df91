// A bridge to RecyclerView 1.1.0 (served: androidx.recyclerview), not a stand-in: the app's shrunk build merged RecyclerView's
// own error-message helper into app/util3/CommonHelpers.java, which calls RecyclerView.exceptionLabel(); that method is
// package-private, so the merged code reaches it through this public class in the same package.
package androidx.recyclerview.widget;

public final class MergedRecyclerViewAccess {
    private MergedRecyclerViewAccess() {
    }

    public static String exceptionLabel(RecyclerView view) {
        return view.exceptionLabel();
    }
}
