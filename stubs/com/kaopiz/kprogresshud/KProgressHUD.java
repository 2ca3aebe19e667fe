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
        // A plain platform Dialog, so its theme decides the background and frame, unlike the
        // library's own dark rounded panel.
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

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** The spinner is the only style. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        label.setVisibility(View.VISIBLE);
        return this;
    }

    public KProgressHUD setDetailsLabel(String text) {
        details.setText(text);
        details.setVisibility(View.VISIBLE);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** The platform spinner keeps its own speed. */
    public KProgressHUD setAnimationSpeed(int animateSpeed) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
