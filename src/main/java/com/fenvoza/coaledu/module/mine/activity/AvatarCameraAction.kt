/*
 * Opens the camera for an avatar. Each returned item's valid path is shown as a circular image on
 * ivAvatar, with the default avatar as placeholder, and saved to the activity's avatar field.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.utils.PicSelectorUtil
import com.fenvoza.coaledu.utils.PictureUtils
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.util.LogUtils

class AvatarCameraAction(private val owner: UserInfoActivity) : () -> Unit {

    override fun invoke() {
        PictureUtils.openCameraAvatar(owner, false, false) {
            // With several items, the last one is what stays shown and saved.
            for (media in it) {
                LogUtils.e("裁剪---->" + PicSelectorUtil.getValidPath(media))
                owner.binding.ivAvatar.loadCircleWithHolder(
                    PicSelectorUtil.getValidPath(media), R.mipmap.default_avatar
                )
                owner.avatar = PicSelectorUtil.getValidPath(media)
            }
        }
    }

}
