/*
 * Lets the user create a new certificate record or edit an existing one, with its name, date
 * obtained, expiry date, memo and image. A CertificationBean passed in the intent switches the
 * screen into edit mode and pre-fills every field; without it the screen publishes a new record.
 * The image comes from a camera or album popup into picPath, the name from ChangeUserInfoActivity
 * via an activity result, and both dates from a DatePickerDialog. Saving validates the form,
 * builds a string map on an IO coroutine and hands it to the view model. The add and update
 * observers then dismiss the loading dialog, show the server message, post BaseEvent(26) and close
 * on status "1".
 */
package com.fenvoza.coaledu.module.mine.activity

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.util.Log
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.CertificationBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityWriteHonorBinding
import com.fenvoza.coaledu.utils.Base64Utils
import com.fenvoza.coaledu.utils.DateUtil
import com.fenvoza.coaledu.utils.PictureUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.coaledu.widget.pop.ChoosePhotoPop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.onClick
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Which flow runs, add or update, depends only on whether certificationBean is non-null when the
 * save button is tapped.
 */
class CertificationActivity : BaseVMActivity<MineVModel>() {

    /**
     * Assigned in initView; any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWriteHonorBinding
    /**
     * Null means add mode; non-null means edit mode, and its ID is sent with the update.
     */
    var certificationBean: CertificationBean? = null
    /**
     * Holds either the remote image URL copied from the bean or a local cropped path from the
     * picker; empty blocks saving.
     */
    var picPath = ""

    override fun initView() {
        binding = ActivityWriteHonorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
        intent?.let {
            // A missing "bean" extra yields null, which leaves the screen in add mode.
            certificationBean = it.getSerializableExtra("bean") as CertificationBean?
        }
        loadUI()
    }

    private fun loadUI() {
        // picPath is seeded with the existing image URL, so an edit can pass the empty-image check
        // without picking a new picture.
        certificationBean?.let {
            binding.txtRight.text = "保存"
            binding.txtName.text = it.name
            binding.txtTime.text = it.getTime
            binding.txtLimit.text = it.validityTime
            binding.etDes.setText(it.memo)
            binding.ivUpload.loadWithHolder(it.img, R.mipmap.ico_upload_houor)
            picPath = it.img
        } ?: let {
            binding.txtRight.text = "发布"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_write_honor
    }

    override fun onClick() {
        binding.llLeftBack.click {
            finish()
        }

        binding.apply {
            // The picture container and the image itself open the same chooser popup.
            this@CertificationActivity.onClick(lPic, ivUpload) {
                val pop = ChoosePhotoPop(this@CertificationActivity)
                pop.listener {
                    capture {
                        // The camera is opened only after the CAMERA permission has been granted.
                        this@CertificationActivity.checkPermission(
                            arrayOf(Manifest.permission.CAMERA)
                        ) {
                            // 拍照
                            PictureUtils.openCameraAvatar(
                                this@CertificationActivity,
                                false,
                                true
                            ) { list ->
                                for (media in list) {
                                    LogUtils.e("裁剪---->${media.cutPath}")
                                    // With several results, each one overwrites the preview and
                                    // picPath, so the last item wins.
                                    binding.ivUpload.loadWithHolder(
                                        media.cutPath,
                                        R.mipmap.ico_upload_houor
                                    )
                                    // A cropped local path has no "http" in it, so an update will
                                    // upload this image.
                                    picPath = media.cutPath
                                }
                            }

                        }


                    }
                    ablum {
                        // Called without an explicit permission array, unlike the camera branch.
                        this@CertificationActivity.checkPermission {
                            // 相册
                            PictureUtils.createAvatar(
                                this@CertificationActivity,
                                true,
                                arrayListOf()
                            ) { list ->
                                for (media in list) {
                                    LogUtils.e("裁剪---->${media.cutPath}")
                                    binding.ivUpload.loadWithHolder(
                                        media.cutPath,
                                        R.mipmap.ico_upload_houor
                                    )
                                    picPath = media.cutPath
                                }
                            }
                        }
                    }
                }
                // The popup is shown only after both listeners have been registered on it.
                XPopup.Builder(this@CertificationActivity).asCustom(pop).show()
            }

            // Type 0 fills txtTime and type 1 fills txtLimit in showDatePicker.
            lTime.click {
                //选择开始时间
                showDatePicker(0)
            }
            lLimit.click {
                //选择到期时间
                showDatePicker(1)
            }

            lName.click {
                //进入修改证书名称页面
                val intent = Intent(this@CertificationActivity, ChangeUserInfoActivity::class.java)
                // "type" = "cName" and the current name are passed on; the edited name comes back
                // in onActivityResult under REQUEST_UPDATE_NAME.
                intent.putExtras(
                    arrayOf(
                        "type" to "cName",
                        "content" to binding.txtName.text.toString()
                    ).toBundle()!!
                )
                startActivityForResult(intent, REQUEST_UPDATE_NAME)
            }



            // Both branches run the same three checks in the same order (name, image, date order)
            // before any request is sent.
            llRightSave.click {
                if (certificationBean == null) {
                    //为添加荣誉【证书】操作
                    if(binding.txtName.text.toString().isEmpty()){
                        toast(" 证书名称不能为空")
                        return@click
                    }
                    if(picPath.isEmpty()){
                        toast("  证书图片不能为空")
                        return@click
                    }
                    val getTime = txtTime.text.toString()
                    val valTime = txtLimit.text.toString()
                    //判断获证时间是否大于有效期
                    if(DateUtil.diffToDate(getTime,valTime)){
                        toast("获证日期大于有效期，请重新选择！")
                        return@click
                    }
                    // The loading dialog stays up until an observer receives a state other than
                    // Loading.
                    showLoading()
                    uiScope.launch {
                        // Reading the file and encoding it as Base64 happens off the main thread.
                        withContext(Dispatchers.IO) {
                            val pairs: HashMap<String, String> = hashMapOf(
                                "name" to binding.txtName.text.toString(),
                                "getTime" to binding.txtTime.text.toString(),
                                "validityTime" to binding.txtLimit.text.toString(),
                                "memo" to binding.etDes.content(),
                                "img" to "data:image/${getPictureType(picPath)};base64," + Base64Utils.imageToBase64(
                                    picPath
                                )
                            )
                            // The result reaches mAddResult, which createObserver handles.
                            mViewModel.addCertification(pairs)
                        }
                    }
                } else {
                    //为更新荣誉【证书】操作
                    if(binding.txtName.text.toString().isEmpty()){
                        toast(" 证书名称不能为空")
                        return@click
                    }
                    if(picPath.isEmpty()){
                        toast("  证书图片不能为空")
                        return@click
                    }
                    val getTime = txtTime.text.toString()
                    val valTime = txtLimit.text.toString()
                    //判断获证时间是否大于有效期
                    if(DateUtil.diffToDate(getTime,valTime)){
                        toast("获证日期大于有效期，请重新选择！")
                        return@click
                    }

                    showLoading()
                    uiScope.launch {
                        withContext(Dispatchers.IO) {
                            // The record ID goes into the map and is also passed separately to
                            // updateCertification.
                            val pairs: HashMap<String, String> = hashMapOf(
                                "ID" to certificationBean?.ID.toString(),
                                "name" to binding.txtName.text.toString(),
                                "getTime" to binding.txtTime.text.toString(),
                                "validityTime" to binding.txtLimit.text.toString(),
                                "memo" to binding.etDes.content(),
                            )
                            //仅本地新选的图片才上传，网络图片路径不再提交
                            if (picPath.isNotEmpty() && !picPath.contains("http")) {
                                // When picPath is still the bean's URL, the map has no "img" key
                                // at all.
                                pairs["img"] =
                                    "data:image/${getPictureType(picPath)};base64," + Base64Utils.imageToBase64(picPath)
                            }
                            certificationBean?.let {
                                showLoading()
                                // The result reaches mUpdateResult, which createObserver handles.
                                mViewModel.updateCertification(it.ID.toString(), pairs)
                            }
                        }
                    }
                }
            }

        }


    }

    /**
     * Opens a date dialog preset to today and writes the chosen date as year-month-day into the
     * field that type selects.
     */
    private fun showDatePicker(type: Int) {
        // Supplies the dialog's initial year, month and day.
        val cal = Calendar.getInstance()
        //日期选择器 弹窗
        val dataPickerDialog =
            DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                if (type == 0) {
                    //选择获证开始时间
                    binding.txtTime.text =
                        "$year-${DateUtil.handleDateFormatter(monthOfYear + 1)}-${
                            DateUtil.handleDateFormatter(
                                dayOfMonth
                            )
                        }"
                    // The order check runs only once the other date has been set; it just warns
                    // and keeps the choice, and saving checks again.
                    if(binding.txtLimit.text.isNotEmpty()){
                        val getTime = binding.txtTime.text.toString()
                        val valTime = binding.txtLimit.text.toString()
                        if(DateUtil.diffToDate(getTime,valTime)){
                            toast("获证日期大于有效期，请重新选择！")
                        }
                    }
                } else {
                    //选择有效期截止时间
                    binding.txtLimit.text =
                        "$year-${DateUtil.handleDateFormatter(monthOfYear + 1)}-${
                            DateUtil.handleDateFormatter(
                                dayOfMonth
                            )
                        }"
                    // Same one-way warning as above, triggered when the expiry date is picked
                    // second.
                    if(binding.txtTime.text.isNotEmpty()){
                        val getTime = binding.txtTime.text.toString()
                        val valTime = binding.txtLimit.text.toString()
                        if(DateUtil.diffToDate(getTime,valTime)){
                            toast("获证日期大于有效期，请重新选择！")
                        }
                    }
                }
            }, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
        // The listener already receives a zero-based month, which is why each branch adds 1:
        // January arrives as 0 and is written as 1.
        dataPickerDialog.show()
    }

    /**
     * Both observers use the same two-step pattern: first dismiss the loading dialog for any state
     * except Loading, then act on the state.
     */
    override fun createObserver() {
        mViewModel.apply {
            //添加荣誉【证书】
            mAddResult.observe(this@CertificationActivity) {
                when (it) {
                    is ViewState.Loading -> Unit
                    else -> {dismissLoading()}
                }
                when (it) {
                    is ViewState.Success -> {
                        val temp = it.data
                        // A UserBean flagged as logged in on another device sends the user to
                        // login, but the message and the status check below still run.
                        if (temp is UserBean) {
                            if (temp.otherDeviceLogin == 1) {
                                ActivityManager.getInstance().toLogin()
                            }
                        }
                        toast(it.data.message)
                        // Only status "1" counts as success; any other status shows the message
                        // and leaves the screen open so the user can retry.
                        if("1" == it.data.status) {
                            //添加成功发送eventbus回调
                            EventBus.getDefault().post(BaseEvent(26))
                            finish()
                        }
                    }
                    is ViewState.Empty -> Unit
                    is ViewState.Fail -> toast(it.data.message)
                    is ViewState.Error -> toast(it.error.errorMsg)
                    is ViewState.TokenError -> {
                        // A token error shows its message and then goes to the login screen.
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }


            }

            //修改荣誉【证书】
            mUpdateResult.observe(this@CertificationActivity) {
                when (it) {
                    is ViewState.Loading -> Unit
                    else -> dismissLoading()
                }
                when (it) {
                    is ViewState.Success -> {
                        val temp = it.data
                        if (temp is UserBean) {
                            if (temp.otherDeviceLogin == 1) {
                                ActivityManager.getInstance().toLogin()
                            }
                        }
                        toast(it.data.message)
                        // Same success rule as adding: status "1" posts the event and closes the
                        // screen.
                        if("1" == it.data.status) {
                            //修改成功发送eventbus回调
                            EventBus.getDefault().post(BaseEvent(26))
                            finish()
                        }

                    }
                    is ViewState.Empty -> Unit
                    is ViewState.Fail -> toast(it.data.message)
                    is ViewState.Error -> toast(it.error.errorMsg)
                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }

            }
        }
    }

    /**
     * Returns the text after the last dot, for example "a/b.c.jpg" gives "jpg"; a path with no dot
     * comes back whole.
     */
    fun getPictureType(path: String): String {
        val name = path.split(".")
        Log.d("image type ----> ", name[name.size - 1])
        return name[name.size - 1]
    }

    /**
     * Links the name-edit launch in onClick to the result check below.
     */
    val REQUEST_UPDATE_NAME = 1001
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and RESULT_OK must match; a null data Intent yields a null extra,
        // which leaves the name field empty.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_UPDATE_NAME) {
            //获取修改后返回的证书名称
            binding.txtName.text = data?.getStringExtra("content")
        }
    }

    /**
     * Save requests run in this Main scope with an IO block for the work.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        // Cancelling here stops any save coroutine still running once the activity is destroyed.
        uiScope.cancel()
    }
}
