/*
 * Runs after album permission is granted: it calls PictureUtils.createAvatar with an empty list,
 * and for each returned result it logs the valid path, loads it as a circular avatar with a
 * default placeholder, and stores it on the activity.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.utils.PicSelectorUtil
import com.fenvoza.coaledu.utils.PictureUtils
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.util.LogUtils

class UserInfoAlbumGranted(val activity: UserInfoActivity):()->Unit {
    override fun invoke() {
        PictureUtils.createAvatar(activity, false, arrayListOf()) {
            for (message in it) {
                LogUtils.e("裁剪---->" + PicSelectorUtil.getValidPath(message))
                activity.binding.ivAvatar.loadCircleWithHolder(
                    PicSelectorUtil.getValidPath(message),
                    R.mipmap.default_avatar
                )
                // With several results, the last path is the one kept.
                activity.avatar = PicSelectorUtil.getValidPath(message)
            }
        }
    }
}
