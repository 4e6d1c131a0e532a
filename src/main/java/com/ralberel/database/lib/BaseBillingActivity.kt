/*
 * Base activity that has its subclass set up premium status during creation and gives it a helper
 * that stores a named flag in the app's private preferences.
 */
package com.ralberel.database.lib

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseBillingActivity : AppCompatActivity() {

    val TAG = "BaseBillingActivity"
    val premiumKey = "premium"
    val subscriptionKey = "subscription"
    var premium_value = false
    var subscription_value = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupPremiumStatus runs only after the base onCreate has finished.
        setupPremiumStatus()
    }

    abstract fun setupPremiumStatus()

    /**
     * Writes to a preference file named after the package; apply saves without blocking the
     * caller.
     */
    fun savePremiumStatus(key: String, value: Boolean) =
        getSharedPreferences(packageName, MODE_PRIVATE).edit().putBoolean(key, value).apply()
}
