/*
 * Drives the VPN for the main screen through the SDK singleton. onRegionSelected stores a country
 * code, connectToVpn passes that code to startVpn, and the start and stop callbacks switch the
 * base class's status updates on and off. checkConnection and fetchCurrentServer reduce the SDK's
 * tunnel state and session info to the Boolean and country string that the base class asks for.
 */
package com.torritix.vpn.activity

import android.content.Intent
import android.widget.TextView
import com.anchorfree.vpnsdk.callbacks.Callback
import com.anchorfree.vpnsdk.exceptions.VpnException
import com.anchorfree.partner.api.data.Country
import com.anchorfree.partner.api.response.RemainingTraffic
import com.anchorfree.sdk.UnifiedSDK
import com.anchorfree.sdk.TunnelStatus
import com.anchorfree.vpnsdk.vpnservice.VPNState
import com.anchorfree.vpnsdk.vpnservice.SessionInfo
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

    override fun updateTrafficStats() {
        val sdk = UnifiedSDK.getInstance()
        // Speeds come at once from the SDK's running byte counters. The remaining traffic arrives
        // later from the backend, and a failure there leaves the last shown value in place.
        showSpeeds(sdk.bytesSent, sdk.bytesReceived)
        sdk.backend.remainingTraffic(object : Callback<RemainingTraffic> {
            override fun failure(e: VpnException) {}

            override fun success(traffic: RemainingTraffic) = showRemainingTraffic(traffic)
        })
    }

    override fun checkConnection(callback: Callback<Boolean>) {
        TunnelStatus.getVpnState(object : Callback<VPNState> {
            override fun failure(e: VpnException) = callback.failure(e)

            // Only CONNECTED counts as connected, so a tunnel in any other state reports false.
            override fun success(state: VPNState) = callback.success(state == VPNState.CONNECTED)
        })
    }

    override fun connectToVpn() {
        UnifiedSDK.getInstance().startVpn(selectedCountry, object : Callback<Boolean> {
            override fun failure(e: VpnException) {
                getProgressHud()?.dismiss()
                showToast(e.message)
            }

            // Status updates start whatever Boolean the SDK passes back.
            override fun success(started: Boolean) = startStatusUpdates()
        })
    }

    override fun disconnectFromVpn() {
        UnifiedSDK.getInstance().stopVpn(object : Callback<Boolean> {
            override fun failure(e: VpnException) = showToast(e.message)

            override fun success(stopped: Boolean) = stopStatusUpdates()
        })
    }

    override fun fetchCurrentServer(callback: Callback<String>) {
        TunnelStatus.getSessionInfo(object : Callback<SessionInfo> {
            override fun failure(e: VpnException) = callback.failure(e)

            override fun success(status: SessionInfo) = callback.success(status.country)
        })
    }

    /**
     * Without a subscription only tr, nl and ro are open; a locked region leads to the premium screen.
     */
    override fun onRegionSelected(region: Country) {
        // For example, when an unsubscribed user picks "de", the premium screen opens with request
        // code 9999 and the previous region stays selected, while picking "nl" is accepted.
        if (!SubscriptionStatus.subscribed && region.country !in setOf("tr", "nl", "ro")) {
            startActivityForResult(Intent(this, PremiumActivity::class.java), 9999)
        } else {
            selectedCountry = region.country
            // The label shows the country name in the device language, built from an empty
            // language and the country code; for example, "nl" reads Netherlands in English.
            findViewById<TextView>(ViewIds.vpn_select_country).text = Locale("", selectedCountry).displayCountry
        }
    }
}
