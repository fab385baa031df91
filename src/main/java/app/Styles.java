package app;

import com.torlanix.shop.s039996.R;

/** Resource ids (style) by name; each is the R id of the same name. */
public final class Styles {
    public static final int NormalSkuDialogAnimation = R.style.NormalSkuDialogAnimation;
    public static final int TorlaNixBottomSheetDialogStyle = R.style.TorlaNixBottomSheetDialogStyle;

    private Styles() {
    }
}
