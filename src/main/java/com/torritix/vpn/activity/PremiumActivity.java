/*
 * Purchase screen with a back arrow and four plan rows. onCreate inflates the layout, and
 * bindClickListeners routes every click to onClick, which maps each row to a fixed product id
 * string and passes it, with this activity, to the billing processor's a method. The override
 * a(productId, hVar) runs the parent's handling first. When hVar is non-null and the processor's
 * a(hVar) returns true, it sets the shared SubscriptionStatus.subscribed flag, returns RESULT_OK
 * with an "isSubscribed" extra and finishes. findCachedViewById caches views the same way as the
 * intro screen.
 */
package com.torritix.vpn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import c.c.a.a.a.c_2;
import c.c.a.a.a.h;

import com.torritix.vpn.ViewIds;
import com.torritix.vpn.common.BillingActivity;
import com.torritix.vpn.common.SubscriptionStatus;
import com.eliteapps.vpn.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PremiumActivity extends BillingActivity implements View.OnClickListener {
    /**
     * View id to View cache, filled lazily by findCachedViewById.
     */
    private HashMap viewCache;

    /**
     * Registers the activity as click listener on the back arrow and four plan rows; onClick tells
     * them apart by id.
     */
    private final void bindClickListeners() {
        ((ImageView) findCachedViewById(ViewIds.img_back)).setOnClickListener(this);
        ((LinearLayout) findCachedViewById(ViewIds.ly30)).setOnClickListener(this);
        ((LinearLayout) findCachedViewById(ViewIds.ly90)).setOnClickListener(this);
        ((LinearLayout) findCachedViewById(ViewIds.ly180)).setOnClickListener(this);
        ((LinearLayout) findCachedViewById(ViewIds.ly365)).setOnClickListener(this);

    }

    /**
     * super.a runs before the check, so the parent sees every call, including ones with a null
     * hVar. z stays false when hVar or the billing processor is null, and then the activity stays
     * open with no result set.
     */
    public void a(String str, h hVar) {
        Intrinsics.checkParameterIsNotNull(str, "productId");

        super.a(str, hVar);

        boolean z = false;
        if (hVar != null) {
            c_2 billingProcessor = getBillingProcessor();
            if (billingProcessor != null) {
                z = billingProcessor.a(hVar);
            }
        }
        if (z) {
            SubscriptionStatus.subscribed = true;
            Intent intent = new Intent();
            intent.putExtra("isSubscribed", true);
            // -1 is Activity.RESULT_OK, so the caller sees a successful result carrying
            // isSubscribed = true.
            setResult(-1, intent);
            finish();
        }
    }

    /**
     * The same lazy cache as in the intro screen: a miss, including a stored null, falls through
     * to findViewById.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Each level checks one id and drops to the next on a mismatch; a null view, or an id that
     * none of the five checks match, returns without doing anything. The 30, 90 and 180 rows only
     * set str and share the single call after the chain. For example, a tap on ly90 sets str to
     * the three-month id and then reaches billingProcessor.a(this, str). The ly365 row makes its
     * own call with the one-year id, and the back arrow skips the processor and calls
     * onBackPressed.
     */
    public void onClick(View view) {
        String str;
        c_2 billingProcessor;
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.img_back) {
            if (valueOf == null || valueOf.intValue() != R.id.ly30) {
                if (valueOf == null || valueOf.intValue() != R.id.ly90) {
                    if (valueOf == null || valueOf.intValue() != R.id.ly180) {
                        if (valueOf == null || valueOf.intValue() != R.id.ly365) {
                            return;
                        }
                        // Without a billing processor, Intrinsics.throwNpe() runs and then throw null raises a
                        // NullPointerException if it returns.
                        c_2 billingProcessor2 = getBillingProcessor();
                        if (billingProcessor2 != null) {
                            billingProcessor2.a(this, "elitevpn_one_year");
                            return;
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        billingProcessor = getBillingProcessor();
                        if (billingProcessor != null) {
                            str = "elitevpn_six_months";
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                } else {
                    billingProcessor = getBillingProcessor();
                    if (billingProcessor != null) {
                        str = "elitevpn_three_month";
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                billingProcessor = getBillingProcessor();
                if (billingProcessor != null) {
                    str = "elitevpn";
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            billingProcessor.a(this, str);
            return;
        }
        onBackPressed();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_premium);
        bindClickListeners();

    }
}
