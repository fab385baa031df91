/*
 * Choices for a cookie's SameSite attribute, plus Empty as a fourth value.
 */
package app.prompt;

public enum CookieSameSite {

   Strict,
   Lax,
   None,
   Empty;
}
