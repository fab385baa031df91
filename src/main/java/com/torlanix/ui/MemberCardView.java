/*
 * Shows a member card as a rounded image over a rounded solid-color background, both sized to the
 * same fixed 984 by 600 pixel box. The constructor builds the background, shows a default theme
 * card image and wires the click that opens the barcode dialog. setCardImg swaps the front image
 * either from a local resource or from a remote address. The remote path saves each loaded bitmap
 * to the file given by imageFile, and on a later failure while offline reads it back. The loading
 * label appears when a remote load starts and is hidden when it ends, whether or not it succeeded.
 */
package com.torlanix.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.torlanix.shop.s039996.R;
import app.ThemeIds;
import core.app.framework.env.provider.ApplicationProvider;
import app.util2.ImageLoader;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;
import core.app.memberzone.MemberBarcodeDialog;
import app.brivanor.viewmodel.BrivaNorPreferences;
import app.tracking.AnalyticsTracker;
import core.base.common.network.ErrorReporter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MemberCardView extends FrameLayout {

    /**
     * Corner radius in dp, converted with the display metrics and shared by the background
     * drawable and every rounded front image so their corners line up.
     */
    private static final float RADIUS_SIZE = 11.0f;

    private static final float MEMBER_IDENTITY_CARD_W_DP = 328f;
    private static final float MEMBER_IDENTITY_CARD_H_DP = 200f;
    /**
     * Pixel sizes are three times the dp sizes whatever the screen density: 328 by 200 dp gives
     * 984 by 600 px.
     */
    private static final float MEMBER_IDENTITY_CARD_W_PX = MEMBER_IDENTITY_CARD_W_DP * 3;
    private static final float MEMBER_IDENTITY_CARD_H_PX = MEMBER_IDENTITY_CARD_H_DP * 3;

    public RelativeLayout frontLayout;
    public ImageView frontImage;
    public ImageView barcodeIcon;
    public TextView loadingText;

    public ImageView background;

    /**
     * Supplies the file used as the offline copy of the last remotely loaded card image.
     */
    public BrivaNorPreferences imageFile = new BrivaNorPreferences();

    public MemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.membercard_card_layout, this);
        frontLayout = findViewById(R.id.membercard_card_front_layout);
        frontImage = findViewById(R.id.membercard_card_front_img);
        barcodeIcon = findViewById(R.id.membercard_card_front_barcode_icon);
        loadingText = findViewById(R.id.membercard_card_front_loading);

        background = findViewById(R.id.membercard_card_background);
        GradientDrawable drawable = new GradientDrawable();

        drawable.setCornerRadius(UiUtilsKt.dpToPx(RADIUS_SIZE, getResources().getDisplayMetrics()));
        drawable.setColor(CmsColor.getInstance().getColorOrDefault(
                ApplicationProvider.getInstance().getResources().getColor(R.color.bg_common_pullrefresh),
                R.color.default_main_theme_color));
        drawable.setSize((int) MEMBER_IDENTITY_CARD_W_PX, (int) MEMBER_IDENTITY_CARD_H_PX);

        background.setImageDrawable(drawable);

        // Default front image until setCardImg is called.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), ThemeIds.bg_sidebar_card);
        frontImage.setImageDrawable(toRoundedBitmap(bitmap));

        // Only the front layout is clickable; setEnableClick toggles it, and a disabled view does
        // not deliver clicks.
        frontLayout.setOnClickListener(barcodeClickListener);
    }

    /**
     * Stretches the bitmap to 984 by 600 px without filtering, ignoring its own aspect ratio, then
     * applies the shared corner radius so it matches the background's shape.
     */
    public final RoundedBitmapDrawable toRoundedBitmap(Bitmap bitmap) {
        Bitmap resizedRawBitmap =
                Bitmap.createScaledBitmap(bitmap, (int) MEMBER_IDENTITY_CARD_W_PX, (int) MEMBER_IDENTITY_CARD_H_PX, false);
        RoundedBitmapDrawable roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(getResources(), resizedRawBitmap);
        roundedBitmapDrawable.setCornerRadius(UiUtilsKt.dpToPx(RADIUS_SIZE, getResources().getDisplayMetrics()));
        return roundedBitmapDrawable;
    }

    public void setCardImg(int imgId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgId);
        frontImage.setImageDrawable(toRoundedBitmap(bitmap));
    }

    public void setEnableClick(boolean enable) {
        frontLayout.setEnabled(enable);
    }

    /**
     * Expects an address without a scheme, since "https:" is prepended unconditionally before the
     * load is handed to imageCallback.
     */
    public void setCardImg(String url) {
        loadingText.setVisibility(VISIBLE);
        String newUrl = "https:" + url;
        ImageLoader.with(getContext()).loadInto(
                newUrl
                , imageCallback);
    }

    /**
     * Kept in a field so the view holds a strong reference to the target for as long as the view
     * exists.
     */
    public Target imageCallback = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // save to file, so the card can still be shown when offline
            FileOutputStream stream = null;
            try {
                // Saving happens before display; any failure is printed and the image is still
                // shown. PNG is lossless, so the quality argument of 100 has no effect.
                stream = new FileOutputStream(imageFile.getMemberCardImageFile());
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            frontImage.setImageDrawable(toRoundedBitmap(bitmap));
            loadingText.setVisibility(GONE);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // Hidden first so the label disappears on both branches.
            loadingText.setVisibility(GONE);
            // Offline, the saved copy replaces the front image, and if the file is missing or
            // cannot be decoded the current image stays. Online, the default theme card image is
            // shown instead.
            if (!ErrorReporter.isOnline(getContext())) {
                // offline: fall back to the saved card image
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeStream(new FileInputStream(imageFile.getMemberCardImageFile()));
                } catch (FileNotFoundException fileNotFoundException) {
                    fileNotFoundException.printStackTrace();
                }
                if (null != bitmap) {
                    frontImage.setImageDrawable(toRoundedBitmap(bitmap));
                }
            }
            else {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), ThemeIds.bg_sidebar_card);
                frontImage.setImageDrawable(toRoundedBitmap(bitmap));
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Logs an analytics event built from three string resources, then opens the barcode dialog.
     * The cast requires the view's context to be an Activity.
     */
    public OnClickListener barcodeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsTracker.getInstance().sendEventParts(
                    getResources().getString(R.string.ga_ui_action),
                    getResources().getString(R.string.ga_member),
                    getResources().getString(R.string.ga_member_barcode)
            );
            MemberBarcodeDialog newFragment =
                    new MemberBarcodeDialog();
            newFragment.show((Activity) getContext());
        }
    };
}
