/*
 * Pairs a numeric status with a message. fromStatusCode copies both from a StatusCode constant
 * without filling its placeholder.
 */
package app.result;

import app.status.StatusCode;

public class Result {
    public Integer status;
    public String msg;

    public Result(Integer status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public static Result fromStatusCode(StatusCode statusCode) {
        return new Result(statusCode.getStatus(), statusCode.getMsg());
    }
}
