/*
 * Lets the presenter drive the screen without knowing its concrete type; each call maps to one
 * piece of the screen.
 */
package app.core.modules.coupon.ui.point;

import android.content.DialogInterface;

import com.torlanix.data.model.gson.TorlanixDate;

import java.math.BigDecimal;

/**
 * What the point-exchange presenter tells its screen: the member's points and the date the
 * earliest of them expire, an empty list, a failed load, and a finished exchange.
 */
public interface PointExchangeView {
    void hideProgress();

    void showTotalPoint(BigDecimal totalPoint);

    /**
     * Receives the balance of the points that expire first, not the total, and zero when there are
     * none.
     */
    void showPoint(BigDecimal totalPoint);

    /**
     * Receives null when no earliest-expiring points are reported.
     */
    void showExpireDate(TorlanixDate expireDate);

    void showEmptyView();

    void showErrorDialog();

    /** An exchange went through: the screen reloads the points, as after the OK of its dialog. */
    void onExchangeDialogOk(DialogInterface dialog, int which);
}
