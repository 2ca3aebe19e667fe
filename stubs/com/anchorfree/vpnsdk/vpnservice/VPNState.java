// Stand-in for the VPN SDK's tunnel state (the SDK is not served by any registry).
package com.anchorfree.vpnsdk.vpnservice;

public enum VPNState {
    IDLE, CONNECTING_VPN, CONNECTED, PAUSED
}
