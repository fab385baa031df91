/*
 * Class with no fields or methods; it only declares the type.
 */
package com.torlanix.module.login.models;

public class ThirdPartyLoginEvent {
}
