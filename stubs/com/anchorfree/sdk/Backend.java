// Stand-in for the VPN SDK's partner backend (not served by any registry): signs in while the device has a
// network and answers the country list and the remaining traffic from the UnifiedSDK stand-in.
package com.anchorfree.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.RemainingTraffic;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.callbacks.Callback;

import java.util.ArrayList;
import java.util.List;

public final class Backend {
    private final UnifiedSDK sdk;
    boolean signedIn;

    Backend(UnifiedSDK sdk) {
        this.sdk = sdk;
    }

    /** Signs in; fails when the device has no active network. */
    public void login(AuthMethod method, Callback<User> callback) {
        ConnectivityManager manager = (ConnectivityManager) sdk.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            sdk.fail(callback, "No network connection");
            return;
        }
        signedIn = true;
        sdk.post(() -> callback.success(new User()));
    }

    /** Answers whether a user is signed in. */
    public void isLoggedIn(Callback<Boolean> callback) {
        sdk.post(() -> callback.success(signedIn));
    }

    public void countries(Callback<List<Country>> callback) {
        List<Country> countries = new ArrayList<>();
        for (String country : sdk.servers.keySet()) {
            countries.add(new Country(country));
        }
        sdk.post(() -> callback.success(countries));
    }

    public void remainingTraffic(Callback<RemainingTraffic> callback) {
        RemainingTraffic traffic = new RemainingTraffic(sdk.bytesSent + sdk.bytesReceived, sdk.trafficLimit);
        sdk.post(() -> callback.success(traffic));
    }
}
