// Stand-in for the VPN SDK's callback type (the SDK is not served by any registry).
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

/**
 * Receives the outcome of an SDK call.
 */
public interface Callback<T> {
    void success(T result);

    void failure(VpnException error);
}
