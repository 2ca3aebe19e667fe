/*
 * Tests the country chooser dialog that MainActivity opens from its country selector: a list whose
 * first row is a placeholder, followed by region rows, some locked for users without a
 * subscription. assertRow checks a row's title, lock icon and background colour together. Clicks
 * are checked for their effect: an open region becomes the selection and is used on the next
 * connect, a locked one opens PremiumActivity for a result, and the placeholder does nothing.
 */
package com.torritix.vpn.activity;

import static com.torritix.vpn.TestSupport.idle;
import static com.torritix.vpn.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eliteapps.vpn.R;
import com.torritix.vpn.TestSupport;
import com.torritix.vpn.ViewIds;
import com.torritix.vpn.common.SubscriptionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegionChooserTest {
    private static RecyclerView openChooser(MainActivity main) {
        main.findViewById(ViewIds.vpn_select_country).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The list lives in the dialog's own view tree, so it is looked up there and not in the
        // activity.
        return dialog.findViewById(R.id.regions_list);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the tests use only the first rows, after idle has bound them.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertRow(View row, String title, boolean locked) {
        assertEquals(title, ((TextView) row.findViewById(R.id.region_title)).getText().toString());
        // A locked row shows the lock and a light grey background, and an open row hides the lock
        // and uses white. Both are checked because a recycled holder must reset each one.
        assertEquals(locked ? View.VISIBLE : View.GONE, row.findViewById(R.id.lock).getVisibility());
        int background = row.getContext().getColor(locked ? R.color.light_grey : R.color.white);
        assertEquals(background, ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void choosingAnOpenRegionConnectsThere() {
        MainActivity main = TestSupport.mainScreen().get();
        RecyclerView list = openChooser(main);
        // Six rows: the placeholder and five regions, of which the first four are checked here.
        assertEquals(6, list.getAdapter().getItemCount());
        assertRow(row(list, 0), "Unknown Server", false);
        // The placeholder must carry no click listener, even though region rows do.
        assertFalse(row(list, 0).hasOnClickListeners());
        assertRow(row(list, 1), "Turkey", false);
        assertRow(row(list, 2), "Netherlands", false);
        assertRow(row(list, 3), "Romania", false);
        assertRow(row(list, 4), "United States", true);
        // Rebinding recycles the holders, so the placeholder row gets one that showed a region.
        list.getAdapter().notifyDataSetChanged();
        idle();
        // Clicking the rebound placeholder must start nothing, which shows that the listener left
        // by the recycled holder was removed.
        row(list, 0).performClick();
        idle();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        row(list, 2).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Netherlands", text(main, ViewIds.vpn_select_country));
        main.findViewById(ViewIds.llDisconnect_btn).performClick();
        idle();
        // The next connect uses the chosen Netherlands server, whose address the test expects to
        // be 127.0.0.3.
        assertEquals("IP: 127.0.0.3", text(main, ViewIds.selected_server));
    }

    @Test
    public void lockedRegionLeadsToPremiumAndSelectsNothing() {
        MainActivity main = TestSupport.mainScreen().get();
        row(openChooser(main), 4).performClick();
        idle();
        IntentForResult premium = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PremiumActivity.class.getName(), premium.intent.getComponent().getClassName());
        assertEquals(9999, premium.requestCode);
        // Tapping a locked row must leave the selector at its default label.
        assertEquals("Select country", text(main, ViewIds.vpn_select_country));
    }

    @Test
    public void subscribersGetEveryRegion() {
        MainActivity main = TestSupport.mainScreen().get();
        // The flag is set after the screen is built but before the chooser opens, so rows bound at
        // opening see the user as subscribed and United States is unlocked.
        SubscriptionStatus.subscribed = true;
        RecyclerView list = openChooser(main);
        assertRow(row(list, 4), "United States", false);
        row(list, 4).performClick();
        idle();
        assertEquals("United States", text(main, ViewIds.vpn_select_country));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
