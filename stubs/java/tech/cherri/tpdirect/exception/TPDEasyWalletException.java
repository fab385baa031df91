/* A stand-in for the TapPay SDK exceptions (tech.cherri.tpdirect), because no registry serves TapPay. */
package tech.cherri.tpdirect.exception;

public class TPDEasyWalletException extends Exception {
    public TPDEasyWalletException(String message) {
        super(message);
    }
}
