/*
 * Holds one mutable access token string, null until something assigns it.
 */
package app.core.token;

/**
 * The Facebook Graph API access token of the fan page screen, kept across view recreation.
 */
public class TokenHolder {

    public String accessToken;
}
