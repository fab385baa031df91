/*
 * Empty-state frame built in code. It holds a vertical column of image, title, subtitle and
 * button, each centred horizontally and all hidden until given content, and places the column in
 * the centre of the frame. Each setter shows its view only when it has content and hides it
 * otherwise, so callers fill or clear the parts one at a time. reset returns the view to the
 * blank, centred state. The button's tint comes from the subclass colour through setup, which the
 * constructor runs.
 */
package app.core.base.views.empty;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shared "nothing here" view: an image, a title, a subtitle and an optional button, stacked in
 * the centre (or near the top) of the space it fills. Subclasses give the shop's theme colour,
 * which tints the button.
 */
public abstract class BaseEmptyView extends FrameLayout {

    /**
     * The top margin used when recentring is 0 dp, so centring clears any margin set by
     * setMarginTopWithGravityTop.
     */
    private static final int DEFAULT_TOP_MARGIN_DP = 0;

    private final LinearLayout content;
    private final ImageView emptyImage;
    private final TextView titleView;
    private final TextView subTitleView;
    private final Button emptyButton;

    public BaseEmptyView(Context context) {
        this(context, null);
    }

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp of padding on every side; because dp rounds, this is 42 pixels at density 2.625.
        int pad = dp(16);
        content.setPadding(pad, pad, pad, pad);

        emptyImage = new ImageView(context);
        emptyImage.setAdjustViewBounds(true);
        // Every child starts hidden and the setters reveal them, so a new view shows nothing.
        emptyImage.setVisibility(View.GONE);
        content.addView(emptyImage, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setVisibility(View.GONE);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Rows are spaced by top margins, so a hidden row takes its gap with it.
        titleParams.topMargin = dp(16);
        content.addView(titleView, titleParams);

        subTitleView = new TextView(context);
        subTitleView.setGravity(Gravity.CENTER);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subTitleView.setTextColor(Color.parseColor("#999999"));
        subTitleView.setVisibility(View.GONE);
        LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subParams.topMargin = dp(8);
        content.addView(subTitleView, subParams);

        emptyButton = new Button(context);
        emptyButton.setAllCaps(false);
        emptyButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(24);
        content.addView(emptyButton, buttonParams);

        addView(content, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        // Runs inside this constructor, before any subclass field initializers, so
        // getGlobalStyleColor cannot count on subclass state at this point.
        setup();
    }

    /** The shop's theme colour; tints the button and the title accent. */
    public abstract int getGlobalStyleColor();

    /** Applies the theme colour; call again after the theme changes. */
    public void setup() {
        int color;
        try {
            color = getGlobalStyleColor();
        } catch (RuntimeException e) {
            color = Color.parseColor("#FF5353");
        }
        emptyButton.setBackgroundTintList(ColorStateList.valueOf(color));
        emptyButton.setTextColor(Color.WHITE);
    }

    public Button getEmptyButton() {
        return emptyButton;
    }

    public void setEmptyImage(int drawableRes) {
        emptyImage.setImageResource(drawableRes);
        // Resource 0 hides the image; any other id shows it.
        emptyImage.setVisibility(drawableRes == 0 ? View.GONE : View.VISIBLE);
    }

    public void setTitle(int stringRes) {
        setTitle(getResources().getString(stringRes));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // Null or empty text hides the title, so setTitle("") is how a caller removes it.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setSubTitle(int stringRes) {
        setSubTitle(getResources().getString(stringRes));
    }

    public void setSubTitle(CharSequence subTitle) {
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(subTitle == null || subTitle.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** One line of wording with no title: the subtitle slot shows it. */
    public void setEmptyWording(CharSequence wording) {
        // Hides the title but keeps its text, so a later showNoContent shows that old text again.
        titleView.setVisibility(View.GONE);
        setSubTitle(wording);
    }

    public void setButtonText(CharSequence text) {
        // Only sets the label; the button stays hidden until a click listener is set.
        emptyButton.setText(text);
    }

    /** Shows the button and runs the listener when it is tapped. */
    public void setOnEmptyBtnClickListener(View.OnClickListener listener) {
        emptyButton.setOnClickListener(listener);
        // A null listener hides the button again.
        emptyButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
    }

    public void hideEmptyButton() {
        // Also clears the listener, so the hidden button keeps no reference to it.
        emptyButton.setOnClickListener(null);
        emptyButton.setVisibility(View.GONE);
    }

    /** The plain no-content state: the title only, no button. */
    public void showNoContent() {
        hideEmptyButton();
        // The subtitle is hidden but keeps its text.
        subTitleView.setVisibility(View.GONE);
        // An existing title is kept; only a blank title gets the default no-content text.
        if (titleView.getText() == null || titleView.getText().length() == 0) {
            titleView.setText(app.core.R.string.start_core_empty_no_content);
        }
        titleView.setVisibility(View.VISIBLE);
    }

    /** Places the content near the top, {@code marginTopDp} dp below this view's top edge. */
    public void setMarginTopWithGravityTop(int marginTopDp) {
        // The cast holds because the constructor added the content with FrameLayout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.topMargin = dp(marginTopDp);
        // Setting the params again makes the view lay out anew with the changed gravity and
        // margin.
        content.setLayoutParams(params);
    }

    /** Centres the content in this view. */
    public void setGravityCenter() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.topMargin = dp(DEFAULT_TOP_MARGIN_DP);
        content.setLayoutParams(params);
    }

    /**
     * Same as setGravityCenter under another name.
     */
    public void setCenterGravity() {
        setGravityCenter();
    }

    /** Back to the first state: nothing shown but the empty frame, content centred. */
    public void reset() {
        // Clears the drawable as well as hiding the image, so a later setEmptyImage starts from
        // nothing.
        emptyImage.setImageDrawable(null);
        emptyImage.setVisibility(View.GONE);
        titleView.setText(null);
        titleView.setVisibility(View.GONE);
        subTitleView.setText(null);
        subTitleView.setVisibility(View.GONE);
        // Also drops the button's listener.
        hideEmptyButton();
        setGravityCenter();
    }

    private int dp(int value) {
        // Rounds rather than truncates: 8 dp at density 1.5 gives 12, and 1 dp at density 2.625
        // gives 3.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
