/*
 * Mutable holder that the networking code fills through its setters and that screens read back.
 * BTMBrandTypeFragment looks at the exception first and only then at the status code.
 */
package org.renrorio.microbeads.json.response;

/**
 * What one REST call gave: the raw body, the HTTP status and message, or the exception that ended
 * it. The parsed responses extend it.
 */
public class Response {
    /**
     * Null when the call finished; BTMBrandTypeFragment.show treats any non-null exception as no
     * connection.
     */
    private Exception exception;
    private String response;
    private String statusMessage;
    /**
     * Stays 0 until it is set, and 0 is not HTTP_OK, so a response without a status counts as an
     * error in BTMBrandTypeFragment.show.
     */
    private int statusCode;

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
