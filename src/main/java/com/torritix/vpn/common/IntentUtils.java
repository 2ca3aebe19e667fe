/*
 * Starts the outside actions that the drawer offers: a mail draft, the app's store listing and a
 * share sheet. Each is keyed to this app's name or package name and opens in whatever app the
 * system resolves.
 */
package com.torritix.vpn.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.eliteapps.vpn.R;

/**
 * The drawer's outside actions: mail, store page and sharing.
 */
public final class IntentUtils {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    private IntentUtils() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void sendEmail(Context context) {
        // The mailto: data limits the choice to mail apps; no recipient is set, only the app name
        // as the subject.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(intent);
    }

    /**
     * Opens the store app on this app's page, or the page in a browser when no store app is there.
     */
    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + context.getPackageName())));
        }
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + context.getPackageName());
        // The shared text is the web store page for this package. Wrapping the intent in a chooser
        // makes the user pick an app each time instead of a default one being used.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
