/*
 * Empty marker class for a trades-order event; PopupQueue signals it with a Unit event.
 */
package app

class ShowTradesOrder
