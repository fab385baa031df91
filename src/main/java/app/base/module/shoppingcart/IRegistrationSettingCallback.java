package app.base.module.shoppingcart;

/**
 * Receives the answer whether the shop's member registration settings are on from the shopping cart service, which hands it to the implementing handler.
 */
public interface IRegistrationSettingCallback {
}
