/*
 * Empty marker class for a force-login event; PopupQueue signals force login with a Unit event.
 */
package app

class ShowForceLogin
