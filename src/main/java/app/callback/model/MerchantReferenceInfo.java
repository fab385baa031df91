/*
 * Wraps the list of affiliate codes passed alongside card details, with a toString that prints the
 * list as it is, null included.
 */
package app.callback.model;

import java.util.List;

import app.util3.CommonHelpers;

public class MerchantReferenceInfo {
    public List<String> affiliateCodes;

    public MerchantReferenceInfo(List<String> affiliateCodes) {
        this.affiliateCodes = affiliateCodes;
    }

    @Override
    public String toString() {
        StringBuilder sb = CommonHelpers.newBuilderWithString("TPDMerchantReferenceInfo{affiliateCodes=");
        sb.append(affiliateCodes);
        sb.append('}');

        return sb.toString();
    }
}
