/*
 * Builds promotional and share messages from string resources followed by the package name. It
 * also opens PurchaseActivity with a three-line promotional text in the PROMO_TEXT extra.
 */
package com.ralberel.database.lib

import android.content.Context
import android.content.Intent
import com.kotlin.trivialdrive.PurchaseActivity

class PromoLauncher(private val ctx: Context) {

    fun buildPromoMessage(): String =
        "${ctx.getString(PromoStrings.promoTitle)} \n\n" +
                ctx.getString(PromoStrings.promoBody) + ctx.packageName

    fun buildShareMessage(): String =
        ctx.getString(PromoStrings.shareText) + ctx.packageName

    fun launchPurchasePromo() {
        val prefix = ctx.getString(PromoStrings.bulletPrefix)
        val line1 = ctx.getString(PromoStrings.promoLine1)
        val line2 = ctx.getString(PromoStrings.promoLine2)
        val line3 = ctx.getString(PromoStrings.promoLine3)
        val promotionalText = "$prefix$line1\n$prefix$line2\n$prefix$line3\n"

        // An extra is always attached here, so PurchaseActivity shows this three-line text instead
        // of its built-in four-line default.
        val intent = Intent(ctx, PurchaseActivity::class.java)
        intent.putExtra("PROMO_TEXT", promotionalText)
        ctx.startActivity(intent)
    }
}
