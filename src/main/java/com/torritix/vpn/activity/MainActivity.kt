package com.torritix.vpn.activity

import android.content.Intent
import android.widget.TextView
import c.a.i.j.b_2
import c.a.i.m.n
import com.anchorfree.partner.api.f.d_2
import com.anchorfree.partner.api.i.e_2
import com.anchorfree.sdk.UnifiedSDK
import com.anchorfree.sdk.p5
import com.anchorfree.vpnsdk.vpnservice.q2
import com.anchorfree.vpnsdk.vpnservice.v1
import com.torritix.vpn.ViewIds
import com.torritix.vpn.adapter.RegionListAdapter
import com.torritix.vpn.common.SubscriptionStatus
import java.util.Locale

/**
 * The main screen: runs the VPN through the SDK on the region chosen in RegionChooserDialog.
 */
class MainActivity : VpnBaseActivity(), RegionListAdapter.OnRegionSelectedListener {
    /**
     * Empty until a region is chosen; the SDK then takes its first server.
     */
    private var selectedCountry = ""

    override fun updateSubscriptionStatus() {
        val sdk = UnifiedSDK.getInstance()
        showSpeeds(sdk.bytesSent, sdk.bytesReceived)
        sdk.b().remainingTraffic(object : b_2<e_2> {
            override fun a(e: n) {}

            override fun a(traffic: e_2) = showRemainingTraffic(traffic)
        })
    }

    override fun checkConnection(callback: b_2<Boolean>) {
        p5.c(object : b_2<q2> {
            override fun a(e: n) = callback.a(e)

            override fun a(state: q2) = callback.a(state == q2.CONNECTED)
        })
    }

    override fun initBillingProcessor() {
        UnifiedSDK.getInstance().startVpn(selectedCountry, object : b_2<Boolean> {
            override fun a(e: n) {
                getProgressHud()?.dismiss()
                showToast(e.message)
            }

            override fun a(started: Boolean) = startStatusUpdates()
        })
    }

    override fun onConnected() {
        UnifiedSDK.getInstance().stopVpn(object : b_2<Boolean> {
            override fun a(e: n) = showToast(e.message)

            override fun a(stopped: Boolean) = stopStatusUpdates()
        })
    }

    override fun fetchCurrentServer(callback: b_2<String>) {
        p5.a(object : b_2<v1> {
            override fun a(e: n) = callback.a(e)

            override fun a(status: v1) = callback.a(status.country)
        })
    }

    /**
     * Without a subscription only tr, nl and ro are open; a locked region leads to the premium screen.
     */
    override fun onRegionSelected(region: d_2) {
        if (!SubscriptionStatus.subscribed && region.a() !in setOf("tr", "nl", "ro")) {
            startActivityForResult(Intent(this, PremiumActivity::class.java), 9999)
        } else {
            selectedCountry = region.a()
            findViewById<TextView>(ViewIds.vpn_select_country).text = Locale("", selectedCountry).displayCountry
        }
    }
}
