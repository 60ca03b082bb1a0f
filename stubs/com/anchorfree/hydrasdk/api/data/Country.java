/* Stand-in for the VPN SDK's Country: a server location by its two-letter country code. */
package com.anchorfree.hydrasdk.api.data;

public class Country {
    private final String country;

    public Country(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
