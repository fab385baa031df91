/*
 * Shared setup for SDK-backed payments. setPaymentCallback stores the callback, configures
 * TPDirect credentials for the sandbox or production server, and then either starts the payment or
 * asks for READ_PHONE_STATE. When it asks, the subclass resumes from its permission-result
 * handler.
 */
package app.payment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.payment.ThirdPartySDKPayment.PaymentCallback
import tech.cherri.tpdirect.api.TPDServerType
import tech.cherri.tpdirect.api.TPDSetup

/**
 * abstract demo flow class for third party payment.
 */
abstract class ThirdPartyPayment(protected val context: Context) : ThirdPartySDKPayment() {

    /**
     * Set by setPaymentCallback before startPayment can run. Subclasses report initialisation
     * success or failure through it.
     */
    @JvmField
    protected var paymentCallback: PaymentCallback? = null

    /**
     * init payment and pass callback
     */
    override fun setPaymentCallback(paymentCallBack: PaymentCallback) {
        paymentCallback = paymentCallBack
        //init flow
        val tpdEnv = if (AppConfig.instance.sandboxEnabled.value) {
            TPDServerType.Sandbox
        } else {
            TPDServerType.Production
        }
        val selriVoConfig = AppConfig.instance.selriVoConfig.value
        val appId = selriVoConfig?.appId
        val appKey = selriVoConfig?.key
        // Both an appId and a non-empty key are required. Without them the callback gets
        // onFailure, and neither SDK setup nor startPayment happens.
        if (appId != null && !appKey.isNullOrEmpty()) {
            // The SDK singleton is created once. Later calls only overwrite its environment and
            // credentials.
            if (TPDSetup.instance == null) {
                TPDSetup.instance = TPDSetup(context, tpdEnv, appId, appKey, null, null)
            } else {
                TPDSetup.instance!!.saveAppCredentials(tpdEnv, appId, appKey)
            }

            // When the permission is granted, startPayment runs at once. When it is denied, the
            // permission is requested with code 101, which the subclasses answer by initialising
            // either way; that request needs the context to be an Activity.
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ).also { permission ->
                when (permission) {
                    PackageManager.PERMISSION_GRANTED -> {
                        startPayment()
                        return
                    }

                    PackageManager.PERMISSION_DENIED -> {
                        ActivityCompat.requestPermissions(
                            context as Activity,
                            arrayOf(Manifest.permission.READ_PHONE_STATE),
                            101
                        )
                        return
                    }
                }
            }
        } else {
            paymentCallBack.onFailure("appId or key is null")
        }
    }

    protected abstract fun startPayment()
}
