// Stand-in for the VPN SDK (not served by any registry): a sign-in backend (Backend), the server list of
// servers.txt beside this file, and a tunnel that keeps its state, its server and its byte counts. No packet
// moves; answers arrive on the main looper, as the SDK's do.
package com.anchorfree.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UnifiedSDK {
    private static UnifiedSDK instance;

    final Context context;
    /** Country code to server address, in the order of servers.txt. */
    final Map<String, String> servers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Backend backend = new Backend(this);
    VPNState state = VPNState.IDLE;
    String country;
    long bytesSent;
    long bytesReceived;
    /** Bytes a user may move through the tunnel, 0 for no limit. */
    public long trafficLimit;

    private UnifiedSDK(Context context) {
        this.context = context;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                UnifiedSDK.class.getResourceAsStream("servers.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    String[] fields = line.split(",");
                    servers.put(fields[0].trim(), fields[1].trim());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void init(Context context) {
        instance = new UnifiedSDK(context.getApplicationContext());
    }

    public static UnifiedSDK getInstance() {
        return instance;
    }

    public Backend getBackend() {
        return backend;
    }

    /**
     * Connects the tunnel to the server of a country; an empty country takes the first server listed.
     */
    public void startVpn(String country, Callback<Boolean> callback) {
        String chosen = country.isEmpty() ? servers.keySet().iterator().next() : country;
        if (!backend.signedIn) {
            fail(callback, "Not signed in");
        } else if (!servers.containsKey(chosen)) {
            fail(callback, "No server in " + chosen);
        } else {
            state = VPNState.CONNECTING_VPN;
            this.country = chosen;
            post(() -> {
                state = VPNState.CONNECTED;
                callback.success(true);
            });
        }
    }

    public void stopVpn(Callback<Boolean> callback) {
        state = VPNState.IDLE;
        country = null;
        post(() -> callback.success(true));
    }

    /** Counts bytes the device reports through the tunnel. */
    public void addTraffic(long sent, long received) {
        bytesSent += sent;
        bytesReceived += received;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    void post(Runnable task) {
        mainHandler.post(task);
    }

    <T> void fail(Callback<T> callback, String message) {
        post(() -> callback.failure(new VpnException(message)));
    }
}
