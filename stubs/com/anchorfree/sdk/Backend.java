// Stand-in for the VPN SDK's partner backend (not served by any registry): signs in while the device has a
// network and answers the country list and the remaining traffic from the UnifiedSDK stand-in.
package com.anchorfree.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.f.d_2;
import com.anchorfree.partner.api.i.e_2;
import com.anchorfree.partner.api.i.f_2;

import java.util.ArrayList;
import java.util.List;

import c.a.i.j.b_2;

public final class Backend {
    private final UnifiedSDK sdk;
    boolean signedIn;

    Backend(UnifiedSDK sdk) {
        this.sdk = sdk;
    }

    /** Signs in; fails when the device has no active network. */
    public void a(AuthMethod method, b_2<f_2> callback) {
        ConnectivityManager manager = (ConnectivityManager) sdk.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            sdk.fail(callback, "No network connection");
            return;
        }
        signedIn = true;
        sdk.post(() -> callback.a(new f_2()));
    }

    /** Answers whether a user is signed in. */
    public void b(b_2<Boolean> callback) {
        sdk.post(() -> callback.a(signedIn));
    }

    public void countries(b_2<List<d_2>> callback) {
        List<d_2> countries = new ArrayList<>();
        for (String country : sdk.servers.keySet()) {
            countries.add(new d_2(country));
        }
        sdk.post(() -> callback.a(countries));
    }

    public void remainingTraffic(b_2<e_2> callback) {
        e_2 traffic = new e_2(sdk.bytesSent + sdk.bytesReceived, sdk.trafficLimit);
        sdk.post(() -> callback.a(traffic));
    }
}
