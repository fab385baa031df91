/*
 * A TextView whose LinkSpan ranges get a grey background while pressed. When
 * PressTrackingMovementMethod is the movement method, it finds the span under each touch, toggles
 * its pressed flag and redraws. On release it calls the span's onClick, which posts a
 * FanpageTextLinkClickEvent with the span's link on the default EventBus. The movement method also
 * sets linkClicked, and onTouchEvent returns that flag when linkTouchConsumed is true, so touches
 * outside links are not reported as handled.
 */
package com.torlanix.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torlanix.fanpage.event.FanpageTextLinkClickEvent;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * TextView whose link spans are highlighted while pressed and report clicks.
 * </p>
 */

public class LinkEnabledTextView extends TextView {

	/**
	 * When true, a touch counts as handled only if it hit a link.
	 */
	public boolean linkTouchConsumed = true;
	public OnTextLinkClickListener textLinkClickListener;

	public ArrayList<SpanEntry> entries;
	public boolean linkClicked;

	public LinkEnabledTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/*
	 * Event Handling
	 */
	@Override
	public boolean onTouchEvent(android.view.MotionEvent event) {
		// Reset before super.onTouchEvent, during which the movement method may set it.
		linkClicked = false;
		boolean res = super.onTouchEvent(event);
		if (linkTouchConsumed) {
			return linkClicked;
		} else {
			return res;
		}
	};

	public static class PressTrackingMovementMethod extends LinkMovementMethod {

		public static PressTrackingMovementMethod instance;
		/**
		 * The list is static, so it is shared by all widgets. It is cleared on ACTION_UP and ACTION_CANCEL.
		 */
		public static List<LinkSpan> pressedSpans = new ArrayList<LinkSpan>();

		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer,
				MotionEvent event) {
			int action = event.getAction();

			// Only down and up are hit-tested; move events go straight to Touch.
			if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_DOWN) {
				// On up, every span highlighted since the down is cleared, including one the
				// finger slid off.
				if (action == MotionEvent.ACTION_UP) {
					// remove highlight from all the spans that were pressed
					for (LinkSpan span : pressedSpans) {
						span.pressed = false;
						span.updateDrawState(span.paint);
					}
					widget.invalidate();
					pressedSpans.clear();
				}

				int x = (int) event.getX();
				int y = (int) event.getY();

				// Converts the view coordinates to layout coordinates: padding is removed and
				// scroll is added.
				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();

				x += widget.getScrollX();
				y += widget.getScrollY();

				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);

				// Only spans covering the character offset under the touch count, and when several
				// do, the first is used.
				LinkSpan[] links = buffer.getSpans(off, off, LinkSpan.class);

				if (links.length != 0) {

					if (action == MotionEvent.ACTION_UP) {

						// remove highlight from the clicked span
						LinkSpan span = links[0];
						span.pressed = false;
						span.updateDrawState(span.paint);
						widget.invalidate();
						// The click fires only on up, for whichever link is under the finger at
						// that moment.
						links[0].onClick(widget);

					} else if (action == MotionEvent.ACTION_DOWN) {
						// highlight the span that was pressed

						LinkSpan span = links[0];
						span.pressed = true;
						span.updateDrawState(span.paint);
						widget.invalidate();
						pressedSpans.add(links[0]);
					}

					if (widget instanceof LinkEnabledTextView) {
						((LinkEnabledTextView) widget).linkClicked = true;
					}

					return true;
				}

				// Outside a link, Touch handles scrolling and false is returned, leaving
				// linkClicked false.
				Touch.onTouchEvent(widget, buffer, event);
				return false;
			} else if (action == MotionEvent.ACTION_CANCEL) {
				// remove highlight from all the spans that are were pressed
				for (LinkSpan span : pressedSpans) {
					span.pressed = false;
					span.updateDrawState(span.paint);
					widget.invalidate();
				}
				pressedSpans.clear();
			}

			return Touch.onTouchEvent(widget, buffer, event);
		}
	}

	public class SpanEntry {
		public CharSequence text;
		public LinkSpan span;
		@SuppressWarnings("unused")
		public int start, end;
	};

	public class LinkSpan extends ClickableSpan {
		public String link;
		public TextPaint paint;
		public boolean underlined = false;
		public boolean pressed = false;

		public LinkSpan(String url, boolean underlined) {
			link = url;
			this.underlined = underlined;
		}

		@Override
		public void onClick(View widget) {
			// post the clicked link as a fanpage event
			EventBus.getDefault().post(new FanpageTextLinkClickEvent(this.link));
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// Keeps the paint so the movement method can redraw this span later. paint is null
			// until the span has been drawn once.
			paint = ds;
			ds.setColor(ds.linkColor);

			if (pressed) {
				// Pressed spans get a light grey background, and a value of 0 removes it.
				paint.bgColor = Color.rgb(218, 218, 218);
			} else {
				paint.bgColor = 0;
			}
			ds.setUnderlineText(underlined);
		}
	}

	public static interface OnTextLinkClickListener {
	}

	/**
	 * Sets the listener for text link clicks.
	 */
	public void setOnTextLinkClickListener(OnTextLinkClickListener listener) {
		this.textLinkClickListener = listener;
	}

	@Override
	public boolean hasFocusable() {
		return false;
	}
}
