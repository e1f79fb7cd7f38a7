package com.fenvoza.coaledu.widget.pop

/**
 * Plain key/value pair for filters. The value defaults to an empty string.
 */
class FilterKVBean(
    /**
     * key 变量名称
     */
    var key: String,
    /**
     * value 变量值
     */
    var value: String = ""
)
