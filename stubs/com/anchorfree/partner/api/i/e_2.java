// Stand-in for the VPN SDK's remaining-traffic answer (the SDK is not served by any registry).
package com.anchorfree.partner.api.i;

public final class e_2 {
    private final long used;
    private final long limit;

    /**
     * @param limit bytes the user may move, 0 for no limit
     */
    public e_2(long used, long limit) {
        this.used = used;
        this.limit = limit;
    }

    /** Bytes left. */
    public long a() {
        return Math.max(limit - used, 0);
    }

    /** Bytes used. */
    public long b() {
        return used;
    }

    /** Whether the traffic is unlimited. */
    public boolean c() {
        return limit == 0;
    }
}
