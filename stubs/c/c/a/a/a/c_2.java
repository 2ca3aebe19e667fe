// Stand-in for the billing client's processor (a billing service, not rebuilt). There is no store here:
// a purchase the app asks for is not made and the user stays unpaid. Only completePurchase, which tests alone
// call, completes one. Accepted subscriptions are kept in the app's preferences, as the client caches them.
package c.c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    private final SharedPreferences store;
    private final BillingHandler handler;
    private final Set<h> completed = new HashSet<>();

    public c_2(Context context, BillingHandler handler) {
        this.store = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
        this.handler = handler;
        new Handler(Looper.getMainLooper()).post(handler::f);
    }

    /** The product last asked for. */
    public String requestedProduct;

    /** Asks the store to sell a product; there is none, so nothing is bought. */
    public boolean a(Activity activity, String productId) {
        requestedProduct = productId;
        return false;
    }

    /** Accepts a purchase this processor completed, and holds its subscription from then on. */
    public boolean a(h details) {
        if (!completed.remove(details)) {
            return false;
        }
        Set<String> held = new HashSet<>(getSubscriptions());
        held.add(details.productId);
        store.edit().putStringSet("subscriptions", held).apply();
        return true;
    }

    public Set<String> getSubscriptions() {
        return store.getStringSet("subscriptions", new HashSet<>());
    }

    /** Completes a purchase as the store would. For tests only. */
    public void completePurchase(String productId) {
        h details = new h(productId);
        completed.add(details);
        handler.a(productId, details);
    }

    public interface BillingHandler {
        /** A product was bought. */
        void a(String productId, h details);

        /** The processor is ready. */
        void f();
    }
}
