/*
 * Performs one HTTPS GET request. buildUrl appends the URL-encoded parameters to the base URL, and
 * execute opens the connection with 10-second timeouts and the stored headers. It reads the whole
 * body as UTF-8 text and returns it with the status code in an HttpResponse. The stream and the
 * connection are closed on both the success and the failure path.
 */
package app.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final HashMap headers;
    public final Map<String, String> params;
    public final String url;

    /**
     * Keys are appended raw, values are URL-encoded as UTF-8, and null values become empty, in map
     * iteration order. For example, base "p?a=1" with {b: "x y"} gives "p?a=1&b=x+y", while an
     * empty map returns the base unchanged.
     */
    public static String buildUrl(String baseUrl, Map params) throws UnsupportedEncodingException {
        StringBuilder urlBuilder = new StringBuilder();
        Iterator i = params.entrySet().iterator();
        if (i.hasNext()) {
            Map.Entry elem = (Map.Entry) i.next();
            urlBuilder.append(elem.getKey())
                    .append("=")
                    .append(elem.getValue() == null ? "" : URLEncoder.encode((String) elem.getValue(), "UTF-8"));
            while (i.hasNext()) {
                elem = (Map.Entry) i.next();
                urlBuilder.append("&")
                        .append(elem.getKey())
                        .append("=")
                        .append(elem.getValue() == null ? "" : URLEncoder.encode((String) elem.getValue(), "UTF-8"));
            }
        }
        String query = urlBuilder.toString();
        if (query.isEmpty()) {
            return baseUrl;
        }
        // If the base already has a query string, a separator is added only when it does not
        // already end in "&".
        if (baseUrl.contains("?")) {
            if (!baseUrl.endsWith("&")) {
                query = "&" + query;
            }
            return baseUrl + query;
        }
        return baseUrl + "?" + query;
    }

    public HttpGetRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        // Starts empty; callers add entries to this map before calling execute.
        this.headers = new HashMap();
    }

    public final HttpResponse execute() throws IOException {
        HttpsURLConnection conn = null;
        InputStream is = null;
        int responseCode;
        String stringFromStream = null;
        try {
            String fullUrl = buildUrl(url, params);
            String message = "GET Request URL: " + fullUrl;
            // The full URL is logged only when verbose logging is enabled for the
            // FirebaseCrashlytics tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // The URL must use https, because the opened connection is cast to HttpsURLConnection.
            conn = (HttpsURLConnection) new URL(fullUrl).openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            for (Map.Entry e : (Set<Map.Entry>) headers.entrySet()) {
                conn.addRequestProperty((String) e.getKey(), (String) e.getValue());
            }
            conn.connect();
            // HttpURLConnection's getInputStream throws for error status codes, so those responses
            // reach the catch block rather than returning a body.
            responseCode = conn.getResponseCode();
            is = conn.getInputStream();
            if (is != null) {
                Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                // Reads in chunks of 8192 chars until -1, appending only the count actually read
                // each time.
                char[] rawBuffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = reader.read(rawBuffer);
                    if (read == -1) {
                        break;
                    }
                    sb.append(rawBuffer, 0, read);
                }
                stringFromStream = sb.toString();
            }
        } catch (Throwable th) {
            if (is != null) {
                is.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
            throw th;
        }
        if (is != null) {
            is.close();
        }
        conn.disconnect();
        // The body is null when no input stream was returned.
        return new HttpResponse(stringFromStream, responseCode);
    }
}
