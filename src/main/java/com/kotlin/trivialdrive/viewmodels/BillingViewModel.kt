/*
 * Exposes purchase status and product lists from the PlayBilling object as LiveData for screens to
 * observe. Status lives in two file-level LiveData values, so every instance publishes to the same
 * observers. Both are recomputed from PlayBilling's owned set when a view model is created and
 * after each successful purchase. Product lists are mapped into SkuDetail rows on each call.
 */
package com.kotlin.trivialdrive.viewmodels

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kotlin.trivialdrive.billingrepo.localdb.PremiumStatusEntity
import com.kotlin.trivialdrive.billingrepo.localdb.SkuDetail
import com.kotlin.trivialdrive.billingrepo.localdb.SubscriptionStatusEntity
import playbilling.PlayBilling

// Shared by every BillingViewModel: a purchase on one screen reaches the others.
private val premium = MutableLiveData<PremiumStatusEntity>()
private val subscription = MutableLiveData<SubscriptionStatusEntity>()

class BillingViewModel : ViewModel() {

    init {
        // Fills both status values at creation, so observers get a value before any purchase.
        refreshStatus()
    }

    fun premiumStatus(): LiveData<PremiumStatusEntity> = premium
    fun subscriptionStatus(): LiveData<SubscriptionStatusEntity> = subscription
    fun inAppDetails(): LiveData<List<SkuDetail>> = details(PlayBilling.inApp)
    fun subsDetails(): LiveData<List<SkuDetail>> = details(PlayBilling.subs)

    fun purchase(activity: Activity, item: SkuDetail) {
        // Statuses are recomputed only when purchase reports success; an unpaid attempt changes
        // nothing.
        if (PlayBilling.purchase(item.sku)) refreshStatus()
    }

    // Each call builds a new LiveData holding a fixed snapshot of the products.
    private fun details(products: List<PlayBilling.Product>) =
        MutableLiveData(products.map { SkuDetail(it.id, it.title, it.price) })

    private fun refreshStatus() {
        premium.value = PremiumStatusEntity("premium" in PlayBilling.owned)
        // True once any subscription id is owned: with owned = {"monthly"} the value is true,
        // while owning only "gas" leaves it false.
        subscription.value = SubscriptionStatusEntity(PlayBilling.subs.any { it.id in PlayBilling.owned })
    }
}
