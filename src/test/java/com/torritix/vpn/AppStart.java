/*
 * Drives the app end to end under Robolectric, keeping its own stack of activity controllers in
 * place of the system's task stack. run launches the launcher activity, then for each tap finds a
 * view in the showing dialog or the top window and clicks it. After every step, settle runs posted
 * work, starts newly requested activities and tears down finished ones until nothing changes, then
 * prints the screen. activities and requests grow and shrink together, so index i in one belongs
 * to index i in the other.
 */
package com.torritix.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user would, with Robolectric as its host: launches the manifest's launcher activity,
 * prints each screen, clicks in order the views named in -Dtaps (id names or visible texts, comma separated)
 * and starts each activity the app starts, handing a finished activity's result to the one that asked.
 * Run it with: mvn -q test -Dtest=AppStart -Dtaps=btnNext,btnNext
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {
    /** The activities running, the top one last; each with the request that started it. */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final List<IntentForResult> requests = new ArrayList<>();
    /** Robolectric logs every start, from any activity, in one list; it is read through the first. */
    private Activity launcher;

    @Test
    public void run() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The launch intent is wrapped with request code -1, so no result is handed on when the
        // first screen finishes.
        start(new IntentForResult(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1, null));
        launcher = top();
        settle();
        // Without -Dtaps the split yields one empty string, which the blank check skips, so the
        // run only prints the first screen.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isBlank()) {
                continue;
            }
            System.out.println("> tap " + tap.trim());
            View view = find(tap.trim());
            if (view == null) {
                System.out.println("  (not on screen)");
                continue;
            }
            // A tap on a label climbs to its nearest clickable ancestor, so naming a row's text
            // clicks the row itself.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            settle();
        }
    }

    private Activity top() {
        return activities.get(activities.size() - 1).get();
    }

    private void start(IntentForResult request) throws ClassNotFoundException {
        if (!activities.isEmpty()) {
            // The old top is paused and stopped before the new one is set up, so only the newest
            // activity is left resumed.
            activities.get(activities.size() - 1).pause().stop();
        }
        // Only intents with an explicit component reach this point, because settle prints implicit
        // ones instead of starting them.
        Class<? extends Activity> type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("  starts " + type.getSimpleName());
        activities.add(Robolectric.buildActivity(type, request.intent).setup());
        requests.add(request);
    }

    /** Runs what the app posted, then starts and finishes activities as Android would, and prints the screen. */
    private void settle() throws ClassNotFoundException {
        for (boolean changed = true; changed; ) {
            // Each round advances the main looper by one second, so delayed posts that fall within
            // that second run as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (!activities.isEmpty()) {
                TestSupport.drawFrames(top());
            }
            changed = false;
            // One started intent is taken per round; when several were started, changed makes the
            // loop run again for the next one.
            IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
            if (started != null && started.intent.getComponent() == null) {
                System.out.println("  started outside the app: " + started.intent.toUri(0) + " " + started.intent.getExtras());
            } else if (started != null) {
                start(started);
                changed = true;
            }
            // Walking from the top down lets remove(i) run without shifting the entries still to
            // be checked.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i).get();
                if (!activity.isFinishing()) {
                    continue;
                }
                boolean wasTop = i == activities.size() - 1;
                activities.remove(i).pause().stop().destroy();
                IntentForResult request = requests.remove(i);
                // The caller is restarted and handed a result only when the finished activity was
                // on top and the new top is not finishing too; otherwise a later pass removes that
                // one as well.
                if (wasTop && !activities.isEmpty() && !top().isFinishing()) {
                    ActivityController<? extends Activity> caller = activities.get(activities.size() - 1);
                    caller.restart();
                    // A plain startActivity call goes through request code -1, so only a forResult
                    // start gets a result back, such as MainActivity's 9999 request for the
                    // premium screen.
                    if (request.requestCode >= 0) {
                        shadowOf(caller.get()).receiveResult(request.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    caller.resume();
                }
                changed = true;
            }
        }
        if (activities.isEmpty()) {
            System.out.println("== (app closed)");
            return;
        }
        System.out.println("== " + top().getClass().getSimpleName());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            // Resetting clears the toast, so the next screen prints only new toasts.
            ShadowToast.reset();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog --");
            print(dialog.getWindow().getDecorView());
            System.out.println("  -- behind it --");
        }
        print(top().getWindow().getDecorView());
    }

    private static boolean onScreen(View view) {
        // A view counts as on screen only when it and its ancestors are shown and some part of it
        // lies inside the window.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    private static void print(View view) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText() + (idName(view).isEmpty() ? "" : "   [" + idName(view) + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private View find(String tap) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog covers the activity, so only the dialog's window is searched while it
        // is up.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        return find(root, tap);
    }

    private static View find(View view, String tap) {
        if (!onScreen(view)) {
            return null;
        }
        // A view matches by its resource entry name or by its exact whole text; the search is
        // depth-first, and the first visible match wins.
        if (tap.equals(idName(view)) || view instanceof TextView && tap.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), tap);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
