package selrivo.payment;

import app.core.PrimeListener;

/**
 * Tells a PrimeCallback which request a response belongs to (the PrimeListener a prime request
 * hands back). Each processor handles only its own values.
 */
public enum ApiRequestType implements PrimeListener {

    GetPrime,
    GetCcvPrime,
    GetGooglePayPrime,
    GetLinePayPrime,
    GetSamsungPayPrime,
    GetJkoPayPrime,
    GetEasyWalletPrime,
    ConfirmLinePay,
    ConfirmJkoPay,
    ConfirmEasyWallet
}
