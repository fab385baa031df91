/*
 * Drives a delivery order reminder banner through static methods that take the controller as their
 * first argument. onAction maps a ReminderAction to changeState or dismiss. changeState swaps
 * which of the two inner layouts is visible, and dismiss hides the whole root. The Binding's
 * fields may be left null, so each step checks the view it touches before using it. Click events
 * go to the analytics tracker under one fixed category.
 */
package com.torlanix.px.tradesorder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.retail.tradesorder.ReminderState;
import app.main.retail.tradesorder.ReminderAction;
import app.tracking.AnalyticsTracker;

/**
 * The reminder of a retail store delivery order in progress: a collapsed line with the order's
 * status, expanded to show the delivery address and a button to the order list. The shopper can
 * close it.
 */
public class TradesOrderReminderController {

    /**
     * The reminder's views.
     */
    public static class Binding {
        /**
         * Outer view; hiding it hides both inner layouts, whatever the state.
         */
        public View root;
        public View expandLayout;
        public View collapseLayout;
        public TextView orderListBtn;
        public TextView deliveryAddress;
        public TextView expandStatusMessage;
        public TextView collapseStatusMessage;
    }

    public final FragmentActivity activity;
    private final Binding binding;
    /**
     * Starts as Collapse and only changeState writes it; dismissing leaves it unchanged.
     */
    private ReminderState state = ReminderState.Collapse;

    public TradesOrderReminderController(FragmentActivity activity, Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public static Binding accessBinding(TradesOrderReminderController controller) {
        return controller.binding;
    }

    /**
     * Any action other than Expand or Dismiss is ignored, so only a direct changeState call
     * returns the reminder to Collapse.
     */
    public static void onAction(TradesOrderReminderController controller, ReminderAction action) {
        if (action == ReminderAction.Expand) {
            changeState(controller, ReminderState.Expand);
        } else if (action == ReminderAction.Dismiss) {
            dismiss(controller);
        }
    }

    /**
     * At most one layout shows: Expand makes expandLayout VISIBLE and collapseLayout GONE, and any
     * other state does the reverse; a null layout is skipped without affecting the other.
     */
    public static void changeState(TradesOrderReminderController controller, ReminderState state) {
        controller.state = state;
        boolean expanded = state == ReminderState.Expand;
        if (controller.binding.expandLayout != null) {
            controller.binding.expandLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        if (controller.binding.collapseLayout != null) {
            controller.binding.collapseLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
        }
    }

    /** Hides the reminder. */
    public static void dismiss(TradesOrderReminderController controller) {
        // Only the root is hidden, so a later changeState still swaps the inner layouts while the
        // reminder stays off screen.
        if (controller.binding.root != null) {
            controller.binding.root.setVisibility(View.GONE);
        }
    }

    /** Hides the reminder after it was read in full. */
    public static void dismissReminder(TradesOrderReminderController controller) {
        dismiss(controller);
    }

    public static void logClickEvent(TradesOrderReminderController controller, String label) {
        trackClick(controller, label);
    }

    public static void trackClick(TradesOrderReminderController controller, String label) {
        // Every label goes under category RetailStoreDelivery and action click.
        AnalyticsTracker.getInstance().sendEventParts("RetailStoreDelivery", "click", label);
    }
}
