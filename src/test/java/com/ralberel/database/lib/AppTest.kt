/*
 * Robolectric tests that drive the real activities against the PlayBilling object. They check the
 * promo messages, the text on the launched purchase screen, the product rows in order, and the
 * statuses MainActivity saves to preferences. The open helper starts PurchaseActivity and returns
 * its promo TextView, then every in-app row, then every subscription row.
 */
package com.ralberel.database.lib

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.kotlin.trivialdrive.PurchaseActivity
import com.kotlin.trivialdrive.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playbilling.PlayBilling

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets a freshly set-up
     * MainActivity.
     */
    private val main = buildActivity(MainActivity::class.java).setup().get()

    private fun open(intent: Intent? = null) = buildActivity(PurchaseActivity::class.java, intent).setup().get().run {
        // Each inventory container's children are read as TextViews, so index 1 is the first
        // in-app product row.
        listOf(findViewById<TextView>(R.id.inapp_text_promo)) + listOf(R.id.inapp_inventory, R.id.subs_inventory)
            .flatMap { findViewById<ViewGroup>(it).run { (0 until childCount).map { getChildAt(it) as TextView } } }
    }

    @Test
    fun promoLauncherBuildsMessagesAndOpensPurchaseScreenWithItsLines() {
        val launcher = PromoLauncher(main)
        assertEquals("Go premium \n\nGet it: market://details?id=com.kotlin.trivialdrive", launcher.buildPromoMessage())
        assertEquals("Try it: market://details?id=com.kotlin.trivialdrive", launcher.buildShareMessage())
        launcher.launchPurchasePromo()
        // Opens the purchase screen with the intent the launcher started, and its promo then shows
        // three lines instead of the default four checked below.
        assertEquals("• No ads\n• All cars\n• Cloud saves\n", "${open(shadowOf(main).nextStartedActivity)[0].text}")
    }

    @Test
    fun purchaseScreenShowsDefaultTextAndProducts() {
        // Rows follow PlayBilling's list order, in-app products and then subscriptions, each shown
        // as title, a space, then price.
        assertEquals(
            listOf("• No ads\n• All cars\n• Cloud saves\n• Monthly gas\n", "Premium car $2.99", "Gas $0.99", "Monthly gas $1.99", "Yearly gas $14.99"),
            open().map { "${it.text}" }
        )
    }

    @Test
    fun mainSavesStatusesThatOnlyAPaidPurchaseChanges() {
        val saved = main.getSharedPreferences(main.packageName, MODE_PRIVATE)
        // Clicking Premium car while unpaid makes purchase return false, yet both statuses are
        // expected to be saved as false.
        open()[1].performClick()
        assertEquals(mapOf("premium" to false, "subscription" to false), saved.all)
        PlayBilling.paid = true
        open()[1].performClick()
        // PlayBilling is a single object shared across tests, so paid is put back after the one
        // paid click.
        PlayBilling.paid = false
        // Only premium was bought, so the subscription flag stays false.
        assertEquals(mapOf("premium" to true, "subscription" to false), saved.all)
    }
}
