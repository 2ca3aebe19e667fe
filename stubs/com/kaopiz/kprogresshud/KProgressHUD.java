// Replacement for the KProgressHUD library (not served by any registry): a dialog with a spinner, a label
// and a details line.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class KProgressHUD {
    private final Dialog dialog;
    private final TextView label;
    private final TextView details;

    public enum Style {
        SPIN_INDETERMINATE
    }

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(48, 48, 48, 48);
        label = new TextView(context);
        details = new TextView(context);
        label.setVisibility(View.GONE);
        details.setVisibility(View.GONE);
        content.addView(new ProgressBar(context));
        content.addView(label);
        content.addView(details);
        dialog.setContentView(content);
    }

    public static KProgressHUD a(Context context) {
        return new KProgressHUD(context);
    }

    /** Sets the style; the spinner is the only one. */
    public KProgressHUD a(Style style) {
        return this;
    }

    /** Sets the label. */
    public KProgressHUD b(String text) {
        label.setText(text);
        label.setVisibility(View.VISIBLE);
        return this;
    }

    /** Sets the details line. */
    public KProgressHUD a(String text) {
        details.setText(text);
        details.setVisibility(View.VISIBLE);
        return this;
    }

    public KProgressHUD a(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** Sets the spin speed; the platform spinner keeps its own. */
    public KProgressHUD a(int animateSpeed) {
        return this;
    }

    /** Sets how much the screen behind dims. */
    public KProgressHUD a(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    /** Shows the HUD. */
    public KProgressHUD c() {
        dialog.show();
        return this;
    }

    /** Dismisses the HUD. */
    public void a() {
        dialog.dismiss();
    }
}
