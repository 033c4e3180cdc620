/*
 * Immutable pair of a response body and its status code.
 */
package app.http;

public final class HttpResponse {
    public final String body;
    public final int code;

    public HttpResponse(String body, int code) {
        this.body = body;
        this.code = code;
    }
}
