/*
 * Drives the main VPN screen: a sliding side menu, a connect button that toggles an OpenVPN tunnel
 * for the server saved in PrefsUtils, a server picker, subscription billing and Appodeal banner
 * and interstitial ads. Connecting goes through connectVpn, which asks for VPN permission through
 * vpnResultLauncher when needed and then calls startVpn. Picking a server through serverLauncher
 * refreshes the header and connects straight away. Tunnel state arrives as "connectionState" local
 * broadcasts, which the receiver hands to setStatus to update the status text, glow and ripple;
 * after a state change the public IP is fetched into currentIp, retrying every 5 seconds on
 * failure. Billing callbacks cache subscription details in BillingUtils and set Constants.IS_VIP
 * from owned subscriptions.
 */
package com.px.vpnbrowser.activity

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.appodeal.ads.Appodeal
import com.bumptech.glide.Glide
import com.elmetor.vpnapps.MyApplication as App
import com.elmetor.vpnapps.activities.WebViewActivity
import com.px.vpnbrowser.R
import com.px.vpnbrowser.base.BaseActivity
import com.px.vpnbrowser.databinding.ActivityMainBinding
import com.px.vpnbrowser.utils.BillingUtils
import com.px.vpnbrowser.utils.Constants
import com.px.vpnbrowser.utils.PrefsUtils
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder

import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import spencerstudios.com.bungeelib.Bungee

/**
 * Serves as its own VPN state listener, purchase listener and billing connection listener, so
 * setupBilling passes this activity to BillingUtils.init in every role.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), VpnStatus.StateListener,
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Set when a server is chosen in the picker and cleared when the CONNECTED state arrives.
     */
    private var isButtonClicked = false
    private lateinit var slidingNavigation: SlidingRootNav
    /**
     * Passed as the consent flag to both Appodeal.initialize calls; nothing shown here changes it
     * from true.
     */
    private var booleanConsent = true
    private lateinit var serverLauncher: ActivityResultLauncher<Intent>
    private lateinit var vpnResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Reads the "state" extra and hands it to setStatus; a missing extra throws at the !! and is
     * caught, so that broadcast is ignored instead of crashing the activity.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                setStatus(intent.getStringExtra("state")!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                intent.getStringExtra("byteIn")
                intent.getStringExtra("byteOut")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Last public IP text returned by the check service, empty until the first answer;
     * getIpAddressConnected compares new answers against it.
     */
    private var currentIp = ""

    /**
     * Both launchers are registered in the initializer because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    init {
        serverLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                isButtonClicked = true
                setupView()
                connectVpn()
            }
        }
        vpnResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                startVpn()
            } else {
                App.toast("Permission Deny !! ")
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupMenu runs first so slidingNavigation is set before any menu button click can reach
        // it.
        setupMenu(savedInstanceState)
        setupView()
        setupButton()
        getIpAddress()

        setupBilling()

        // The banner view id is set before initialize and show so the banner is placed in that
        // view.
        Appodeal.setBannerViewId(R.id.appodealBannerView)
        Appodeal.initialize(
            this,
            "YOUR_APPODEAL_APP_KEY",
            Appodeal.BANNER,
            booleanConsent
        )
        // Set Callback
        Appodeal.setBannerCallbacks(AppodealBannerCallbacks(this))
        // Check if ad was loaded
        Appodeal.isLoaded(Appodeal.BANNER)
        Appodeal.show(this, Appodeal.BANNER_VIEW)

        // Interstitials get their own initialize call, and cache below preloads one so it is ready
        // later.
        Appodeal.initialize(
            this, "YOUR_APPODEAL_APP_KEY",
            Appodeal.INTERSTITIAL, booleanConsent
        )

        Appodeal.setInterstitialCallbacks(AppodealInterstitialCallbacks(this))
        // Check if ad was loaded
        // Check if precached ad was loaded
        Appodeal.isLoaded(Appodeal.INTERSTITIAL)
        Appodeal.isPrecache(Appodeal.INTERSTITIAL)
        Appodeal.cache(this, Appodeal.INTERSTITIAL)

    }

    private fun setupMenu(savedInstanceState: Bundle?) {

        // A root scale of 1.0 keeps the main view at full size while it slides 300 px aside;
        // withSavedState restores whether the menu was open after recreation.
        slidingNavigation = SlidingRootNavBuilder(this)
            .withDragDistance(300)
            .withRootViewScale(1.0f)
            .withRootViewElevation(10)
            .withMenuLayout(R.layout.layout_menu)
            .withSavedState(savedInstanceState)
            .inject()

        slidingNavigation.layout.findViewById<FrameLayout>(R.id.menuHome)
            .setOnClickListener { slidingNavigation.closeMenu(true) }

        slidingNavigation.layout.findViewById<FrameLayout>(R.id.menuRate)
            .setOnClickListener {
                rate()
                slidingNavigation.closeMenu(true)
            }

        slidingNavigation.layout.findViewById<FrameLayout>(R.id.menuMore)
            .setOnClickListener {
                more()
                slidingNavigation.closeMenu(true)
            }

        slidingNavigation.layout.findViewById<FrameLayout>(R.id.menuPrivacy)
            .setOnClickListener {
                openUrl(getString(R.string.privacy_policy))
                slidingNavigation.closeMenu(true)
            }
    }


    private fun openUrl(url: String) {
        try {
            // WebViewActivity receives the page in the "URL" extra; any failure to start it is
            // swallowed.
            startActivity(Intent(this, WebViewActivity::class.java).putExtra("URL", url))
        } catch (e: Exception) {
        }
    }

    private fun rate() {
        // The market scheme opens the store app; the flags keep the store page out of this task
        // and in a separate document task.
        val uri = Uri.parse(
            "market://details?id="
                    + application.packageName
        )
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY
                    or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app handles the market link, the same listing is opened as a web page
            // instead.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "http://play.google.com/store/apps/details?id="
                                + application.packageName
                    )
                )
            )
        }
    }

    private fun more() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(resources.getString(R.string.developer))
            )
        )

    }

    private fun setupButton() {
        binding.btnMenu.setOnClickListener { slidingNavigation.openMenu(true) }
        binding.buttonServer.setOnClickListener { openServer() }
        // stopVpn toggles: it stops an active tunnel and otherwise starts a connection.
        binding.buttonConnect.setOnClickListener { stopVpn() }
        binding.buttonBrowser.setOnClickListener { openUrl("https://www.google.com/") }
    }

    private fun openServer() {
        serverLauncher.launch(Intent(this, ActivityServer::class.java))
        Bungee.slideLeft(this)
    }

    private fun setupView() {
        // With no saved server the header keeps its layout defaults.
        if (PrefsUtils.containServers()) {
            val server = PrefsUtils.getServers()
            binding.name.text = server.name
            Glide.with(this).asBitmap().load(server.flag)
                .into(binding.flag)
        }
    }

    /**
     * If querying VpnStatus throws, the tunnel is treated as inactive and a connection is
     * attempted.
     */
    private fun stopVpn() {
        try {
            if (VpnStatus.isVPNActive()) {
                OpenVPNThread.stop()
            } else connectVpn()
        } catch (e: Exception) {
            connectVpn()
        }
    }

    private fun connectVpn() {
        // prepare returns an intent only while VPN permission is not yet granted; null means the
        // tunnel can start now.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            vpnResultLauncher.launch(intent)
            return
        }
        // With no saved server the picker opens, and its OK result re-enters connectVpn.
        if (PrefsUtils.containServers()) {
            startVpn()
        } else {
            openServer()
        }
    }

    private fun startVpn() {
        val server = PrefsUtils.getServers()
        // Spaces are stripped from the credentials, so "user one" is sent as "userone".
        OpenVpnApi.startVpn(
            this,
            server.config,
            server.name,
            server.username.replace(" ", ""),
            server.password.replace(" ", "")
        )
    }

    override fun updateState(
        state: String?,
        logmessage: String?,
        localizedResId: Int,
        level: ConnectionStatus?,
        intent: Intent?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    override fun onResume() {
        // Registration here and removal in onPause attach the receiver and state listener only
        // while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver, IntentFilter("connectionState"))
        VpnStatus.addStateListener(this)
        super.onResume()
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        VpnStatus.removeStateListener(this)
        super.onPause()
    }

    private fun setStatus(connectionState: String) {
        // Three cases: DISCONNECTED and CONNECTED set the final text and glow, and any other state
        // string starts the ripple to show progress.
        if (connectionState == "DISCONNECTED") {
            // Refreshes the shown IP, since the address changes once the tunnel is gone.
            getIpAddress()
            binding.textStatusTop.text = getString(R.string.you_are_disconnected)
            binding.circleBlur.visibility = View.GONE
            binding.buttonConnect.stopRippleAnimation()
        } else if (connectionState == "CONNECTED") {
            binding.textStatusTop.text = getString(R.string.you_are_connected)
            binding.circleBlur.visibility = View.VISIBLE
            binding.buttonConnect.stopRippleAnimation()
            if (isButtonClicked) {
                isButtonClicked = false
            }
            getIpAddressConnected()
        } else {
            binding.buttonConnect.startRippleAnimation()
        }
    }

    private fun getIpAddressConnected() {
        // Polls until the address differs from currentIp: if the last answer was A and the tunnel
        // has not yet changed the route, A comes back and the check repeats in 5 seconds; a new
        // answer B is stored and polling stops.
        AndroidNetworking.get("https://checkip.amazonaws.com/")
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String?) {
                    if (currentIp != response) {
                        currentIp = response!!
                    } else {
                        binding.root.postDelayed({ getIpAddressConnected() }, 5000)
                    }
                }

                // Network errors also retry every 5 seconds, with no limit on attempts.
                override fun onError(anError: ANError?) {
                    App.log(anError?.message.toString())
                    binding.root.postDelayed({ getIpAddressConnected() }, 5000)
                }
            })

    }

    private fun getIpAddress() {
        AndroidNetworking.get("https://checkip.amazonaws.com/")
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String?) {
                    // Stores the answer unconditionally; only errors schedule a retry.
                    currentIp = response!!
                }

                override fun onError(anError: ANError?) {
                    App.log(anError?.message.toString())
                    binding.root.postDelayed({ getIpAddress() }, 5000)
                }
            })

    }

    private fun setupBilling() {
        BillingUtils.init(this, this, this)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // An OK result with a purchase list marks the user VIP and closes this activity.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            App.toast("Subscribed Successfully")
            Constants.IS_VIP = true
            finish()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // For an already owned item the cached subscriptions are read only to decide whether
            // to show the message; IS_VIP is not changed on this path.
            val result = BillingUtils.billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            if (result.purchasesList != null) {
                App.toast("You are already subscribed")
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            App.toast("Purchase Canceled")
        } else {
            App.toast("Error " + billingResult.debugMessage)
        }
    }

    override fun onBillingServiceDisconnected() {
        // Reconnects through BillingUtils whenever the billing service connection drops.
        BillingUtils.connectBilling(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The billing client is ready. You can query purchases here.
            querySkuDetailsAsync(BillingClient.SkuType.SUBS, BillingUtils.getAllSubs())
            queryPurchases()
        }
    }

    private fun querySkuDetailsAsync(
        @BillingClient.SkuType skuType: String,
        skuList: List<String>
    ) {
        // Results fill BillingUtils.skusWithSkuDetails keyed by sku id; a non-OK response or null
        // list leaves the map untouched, and repeated ids overwrite earlier entries.
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList).setType(skuType)
            .build()
        BillingUtils.billingClient.querySkuDetailsAsync(
            params
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (skuDetailsList != null) {
                    for (skuDetails in skuDetailsList) {
                        BillingUtils.skusWithSkuDetails[skuDetails.sku] = skuDetails
                    }
                }
            }
        }
    }

    private fun queryPurchases() {
        val purchasesResult: Purchase.PurchasesResult =
            BillingUtils.billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val purchasesList = purchasesResult.purchasesList
        // Collects the sku ids of every owned subscription into one list.
        val purchasesItem: MutableList<String> = ArrayList()
        if (purchasesList != null) {
            for (purchaseHistoryRecord in purchasesList) {
                val itemPurchase = purchaseHistoryRecord.skus
                purchasesItem.addAll(itemPurchase)
            }

            // IS_VIP becomes true if any of the four ids is owned and false otherwise; when
            // purchasesList is null it keeps its previous value.
            Constants.IS_VIP = purchasesItem.contains("maels1") || purchasesItem.contains("maels2") || purchasesItem.contains(
                "maels3"
            ) || purchasesItem.contains("maels4")

        }
    }

    override fun setConnectedVPN(uuid: String?) {
    }
}
