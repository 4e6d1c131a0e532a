/*
 * Observes the premium and subscription status from BillingViewModel. Each observer saves its new
 * value under its own key, using the fields and save method that BaseBillingActivity provides.
 */
package com.ralberel.database.lib

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.kotlin.trivialdrive.billingrepo.localdb.PremiumStatusEntity
import com.kotlin.trivialdrive.billingrepo.localdb.SubscriptionStatusEntity
import com.kotlin.trivialdrive.viewmodels.BillingViewModel

class MainActivity : BaseBillingActivity() {

    override fun setupPremiumStatus() {
        Log.d(TAG, "setupPremiumStatus")
        val billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        billingViewModel.premiumStatus().observe(this, object : Observer<PremiumStatusEntity> {
            // A null entity leaves premium_value unchanged, so the last known value is saved again
            // rather than skipped.
            override fun onChanged(premiumStatusEntity: PremiumStatusEntity?) {
                if (premiumStatusEntity != null) {
                    premium_value = premiumStatusEntity.value
                }
                Log.d(
                    TAG,
                    "savePremiumStatus  inside observe"
                )
                savePremiumStatus(premiumKey, premium_value)
            }

        })

        // Follows the same pattern as the premium observer but stores into subscription_value and
        // saves under subscriptionKey, so the two statuses are kept under separate keys.
        billingViewModel.subscriptionStatus().observe(this, object : Observer<SubscriptionStatusEntity> {
            override fun onChanged(subscriptionStatusEntity: SubscriptionStatusEntity?) {
                if (subscriptionStatusEntity != null) {
                    subscription_value = subscriptionStatusEntity.value
                }
                Log.d(
                    TAG,
                    "savePremiumStatus inside observe"
                )
                savePremiumStatus(subscriptionKey, subscription_value)
            }

        })
    }

}
