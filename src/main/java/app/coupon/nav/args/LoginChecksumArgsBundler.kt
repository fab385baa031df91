/*
 * Builds a Bundle from a ChecksumCaptures object by copying its eight values under the key names
 * that LoginChecksumFragmentArgs.fromBundle reads back, so both sides must keep the same spelling.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.ui.theme.putBundleValue

class LoginChecksumArgsBundler(val captures: ChecksumCaptures): Function0<Bundle> {
    /**
     * Each call builds a new Bundle, so changes to one result do not reach another.
     */
    override fun invoke(): Bundle {
        val __bundle = Bundle()
        __bundle.putBundleValue<String>("countryCode", captures.countryCode)
        __bundle.putBundleValue<Int>("countryProfileId", captures.countryProfileId)
        __bundle.putBundleValue<String>("phoneNumber", captures.phoneNumber)
        __bundle.putBundleValue<String>("verifyType", captures.verifyType)
        __bundle.putBundleValue<Boolean>("fromResetFlow", captures.fromResetFlow)
        __bundle.putBundleValue<Boolean>("isSmsOutOfLimit", captures.isSmsOutOfLimit)
        __bundle.putBundleValue<String>("token", captures.token)
        __bundle.putBundleValue<Boolean>("isOpenFlow", captures.isOpenFlow)
        return __bundle
    }
}
