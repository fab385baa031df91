/*
 * Generic holder that wraps one response payload in its data field.
 */
package com.torlanix.data.model.graphql;

public class GraphResponse<T> {
    public T data;

    public GraphResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
