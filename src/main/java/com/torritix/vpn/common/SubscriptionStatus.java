package com.torritix.vpn.common;

/**
 * Whether the user holds a subscription, as billing last reported it.
 */
public final class SubscriptionStatus {
    public static boolean subscribed;

    private SubscriptionStatus() {
    }
}
