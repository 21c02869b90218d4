package com.ralnotec.sdk.user;

/** The signed-in user, as the host hands it to the SDK. */
public class UserDetails {
    public String userId;
    public String userUid;
    public String mobileNumber;
    public String emailId;
    public String countryCode;
    public String partnerId;
    public String lastAuthData;
    public String cif;
    public String analyticsId;
}
