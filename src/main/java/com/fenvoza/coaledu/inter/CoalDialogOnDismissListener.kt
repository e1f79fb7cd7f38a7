/*
 * Declares the callback a dialog calls after it has been dismissed.
 */
package com.fenvoza.coaledu.inter

/**
 * @Description: 弹窗dismiss回调
 */
interface CoalDialogOnDismissListener {
    fun onDismiss()
}
