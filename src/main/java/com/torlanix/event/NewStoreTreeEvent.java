/*
 * Wraps a String-to-Integer HashMap and keeps the caller's map instance, not a copy.
 */
package com.torlanix.event;

import java.util.HashMap;

public class NewStoreTreeEvent {

    public HashMap<String, Integer> map;

    public NewStoreTreeEvent(HashMap<String, Integer> map) {
        this.map = map;
    }
}
