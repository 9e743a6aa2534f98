/*
 * Holds a billing client and a map of subscription details. init builds the client with the
 * purchase listener and pending purchases enabled, then connects it. connectBilling can connect
 * again with another state listener.
 */
package com.px.vpnbrowser.utils

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails

/**
 * The store's billing client and the subscriptions on sale.
 */
object BillingUtils {

    /**
     * Set by init; reading it earlier, as connectBilling does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    val skusWithSkuDetails = HashMap<String, SkuDetails>()

    fun init(context: Context, purchasesListener: PurchasesUpdatedListener, stateListener: BillingClientStateListener) {
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesListener)
            .enablePendingPurchases()
            .build()
        connectBilling(stateListener)
    }

    fun connectBilling(stateListener: BillingClientStateListener) {
        billingClient.startConnection(stateListener)
    }

    fun getAllSubs() = listOf("maels1", "maels2", "maels3", "maels4")
}
