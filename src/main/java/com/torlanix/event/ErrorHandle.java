/*
 * Built from a content string but declares no fields, so instances hold no state.
 */
package com.torlanix.event;

public class ErrorHandle {

    public ErrorHandle(String content) {
    }
}
