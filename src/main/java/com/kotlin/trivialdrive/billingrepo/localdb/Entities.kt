/*
 * Value holders for the two status flags and one product row.
 */
package com.kotlin.trivialdrive.billingrepo.localdb

class PremiumStatusEntity(val value: Boolean)

class SubscriptionStatusEntity(val value: Boolean)

data class SkuDetail(val sku: String, val title: String, val price: String)
