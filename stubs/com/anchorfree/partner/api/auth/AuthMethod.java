// Stand-in for the VPN SDK's sign-in method (the SDK is not served by any registry).
package com.anchorfree.partner.api.auth;

public final class AuthMethod {
    private AuthMethod() {
    }

    public static AuthMethod anonymous() {
        return new AuthMethod();
    }
}
