/*
 * Shows a form for adding a diploma record, or editing one when a DiplomaBean arrives in the
 * "bean" extra, and sends it to MineVModel. On start it loads the education types and, in edit
 * mode, the existing record. MineVModel LiveData observers fill the form, or finish the screen
 * once the save succeeds. School, specialty and degree are edited in ChangeUserInfoActivity and
 * come back through onActivityResult. Education type comes from a bottom list, and dates come from
 * a date dialog. On save, the fields are checked, a locally picked image is Base64-encoded on the
 * IO dispatcher, and the add or update request is sent.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.Manifest
import android.content.Intent
import android.app.DatePickerDialog
import android.util.Log
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.DiplomaBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.ActivityWriteDiplomaBinding
import com.fenvoza.coaledu.utils.Base64Utils
import com.fenvoza.coaledu.utils.DateUtil
import com.fenvoza.coaledu.utils.PictureUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.coaledu.widget.pop.BottomChooseListPop
import com.fenvoza.coaledu.widget.pop.ChoosePhotoPop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.onClick
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The shared state is held in diplomaBean (null in add mode), picPath (a local file or a remote
 * image URL), and educationKey with mEducationList. The observers, the click handlers and the save
 * path all read and write these fields.
 */
class DiplomaActivity : BaseVMActivity<MineVModel>() {
    /**
     * Assigned in initView; every handler reads form values from this binding, so it must not be
     * touched before initView runs.
     */
    private lateinit var binding: ActivityWriteDiplomaBinding

    //如果传过来 那就是编辑 需要实现编辑功能
    private var diplomaBean: DiplomaBean? = null


    //图片路径
    var picPath = ""

    //返回处理逻辑
    val REQUEST_UPDATE_SCHOOL = 1001//学校
    /**
     * These request codes are passed to startActivityForResult, and onActivityResult uses them to
     * decide which text view gets the returned "content" string.
     */
    val REQUEST_UPDATE_SKILL = 1002//专业
    val REQUEST_UPDATE_POSITION = 1003//学位


    //数据对应的key
    var educationKey = ""

    //学历类型 常数
    var mEducationList: List<UserInfoBean> = ArrayList()


    override fun getLayoutId(): Int = R.layout.activity_write_diploma

    override fun initView() {
        // The inflated binding root becomes the content view, so the views in binding are the ones
        // on screen.
        binding = ActivityWriteDiplomaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarView(binding.statusBar).navigationBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f).init()
        intent?.let {
            // When no "bean" extra is present, diplomaBean stays null and the screen works in add
            // mode.
            diplomaBean = it.getSerializableExtra("bean") as DiplomaBean?
        }
        // loadUI must run after diplomaBean is read, because it picks the mode and, when editing,
        // starts the detail request.
        loadUI()
        getEducationData()

    }

    /**
     * Also called from the education row click when mEducationList is still empty, so the types
     * can be fetched again on demand.
     */
    private fun getEducationData() {
        mViewModel.getEducationType()
    }


    /**
     * 初始化编辑页面 还是 发布页面
     */

    private fun loadUI() {

        // In edit mode the right button reads "保存" and the saved record is fetched by ID; in add
        // mode (null bean) it reads "发布" and the form starts empty.
        diplomaBean?.apply {
            //赋值
            binding.txtRight.text = "保存"
           mViewModel.getDiplomaInfo(this.ID.toString())
        } ?: let {
            binding.txtRight.text = "发布"
        }
    }


    override fun createObserver() {
        // Fills the form with the fetched diploma details. Token errors send the user to login;
        // failures and errors only show a toast.
        mViewModel.mDiplomaInfoResult.observe(this) {
            //证书详情

            when (it) {
                is ViewState.Loading -> {
                }
                is ViewState.TokenError -> {
                    //请求token错误
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                is ViewState.Empty -> {
                    //请求数据为空
                }

                is ViewState.Fail -> {
                    //请求失败
                    toast(it.data.message)
                }

                is ViewState.Error -> {
                    //请求错误
                    toast(it.error.errorMsg)
                }
                is ViewState.Success -> {
                    //请求成功

                    //赋值
                    if(it.data is UserBean){
                        // The data is checked for UserBean so that an otherDeviceLogin flag of 1
                        // sends the user back to login.
                        val userBean = it.data as UserBean
                        if(userBean.otherDeviceLogin == 1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    // The safe cast means any payload that is not a DiplomaBean ends this observer
                    // call without changing the form.
                    val diplomaInfo = (it.data as? DiplomaBean) ?: return@observe
                    binding.apply {
                        txtName.text = diplomaInfo.educationName
                        txtSchool.text = diplomaInfo.school
                        txtSkill.text = diplomaInfo.specialty
                        txtPosition.text = diplomaInfo.degree
                        txtInTime.text = diplomaInfo.startTime
                        txtOutTime.text = diplomaInfo.endTime
                        ivUpload.loadWithHolder(
                            diplomaInfo.imgSrc,
                            R.mipmap.ico_upload_houor
                        )
                        // picPath takes the remote image address here. This lets the empty-image
                        // check on save pass, and because it contains "http" the edit save skips
                        // re-uploading it.
                        picPath = diplomaInfo.imgSrc
                        // Keeps the stored education key, so saving without reopening the type
                        // picker sends the original key.
                        educationKey = diplomaInfo.education
                    }

                }
            }
        }

        // Stores the education type list used by the type picker. On success, the data is cast
        // straight to a List of UserInfoBean and replaces mEducationList.
        mViewModel.mEducationType.observe(this) {
            //学历信息

            when (it) {
                is ViewState.Loading -> {
                }
                is ViewState.TokenError -> {
                    //请求token错误
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                is ViewState.Empty -> {
                    //请求数据为空
                }
                is ViewState.Fail -> {
                    //请求失败
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    //请求错误
                    toast(it.error.errorMsg)
                }
                is ViewState.Success -> {
                    //请求成功

                    if(it.data is UserBean){
                        val userBean = it.data as UserBean
                        if(userBean.otherDeviceLogin == 1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    //赋值
                    mEducationList = it.data as List<UserInfoBean>

                }
            }
        }

        mViewModel.mAddResult.observe(this) {
            // Any non-Loading state hides the dialog that the save click opened with showLoading.
            if (it !is ViewState.Loading) {
                dismissLoading()
            }
            when (it) {
                is ViewState.Loading -> {

                }
                is ViewState.TokenError -> {
                    //请求token错误
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                is ViewState.Empty -> {
                    //请求数据为空
                }

                is ViewState.Fail -> {
                    //请求失败
                    toast(it.data.message)
                }

                is ViewState.Error -> {
                    //请求错误
                    toast(it.error.errorMsg)
                }
                is ViewState.Success -> {
                    //请求成功

                    if(it.data is UserBean){
                        val userBean = it.data as UserBean
                        if(userBean.otherDeviceLogin == 1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }

                    (it.data as BaseBean).apply {
                        toast(this.message)
                        // Only a status of "1" counts as success; any other status shows the
                        // server message and leaves the form open for another try.
                        if ("1" == this.status) {
                            // Posts BaseEvent(26) on the default EventBus so listeners can react
                            // to the change, then closes this screen.
                            EventBus.getDefault().post(BaseEvent(26))
                            finish()
                        }
                    }
                }
            }
        }

        // Handles the edit result the same way as the add result: it hides the loading dialog,
        // shows a toast, and on status "1" posts the event and finishes.
        mViewModel.mUpdateResult.observe(this) {
            if (it !is ViewState.Loading) {
                dismissLoading()
            }
            when (it) {
                is ViewState.Loading -> {

                }
                is ViewState.TokenError -> {
                    //请求token错误
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
                is ViewState.Empty -> {
                    //请求数据为空
                }

                is ViewState.Fail -> {
                    //请求失败
                    toast(it.data.message)
                }

                is ViewState.Error -> {
                    //请求错误
                    toast(it.error.errorMsg)
                }
                is ViewState.Success -> {
                    //请求成功

                    if(it.data is UserBean){
                        val userBean = it.data as UserBean
                        if(userBean.otherDeviceLogin == 1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }

                    (it.data as BaseBean).apply {
                        toast(this.message)
                        if ("1" == this.status) {
                            EventBus.getDefault().post(BaseEvent(26))
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Save work is launched here on the main dispatcher. Each job switches to IO for encoding, and
     * onDestroy cancels the scope.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Returns the text after the last dot, for example "/sdcard/a/photo.jpg" gives "jpg". A path
     * with no dot is returned whole.
     */
    private fun getPictureType(path: String): String {
        val split = path.split(".")
        val type = split[split.size - 1]
        Log.d("image type ----> ", "$type")
        return type
    }

    /**
     * activity 回调处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_OK, such as the user backing out, leaves the current text
        // unchanged.
        if (resultCode == RESULT_OK) {
            // If the "content" extra is missing, the target text view is set to null, which clears
            // it.
            if (requestCode == REQUEST_UPDATE_SCHOOL) {
                //带回来数据处理
                binding.txtSchool.text = data?.getStringExtra("content")
            } else if (requestCode == REQUEST_UPDATE_POSITION) {
                binding.txtPosition.text = data?.getStringExtra("content")
            } else if (requestCode == REQUEST_UPDATE_SKILL) {
                binding.txtSkill.text = data?.getStringExtra("content")
            }
        }
    }

    override fun onClick() {
        binding.apply {
            // Closes the form without saving; nothing typed so far is kept.
            llLeftBack.click {
                finish()
            }
            lName.click {
                // If the type list has not arrived yet, this tap only re-requests it and the
                // picker does not open; the user taps again after the observer fills the list.
                if (mEducationList.isNullOrEmpty()) {
                    //防止不取数据
                    getEducationData()
                } else {
                    // Builds the display labels in the same order as mEducationList, so the
                    // picker's chosen index points to the same element.
                    val list = arrayListOf<String>()
                    val size = mEducationList.size
                    for (i in 0 until size) {
                        list.add(mEducationList[i].value)
                    }
                    XPopup.Builder(this@DiplomaActivity).apply {
                        asCustom(
                            BottomChooseListPop(
                                this@DiplomaActivity,
                                list
                            ).apply {
                                listener {
                                    itemContent {
                                        // The chosen index sets both the shown value and
                                        // educationKey, so the name and key sent on save always
                                        // come from the same entry.
                                        binding.txtName.text = mEducationList[it].value
                                        educationKey = mEducationList[it].key
                                    }
                                }
                            }).show()
                    }
                }
            }
            // Both the picture row and the image itself open the photo source chooser.
            onClick(this@DiplomaActivity, lPic, ivUpload) {
                XPopup.Builder(this@DiplomaActivity).apply {
                    asCustom(
                        ChoosePhotoPop(this@DiplomaActivity).apply {
                            listener {
                                capture {
                                    // The camera path asks for the CAMERA permission first; the
                                    // capture starts only from the granted callback.
                                    checkPermission(
                                        arrayOf(
                                            Manifest.permission.CAMERA
                                        )
                                    ) {
                                        PictureUtils.openCameraAvatar(
                                            this@DiplomaActivity,
                                            false,
                                            true
                                        ) {
                                            // For each returned media, the cropped path is shown
                                            // and stored; if several come back, the last one ends
                                            // up in picPath.
                                            for (media in it) {
                                                LogUtils.e("裁剪---->" + media.cutPath)
                                                ivUpload.loadWithHolder(
                                                    media.cutPath,
                                                    R.mipmap.ico_upload_houor
                                                )
                                                picPath = media.cutPath
                                            }
                                        }
                                    }
                                }
                                ablum {
                                    // The album path calls checkPermission with no explicit
                                    // permission list before opening the picker.
                                    checkPermission() {
                                        PictureUtils.createAvatar(this@DiplomaActivity, true, arrayListOf()) {
                                            for (media in it) {
                                                LogUtils.e("裁剪---->" + media.cutPath)
                                                ivUpload.loadWithHolder(
                                                    media.cutPath,
                                                    R.mipmap.ico_upload_houor
                                                )
                                                picPath = media.cutPath
                                            }
                                        }
                                    }
                                }
                            }
                        }).show()
                }

            }
            lInTime.click {
                // Type 0 writes to the start-date field and type 1 to the end-date field (see
                // showDatePicker).
                showDatePicker(0)
            }
            lOutTime.click {
                showDatePicker(1)
            }

            lSchool.click {
                // The type value "diplomaScholl" tells ChangeUserInfoActivity which field it is
                // editing, and the current text is passed in as "content" so it can be pre-filled.
                val typeExtra = Pair("type", "diplomaScholl")
                val contentExtra = Pair("content", binding.txtSchool.text.toString())
                // The edited value comes back through onActivityResult under
                // REQUEST_UPDATE_SCHOOL.
                startActivityForResult(
                    Intent(this@DiplomaActivity, ChangeUserInfoActivity::class.java).putExtras(
                        toBundle(typeExtra, contentExtra)!!
                    ), REQUEST_UPDATE_SCHOOL
                )
            }

            lSkill.click {
                // The same round trip as the school row, using type "diplomaSkill" and
                // REQUEST_UPDATE_SKILL.
                val typeExtra = Pair("type", "diplomaSkill")
                val contentExtra = Pair("content", binding.txtSkill.text.toString())
                startActivityForResult(
                    Intent(this@DiplomaActivity, ChangeUserInfoActivity::class.java).putExtras(
                        toBundle(typeExtra, contentExtra)!!
                    ), REQUEST_UPDATE_SKILL
                )
            }
            lPosition.click {
                // The same round trip for degree, using type "diplomaPositon" and
                // REQUEST_UPDATE_POSITION.
                val typeExtra = Pair("type", "diplomaPositon")
                val contentExtra = Pair("content", binding.txtPosition.text.toString())
                startActivityForResult(
                    Intent(this@DiplomaActivity, ChangeUserInfoActivity::class.java).putExtras(
                        toBundle(typeExtra, contentExtra)!!
                    ), REQUEST_UPDATE_POSITION
                )
            }
            // Both branches run the same checks in the same order: education name, then image,
            // then dates. Each failed check shows a toast and returns from the click without
            // sending anything.
            llRightSave.click {
                // Edit branch, taken when diplomaBean was passed in.
                diplomaBean?.apply {
                    //编辑
                    if ("" == binding.txtName.text.toString()) {
                        toast("学历不能为空")
                        return@click
                    }
                    if ("" == picPath) {
                        toast("证书图片不能为空")
                        return@click
                    }
                    // When DateUtil.diffToDate returns true for the start and end text, it is
                    // treated as a start date later than the graduation date, and the save is
                    // stopped.
                    if (DateUtil.diffToDate(
                            binding.txtInTime.text.toString(),
                            binding.txtOutTime.text.toString()
                        )
                    ) {
                        toast("入校时间大于毕业时间，请重新选择！")
                        return@click
                    }
                    // The loading dialog stays up until the update observer receives a state other
                    // than Loading.
                    showLoading()
                    uiScope.launch {
                        // The body is built and the image file is encoded on the IO dispatcher,
                        // which keeps the main thread free.
                        withContext(Dispatchers.IO) {
                            val diplomaBody = HashMap<String, String>()
                            // The ID is sent both inside the body and as the separate first
                            // argument to updateDiploma.
                            diplomaBody["ID"] = diplomaBean?.ID.toString()
                            diplomaBody["education"] = educationKey
                            diplomaBody["educationName"] = binding.txtName.text.toString()
                            diplomaBody["school"] = binding.txtSchool.text.toString()
                            diplomaBody["specialty"] = binding.txtSkill.text.toString()
                            diplomaBody["degree"] = binding.txtPosition.text.toString()
                            diplomaBody["startTime"] = binding.txtInTime.text.toString()
                            diplomaBody["endTime"] = binding.txtOutTime.text.toString()

                            // 只有本地新选的图片才需要上传
                            if (picPath.isNotEmpty() && !picPath.contains("http")) {
                                // Builds a data URI; for example, a local "x.png" becomes
                                // "data:image/png;base64," followed by the encoded file. A path
                                // containing "http" is the already-stored remote image, so no
                                // "img" key is sent for it.
                                val imagePath = "data:image/${getPictureType(picPath)};base64,${
                                    Base64Utils.imageToBase64(
                                        picPath
                                    )
                                }"
                                diplomaBody["img"] =
                                    imagePath
                            }
                            diplomaBean?.apply {
                                // The update request is sent with the record ID and the collected
                                // fields; its outcome arrives through mUpdateResult.
                                mViewModel.updateDiploma(this.ID.toString(), diplomaBody)
                            }
                        }
                    }

                } ?: let {
                    //发布
                    if ("" == binding.txtName.text.toString()) {
                        // Add branch, taken when there is no diplomaBean: the same three checks as
                        // the edit branch.
                        toast("学历不能为空")
                        return@click
                    }
                    if ("" == picPath) {
                        toast("证书图片不能为空")
                        return@click
                    }
                    if (DateUtil.diffToDate(
                            binding.txtInTime.text.toString(),
                            binding.txtOutTime.text.toString()
                        )
                    ) {
                        toast("入校时间大于毕业时间，请重新选择！")
                        return@click
                    }
                    showLoading()
                    uiScope.launch {
                        withContext(Dispatchers.IO) {
                            // In add mode the image is always encoded, since the earlier check
                            // guarantees picPath is not empty.
                            val imagePath = "data:image/${getPictureType(picPath)};base64,${
                                Base64Utils.imageToBase64(
                                    picPath
                                )
                            }"
                            // Every add request includes all form fields plus "img", and its
                            // outcome arrives through mAddResult.
                            mViewModel.addDiploma(
                                hashMapOf(
                                    "education" to educationKey,
                                    "educationName" to binding.txtName.text.toString(),
                                    "school" to binding.txtSchool.text.toString(),
                                    "specialty" to binding.txtSkill.text.toString(),
                                    "degree" to binding.txtPosition.text.toString(),
                                    "startTime" to binding.txtInTime.text.toString(),
                                    "endTime" to binding.txtOutTime.text.toString(),
                                    "img" to "$imagePath"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 时间弹窗，默认显示当前日期
     * @param type 0: 入校时间  1 毕业时间
     */

    private fun showDatePicker(type: Int) {
        //获取当前时间
        val calendar: Calendar = Calendar.getInstance()
        // The dialog opens on today's date, not on a date already in the field.
        val year1 = calendar.get(Calendar.YEAR)
        val month1 = calendar.get(Calendar.MONTH)
        val day1 = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            this, { view, year, month, day ->
                if (type == 0) {
                    // DatePickerDialog months start at 0, so 1 is added; for example, choosing
                    // March gives month 2 and writes 3 into the text.
                    binding.txtInTime.text =
                        "$year-${DateUtil.handleDateFormatter(month + 1)}-${
                            DateUtil.handleDateFormatter(
                                day
                            )
                        }"
                    // The order is checked only when the other date is already set; a wrong order
                    // just shows a toast and the chosen date is still kept.
                    if (binding.txtOutTime.text.isNotEmpty()) {
                        if (DateUtil.diffToDate(
                                binding.txtInTime.text.toString(),
                                binding.txtOutTime.text.toString()
                            )
                        ) {
                            toast("入校时间大于毕业时间，请重新选择！")
                        }
                    }
                } else {
                    binding.txtOutTime.text =
                        "$year-${DateUtil.handleDateFormatter(month + 1)}-${
                            DateUtil.handleDateFormatter(
                                day
                            )
                        }"
                    // Same check for a newly chosen end date: a warning only, and the value stays.
                    if (binding.txtInTime.text.isNotEmpty()) {
                        if (DateUtil.diffToDate(
                                binding.txtInTime.text.toString(),
                                binding.txtOutTime.text.toString()
                            )
                        ) {
                            toast("入校时间大于毕业时间，请重新选择！")
                        }
                    }
                }
            }, year1, month1, day1
        )
        datePickerDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        // Cancelling the scope stops any save job that is still running, so it cannot touch the
        // views after the activity is destroyed.
        uiScope.cancel()
    }
}
