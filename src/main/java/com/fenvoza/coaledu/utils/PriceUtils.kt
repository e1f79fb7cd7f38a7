/*
 * Turns loosely typed amounts into two-decimal strings and tests them for zero. Strings and
 * unrecognized types are cut down to digits, dots and minus signs before parsing, numbers go
 * straight to formatDoublePrice, and unparsable input falls back to "0.00".
 */
package com.fenvoza.coaledu.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 金额格式化工具类
 * 用于将金额格式化为带两位小数的标准格式
 */
object PriceUtils {
    
    /**
     * 格式化金额为带两位小数的字符串
     * 例如：
     * - 499.0 -> "499.00"
     * - 499.5 -> "499.50"
     * - 499.99 -> "499.99"
     * - 0 -> "0.00"
     * 
     * @param price 金额，可以是 Double, Float, Int, Long 或 String
     * @return 格式化后的金额字符串（两位小数）
     */
    fun formatPrice(price: Any?): String {
        return when (price) {
            null -> "0.00"
            is String -> {
                // 尝试解析字符串为数字
                val numericValue = price.replace(Regex("[^0-9.-]"), "").toDoubleOrNull()
                if (numericValue != null) {
                    formatDoublePrice(numericValue)
                } else {
                    "0.00"
                }
            }
            is Double -> formatDoublePrice(price)
            is Float -> formatDoublePrice(price.toDouble())
            is Int -> formatDoublePrice(price.toDouble())
            is Long -> formatDoublePrice(price.toDouble())
            else -> {
                // 尝试转换为字符串再处理
                val str = price.toString()
                val numericValue = str.replace(Regex("[^0-9.-]"), "").toDoubleOrNull()
                if (numericValue != null) {
                    formatDoublePrice(numericValue)
                } else {
                    "0.00"
                }
            }
        }
    }
    
    /**
     * 格式化 Double 类型的金额为两位小数（多余位数直接舍去）
     */
    private fun formatDoublePrice(price: Double): String {
        return try {
            // Building from the Double's string avoids its binary expansion, and DOWN truncates
            // toward zero: 499.999 gives "499.99" and -1.239 gives "-1.23". NaN or Infinity make
            // the constructor throw, which yields "0.00".
            val bd = BigDecimal(price.toString())
            bd.setScale(2, RoundingMode.DOWN).toPlainString()
        } catch (e: Exception) {
            "0.00"
        }
    }
    
    /**
     * 格式化金额为带货币符号的字符串
     * 例如："¥ 499.00"
     * 
     * @param price 金额
     * @param currencySymbol 货币符号，默认为 "¥"
     * @return 格式化后的金额字符串
     */
    fun formatPriceWithSymbol(price: Any?, currencySymbol: String = "¥"): String {
        return "$currencySymbol ${formatPrice(price)}"
    }
    
    /**
     * 检查金额是否为0
     */
    fun isFree(price: Any?): Boolean {
        return when (price) {
            null -> true
            is String -> {
                val cleaned = price.replace(Regex("[^0-9.-]"), "")
                // A string with no digits at all, such as "free", counts as free; a leftover like
                // "-" does not parse, so it does not.
                cleaned.isEmpty() || cleaned.toDoubleOrNull() == 0.0
            }
            is Double -> price == 0.0
            is Float -> price == 0f
            is Int -> price == 0
            is Long -> price == 0L
            else -> {
                try {
                    val cleaned = price.toString().replace(Regex("[^0-9.-]"), "")
                    // Here an unparsable leftover throws instead, and the catch also reports it as
                    // free.
                    cleaned.isEmpty() || cleaned.toDouble() == 0.0
                } catch (e: NumberFormatException) {
                    true
                }
            }
        }
    }
}
