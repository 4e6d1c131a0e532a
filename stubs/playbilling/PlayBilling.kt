// Stand-in for Google Play's billing service, which is not served here: it holds the store's
// products and the purchases owned, and answers every purchase unpaid.
package playbilling

object PlayBilling {
    class Product(val id: String, val title: String, val price: String)

    val inApp = listOf(Product("premium", "Premium car", "$2.99"), Product("gas", "Gas", "$0.99"))
    val subs = listOf(Product("monthly", "Monthly gas", "$1.99"), Product("yearly", "Yearly gas", "$14.99"))
    val owned = mutableSetOf<String>()
    var paid = false

    fun purchase(id: String) = paid.also { if (it) owned += id }
}
