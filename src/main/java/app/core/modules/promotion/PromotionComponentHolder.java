/*
 * component is a single static slot, so every reader gets whatever instance was stored last; each
 * holder makes its own FragmentFactory.
 */
package app.core.modules.promotion;

import androidx.fragment.app.FragmentFactory;

/**
 * The promotion screens' shared parts, built once for the app (see app.core.AppComponents).
 */
public final class PromotionComponentHolder {
    public static PromotionComponentHolder component;

    /** Builds the promotion list's pages by class name. */
    public final FragmentFactory factory = new FragmentFactory();
}
