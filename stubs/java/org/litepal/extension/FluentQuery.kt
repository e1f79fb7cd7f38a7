// Stands in for LitePal's Kotlin extensions (org.litepal.extension): find with a reified type.
package org.litepal.extension

import org.litepal.FluentQuery

inline fun <reified T> FluentQuery.find(): List<T> = find(T::class.java)
