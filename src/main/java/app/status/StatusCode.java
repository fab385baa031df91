/*
 * Enumerates the status codes and message templates used by the certificate and prime requests.
 * Code 0 means success, and 915 is the catch-all.
 */
package app.status;

public enum StatusCode {
    SUCCESS(0, "Success"),
    CERTIFICATE_POST_SERVER_FAILED(1001, "Certificate server connection exception (http status code: {%s})"),
    CERTIFICATE_POST_SERVER_LOCAL_EXCEPTION(1002, "Certificate local connection exception (exception message: {%s})"),
    CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT(1003, "Certificate data error"),
    POST_SERVER_FAILED(1004, "Connection exception (http status code: {%s})"),
    POST_SERVER_LOCAL_EXCEPTION(1005, "Local connection exception (exception message: {%s})"),
    SERVER_GET_WRONG_CONTENT(1006, "Response data error"),
    UNKNOWN_ERROR(915, "Unknown error");

    public Integer status;
    public String msg;

    StatusCode(Integer status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Fills the %s placeholder, e.g. POST_SERVER_FAILED.getMsg("500") gives "Connection exception
     * (http status code: {500})". The braces stay literal, and templates without %s ignore the
     * argument.
     */
    public String getMsg(String msgType) {
        return String.format(msg, msgType);
    }

    public Integer getStatus() {
        return status;
    }
}
