package app;

import app.R;

/**
 * Resource ids of the strings that the shopping cart and store screens look up through this holder.
 */
public final class IconRes {
    public static final int icon_delivery_scooter_frame = R.string.icon_delivery_scooter_frame;
}
