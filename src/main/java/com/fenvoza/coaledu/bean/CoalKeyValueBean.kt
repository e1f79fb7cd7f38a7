/*
 * A changeable pair of an Int key and a text value, with a check flag that starts false.
 */
package com.fenvoza.coaledu.bean

class CoalKeyValueBean(var key: Int, var value: String = "", var isCheck: Boolean = false)
