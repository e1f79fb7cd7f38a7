package com.fenvoza.coaledu.module.mine.activity

// The camera callback UserInfoCaptureAction hands to the permission check: AvatarCameraAction is that action.
typealias UserInfoCaptureGranted = AvatarCameraAction
