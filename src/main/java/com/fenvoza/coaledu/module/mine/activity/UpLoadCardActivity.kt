/*
 * Lets the user capture or pick both sides of an ID card, sends them for recognition, and saves
 * the recognized identity details to the profile. initView calls getIdCard, and a successful
 * mUserInfo state with status 1 fills both previews and paths from the server. Tapping a side sets
 * isFront, and the cropped result replaces that side's preview and local path. Submit encodes both
 * local files on an IO coroutine and calls getUpLoadCard; the mUpdateIdCard observer stores the
 * result in idCardBean, may ask for confirmation, and updateIdInfo sends it on. The
 * mUpdateUserInfo observer copies consummate into the stored user JSON, returns RESULT_OK and
 * finishes.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.luck.picture.lib.entity.LocalMedia
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.AliIdCardBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.ActivityMineUploadIdCodeBinding
import com.fenvoza.coaledu.utils.Base64Utils
import com.fenvoza.coaledu.utils.PictureUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.coaledu.widget.pop.ChoosePhotoPop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpLoadCardActivity : BaseVMActivity<MineVModel>(){

    /**
     * Inflated in initView, so it must not be read before initView runs.
     */
    lateinit var binding: ActivityMineUploadIdCodeBinding

    /**
     * Picks which side the next chosen image fills; the two image clicks set it just before
     * showPhoneView opens the chooser.
     */
    var isFront = false
    /**
     * Blocks a second submit while a recognition request is pending. It is cleared when
     * mUpdateIdCard reports Success, Fail, Error or TokenError.
     */
    var isUpload = false

    /**
     * Holds either a server path loaded by mUserInfo or a local cut path from the picker; empty
     * means no image yet.
     */
    var idCardFrontPath = ""
    var idCardRearPath = ""

    /**
     * Recognition result from mUpdateIdCard; showIsUsingPop and updateIdInfo read it, and neither
     * sends anything while it is null.
     */
    var idCardBean: AliIdCardBean? = null

    /**
     * Runs the submit encoding on the main dispatcher; it is cancelled in onDestroy.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)

    override fun createObserver() {
        with(mViewModel){
            // Here status is compared with the number 1, while mUpdateIdCard compares it with the
            // string "1".
            mUserInfo.observe(this@UpLoadCardActivity) {
                when (it) {
                    is ViewState.Success -> {
                        // After sending the user to login, handling still falls through to the
                        // status check below.
                        if (it.data is UserBean && it.data.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        it.data.apply {
                            if (this.status == 1) {
                                // orEmpty turns a missing server path into "", which submit
                                // reports as a missing photo.
                                idCardFrontPath = this.data.idCardFrontSrc.orEmpty()
                                idCardRearPath = this.data.idCardRearSrc.orEmpty()
                                binding.ivIdCardFront.loadWithHolder(idCardFrontPath,R.mipmap.ic_id_card_front)
                                binding.ivIdCardRear.loadWithHolder(idCardRearPath,R.mipmap.ic_id_card_back)
                            }
                        }
                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                    else -> {
                    }
                }
            }

            mUpdateIdCard.observe(this@UpLoadCardActivity) {
                when (it) {
                    is ViewState.Success -> {
                        if (it.data is UserBean && it.data.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        it.data.apply {
                            toast(this.message)
                            isUpload = false
                            // Any other status only shows the message, leaves idCardBean unchanged
                            // and saves nothing.
                            if ("1" == this.status) {
                                idCardBean = this.data
                                // Confirmation is needed only when isUsing is "Y" and
                                // promptContent is non-empty; a null isUsing counts as "N". For
                                // example, isUsing "Y" with an empty prompt saves directly.
                                if ("Y" == (idCardBean?.isUsing ?: "N") && (idCardBean?.promptContent?:"").isNotEmpty()) {
                                    showIsUsingPop()
                                } else {
                                    updateIdInfo()
                                }
                            }
                        }
                    }
                    is ViewState.Empty -> {

                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                        isUpload = false
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                        isUpload = false
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        isUpload = false
                        ActivityManager.getInstance().toLogin()
                    }
                    else -> {
                    }
                }
            }

            mUpdateUserInfo.observe(this@UpLoadCardActivity) {
                // Every state except Loading closes the dialog opened by showLoading in
                // updateIdInfo.
                if (it !is ViewState.Loading) {
                    dismissLoading()
                }
                when (it) {
                    is ViewState.Success -> {
                        if (it.data is UserBean && it.data.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        it.data.apply {
                            toast(this.message)
                            if (this.status == 1){

                                // Read-modify-write of the stored user JSON: only consummate is
                                // replaced, all other stored fields are written back as read.
                                val spUserInfo = Gson().fromJson(SPUtils.userInfo,UserInfoBean::class.java)
                                spUserInfo.consummate = this.data.consummate
                                SPUtils.userInfo = Gson().toJson(spUserInfo)
                                // RESULT_OK tells the calling screen that the profile changed.
                                setResult(Activity.RESULT_OK, Intent())
                                finish()
                            }
                        }
                    }
                    is ViewState.Empty -> {

                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mine_upload_id_code



    override fun initView() {
        binding = ActivityMineUploadIdCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeBlueHead.tvHeadTitle.text = "上传身份证"
        mViewModel.getIdCard()
    }

    private fun showIsUsingPop(){
        // With no recognition result nothing is shown.
        idCardBean?.apply {
            val content = idCardBean?.promptContent ?: ""
            // Pressing "确定" saves through updateIdInfo; cancelling passes no listener, so nothing
            // is saved and idCardBean keeps the result.
            XPopup.Builder(this@UpLoadCardActivity)
                .asConfirm(
                    "提示",
                    content,
                    "取消",
                    "确定",
                    {
                        updateIdInfo()
                    },
                    null,
                    false,
                    R.layout.pop_normal_center_confirm
                )
                .show()
        }
    }

    /**
     * Builds the save request from the recognized fields; images fall back to "" but birthday,
     * idCard and realName may be sent as null.
     */
    private fun updateIdInfo(){
        showLoading()
        idCardBean?.apply {
            var hashMap = hashMapOf(
                "idCardFront" to (idCardBean?.idCardFront ?: ""),
                "idCardRear" to (idCardBean?.idCardRear ?: ""),
                "birthday" to idCardBean?.birthDate,
                "gender" to if (idCardBean?.gender == "男") "M" else "F",
                "idCard" to idCardBean?.idNumber,
                "realName" to idCardBean?.name
            )
            mViewModel.updateIdCardInfo(hashMap)
        }
    }

    /**
     * Returns the text after the last dot, e.g. "/a/b/card.jpg" gives "jpg"; a path with no dot
     * returns the whole path.
     */
    fun getPictureType(path: String): String {
        val list: List<String> = path.split(".")
        val imgType: String = list[list.size - 1]
        Log.d("image type ----> ", imgType)
        return imgType
    }


    override fun onDestroy() {
        // Closes any loading dialog still open from updateIdInfo before the screen goes away.
        dismissLoading()
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onClick() {

        with(binding){
            includeBlueHead.llLeftBack.click {
                finish()
            }

            ivIdCardFront.click {
                isFront = true
                showPhoneView()
            }

            ivIdCardRear.click {
                isFront = false
                showPhoneView()
            }

            // Checks run in order: pending upload, missing front, missing rear, then server paths,
            // so the first failing check decides the message.
            ivSubmit.click {
                if (isUpload){
                    toast("请等待上传完毕！")
                    return@click
                }
                if(idCardFrontPath.isEmpty()){
                    toast("请上传身份证人像面照片")
                    return@click
                }
                if(idCardRearPath.isEmpty()){
                    toast("请上传身份证国徽面照片")
                    return@click
                }
                // A path containing "http" came from mUserInfo, not from the picker; the encoder
                // below decodes local files, so that side must be picked again.
                if (idCardFrontPath.contains("http")){
                    toast("请重新上传身份证人像面照片")
                    return@click
                }
                if (idCardRearPath.contains("http")){
                    toast("请重新上传身份证国徽面照片")
                    return@click
                }
                // Set before launching so a second tap during encoding is rejected; mUpdateIdCard
                // clears it on the reported outcome.
                isUpload = true
                uiScope.launch {
                    // encode both images as base64 data URIs off the main thread
                    withContext(Dispatchers.IO) {
                        var map = HashMap<String, String>()
                        // Each file is decoded with the 330 by 176 arguments before Base64
                        // encoding.
                        var front = Base64Utils.bitmapToBase64(Base64Utils.decodeBitmapFromFilePath(idCardFrontPath,330,176))
                        var rear = Base64Utils.bitmapToBase64(Base64Utils.decodeBitmapFromFilePath(idCardRearPath,330,176))
                        // Forms a data URI from the file extension, e.g. "card.png" gives
                        // "data:image/png;base64," followed by the encoded bytes.
                        map["idCardFront"] = "data:image/${getPictureType(idCardFrontPath)};base64,${front}"
                        map["idCardRear"] = "data:image/${getPictureType(idCardRearPath)};base64,${rear}"

                        // The view model call is made from the IO dispatcher thread.
                        mViewModel.getUpLoadCard(map)
                    }
                }
            }
        }
    }

    private fun showPhoneView(){
        // The chooser offers camera capture and album selection; both write into the side chosen
        // by isFront.
        XPopup.Builder(this)
            .asCustom(ChoosePhotoPop(this).listener {
                capture{
                    // The camera opens only after CAMERA permission is granted.
                    checkPermission(arrayOf("android.permission.CAMERA")) {
                        PictureUtils.openCameraAvatar(this@UpLoadCardActivity, false,true) { result ->
                            result.forEach {
                                LogUtils.e("裁剪---->" + it.cutPath)
                                val path = it.cutPath
                                if (isFront){
                                    binding.ivIdCardFront.loadWithHolder(path,R.mipmap.ic_id_card_front)
                                    idCardFrontPath = path
                                }else{
                                    binding.ivIdCardRear.loadWithHolder(path,R.mipmap.ic_id_card_back)
                                    idCardRearPath = path
                                }
                            }
                        }
                    }
                }
                ablum{
                    checkPermission {
                        // An empty preselection list is passed to the album picker.
                        val choose = arrayListOf<LocalMedia>()
                        PictureUtils.createAvatar(this@UpLoadCardActivity, true,choose) { result ->
                            result.forEach {
                                LogUtils.e("裁剪---->" + it.cutPath)
                                val path = it.cutPath
                                if (isFront){
                                    binding.ivIdCardFront.loadWithHolder(path,R.mipmap.ic_id_card_front)
                                    idCardFrontPath = path
                                }else{
                                    binding.ivIdCardRear.loadWithHolder(path,R.mipmap.ic_id_card_back)
                                    idCardRearPath = path
                                }
                            }
                        }
                    }
                }
            }).show()
    }

}
