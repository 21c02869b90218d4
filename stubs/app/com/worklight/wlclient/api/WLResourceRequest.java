/*
 * Stand-in for the MobileFirst (Worklight) client, which no registry serves: only the members the
 * program calls. It posts the adapter request over HTTP to the adapter server whose address is
 * the setting "mconnect_adapter_host" of the program's settings (nuclei_settings).
 */
package com.worklight.wlclient.api;

import android.content.Context;

import com.ralnotec.sdk.NucleiApplication;

import org.apache.http.Header;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One request to an adapter procedure, e.g. /adapters/AuthAdapter1/getCustData. */
public class WLResourceRequest {
    /**
     * Headers that are set replace any earlier one of the same name, ignoring case. Each send
     * reads the adapter host on the caller's thread, then writes the non-null parameters as a
     * URL-encoded body on a new thread. A status below 400 goes to onSuccess; a higher status, or
     * an I/O error (status 0), goes to onFailure. Unlike the MobileFirst client, it obtains no
     * access token and answers no security challenge.
     */
    public static final String SETTINGS = "nuclei_settings";
    public static final String ADAPTER_HOST = "mconnect_adapter_host";
    public static final String DEFAULT_ADAPTER_HOST = "127.0.0.1:10080";

    private final URI uri;
    private final String method;
    private final int timeout;
    private final List<Header> headers = new ArrayList<>();

    public WLResourceRequest(URI uri, String method, int timeout) {
        this.uri = uri;
        this.method = method;
        this.timeout = timeout;
    }

    public void setHeader(Header header) {
        headers.removeIf(h -> h.getName().equalsIgnoreCase(header.getName()));
        headers.add(header);
    }

    /** Sends the form parameters on a thread of its own; the listener is called there. */
    public void send(Map<String, String> formParameters, WLResponseListener listener) {
        String host = NucleiApplication.getInstanceContext()
                .getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
                .getString(ADAPTER_HOST, DEFAULT_ADAPTER_HOST);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + uri).openConnection();
                connection.setRequestMethod(method);
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                for (Header header : headers) {
                    connection.setRequestProperty(header.getName(), header.getValue());
                }
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form(formParameters).getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                String text = body == null ? "" : read(body);
                if (status < 400) {
                    listener.onSuccess(new WLResponse(status, text, connection.getHeaderFields()));
                } else {
                    listener.onFailure(new WLFailResponse(status, text));
                }
            } catch (IOException e) {
                listener.onFailure(new WLFailResponse(0, "The server could not be reached"));
            }
        }, "WLResourceRequest").start();
    }

    private static String form(Map<String, String> parameters) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return form.toString();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream body = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = body.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
