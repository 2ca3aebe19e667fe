package com.torritix.vpn.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import c.c.a.a.a.c_2;
import c.c.a.a.a.h;

/**
 * Creates the billing processor and takes its callbacks.
 */
public abstract class BillingActivity extends AppCompatActivity implements c_2.BillingHandler {
    private c_2 billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingProcessor = new c_2(this, this);
    }

    public c_2 getBillingProcessor() {
        return billingProcessor;
    }

    @Override
    public void a(String productId, h details) {
    }

    /**
     * Billing is ready: the subscription status follows the subscriptions it holds.
     */
    @Override
    public void f() {
        SubscriptionStatus.subscribed = !billingProcessor.getSubscriptions().isEmpty();
    }
}
