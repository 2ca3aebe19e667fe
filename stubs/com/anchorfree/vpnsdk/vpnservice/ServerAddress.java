// Stand-in for the VPN SDK's connection endpoint (the SDK is not served by any registry).
package com.anchorfree.vpnsdk.vpnservice;

public final class ServerAddress {
    private final String address;

    public ServerAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
