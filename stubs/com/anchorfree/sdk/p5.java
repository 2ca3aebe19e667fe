// Stand-in for the VPN SDK's static access to the tunnel (not served by any registry); see UnifiedSDK.
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.vpnservice.ServerAddress;
import com.anchorfree.vpnsdk.vpnservice.q2;
import com.anchorfree.vpnsdk.vpnservice.v1;

import c.a.i.j.b_2;
import c.a.i.m.n;

public final class p5 {
    private p5() {
    }

    public static UnifiedSDK a() {
        return UnifiedSDK.getInstance();
    }

    /** Answers the tunnel's state at the time of the call. */
    public static void c(b_2<q2> callback) {
        q2 state = a().state;
        a().post(() -> callback.a(state));
    }

    /** Answers the connected session's status; fails when no session is connected. */
    public static void a(b_2<v1> callback) {
        UnifiedSDK sdk = a();
        sdk.post(() -> {
            if (sdk.country == null) {
                callback.a(new n("Not connected"));
            } else {
                callback.a(new v1(sdk.country, new ServerAddress(sdk.servers.get(sdk.country))));
            }
        });
    }
}
