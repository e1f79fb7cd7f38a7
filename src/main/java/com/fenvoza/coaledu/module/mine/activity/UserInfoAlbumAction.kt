package com.fenvoza.coaledu.module.mine.activity

class UserInfoAlbumAction(val activity: UserInfoActivity):()->Unit {
    /**
     * The album is opened only from inside the permission callback, never directly.
     */
    override fun invoke() {
        // Permissions left at their default
        activity.checkPermission { UserInfoAlbumGranted(activity).invoke() }
    }
}
