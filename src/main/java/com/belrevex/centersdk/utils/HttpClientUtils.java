/*
 * Sends GET and form-encoded POST requests through one shared java.net.http client and returns the
 * response body decoded as UTF-8. Both public methods go through send, which gives null for any
 * status other than 200. Any exception, including a timeout or a malformed URL, is logged and also
 * becomes null, so callers get a single failure value. Only GET URLs pass through encodeUrl first.
 */
package com.belrevex.centersdk.utils;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.StringJoiner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTTP工具, 返回响应体, 失败返回null
 */
public abstract class HttpClientUtils {

    private static final Logger logger = LoggerFactory.getLogger(HttpClientUtils.class);

    /**
     * One client serves every call, with a 5-second connect timeout, and each request adds its own
     * 10-second overall timeout.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(5)).build();

    public static String get(String url) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(encodeUrl(url)))
                    .timeout(Duration.ofSeconds(10)).GET().build();
            return send(request);
        } catch (Exception e) {
            logger.error("HttpClientUtils get fail url=" + url, e);
            return null;
        }
    }

    public static String post(String url, Map<String, String> form) {
        try {
            StringJoiner body = new StringJoiner("&");
            for (Map.Entry<String, String> entry : form.entrySet()) {
                // Entries with a null value are left out of the body entirely rather than sent as
                // empty.
                if (entry.getValue() == null) {
                    continue;
                }
                body.add(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
            }
            // Unlike get, this uses the URL as given, so it must already be a valid URI.
            HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                    .timeout(Duration.ofSeconds(10))
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .POST(HttpRequest.BodyPublishers.ofString(body.toString(), StandardCharsets.UTF_8)).build();
            return send(request);
        } catch (Exception e) {
            logger.error("HttpClientUtils post fail url=" + url, e);
            return null;
        }
    }

    private static String send(HttpRequest request) throws Exception {
        HttpResponse<String> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        if (response.statusCode() != 200) {
            logger.error("HttpClientUtils status=" + response.statusCode() + " url=" + request.uri());
            return null;
        }
        return response.body();
    }

    /**
     * Percent-encodes the UTF-8 bytes of characters a URI cannot hold as they are (non-ASCII text
     * and spaces in a query), leaving the rest of the URL unchanged.
     */
    private static String encodeUrl(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            // Keeps printable ASCII except space. A space becomes %20, and the two UTF-8 bytes of
            // é become %C3%A9, while characters such as % or # already in the URL pass through
            // unchanged.
            if (c > 0x20 && c < 0x7f) {
                sb.append((char) c);
            } else {
                sb.append('%').append(String.format("%02X", c));
            }
        }
        return sb.toString();
    }
}
