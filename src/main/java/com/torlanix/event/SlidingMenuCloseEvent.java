/*
 * Empty marker type that carries no data; only its type matters.
 */
package com.torlanix.event;

public class SlidingMenuCloseEvent {
}
