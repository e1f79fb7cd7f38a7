/*
 * Picks the path to use for a selected media item: the compressed output first, then the cropped
 * one, else the original.
 */
package com.fenvoza.coaledu.utils

import com.luck.picture.lib.entity.LocalMedia

object PicSelectorUtil {

    /**
     * 获取 LocalMedia 的可用路径。
     * 优先返回已压缩路径，其次是裁剪路径，最后退回原始路径。
     */
    fun getValidPath(media: LocalMedia): String {
        return when {
            media.isCompressed -> media.compressPath
            media.isCut -> media.cutPath
            else -> media.path
        }
    }
}
