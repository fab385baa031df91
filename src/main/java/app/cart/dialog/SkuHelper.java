/*
 * Keeps the lookup tables that SkuAddCartView.bind builds, option name to SKU id and SKU id to
 * picture, and answers stock questions by scanning the SKU list for an id. getMaxQty and
 * getSellingQty both come from SellingQty. Every lookup falls back to 0 or an empty string rather
 * than null, except getSkuPropertySet.
 */
package app.cart.dialog;

import com.torlanix.data.model.salepage.SKUPropertySet;

import java.util.List;
import java.util.Map;

/**
 * Finds the SKU of the options the shopper picked. The picked options, joined in level order
 * (e.g. "Red" + "M"), name one SKU id; allowSoldOutSelection lets sold-out SKUs be picked too.
 */
public class SkuHelper {

    /**
     * One row of option buttons; a change is passed on to the next row.
     */
    public interface SkuNotifier {
        void notifySkuChanged();

        boolean isSelected();

        void setNextNotifier(SkuNotifier notifier);
    }

    /**
     * Knows the options picked so far and hears of each new pick.
     */
    public interface SkuSelectionListener {
        String getSelectedProp();

        void onSkuSelected();
    }

    private final List<SKUPropertySet> skus;
    private final Map<String, Integer> skuIdByProp;
    /** The display name of each option combination, e.g. "Red / M". */
    public final Map<String, String> propertyNames;
    private final Map<Integer, String> imageUrls;
    public boolean allowSoldOutSelection;

    public SkuHelper(List<SKUPropertySet> skus, Map<String, Integer> skuIdByProp,
            Map<String, String> propertyNames, Map<Integer, String> imageUrls, boolean allowSoldOutSelection) {
        this.skus = skus;
        this.skuIdByProp = skuIdByProp;
        this.propertyNames = propertyNames;
        this.imageUrls = imageUrls;
        this.allowSoldOutSelection = allowSoldOutSelection;
    }

    /** The SKU id of the picked options; 0 when they name no SKU. */
    public int getSkuId(String selectedProp) {
        // The pick is trimmed first, so " Red / M " finds the key "Red / M"; a null pick gives 0.
        Integer id = selectedProp == null ? null : skuIdByProp.get(selectedProp.trim());
        return id != null ? id : 0;
    }

    public int getSkuKey(String selectedProp) {
        // Returns the same value as getSkuId.
        return getSkuId(selectedProp);
    }

    public SKUPropertySet getSkuPropertySet(int skuId) {
        // A linear scan; if two SKUs share an id, the first in list order wins, and null comes
        // back when none matches.
        for (SKUPropertySet sku : skus) {
            if (sku.SaleProductSKUId == skuId) {
                return sku;
            }
        }
        return null;
    }

    /** How many of the SKU are for sale; 0 for an unknown SKU. */
    public int getSellingQty(int skuId) {
        SKUPropertySet sku = getSkuPropertySet(skuId);
        return sku != null ? sku.SellingQty : 0;
    }

    /** The most the shopper can add of the SKU: what is for sale. */
    public int getMaxQty(int skuId) {
        // Both the quantity cap and the sold-out check read the same SellingQty, so a SKU with 0
        // for sale also has a cap of 0.
        return getSellingQty(skuId);
    }

    public String getImageUrl(int skuId) {
        // A SKU id missing from the map gives the empty string.
        String url = imageUrls.get(skuId);
        return url != null ? url : "";
    }
}
