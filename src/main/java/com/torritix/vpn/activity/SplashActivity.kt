/*
 * Shows the splash layout, initializes the VPN SDK through the application object, then logs in
 * anonymously. A successful login opens MainActivity and closes this screen. A failed login leaves
 * the screen open with a snackbar asking the user to check the connection.
 */
package com.torritix.vpn.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.anchorfree.partner.api.auth.AuthMethod
import com.anchorfree.partner.api.response.User
import com.anchorfree.sdk.UnifiedSDK
import com.torritix.vpn.MainApplication
import com.torritix.vpn.ViewIds
import com.eliteapps.vpn.R
import com.google.android.material.snackbar.Snackbar
import com.anchorfree.vpnsdk.callbacks.Callback
import com.anchorfree.vpnsdk.exceptions.VpnException

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The firstTime flag is set to true on every launch, before the SDK is set up.
        MainApplication.preferences.edit().putBoolean("firstTime", true).apply()


        val currentApp = application as MainApplication
        val baseUrl = "https://backend.northghost.com/"
        val carrierId = "YOUR_CARRIER_ID"
        // The SDK is initialized here, before the getInstance() call whose backend performs the
        // login.
        currentApp.initSdk(baseUrl, carrierId)

        val authMethod = AuthMethod.anonymous()

        val adapter = UnifiedSDK.getInstance()

        // Sign in anonymously; open the main screen on success
        adapter.backend
            .login(authMethod, object : Callback<User> {
                override fun success(user: User) {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    // finish() removes the splash from the back stack, so Back from MainActivity
                    // does not return here.
                    finish()
                }

                override fun failure(e: VpnException) {
                    // LENGTH_INDEFINITE keeps the message on screen until it is dismissed.
                    val sn = Snackbar.make(findViewById<ConstraintLayout>(ViewIds.clLayout), "Please check your internet connection.", Snackbar.LENGTH_INDEFINITE)

                    sn.show()
                }
            })
    }


}
