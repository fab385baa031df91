/*
 * One row of SKU option buttons, refreshed by notifySkuChanged. The buttons come from the
 * SkuPropertyLayout given to setAdapter, and each button's tag holds its option string. A refresh
 * clears the current selection, chooses a button, records its tag as propName, calls the
 * SkuSelectionListener, and then passes the refresh to nextNotifier, so rows linked with
 * setNextNotifier update in chain order. The adapter and callback are used without null checks,
 * and salePageSKUHelper is too whenever clicked is false, so all three must be set before a
 * refresh.
 */
package com.torlanix.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.product.sku.SkuButton;

import app.home.ui.SkuPropertyLayout;
import app.home.ui.LayoutInflaterBase;
import app.cart.dialog.AutoPlaceItemLayout;
import app.cart.dialog.SkuHelper;
import app.ui.theme.UiUtilsKt;

import java.util.List;

public class AutoPlaceView extends LinearLayout implements SkuHelper.SkuNotifier {
    /**
     * The chosen option string for this row, set by the click path through setPropName and by
     * notifySkuChanged.
     */
    public String propName;
    /**
     * Must be a SkuPropertyLayout, since getViews casts it.
     */
    public LayoutInflaterBase adapter;
    public boolean selected = false;
    /**
     * The next row in the chain. A null value marks the last row, which notifySkuChanged handles
     * differently.
     */
    public SkuHelper.SkuNotifier nextNotifier;
    public SkuHelper.SkuSelectionListener callback;
    public SkuHelper salePageSKUHelper;
    public AutoPlaceItemLayout helper;

    /**
     * A one-shot flag set by setClicked. notifySkuChanged resets it, so the exact-match path runs
     * for just one refresh.
     */
    public boolean clicked;

    public AutoPlaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(SkuPropertyLayout adapter) {
        this.adapter = adapter;
    }

    @Override
    public void notifySkuChanged() {

        // Walks this view's own children rather than getViews(), deselecting every grandchild of
        // each child ViewGroup so the row starts with nothing selected.
        for (int j = 0; j < getChildCount(); j++) {
            if (getChildAt(j) instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) getChildAt(j)).getChildCount(); i++) {
                    ((ViewGroup) getChildAt(j)).getChildAt(i).setSelected(false);
                }
            }
        }

        // Click path: the flag is reset first, so the next refresh recalculates from stock.
        if (this.clicked) {
            this.clicked = false;
            for (View item : getViews()) {
                String buttonActivation = item.getTag().toString();
                // The click listener stores the clicked option as the row's prop name, and the row
                // with no next notifier matches it exactly too: the tail of the selected property
                // string would also match an earlier option whose name the clicked one ends with.
                // Earlier rows match their own prop name.
                if (nextNotifier == null) {
                    if (buttonActivation.equals(getPropName())) {
                        item.setSelected(true);
                        break;
                    }
                } else {
                    if (buttonActivation.equals(getPropName())) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
        } else {
            // Recalculation path: buttonActivation holds the tag of the button chosen in this
            // pass, or null if none is.
            boolean hasSelected = false;
            String buttonActivation = null;
            for (View item : getViews()) {
                // 設定顯示規則及狀態
                UiUtilsKt.setAltTextColor((Button) item);
                if (nextNotifier == null) {
                    // On the last row, each button's tag is stored as propName before the listener
                    // is asked for the selected prop. That prop is then resolved to a SKU key and
                    // its property set.
                    setPropName(item.getTag().toString());

                    String propertySetId = callback.getSelectedProp();
                    SKUPropertySet skuPropertySet = salePageSKUHelper.getSkuPropertySet(salePageSKUHelper.getSkuKey(propertySetId));
                    // A missing property set is treated as hidden.
                    if (skuPropertySet != null ? skuPropertySet.IsShow : false) {

                        item.setVisibility(VISIBLE);
                        int skuId = salePageSKUHelper.getSellingQty(salePageSKUHelper.getSkuKey(propertySetId));

                        // Only the first visible button with a positive getSellingQty value is
                        // selected; later ones are just enabled. For example, with A sold out and
                        // B and C in stock, B is selected.
                        if (skuId > 0) {
                            item.setEnabled(true);
                            if (!hasSelected) {
                                hasSelected = true;
                                item.setSelected(true);
                                buttonActivation = item.getTag().toString();
                            }
                        } else {
                            if (salePageSKUHelper.allowSoldOutSelection) {
                                // 無庫存仍可點選，以刪除線標示
                                item.setEnabled(true);
                                SkuButton skuButton = (SkuButton) item;
                                skuButton.setPaintFlags(skuButton.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                UiUtilsKt.setDefaultTextColor((Button) item);
                            } else {
                                item.setSelected(false);
                                item.setEnabled(false);
                            }
                        }

                    } else {
                        // 不顯示的 SKUPropertySet：item button 設定為 disabled 並隱藏
                        item.setSelected(false);
                        item.setEnabled(false);
                        item.setVisibility(GONE);
                    }

                } else {
                    // Earlier rows select the first button that is still enabled and stop, passing
                    // over disabled ones.
                    if (!hasSelected && item.isEnabled()) {
                        hasSelected = true;
                        item.setSelected(true);
                        item.setEnabled(true);
                        setPropName(item.getTag().toString());
                        buttonActivation = item.getTag().toString();
                        break;
                    }
                }
            }
            // With no pick and sold-out selection allowed, the first button in the list is
            // selected whatever its state. An empty list would throw here.
            if (buttonActivation == null && salePageSKUHelper.allowSoldOutSelection) {
                hasSelected = true;
                getViews().get(0).setSelected(true);
                buttonActivation = getViews().get(0).getTag().toString();
            }
            // The loop overwrote the last row's propName with each button's tag, so it is reset to
            // the chosen one. In the A, B, C example it ends as B, not C.
            if (nextNotifier == null && hasSelected) {
                setPropName(buttonActivation);
            }
        }

        // Runs after this row is settled and before later rows refresh.
        callback.onSkuSelected();

        if (nextNotifier != null) {
            nextNotifier.notifySkuChanged();
        }
    }

    public String getPropName() {
        return propName;
    }

    public List<View> getViews() {
        // Throws ClassCastException if the adapter field holds anything other than a
        // SkuPropertyLayout.
        return ((SkuPropertyLayout) adapter).views;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setNextNotifier(SkuHelper.SkuNotifier obj) {
        nextNotifier = obj;
    }

    public void setCallback(SkuHelper.SkuSelectionListener obj) {
        this.callback = obj;
    }

    public void setSalePageSKUHelper(SkuHelper salePageSKUHelper) {
        this.salePageSKUHelper = salePageSKUHelper;
    }

    public void setPropName(final String name) {
        this.propName = name;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
