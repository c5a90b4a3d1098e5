package util

import java.util.Currency

/** The symbol of an ISO currency code, such as "$" for "USD"; any other text stays as it is. */
fun String?.toCurrencySymbol(): String =
    runCatching { Currency.getInstance(this).symbol }.getOrDefault(this ?: "")
