package app.core.common.res;

import app.R;

/**
 * Resource ids of the strings that the shopping cart and store screens look up through this holder.
 */
public final class CommonStringRes {
    public static final int no_dialing_function_message = R.string.no_dialing_function_message;
}
