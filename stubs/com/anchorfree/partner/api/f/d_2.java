// Stand-in for the VPN SDK's country entry (the SDK is not served by any registry).
package com.anchorfree.partner.api.f;

public class d_2 {
    private final String country;

    public d_2(String country) {
        this.country = country;
    }

    /** The two-letter country code. */
    public String a() {
        return country;
    }
}
