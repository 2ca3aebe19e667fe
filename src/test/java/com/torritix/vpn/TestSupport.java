/*
 * Provides helpers that advance the main looper and bring screens up in the state the app reaches
 * them. idle and passTime run posted work. drawFrames renders the window so that movement driven
 * by drawing completes. mainScreen sets up the SDK and signs in anonymously, and only then builds
 * MainActivity.
 */
package com.torritix.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.sdk.UnifiedSDK;
import com.torritix.vpn.activity.MainActivity;
import com.torritix.vpn.common.SubscriptionStatus;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

/** Starts screens the way the app reaches them. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void passTime(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Draws the screen as the host would, which moves animated views (pager, drawer) to where they go. */
    public static void drawFrames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // A window that has not been laid out has zero size, and Bitmap.createBitmap rejects a
        // zero width or height, so drawing is skipped then while queued work still runs.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
            decor.draw(canvas);
            decor.draw(canvas);
        }
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main screen after the splash screen's SDK set-up and sign-in, with billing ready. */
    public static ActivityController<MainActivity> mainScreen() {
        // The flag is a static field, so it is set to unsubscribed here rather than left at
        // whatever earlier code stored.
        SubscriptionStatus.subscribed = false;
        MainApplication.instance.initSdk("", "");
        UnifiedSDK.getInstance().getBackend().login(AuthMethod.anonymous(), new Callback<User>() {
            @Override
            public void success(User user) {
            }

            @Override
            public void failure(VpnException error) {
                // A failed sign-in fails the test at once, so later assertions are not the ones
                // that report it.
                throw new AssertionError(error);
            }
        });
        idle();
        // The activity is built only after the looper has run the sign-in callback.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }
}
