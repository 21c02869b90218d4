package com.ralnotec.sdk.user;

/**
 * The session of the signed-in user. Sign-in is the host's: it hands the token and details in;
 * until then there is no user and the token is empty.
 */
public final class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private String authToken = "";
    private UserDetails userDetails;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getAuthToken() {
        return authToken;
    }

    public boolean hasUserDetails() {
        return userDetails != null;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    /** The host hands in its signed-in user. */
    public void signIn(String authToken, UserDetails userDetails) {
        this.authToken = authToken;
        this.userDetails = userDetails;
    }

    /** Ends the session. */
    public void clear() {
        authToken = "";
        userDetails = null;
    }
}
