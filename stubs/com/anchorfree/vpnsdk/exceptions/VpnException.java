// Stand-in for the VPN SDK's exception type (the SDK is not served by any registry).
package com.anchorfree.vpnsdk.exceptions;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }
}
