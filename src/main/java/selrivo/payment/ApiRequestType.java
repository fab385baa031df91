package selrivo.payment;

/**
 * Tells a PrimeCallback which request a response belongs to. Each processor handles only its own
 * values.
 */
public enum ApiRequestType {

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
