/*
 * Gathers generated string and view resource ids into two objects so other code can refer to them
 * by short property names, each read from R once when its object is first accessed.
 */
package com.kotlin.trivialdrive

object StringIds {
    val promoTitle = R.string.promo_title
    val promoBody = R.string.promo_body
    val shareText = R.string.share_text
    val bulletPrefix = R.string.bullet_prefix
    val promoLine1 = R.string.promo_line1
    val promoLine2 = R.string.promo_line2
    val promoLine3 = R.string.promo_line3
    val promoLine4 = R.string.promo_line4
}

object ViewIds {
    val inappTextPromo = R.id.inapp_text_promo
    val inappInventory = R.id.inapp_inventory
    val subsInventory = R.id.subs_inventory
}
