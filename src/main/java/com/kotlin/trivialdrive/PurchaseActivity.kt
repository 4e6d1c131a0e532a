/*
 * Shows a promotional text and two lists of purchasable items, one for in-app products and one for
 * subscriptions, and starts a purchase when an item is tapped. onCreate fills the text and wires
 * each RecyclerView to its adapter. It then gets BillingViewModel and observes its two detail
 * streams, so each adapter's list is replaced whenever new details arrive. Both adapters send a
 * tap back to launchPurchaseFlow, which passes the item and this activity to the view model's
 * purchase call.
 */
package com.kotlin.trivialdrive

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.trivialdrive.adapters.SkuListAdapter
import com.kotlin.trivialdrive.billingrepo.localdb.SkuDetail
import com.kotlin.trivialdrive.viewmodels.BillingViewModel

class PurchaseActivity : AppCompatActivity() {

    private val logTag = "ZDNPLX MakePurchase"
    /**
     * Set in onCreate and read by launchPurchaseFlow; the lists are filled only by observers
     * registered after this assignment, so no item can be tapped before it is set.
     */
    private lateinit var billingViewModel: BillingViewModel

    /**
     * Keeps the activity so a tap can reach its private launchPurchaseFlow, which a nested class
     * is allowed to call.
     */
    class InAppAdapter(private val activity: PurchaseActivity) : SkuListAdapter() {
        override fun onItemSelected(item: SkuDetail) {
            activity.launchPurchaseFlow(item)
        }
    }

    class SubsAdapter(private val activity: PurchaseActivity) : SkuListAdapter() {
        override fun onItemSelected(item: SkuDetail) {
            activity.launchPurchaseFlow(item)
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, adapter: SkuListAdapter) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun launchPurchaseFlow(item: SkuDetail) {
        billingViewModel.purchase(this, item)
        Log.d(logTag, "starting purchase flow for SkuDetail:\n $item")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)

        val prefix = getString(StringIds.bulletPrefix)
        val line1 = getString(StringIds.promoLine1)
        val line2 = getString(StringIds.promoLine2)
        val line3 = getString(StringIds.promoLine3)
        val line4 = getString(StringIds.promoLine4)
        // With prefix P, each of the four lines becomes P plus the line plus a newline, so the
        // text ends with a trailing newline.
        val defaultText = "$prefix$line1\n$prefix$line2\n$prefix$line3\n$prefix$line4\n"
        // The built-in text is used only when the intent carries no extras at all
        val promoText = intent.extras?.let { it.getString("PROMO_TEXT").toString() } ?: defaultText
        findViewById<TextView>(ViewIds.inappTextPromo).text = promoText

        val inAppAdapter = InAppAdapter(this)
        val subsAdapter = SubsAdapter(this)

        setupRecyclerView(findViewById(ViewIds.inappInventory), inAppAdapter)
        setupRecyclerView(findViewById(ViewIds.subsInventory), subsAdapter)

        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        billingViewModel.inAppDetails().observe(this, Observer { inAppAdapter.setSkuDetailsList(it) })
        billingViewModel.subsDetails().observe(this, Observer { subsAdapter.setSkuDetailsList(it) })
    }
}
