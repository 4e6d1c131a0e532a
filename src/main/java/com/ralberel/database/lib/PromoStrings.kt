/*
 * Gives StringIds a second name usable from this package.
 */
package com.ralberel.database.lib

typealias PromoStrings = com.kotlin.trivialdrive.StringIds
