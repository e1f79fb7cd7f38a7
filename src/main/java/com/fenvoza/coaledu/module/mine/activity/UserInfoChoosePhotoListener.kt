/*
 * Wires the photo popup's listener builder so capture runs UserInfoCaptureAction and ablum runs
 * UserInfoAlbumAction for the same activity.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.fenvoza.coaledu.widget.pop.ChoosePhotoPop

class UserInfoChoosePhotoListener(val activity: UserInfoActivity):(ChoosePhotoPop.ListenerBuilder)->Unit {
    override fun invoke(listener: ChoosePhotoPop.ListenerBuilder) {
        listener.capture(UserInfoCaptureAction(activity))
        listener.ablum(UserInfoAlbumAction(activity))
    }
}
