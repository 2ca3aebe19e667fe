// Stand-in for the VPN SDK's session status (the SDK is not served by any registry).
package com.anchorfree.vpnsdk.vpnservice;

public final class SessionInfo {
    private final String country;
    private final ServerAddress[] servers;

    public SessionInfo(String country, ServerAddress... servers) {
        this.country = country;
        this.servers = servers;
    }

    /** The country of the connected server. */
    public String getCountry() {
        return country;
    }

    /** The servers of the session, the connected one first. */
    public ServerAddress[] getServers() {
        return servers;
    }
}
