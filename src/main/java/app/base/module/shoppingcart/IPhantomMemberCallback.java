package app.base.module.shoppingcart;

/**
 * Receives the answer whether the member is a phantom (not yet registered) member from the shopping cart service, which hands it to the implementing handler.
 */
public interface IPhantomMemberCallback {
}
