/*
 * Stand-in for the MobileFirst (Worklight) client, which no registry serves: only the members the
 * program calls.
 */
package com.worklight.wlclient.api;

import java.util.Collections;

/** A request that failed: the server's error status, or no answer at all (status 0). */
public class WLFailResponse extends WLResponse {
    private final String errorMsg;

    public WLFailResponse(int status, String errorMsg) {
        super(status, errorMsg, Collections.emptyMap());
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
