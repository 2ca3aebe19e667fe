/*
 * Base activity for the VPN screen: it inflates a navigation-drawer layout, routes taps on the
 * connect button, region chooser, premium and sharing entries, and shows banner, native and
 * interstitial ads only when the admob_flag resource is true and the user is not subscribed.
 * Subclasses supply the VPN operations (connection check, connect, disconnect, current server,
 * traffic stats), and this class decides when to call them. While the screen is in the foreground
 * and connected, a main-looper Runnable refreshes tunnel state every 10 seconds and rewrites the
 * status views. The shared progressHud is created by connect and disconnect, and the check
 * callbacks or a refresh that reaches IDLE or CONNECTED dismisses it.
 */
package com.torritix.vpn.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.anchorfree.vpnsdk.callbacks.Callback
import com.anchorfree.vpnsdk.exceptions.VpnException

import com.anchorfree.partner.api.response.RemainingTraffic
import com.anchorfree.sdk.TunnelStatus
import com.anchorfree.vpnsdk.vpnservice.VPNState
import com.anchorfree.vpnsdk.vpnservice.SessionInfo
import com.torritix.vpn.ViewIds
import com.torritix.vpn.common.BillingActivity
import com.torritix.vpn.common.ByteFormatter
import com.torritix.vpn.common.IntentUtils
import com.torritix.vpn.common.SubscriptionStatus
import com.torritix.vpn.utils.dialog.RegionChooserDialog
import com.eliteapps.vpn.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.kaopiz.kprogresshud.KProgressHUD

abstract class VpnBaseActivity : BillingActivity(), View.OnClickListener {
    /**
     * Holds the activity itself once onCreate has run, and is null before that.
     */
    var context: Context ?= null
    /**
     * Bound to the main looper, so statusRefresher and its view updates run on the UI thread
     * whichever thread calls startStatusUpdates.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var adView: AdView? = null
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * Stays null until setupAds takes its ad branch. connect and disconnect test for null first,
     * so with ads off they always use the HUD-and-check path.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Only the most recently created HUD is held here, so a dismiss through this field reaches
     * that HUD alone.
     */
    private var progressHud: KProgressHUD? = null
    protected val activityName = MainActivity::class.java.simpleName
    val logTag = "Helper"

    /**
     * Override to update UI on each periodic status refresh
     */
    protected abstract fun updateTrafficStats()

    /**
     * Override to check VPN connection status
     */
    protected abstract fun checkConnection(callback: Callback<Boolean>)

    /**
     * Override to start VPN connection
     */
    protected abstract fun connectToVpn()

    /**
     * Override to stop VPN connection
     */
    protected abstract fun disconnectFromVpn()

    /**
     * Lets subclasses reach the same HUD that the check callbacks and refreshVpnState dismiss.
     */
    protected fun getProgressHud(): KProgressHUD? {
        return progressHud
    }

    /**
     * A HUD stored here is the one a later IDLE or CONNECTED refresh dismisses.
     */
    protected fun setProgressHud(hud: KProgressHUD?) {
        progressHud = hud
    }

    protected fun noOpHook() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // Must come before bindClickListeners and setupDrawer, because both look up views in this
        // layout.
        setContentView(R.layout.navigation_drawer)
        setSupportActionBar(findViewById(ViewIds.main_toolbar))
        bindClickListeners()
        setupDrawer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9999 is the request code onClick passes when it opens PremiumActivity. On RESULT_OK,
        // setupAds runs again so the ad and premium views are re-evaluated against
        // SubscriptionStatus.
        if (resultCode == RESULT_OK && requestCode == 9999) {
            setupAds()
        }
    }

    override fun onBackPressed() {
        // While the drawer is open, Back only closes it. A second press reaches the default
        // handling.
        if (findViewById<DrawerLayout>(ViewIds.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
        } else super.onBackPressed()
    }

    override fun f() {
        // The superclass step runs first and setupAds runs after it, so the ad views are decided
        // by SubscriptionStatus as it stands once that step returns.
        super.f()
        setupAds()
    }

    private fun setupAds() {
        // Both branches set the same three views and the premium label. For example, with the flag
        // true and subscribed true, the else branch hides all three and shows "Premium".
        if (this.resources.getBoolean(R.bool.admob_flag) && !SubscriptionStatus.subscribed) {
            findViewById<View>(ViewIds.ad_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.premium).visibility= View.VISIBLE
            findViewById<RelativeLayout>(ViewIds.fl_adplaceholder).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvGoPremium).text = "Go Premium"
            adView = findViewById<View>(R.id.ad_view) as AdView
            val adRequest = AdRequest.Builder().a()
            adView?.a(adRequest)
            loadNativeAd()
            // Each pass through this branch creates a new interstitial and replaces the earlier
            // reference, along with any listener attached to it.
            interstitialAd = InterstitialAd(this)
            interstitialAd!!.a(getString(R.string.admob_interstitial))
            interstitialAd!!.a(AdRequest.Builder().a())
            // connect() and disconnect() both show this interstitial when it is ready, so this
            // handler runs for either button. If the check reports connected it calls disconnectFromVpn.
            // Otherwise it shows a HUD and calls connectToVpn.
            interstitialAd!!.a(object : AdListener() {
                override fun a() {
                    super.a()
                        findViewById<TextView>(ViewIds.vpn_connection_time).visibility = View.GONE
                    checkConnection(object : Callback<Boolean> {
                        override fun failure(e: VpnException) {
                            // Dismisses whichever HUD the field currently holds, including one
                            // that disconnect left up.
                            progressHud?.dismiss()
                        }

                        override fun success(isConnected: Boolean) {
                            if (isConnected) {
                                // No HUD is dismissed here. The one disconnect showed stays up
                                // until a refresh reaches IDLE or CONNECTED.
                                disconnectFromVpn()
                            } else {
                                // The HUD that disconnect() left up is dismissed before this one
                                // takes its reference.
                                progressHud?.dismiss()
                                progressHud =
                                    KProgressHUD.create(this@VpnBaseActivity)
                                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                                        .setLabel("Please wait")
                                        .setDetailsLabel("Connecting")
                                        .setCancellable(false)
                                        .setAnimationSpeed(2)
                                        .setDimAmount(0.5f)
                                        .show()
                                // The HUD stays up after this call and is dismissed when a refresh
                                // reaches CONNECTED or IDLE.
                                connectToVpn()
                            }
                        }
                    })
                }
            })
        } else {
            // The ads-off or subscribed branch leaves interstitialAd as it was.
            findViewById<View>(ViewIds.ad_view).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.premium).visibility= View.GONE
            findViewById<RelativeLayout>(ViewIds.fl_adplaceholder).visibility = View.GONE
            findViewById<TextView>(ViewIds.tvGoPremium).text = "Premium"
        }
    }

    override fun onResume() {
        super.onResume()
        // Polling resumes only when the check reports connected. A failure is ignored, so the
        // views keep what the last refresh wrote, which includes the single refresh onPause ran.
        checkConnection(object : Callback<Boolean> {
            override fun failure(e: VpnException) {
            }

            override fun success(isConnected: Boolean) {
                if (isConnected) {
                    startStatusUpdates()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Stops the 10-second cycle while the screen is hidden. stopStatusUpdates also runs one
        // refresh, so the views match the state at pause time.
        stopStatusUpdates()
    }

    /**
     * A ready interstitial takes over, and the rest of the flow continues in its listener.
     * Otherwise a HUD is shown and connectToVpn runs only when not yet connected. An error
     * dismisses the HUD.
     */
    private fun connect() {
        // The timer view is hidden here and becomes visible again only when a refresh reaches
        // CONNECTED.
        findViewById<TextView>(ViewIds.vpn_connection_time).visibility = View.GONE
        if (interstitialAd != null && interstitialAd!!.b()) {
            interstitialAd!!.c()
        }else {
            progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Connecting")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()
            checkConnection(object : Callback<Boolean> {
                override fun failure(e: VpnException) {
                    progressHud?.dismiss()
                }

                override fun success(isConnected: Boolean) {
                    // The label reads "connecting" even when the check finds the tunnel already
                    // up. In that case connectToVpn is skipped and the HUD stays until a refresh
                    // reaches CONNECTED.
                    findViewById<TextView>(ViewIds.connection_state).setText(R.string.connecting)
                    if (!isConnected) {
                        connectToVpn()
                    }
                }
            })
        }
    }

    /**
     * The HUD is created before the interstitial check. When the ad is shown instead, the HUD
     * stays until a later refresh reaches IDLE or CONNECTED, or the ad's listener dismisses it.
     */
    private fun disconnect() {
        // Unlike connect, the HUD is shown before the interstitial test, so it is up in both
        // paths.
        findViewById<TextView>(ViewIds.vpn_connection_time).visibility = View.GONE
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("Please wait")
            .setDetailsLabel("Disconnecting")
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
        // If user have interstitial ready we will show it
        if (interstitialAd != null && interstitialAd!!.b()) {
            interstitialAd!!.c()
        }else {
            checkConnection(object : Callback<Boolean> {
                override fun failure(e: VpnException) {
                    progressHud?.dismiss()
                }

                override fun success(isConnected: Boolean) {
                    // The timer is shown as "00.00.00" before the disconnect request. It is hidden
                    // again only by a later connect.
                    findViewById<TextView>(ViewIds.vpn_connection_time).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.vpn_connection_time).text = "00.00.00"
                    if(isConnected){
                        disconnectFromVpn()
                    }
                    // Dismissed right after the request is made, without waiting for a refresh to
                    // report IDLE.
                    progressHud?.dismiss()
                }
            })
        }
    }

    protected fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Upload text comes from txBytes and download text from rxBytes. An IDLE refresh resets both
     * to "0 B".
     */
    protected fun showSpeeds(txBytes: Long, rxBytes: Long) {
        val tx = ByteFormatter.formatBytes(txBytes, false)
        val rx = ByteFormatter.formatBytes(rxBytes, false)
        findViewById<TextView>(ViewIds.uploading_speed).text = tx
        findViewById<TextView>(ViewIds.downloading_speed).text = rx
    }

    protected fun showRemainingTraffic(response: RemainingTraffic) {
        if (!response.isUnlimited) {
            val trafficUsed = ByteFormatter.formatMegabytes(response.trafficUsed) + "Mb"
            val trafficRemaining = ByteFormatter.formatMegabytes(response.trafficRemaining) + "Mb"
        }
    }

    /**
     * Only changes visibility. refreshVpnState sets the state text.
     */
    protected fun showConnectionState() {
        findViewById<TextView>(ViewIds.connection_state).visibility = View.VISIBLE
    }

    /**
     * Override this method to load current VPN server info
     */
    protected abstract fun fetchCurrentServer(callback: Callback<String>)

    private fun loadNativeAd() {
        // Each load fills fl_adplaceholder with a newly inflated ad_unified view. A failed load is
        // only logged, so the placeholder keeps whatever it held before.
        val builder: AdLoader.Builder = AdLoader.Builder(this, getString(R.string.admob_native_advance))
        builder.a(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { unifiedNativeAd ->
            if (nativeAd != null) {
                // The previous ad is destroyed before its reference is replaced, so at most
                // one native ad is held at a time.
                nativeAd!!.destroy()
            }
            nativeAd = unifiedNativeAd
            val frameLayout: RelativeLayout = findViewById(R.id.fl_adplaceholder)
            val adView = layoutInflater.inflate(R.layout.ad_unified, null) as UnifiedNativeAdView
            populateAdView(unifiedNativeAd, adView)
            // Clearing first keeps the placeholder to a single ad view across repeated loads.
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
        })
        val videoOptions: VideoOptions = VideoOptions.Builder()
            .a()
        val adOptions: NativeAdOptions = NativeAdOptions.Builder()
            .a(videoOptions)
            .a()
        builder.a(adOptions)
        val adLoader = builder.a(object : AdListener() {
            override fun a(errorCode: Int) {
                Log.w(logTag, "onAdFailedToLoad: $errorCode")
            }
        }).a()
        adLoader.a(AdRequest.Builder().a())
    }

    private fun bindClickListeners() {
        // Every view registered here is handled by onClick, which matches on the same ids.
        findViewById<View>(ViewIds.vpn_select_country).setOnClickListener(this)
        findViewById<View>(ViewIds.share_app_link).setOnClickListener(this)
        findViewById<View>(ViewIds.llDisconnect_btn).setOnClickListener(this)
        findViewById<View>(ViewIds.drawer_opener).setOnClickListener(this)
        findViewById<View>(ViewIds.llUpgrade).setOnClickListener(this)
        findViewById<View>(ViewIds.ll_help_improve).setOnClickListener(this)
        findViewById<View>(ViewIds.ll_rate_us).setOnClickListener(this)
        findViewById<View>(ViewIds.ll_share_app).setOnClickListener(this)
        findViewById<View>(ViewIds.premium).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
            // A null view gives a null id, which matches no branch, so the tap does nothing.
            when (view?.id) {
                R.id.vpn_select_country -> RegionChooserDialog.getInstance().show(supportFragmentManager,
                    RegionChooserDialog.TAG)
                R.id.llDisconnect_btn ->
                    if(findViewById<TextView>(ViewIds.btnDisconnect).text == "Connect")
                        connect()
                    else
                        disconnect()
                R.id.drawer_opener -> openDrawer()
                R.id.llUpgrade, R.id.premium ->{
                    // A subscribed user gets a toast. Anyone else opens PremiumActivity with
                    // request code 9999, which onActivityResult checks.
                    if(!SubscriptionStatus.subscribed){
                        startActivityForResult(Intent(this, PremiumActivity::class.java), 9999)
                    }else {
                        IntentUtils.showToast(this,"You are now a premium member")
                    }
                }
                R.id.ll_help_improve -> IntentUtils.sendEmail(this)
                R.id.ll_rate_us -> IntentUtils.openPlayStore(this)
                R.id.ll_share_app, R.id.share_app_link -> IntentUtils.shareApp(this)
            }
    }

    private fun openDrawer() {
        // This is the only place the drawer is opened. The drawer_opener click calls it.
        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
    }

    private fun setupDrawer() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // The toggle is given no toolbar and zero description resource ids. Registering it as a
        // listener and calling syncState keeps its indicator in step with the drawer's open or
        // closed state.
        val toggle = ActionBarDrawerToggle(this,
            drawerLayout,
            null,
            0, 0)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
    }

    private fun populateAdView(nativeAd: UnifiedNativeAd?, adView: UnifiedNativeAdView?) {
        // The asset views must be registered before the getters below, because bodyView, iconView
        // and the others return these registered views.
        adView!!.setMediaView(adView.findViewById(R.id.ad_media))
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
        adView.setBodyView(adView.findViewById(R.id.ad_body))
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        adView.setIconView(adView.findViewById(R.id.ad_app_icon))
        adView.setPriceView(adView.findViewById(R.id.ad_price))
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars))
        adView.setStoreView(adView.findViewById(R.id.ad_store))
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser))
        (adView.headlineView as TextView).text = nativeAd!!.getHeadline()

        // Optional assets that are absent are set INVISIBLE, so they still take up space and the
        // layout does not shift. The headline above is written without a null test.
        if (nativeAd!!.getBody() == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd!!.getBody()
        }
        if (nativeAd!!.getCallToAction() == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd!!.getCallToAction()
        }
        if (nativeAd!!.getIcon() == null) {
            // The icon is set GONE instead, so its space collapses when the ad has no icon.
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd!!.getIcon().getDrawable())
            adView.iconView.visibility = View.VISIBLE
        }
        if (nativeAd!!.getPrice() == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd!!.getPrice()
        }
        if (nativeAd!!.getStore() == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd!!.getStore()
        }
        if (nativeAd!!.getStarRating() == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd!!.getStarRating().toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }
        if (nativeAd!!.getAdvertiser() == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd!!.getAdvertiser()
            adView.advertiserView.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd!!)
        val vc: VideoController = nativeAd!!.getVideoController()

        // Registers video callbacks when the ad has video content.
        if (vc.hasVideoContent()) {
            // VideoLifecycleHandler overrides nothing, so each video event gets the base class
            // behaviour.
            vc.setVideoLifecycleCallbacks(VideoLifecycleHandler())
        }
    }

    protected fun startStatusUpdates() {
        // Removing any pending run first keeps a single refresh chain, so repeated calls never
        // speed up polling. stopStatusUpdates refreshes once, so a start triggers two refreshes
        // close together.
        stopStatusUpdates()
        mainHandler.post(statusRefresher)
    }

    /**
     * Reschedules itself after each pass: 10000 ms, so one refresh every 10 seconds until
     * removeCallbacks ends the chain.
     */
    private val statusRefresher: Runnable = object : Runnable {
        override fun run() {
            refreshVpnState()
            updateTrafficStats()
            mainHandler.postDelayed(this, 10000L)
        }
    }

    protected fun stopStatusUpdates() {
        // Removes only the pending run of statusRefresher. Other callbacks posted to mainHandler
        // are untouched.
        mainHandler.removeCallbacks(statusRefresher)
        refreshVpnState()
    }

    protected fun refreshVpnState() {
        // Four independent queries follow, each with its own callback and none waiting on another.
        // States other than the four handled leave the views unchanged.
        TunnelStatus.getVpnState(object : Callback<VPNState>{
            override fun failure(e: VpnException) { }

            override fun success(state: VPNState) {
                when (state) {
                    VPNState.IDLE -> {
                        // This "Connect" text is the value onClick compares, so an IDLE refresh
                        // makes the next tap connect.
                        findViewById<TextView>(ViewIds.btnDisconnect).text = "Connect"
                        findViewById<TextView>(ViewIds.uploading_speed).text = "0 B"
                        findViewById<TextView>(ViewIds.downloading_speed).text = "0 B"
                        findViewById<TextView>(ViewIds.connection_state).setText(R.string.disconnected)
                        findViewById<TextView>(ViewIds.connection_state_title).visibility = View.GONE
                        findViewById<TextView>(ViewIds.selected_server).visibility = View.GONE
                        showConnectionState()
                        // Clears a HUD left up by connect or disconnect once the tunnel is down.
                        progressHud?.dismiss()
                    }

                    VPNState.CONNECTING_VPN -> findViewById<TextView>(ViewIds.connection_state)
                        .setText(R.string.connecting)
                    VPNState.PAUSED -> {
                        findViewById<TextView>(ViewIds.connection_state).setText(R.string.paused)
                        findViewById<TextView>(ViewIds.connection_state_title).visibility = View.GONE
                    }
                    VPNState.CONNECTED -> {
                        progressHud?.dismiss()
                        findViewById<TextView>(ViewIds.selected_server).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.vpn_connection_time).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.connection_state_title).visibility = View.VISIBLE
                        // Makes the next button tap take the disconnect branch.
                        findViewById<TextView>(ViewIds.btnDisconnect).text = "Disconnect"
                        findViewById<TextView>(ViewIds.connection_state).setText(R.string.connected)
                        findViewById<TextView>(ViewIds.connection_state_title).text = "You are connected"

                        showConnectionState()
                    }

                    else -> { }
                }
            }
        })

        val sdk = TunnelStatus.getSdk()
        // The login result is discarded through NoOpCallback.
        sdk.backend.isLoggedIn(NoOpCallback())

        fetchCurrentServer(object : Callback<String> {
            override fun failure(e: VpnException) {
                // "UNKNOWN" stays only until a successful session-info callback writes an "IP: "
                // label over it.
                findViewById<TextView>(ViewIds.selected_server).text = "UNKNOWN"
            }

            override fun success(result: String) {
                runOnUiThread(NoOpRunnable())
            }
        })

        TunnelStatus.getSessionInfo(object : Callback<SessionInfo> {
            override fun failure(e: VpnException) { }

            override fun success(status: SessionInfo) {
                // The label is rewritten only when it is blank or differs from "IP: " plus the
                // first server's address. For example, "UNKNOWN" differs and is replaced, while a
                // matching label is left alone. Only the first server in the list is shown.
                if(findViewById<TextView>(ViewIds.selected_server).text.isNullOrBlank() || findViewById<TextView>(ViewIds.selected_server).text != "IP: " + status.servers[0].address) {
                    findViewById<TextView>(ViewIds.selected_server).text =
                        "IP: " + status.servers[0].address
                }
            }
        })
    }

    /**
     * Used where a Boolean result is not needed, as with the login check in refreshVpnState.
     */
    protected class NoOpCallback : Callback<Boolean> {
        override fun failure(e: VpnException) {
            /* no-op */
        }

        override fun success(connected: Boolean) {
            /* no-op */
        }
    }

    private class NoOpRunnable : Runnable {
        override fun run() {
            /* no-op */
        }
    }

    /**
     * Defines no overrides, so registering it in populateAdView adds no behaviour of its own.
     */
    private class VideoLifecycleHandler : VideoController.VideoLifecycleCallbacks()
}
