// Stand-in for the VPN SDK's static access to the tunnel (not served by any registry); see UnifiedSDK.
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ServerAddress;
import com.anchorfree.vpnsdk.vpnservice.SessionInfo;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public final class TunnelStatus {
    private TunnelStatus() {
    }

    public static UnifiedSDK getSdk() {
        return UnifiedSDK.getInstance();
    }

    /** Answers the tunnel's state at the time of the call. */
    public static void getVpnState(Callback<VPNState> callback) {
        VPNState state = getSdk().state;
        getSdk().post(() -> callback.success(state));
    }

    /** Answers the connected session's status; fails when no session is connected. */
    public static void getSessionInfo(Callback<SessionInfo> callback) {
        UnifiedSDK sdk = getSdk();
        sdk.post(() -> {
            if (sdk.country == null) {
                callback.failure(new VpnException("Not connected"));
            } else {
                callback.success(new SessionInfo(sdk.country, new ServerAddress(sdk.servers.get(sdk.country))));
            }
        });
    }
}
