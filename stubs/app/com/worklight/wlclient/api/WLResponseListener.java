/*
 * Stand-in for the MobileFirst (Worklight) client, which no registry serves: only the members the
 * program calls. Requests go over HTTP to the replacement adapter server (stubs/server).
 */
package com.worklight.wlclient.api;

/** Receives the answer of a {@link WLResourceRequest}, on the request's own thread. */
public interface WLResponseListener {
    void onSuccess(WLResponse response);

    void onFailure(WLFailResponse response);
}
