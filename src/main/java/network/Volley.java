/*
 * Builds Volley request queues whose HTTP stack passes every URL through rewrite before
 * connecting, so one system property can send all traffic to another server.
 */
package network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;

/**
 * The one place where the app builds its request queues. When the system property
 * "satfinder.server" holds a base URL (e.g. http://127.0.0.1:8080), every request is sent there
 * instead, with the original host kept as the first path segment:
 * https://api.example/a?b=1 goes to http://127.0.0.1:8080/api.example/a?b=1. Unset, the URLs the
 * code names are used unchanged.
 */
public final class Volley {
    public static final String SERVER_PROPERTY = "satfinder.server";

    private Volley() {
    }

    public static RequestQueue newRequestQueue(Context context) {
        // HurlStack asks the UrlRewriter for each request's URL and connects to whatever rewrite
        // returns.
        return com.android.volley.toolbox.Volley.newRequestQueue(context, new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                return rewrite(originalUrl);
            }
        }));
    }

    // The property is read on every request, so it can be set after the queue is built.
    static String rewrite(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        // Without a scheme separator there is no host to move into the path, so the URL is
        // returned unchanged.
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // "https://api.example/mobile/..." -> SERVER + "/api.example/mobile/..."
        return server + "/" + url.substring(hostStart + 3);
    }
}
