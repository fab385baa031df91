package app;

import com.torlanix.shop.s039996.R;

/** Resource ids (styleable attribute) by name; each is the R id of the same name. */
public final class StyleableAttrs {
    public static final int[] CmsColumnsView = R.styleable.CmsColumnsView;
    public static final int CmsColumnsView_columnCount = R.styleable.CmsColumnsView_columnCount;
    public static final int CmsColumnsView_insideMargin = R.styleable.CmsColumnsView_insideMargin;
    public static final int CmsColumnsView_rowCount = R.styleable.CmsColumnsView_rowCount;
    public static final int CustomTheme_gifMoviewViewStyle = R.styleable.CustomTheme_gifMoviewViewStyle;
    public static final int[] GifMoviewView = R.styleable.GifMoviewView;
    public static final int GifMoviewView_gif = R.styleable.GifMoviewView_gif;
    public static final int[] MaxLimitedRelativeLayout = R.styleable.MaxLimitedRelativeLayout;
    public static final int MaxLimitedRelativeLayout_maxHeight = R.styleable.MaxLimitedRelativeLayout_maxHeight;
    public static final int[] NyProductGapView = R.styleable.NyProductGapView;
    public static final int NyProductGapView_npgShowText = R.styleable.NyProductGapView_npgShowText;
    public static final int[] NyProductPriceView = R.styleable.NyProductPriceView;
    public static final int NyProductPriceView_nppPriceTextSize = R.styleable.NyProductPriceView_nppPriceTextSize;
    public static final int NyProductPriceView_nppSuggestPriceTextSize = R.styleable.NyProductPriceView_nppSuggestPriceTextSize;
    public static final int[] ProductDragLayout = R.styleable.ProductDragLayout;
    public static final int ProductDragLayout_ndl_bottomViewID = R.styleable.ProductDragLayout_ndl_bottomViewID;
    public static final int ProductDragLayout_ndl_topViewID = R.styleable.ProductDragLayout_ndl_topViewID;
    public static final int[] SquareImageView = R.styleable.SquareImageView;
    public static final int SquareImageView_accordingTo = R.styleable.SquareImageView_accordingTo;
    public static final int[] TorlaNixInputView = R.styleable.TorlaNixInputView;
    public static final int TorlaNixInputView_errorBackground = R.styleable.TorlaNixInputView_errorBackground;
    public static final int TorlaNixInputView_errorIcon = R.styleable.TorlaNixInputView_errorIcon;
    public static final int TorlaNixInputView_errorMsg = R.styleable.TorlaNixInputView_errorMsg;
    public static final int TorlaNixInputView_errorMsgColor = R.styleable.TorlaNixInputView_errorMsgColor;
    public static final int TorlaNixInputView_inputTextColor = R.styleable.TorlaNixInputView_inputTextColor;
    public static final int TorlaNixInputView_inputTitle = R.styleable.TorlaNixInputView_inputTitle;
    public static final int TorlaNixInputView_normalBackground = R.styleable.TorlaNixInputView_normalBackground;
    public static final int TorlaNixInputView_normalIcon = R.styleable.TorlaNixInputView_normalIcon;

    private StyleableAttrs() {
    }
}
