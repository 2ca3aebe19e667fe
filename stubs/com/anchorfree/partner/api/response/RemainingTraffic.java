// Stand-in for the VPN SDK's remaining-traffic answer (the SDK is not served by any registry).
package com.anchorfree.partner.api.response;

public final class RemainingTraffic {
    private final long used;
    private final long limit;

    /**
     * @param limit bytes the user may move, 0 for no limit
     */
    public RemainingTraffic(long used, long limit) {
        this.used = used;
        this.limit = limit;
    }

    public long getTrafficRemaining() {
        return Math.max(limit - used, 0);
    }

    public long getTrafficUsed() {
        return used;
    }

    public boolean isUnlimited() {
        return limit == 0;
    }
}
