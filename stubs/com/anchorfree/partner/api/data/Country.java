// Stand-in for the VPN SDK's country entry (the SDK is not served by any registry).
package com.anchorfree.partner.api.data;

public class Country {
    private final String country;

    public Country(String country) {
        this.country = country;
    }

    /** The two-letter country code. */
    public String getCountry() {
        return country;
    }
}
