/*
 * Holds the ad dialog's views, each found once by id when the binding is made, so the dialog code
 * reads fields instead of searching the view tree. inflate builds the layout and the binding
 * together, and getRoot returns the layout's top FrameLayout.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.R;

/**
 * Views of the main page popup ad dialog (layout dialog_fragment_main_page_ad).
 */
public final class DialogFragmentMainPageAdBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View adImageLayout;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final View countdownLayout;
    @NonNull
    public final TextView countdownTime;
    @NonNull
    public final TextView countdownSecText;

    private DialogFragmentMainPageAdBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.adImageLayout = rootView.findViewById(R.id.ad_image_layout);
        this.adImage = rootView.findViewById(R.id.ad_image);
        this.closeBtn = rootView.findViewById(R.id.close_btn);
        this.countdownLayout = rootView.findViewById(R.id.countdown_layout);
        this.countdownTime = rootView.findViewById(R.id.countdown_time);
        this.countdownSecText = rootView.findViewById(R.id.countdown_sec_text);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentMainPageAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent supply layout parameters, while the view is
        // added by hand only when asked.
        View root = inflater.inflate(R.layout.dialog_fragment_main_page_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's top element to be a FrameLayout; any other root fails here
        // with ClassCastException.
        return new DialogFragmentMainPageAdBinding((FrameLayout) root);
    }
}
