/*
 * Stand-in for the MobileFirst (Worklight) client, which no registry serves: only the members the
 * program calls.
 */
package com.worklight.wlclient.api;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** An adapter's answer: its status, body text and headers. */
public class WLResponse {
    private final int status;
    private final String responseText;
    private final Map<String, List<String>> headers;

    public WLResponse(int status, String responseText, Map<String, List<String>> headers) {
        this.status = status;
        this.responseText = responseText;
        this.headers = headers;
    }

    public int getStatus() {
        return status;
    }

    public String getResponseText() {
        return responseText;
    }

    /** The headers of that name, each as a header object (empty when there is none). */
    public Header[] getHeaders(String name) {
        List<Header> found = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name)) {
                for (String value : entry.getValue()) {
                    found.add(new BasicHeader(name, value));
                }
            }
        }
        return found.toArray(new Header[0]);
    }
}
