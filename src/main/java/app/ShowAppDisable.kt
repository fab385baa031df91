/*
 * Empty marker class for an app-disable event; PopupQueue signals app disable with a Unit event.
 */
package app

class ShowAppDisable
