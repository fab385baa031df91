package com.torlanix.base.views.dialog;

/**
 * A question to the user with a confirming and a declining button (see AlertDialogFragment for
 * its arguments and listeners).
 */
public class QuestionDialogFragment extends AlertDialogFragment {
}
