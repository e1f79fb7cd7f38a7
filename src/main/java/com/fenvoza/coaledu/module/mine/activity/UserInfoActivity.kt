/*
 * Shows and edits the signed-in user's profile, then sends it back to the server as one update.
 * initView calls initData, which asks MineVModel for the profile and for the education,
 * political-status and province lists. createObserver routes each LiveData reply into fields and
 * views, and the province reply chains into a city request and then an area request. Plain text
 * values live in the views and are read back only on save, while picked items (education,
 * political status, region and skill groups) keep their keys in fields. Editors are started for a
 * result, and onActivityResult writes the returned text back by request code before
 * setUpdateUserData validates and updateUserInfo sends everything.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.AddressBean
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.SkillLevelBean
import com.fenvoza.coaledu.bean.TrainAndGrade
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.ActivityMineUserinfoBinding
import com.fenvoza.coaledu.utils.Base64Utils
import com.fenvoza.coaledu.utils.PictureUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.Utils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.coaledu.widget.pop.BottomAddressListPop
import com.fenvoza.coaledu.widget.pop.BottomChooseListPop
import com.fenvoza.coaledu.widget.pop.ChoosePhotoPop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.visible
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.loadCircleWithHolder

/**
 * Holds up to three skill groups. Group 0 uses the fixed rows in the main layout, and groups 1 and
 * 2 live in panels added to lSkillContainer with tags 0 and 1. Each group keeps a type ID, a grade
 * key, two typed "other" texts and its own grade list.
 */
class UserInfoActivity : BaseVMActivity<MineVModel>() {
    lateinit var binding: ActivityMineUserinfoBinding
    /**
     * Set from the profile's avatarSrc, read by updateUserInfo and copied into the cached user
     * JSON after a successful save.
     */
    var avatar = ""
    var realName = ""
    var gender = ""
    var birthday = ""
    var mobile = ""
    var email = ""
    /**
     * Not editable on this screen and sent back unchanged in the update. It falls back to "0" only
     * when the profile value turns into empty text.
     */
    var enterpriseID = ""
    var idCard = ""
    /**
     * Group 0: traineesType0 is the ID of the picked skill type and the input for getGradeType0,
     * and gradeKey0 is the grade key. The two Des fields hold the typed "other" texts, which are
     * sent as traineesTypeOther and gradeOther.
     */
    var traineesType0 = ""
    var traineesDes0 = ""
    var gradeKey0 = ""
    var gradeKeyDes0 = ""
    /**
     * Grade choices for group 0. The llGrade picker opens only when this list is non-empty;
     * otherwise a tap refetches it.
     */
    var mGradeList0: MutableList<UserInfoBean> = ArrayList()
    /**
     * Group 1 belongs to the panel tagged 0. That panel's remove button resets these four fields
     * to empty, so updateUserInfo leaves the group out of the array.
     */
    var traineesType1 = ""
    var traineesDes1 = ""
    var gradeKey1 = ""
    var gradeKeyDes1 = ""
    var mGradeList1: MutableList<UserInfoBean> = ArrayList()
    /**
     * Group 2 belongs to the panel tagged 1. Every panel listener treats any tag other than 0 as
     * this group.
     */
    var traineesType2 = ""
    var traineesDes2 = ""
    var gradeKey2 = ""
    var gradeKeyDes2 = ""
    var mGradeList2: MutableList<UserInfoBean> = ArrayList()
    var position = ""
    /**
     * Key of the chosen education item, sent as "education", while tvEducation shows its value.
     * setUpdateUserData refuses to save while it is empty.
     */
    var educationKey = ""
    var mEducationList: MutableList<UserInfoBean> = ArrayList()
    /**
     * Optional on save, and sent even when empty.
     */
    var politicalKey = ""
    var mPoliticalList: MutableList<UserInfoBean> = ArrayList()
    /**
     * Nothing in this class assigns it, so updateUserInfo sends whatever value it currently holds.
     */
    var postalCode = ""
    var mIsCheckedInfo="N"//信息已核验时为"Y"
    /**
     * Request codes for startActivityForResult, and onActivityResult dispatches on them, so each
     * must stay distinct. The text editors share ChangeUserInfoActivity and are told apart by the
     * "type" extra.
     */
    val REQUEST_UPDATE_REALNAME = 1001
    val REQUEST_UPDATE_EMAIL = 1002
    val REQUEST_UPDATE_IDCARD = 1003
    val REQUEST_UPDATE_POSITION = 1004
    val REQUEST_UPDATE_ADDRESS = 1005
    val REQUEST_UPDATE_SKILL = 1006
    val REQUEST_UPDATE_PHONE = 1007
    val REQUEST_UPDATE_IDCARDNUMBER= 1008
    val REQUEST_UPDATE_SKILL_OTHER = 1009
    val REQUEST_UPDATE_GRADE_OTHER= 1000
    override fun getLayoutId(): Int = R.layout.activity_mine_userinfo

    /**
     * Builds the view binding and makes its root the content view. Any use of the lateinit binding
     * before this runs throws UninitializedPropertyAccessException, and every observer and click
     * handler writes into it.
     */
    override fun initView() {
        binding = ActivityMineUserinfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeBlueHead.tvHeadTitle.text = "基本信息"
        binding.includeBlueHead.tvSave.visible()
        binding.includeBlueHead.llRightShare.gone()

        // Loads start only after the binding exists, because every reply writes into views.
        initData()
    }

    /**
     * Fires four independent requests whose replies come back through createObserver in any order.
     * It is also called after a successful save and after UpLoadCardActivity returns, which
     * reloads the whole screen from the server.
     */
    private fun initData() {
        mViewModel.getUserInfo()
        getEducationData()
        getPoliticalData()
        getProvinceData()
    }

    /**
     * Every observer handles ViewState alike. Success stores the data, Fail and Error show a
     * toast, and TokenError shows a toast and sends the user to login. Empty is ignored except in
     * the city and area observers, which clear their lists.
     */
    override fun createObserver() {
        mViewModel.mUserInfo.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // A reply flagged with otherDeviceLogin == 1 makes ActivityManager open the
                    // login screen.
                    if(it.data is UserBean){
                        if((it.data as UserBean).otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = it.data as UserBean
                    // Only status 1 fills the screen; any other status shows the server message
                    // and leaves fields and views as they were.
                    if (data.status == 1) {
                        //头像
                        avatar = if (data.data.avatarSrc.isNullOrEmpty()) {
                            ""
                        } else {
                            data.data.avatarSrc
                        }
                        binding.ivAvatar.loadCircleWithHolder(avatar,R.mipmap.default_avatar)
                        //真实姓名
                        realName = if (data.data.realName.isNullOrEmpty()) {
                            ""
                        } else {
                            data.data.realName
                        }
                        binding.tvRealName.text = realName
                        //性别
                        gender = if (data.data.gender.isNullOrEmpty()) {
                            ""
                        } else {
                            data.data.gender
                        }
                        // Only "M" shows 男; an empty or any other code shows 女. On save,
                        // updateUserInfo maps the shown text back, so an empty gender from the
                        // server is sent as "F".
                        if (gender == "M") {
                            binding.tvSex.text = "男"
                        } else {
                            binding.tvSex.text = "女"
                        }
                        //账号
                        if (data.data.userName.isNullOrEmpty()) {
                            binding.tvUserName.text = ""
                        } else {
                            binding.tvUserName.text = data.data.userName
                        }
                        //生日日期
                        birthday = if (data.data.birthday.isNullOrEmpty()) {
                            ""
                        } else {
                            data.data.birthday
                        }
                        binding.tvBirthday.text = birthday
                        //手机
                        if (data.data.mobile.isNullOrEmpty()) {
                            mobile = ""
                            binding.ivPhone.visible()
                        } else {
                            mobile = data.data.mobile
                            binding.ivPhone.gone()
                        }
                        binding.tvPhone.text = mobile
                        //邮箱
                        email = if (data.data.email.isNullOrEmpty()) {
                            ""
                        } else {
                            data.data.email
                        }
                        binding.tvEmail.text = email
                        //企业id
                        enterpriseID = if (data.data.enterpriseID.toString().isNullOrEmpty()) {
                            "0"
                        } else {
                            data.data.enterpriseID.toString()
                        }
                        //企业名称
                        if (data.data.enterpriseName.isNullOrEmpty()) {
                            binding.tvCompany.text = ""
                        } else {
                            binding.tvCompany.text = data.data.enterpriseName
                        }
                        // Panels are rebuilt on every profile load, so the reloads after a save or
                        // an ID upload do not stack duplicate panels.
                        binding.lSkillContainer.removeAllViews()
                        if (data.data.traineesTypeAndGrade != null && data.data.traineesTypeAndGrade.isNotEmpty()) {
                            // Only indexes 0 to 2 are handled and later entries are ignored. Entry
                            // 0 fills the fixed rows, entries 1 and 2 become panels tagged 0 and
                            // 1, and each group then requests its grade list using the type ID it
                            // just stored.
                            for ((groupIndex, trainGrade) in data.data.traineesTypeAndGrade.withIndex()) {
                                if (groupIndex == 0) {
                                    //技能工种
                                    traineesType0 = "" + trainGrade.traineesType
                                    gradeKey0 = trainGrade.grade
                                    traineesDes0 = trainGrade.traineesTypeOther ?: ""
                                    gradeKeyDes0 = trainGrade.gradeOther ?: ""
                                    binding.tvWork.text = trainGrade.traineesTypeName ?: ""
                                    //岗位等级
                                    binding.tvGrade.text = trainGrade.gradeName ?: ""
                                    // A missing flag counts as "N", so the "other" input row stays
                                    // hidden.
                                    val isTraineesTypeOther = trainGrade.isTraineesTypeOther ?: "N"
                                    if (isTraineesTypeOther == "Y") {
                                        binding.llWorkInput.visible()
                                    } else {
                                        binding.llWorkInput.gone()
                                    }
                                    val isGradeOther = trainGrade.isGradeOther ?: "N"
                                    if (isGradeOther == "Y") {
                                        binding.llGradeInput.visible()
                                    } else {
                                        binding.llGradeInput.gone()
                                    }
                                    binding.tvWorkInput.text = trainGrade.traineesTypeOther ?: ""
                                    binding.tvGradeInput.text = trainGrade.gradeOther ?: ""
                                    getGradeType0()
                                } else if (groupIndex == 1) {
                                    traineesType1 = "" + trainGrade.traineesType
                                    gradeKey1 = trainGrade.grade
                                    traineesDes1 = trainGrade.traineesTypeOther
                                    gradeKeyDes1 = trainGrade.gradeOther
                                    // The panel tag is the group index minus one; this is the link
                                    // every panel listener and onActivityResult rely on.
                                    addSkillPanel(trainGrade, 0)
                                    getGradeType1()
                                } else if (groupIndex == 2) {
                                    traineesType2 = "" + trainGrade.traineesType
                                    gradeKey2 = trainGrade.grade
                                    traineesDes2 = trainGrade.traineesTypeOther
                                    gradeKeyDes2 = trainGrade.gradeOther
                                    addSkillPanel(trainGrade, 1)
                                    getGradeType2()
                                }
                            }
                        }
                        //岗位
                        position = if (data.data.position.isNullOrEmpty()) {
                            ""
                        } else {
                            data.data.position
                        }
                        binding.tvPosition.text = position
                        //工号
                        if (data.data.employeeID.isNullOrEmpty()) {
                            binding.tvWorkCode.text = ""
                        } else {
                            binding.tvWorkCode.text = data.data.employeeID
                        }
                        //学历
                        educationKey = if (data.data.education.isNullOrEmpty()) {
                            ""
                        } else {
                            data.data.education
                        }
                        if (data.data.educationName.isNullOrEmpty()) {
                            binding.tvEducation.text = ""
                        } else {
                            binding.tvEducation.text = data.data.educationName
                        }
                        //政治面貌
                        politicalKey = if (data.data.political.isNullOrEmpty()) {
                            ""
                        } else {
                            data.data.political
                        }
                        if (data.data.politicalName.isNullOrEmpty()) {
                            binding.tvPoliticalStatus.text = ""
                        } else {
                            binding.tvPoliticalStatus.text = data.data.politicalName
                        }
                        //所在地区
                        provinceKey = if (data.data.province.isNullOrEmpty()) {
                            ""
                        } else {
                            data.data.province
                        }
                        cityKey = if (data.data.city.isNullOrEmpty()) {
                            ""
                        } else {
                            data.data.city
                        }
                        areaKey = if (data.data.area.isNullOrEmpty()) {
                            ""
                        } else {
                            data.data.area
                        }
                        // Joins the names with "-" and skips empty parts. For example, province A,
                        // no city and area C give "A-C", and no province with city B gives "-B".
                        // The keys stored above are what gets saved; this text is display only.
                        var showName = ""
                        showName = if (data.data.provinceName.isNullOrEmpty()) {
                            ""
                        } else {
                            "" + data.data.provinceName
                        }
                        showName = if (data.data.cityName.isNullOrEmpty()) {
                            showName
                        } else {
                            showName + "-" + data.data.cityName
                        }
                        showName = if (data.data.areaName.isNullOrEmpty()) {
                            showName
                        } else {
                            showName + "-" + data.data.areaName
                        }
                        binding.tvArea.text = showName
                        //详细地址
                        if (data.data.address.isNullOrEmpty()) {
                            binding.tvAddress.text = ""
                        } else {
                            binding.tvAddress.text = data.data.address
                        }
                        //身份证
                        idCard = if (data.data.idCard.isNullOrEmpty()) {
                            ""
                        } else {
                            data.data.idCard
                        }
                        binding.tvIdCard.text = idCard
                        //上传身份证照片提示
                        if(data.data.idCard.isNullOrEmpty()){
                            binding.txtIdNotice.visible()
                        }else{
                            binding.txtIdNotice.gone()
                        }
                        // When verified ("Y"), the sex and birthday arrows are hidden and their
                        // click handlers ignore taps. llIdCode then opens UpLoadCardActivity
                        // instead of the text editor.
                        mIsCheckedInfo=data.data.isCheckedInfo
                        if ("Y"==mIsCheckedInfo){
                            binding.ivSex.gone()
                            binding.ivBirthday.gone()
                        }else{
                            binding.ivSex.visible()
                            binding.ivBirthday.visible()
                        }
                    } else {
                        toast(data.message)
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
            }
        }
        mViewModel.mUpdateUserInfo.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if(it.data is UserBean){
                        if((it.data as UserBean).otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val data = it.data as UserBean
                    // The loading dialog closes and saving is re-enabled before the status check,
                    // so a rejected save can be retried.
                    dismissLoading()
                    isClickable = true
                    toast(data.message)
                    if (data.status == 1) {
                        initData()
                        // The cached user JSON is patched with the avatar, mobile and ID card just
                        // sent and gets consummate set to false. UPDATE_USERINFO is then posted and
                        // the screen closes.
                        val bean = Gson().fromJson(SPUtils.getUserInfo(), UserInfoBean::class.java)
                        bean.consummate = false
                        // mobile and idCard hold the trimmed view values that setUpdateUserData
                        // read just before sending, and avatar holds the value that updateUserInfo
                        // examined.
                        bean.avatar = avatar
                        bean.mobile = mobile
                        bean.idCard = idCard
                        SPUtils.setUserInfo(Gson().toJson(bean))
                        EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_USERINFO))
                        finish()
                    }
                }
                is ViewState.Empty -> {

                }
                is ViewState.Fail -> {
                    dismissLoading()
                    isClickable = true
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    dismissLoading()
                    isClickable = true
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        // The education and political replies only replace their lists. The pickers in onClick
        // read these lists when they are tapped.
        mViewModel.mEducationType.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if(it.data is UserBean){
                        if((it.data as UserBean).otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    mEducationList = it.data as MutableList<UserInfoBean>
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
            }
        }
        mViewModel.mPolitical.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if(it.data is UserBean){
                        if((it.data as UserBean).otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    mPoliticalList = it.data as MutableList<UserInfoBean>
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
            }
        }
        // The three grade observers each fill the list of one group, 0, 1 and 2 in that order. A
        // new reply replaces the whole list, which the pickers then show.
        mViewModel.mGrade.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if(it.data is UserBean){
                        if((it.data as UserBean).otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    mGradeList0 = it.data as MutableList<UserInfoBean>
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
            }
        }
        mViewModel.mGrade1.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if(it.data is UserBean){
                        if((it.data as UserBean).otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    mGradeList1 = it.data as MutableList<UserInfoBean>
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
            }
        }
        mViewModel.mGrade2.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if(it.data is UserBean){
                        if((it.data as UserBean).otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    mGradeList2 = it.data as MutableList<UserInfoBean>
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
            }
        }
        // The province reply starts a chain: the first province's cities are requested, and the
        // city reply then requests the first city's areas. llArea cannot open its picker until all
        // three lists are non-empty.
        mViewModel.mProvince.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if(it.data is UserBean){
                        if((it.data as UserBean).otherDeviceLogin==1){
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    mProvinceList = it.data as MutableList<AddressBean>
                    if (mProvinceList.isNotEmpty()) {
                        mViewModel.getCityData(mProvinceList[0].code.toString())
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
            }
        }
        mViewModel.mCity.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // Stores the cities, asks for the first city's areas, and pushes the city
                    // names into the address pop if one has been opened. The names list follows
                    // mCityList's order.
                    mCityList = it.data as MutableList<AddressBean>
                    if (mCityList.isNotEmpty()) {
                        mViewModel.getAreaData(mCityList[0].code.toString())
                    }
                    val mCityStringList=ArrayList<String>()
                    for (i in mCityList.indices){
                        mCityStringList.add(mCityList[i].name)
                    }
                    addressListPop?.refreshCity(mCityStringList)
                }
                is ViewState.Empty -> {
                    // An Empty reply clears the stored cities and the pop's city column; the area
                    // list changes only through its own observer.
                    mCityList.clear()
                    addressListPop?.refreshCity(ArrayList<String>())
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
            }
        }
        mViewModel.mArea.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // The area reply ends the chain. It only replaces the area list and refreshes
                    // the pop's area column.
                    mAreaList = it.data as MutableList<AddressBean>
                    val mAreaStringList=ArrayList<String>()
                    for (i in mAreaList.indices){
                        mAreaStringList.add(mAreaList[i].name)
                    }
                    addressListPop?.refreshArea(mAreaStringList)
                }
                is ViewState.Empty -> {
                    mAreaList.clear()
                    addressListPop?.refreshArea(ArrayList<String>())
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
            }
        }
    }

    /**
     * Sends group 0's current type ID to getWorkType0. It runs after a profile load, after a new
     * type is picked and when llGrade is tapped with no grades loaded.
     */
    private fun getGradeType0() {
        mViewModel.getWorkType0(traineesType0)
    }

    /**
     * Same as getGradeType0, for group 1 and traineesType1.
     */
    private fun getGradeType1() {
        mViewModel.getWorkType1(traineesType1)
    }

    /**
     * Same as getGradeType0, for group 2 and traineesType2.
     */
    private fun getGradeType2() {
        mViewModel.getWorkType2(traineesType2)
    }

    private fun getPoliticalData() {
        mViewModel.getPoliticalStatus()
    }

    private fun getEducationData() {
        mViewModel.getEducationType()
    }

    /**
     * Inflates one skill panel, tags it with its slot, wires its remove button and its four rows,
     * fills it from trainGrade when one is given, and appends it to lSkillContainer. The listeners
     * look the panel up again by tag rather than using viewSkill, and every branch uses the
     * group-1 fields for tag 0 and the group-2 fields otherwise.
     */
    private fun addSkillPanel(trainGrade: TrainAndGrade? = null, tag: Int = -1) {
        // Inflated without a parent; addView at the end of this method attaches it.
        val viewSkill = layoutInflater.inflate(R.layout.view_skill_panel, null)
        viewSkill.tag = tag
        viewSkill.findViewById<ImageView>(R.id.ivSub).setOnClickListener {
            // getChildAt returns null past the last child, and the null check covers the final
            // index of the inclusive range.
            for (index in 0..binding.lSkillContainer.childCount) {
                val view = binding.lSkillContainer.getChildAt(index)
                if (view != null && view.tag == viewSkill.tag) {
                    binding.lSkillContainer.removeViewAt(index)
                    // Clearing the group's fields makes updateUserInfo skip it. Removing the view
                    // also frees its tag, so ivSkillAdd can reuse 0 for the next panel.
                    if (view.tag is Int && view.tag as Int == 0) {
                        traineesType1 = ""
                        gradeKey1 = ""
                        traineesDes1 = ""
                        gradeKeyDes1 = ""
                    } else {
                        traineesType2 = ""
                        gradeKey2 = ""
                        traineesDes2 = ""
                        gradeKeyDes2 = ""
                    }
                }
            }
        }
        // Opens WorkActivity with the group's current type ID and the panel tag as "position".
        // onActivityResult reads "position" back to decide which group the picked type belongs to.
        viewSkill.findViewById<LinearLayout>(R.id.llWork).click {
            for (index in 0..binding.lSkillContainer.childCount) {
                val view = binding.lSkillContainer.getChildAt(index)
                if (view != null && view.tag == viewSkill.tag) {
                    val type = if (view.tag is Int && view.tag as Int == 0) {
                        traineesType1
                    } else {
                        traineesType2
                    }
                    val intent = Intent(this, WorkActivity::class.java)
                    val bundle = arrayOf<Pair<String, Any?>>(
                        Pair("type", type),
                        Pair("position", view.tag)).toBundle()
                    intent.putExtras(bundle!!)
                    startActivityForResult(intent, REQUEST_UPDATE_SKILL)
                }
            }
        }
        viewSkill.findViewById<LinearLayout>(R.id.llGrade).click {
            for (index in 0..binding.lSkillContainer.childCount) {
                val view = binding.lSkillContainer.getChildAt(index)
                if (view != null && view.tag == viewSkill.tag) {
                    val gradeList = if (view.tag is Int && view.tag as Int == 0) {
                        mGradeList1
                    } else {
                        mGradeList2
                    }
                    // With no grades loaded yet, a tap only refetches them, and the user taps
                    // again once the reply has arrived.
                    if (gradeList.isEmpty()) {
                        if (view.tag is Int && view.tag as Int == 0) {
                            getGradeType1()
                        } else {
                            getGradeType2()
                        }
                    } else {
                        val gradeStringList = ArrayList<String>()
                        for (i in gradeList.indices) {
                            gradeStringList.add(gradeList[i].value)
                        }
                        val pop = BottomChooseListPop(this, gradeStringList)
                        // selected is an index into gradeStringList, which was built in
                        // gradeList's order, so it indexes gradeList directly.
                        pop.listener { itemContent { selected ->
                            for (panelIndex in 0..binding.lSkillContainer.childCount) {
                                val panel = binding.lSkillContainer.getChildAt(panelIndex)
                                if (panel != null && panel.tag == viewSkill.tag) {
                                    panel.findViewById<TextView>(R.id.tvGrade).text =
                                        gradeList[selected].value
                                    if (panel.tag is Int && panel.tag as Int == 0) {
                                        gradeKey1 = gradeList[selected].key
                                        gradeKeyDes1 = gradeList[selected].value
                                        // Both branches clear the typed text and the Des field, so
                                        // a new grade pick always starts with no "other" text.
                                        // isOther == "Y" only decides whether the input row shows.
                                        val gradeInputRow =
                                            panel.findViewById<View>(R.id.llGradeInput)
                                        if ("Y" == gradeList[selected].isOther) {
                                            gradeInputRow.visible()
                                            panel.findViewById<TextView>(R.id.tvGradeInput).text =
                                                ""
                                            gradeKeyDes1 = ""
                                        } else {
                                            gradeInputRow.gone()
                                            panel.findViewById<TextView>(R.id.tvGradeInput).text =
                                                ""
                                            gradeKeyDes1 = ""
                                        }
                                    } else {
                                        gradeKey2 = gradeList[selected].key
                                        gradeKeyDes2 = gradeList[selected].value
                                        val gradeInputRow =
                                            panel.findViewById<View>(R.id.llGradeInput)
                                        if ("Y" == gradeList[selected].isOther) {
                                            gradeInputRow.visible()
                                            panel.findViewById<TextView>(R.id.tvGradeInput).text =
                                                ""
                                            gradeKeyDes2 = ""
                                        } else {
                                            gradeInputRow.gone()
                                            panel.findViewById<TextView>(R.id.tvGradeInput).text =
                                                ""
                                            gradeKeyDes2 = ""
                                        }
                                    }
                                }
                            }
                        } }
                        XPopup.Builder(this).asCustom(pop).show()
                    }
                }
            }
        }
        // Edits the panel's "other" type text in ChangeUserInfoActivity. The tag travels as
        // "position" so the result lands in the right panel and in the right Des field.
        viewSkill.findViewById<LinearLayout>(R.id.llWorkInput).click {
            for (index in 0..binding.lSkillContainer.childCount) {
                val view = binding.lSkillContainer.getChildAt(index)
                if (view != null && view.tag == viewSkill.tag) {
                    val intent = Intent(this, ChangeUserInfoActivity::class.java)
                    val bundle = arrayOf<Pair<String, Any?>>(
                        Pair("type", "skill"),
                        Pair("content", view.findViewById<TextView>(R.id.tvWorkInput).text.toString()),
                        Pair("position",view.tag)).toBundle()
                    intent.putExtras(bundle!!)
                    startActivityForResult(intent, REQUEST_UPDATE_SKILL_OTHER)
                }
            }
        }
        // Same as the type input row above, but with type "grade" and the grade request code.
        viewSkill.findViewById<LinearLayout>(R.id.llGradeInput).click {
            for (index in 0..binding.lSkillContainer.childCount) {
                val view = binding.lSkillContainer.getChildAt(index)
                if (view != null && view.tag == viewSkill.tag) {
                    val intent = Intent(this, ChangeUserInfoActivity::class.java)
                    val bundle = arrayOf<Pair<String, Any?>>(
                        Pair("type", "grade"),
                        Pair("content", view.findViewById<TextView>(R.id.tvGradeInput).text.toString()),
                        Pair("position", view.tag)).toBundle()
                    intent.putExtras(bundle!!)
                    startActivityForResult(intent, REQUEST_UPDATE_GRADE_OTHER)
                }
            }
        }
        // When a panel is built from profile data, each "other" row shows only if its flag is "Y",
        // and a missing flag counts as "N".
        trainGrade?.run {
            viewSkill.findViewById<TextView>(R.id.tvWork).text = traineesTypeName
            viewSkill.findViewById<TextView>(R.id.tvGrade).text = gradeName
            val isTraineesTypeOther = isTraineesTypeOther ?: "N"
            if (isTraineesTypeOther == "Y") {
                viewSkill.findViewById<View>(R.id.llWorkInput).visible()
            } else {
                viewSkill.findViewById<View>(R.id.llWorkInput).gone()
            }
            val isGradeOther = isGradeOther ?: "N"
            if (isGradeOther == "Y") {
                viewSkill.findViewById<View>(R.id.llGradeInput).visible()
            } else {
                viewSkill.findViewById<View>(R.id.llGradeInput).gone()
            }
            // These texts match traineesDes1/2 and gradeKeyDes1/2, which createObserver set just
            // before this call.
            viewSkill.findViewById<TextView>(R.id.tvWorkInput).text = traineesTypeOther
            viewSkill.findViewById<TextView>(R.id.tvGradeInput).text = gradeOther
        }
        binding.lSkillContainer.addView(viewSkill)
    }

    /**
     * Set only when the area picker opens; the city and area observers push refreshed columns into
     * it. It stays null until the first time the picker opens.
     */
    private var addressListPop: BottomAddressListPop? = null
    override fun onClick() {
        binding.ivSkillAdd.click {
            // Two extra panels plus the fixed first group give the three groups the message
            // allows. A new panel takes the first tag not in use: 0 if no panel holds it, else 1.
            if (binding.lSkillContainer.childCount >= 2) {
                toast("最多设置3组职业工种和岗位等级！")
            } else {
                addSkillPanel(tag = if (binding.lSkillContainer.findViewWithTag<View>(0) == null) 0 else 1)
            }
        }
        binding.includeBlueHead.llLeftBack.click {
            setBack()
        }
        binding.ivAvatar.click {
            val pop = ChoosePhotoPop(this)
            pop.listener(UserInfoChoosePhotoListener(this)) // camera and album, each behind its permission check
            XPopup.Builder(this).asCustom(pop).show()
        }
        binding.ivAvatarRight.click {
            // The arrow beside the avatar forwards to the avatar's own click handler.
            binding.ivAvatar.performClick()
        }
        // Text edits go through ChangeUserInfoActivity with a "type" key and the current text. The
        // new text returns in the "content" extra, and only the view changes until save reads it
        // back.
        binding.llRealName.click {
            val intent = Intent(this, ChangeUserInfoActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>(
                Pair("type", "realname"),
                Pair("content", binding.tvRealName.text.toString())).toBundle()
            intent.putExtras(bundle!!)
            startActivityForResult(intent, REQUEST_UPDATE_REALNAME)
        }
        // For an unverified user, a typed ID number also overwrites the shown birthday in
        // onActivityResult.
        binding.llIdCode.click {
            if("Y"==mIsCheckedInfo){
                startActivityForResult(Intent(this, UpLoadCardActivity::class.java),
                    REQUEST_UPDATE_IDCARDNUMBER)
            }else{
                val intent = Intent(this, ChangeUserInfoActivity::class.java)
                val bundle = arrayOf<Pair<String, Any?>>(
                    Pair("type", "idcard"),
                    Pair("content", binding.tvIdCard.text.toString())).toBundle()
                intent.putExtras(bundle!!)
                startActivityForResult(intent, REQUEST_UPDATE_IDCARD)
            }
        }
        // Only the shown text changes here; updateUserInfo derives the gender code from that text
        // on save.
        binding.llSex.click {
            if("Y"!=mIsCheckedInfo){
                val sexList = ArrayList<String>()
                sexList.add("男")
                sexList.add("女")
                val pop = BottomChooseListPop(this, sexList)
                pop.listener { itemContent { selected ->
                    binding.tvSex.text = sexList[selected]
                } }
                XPopup.Builder(this).asCustom(pop).show()
            }
        }
        // The upload uses the same request code as the verified ID row, so returning from it
        // reloads the whole profile through initData.
        binding.tvUpload.click {
            startActivityForResult(Intent(this, UpLoadCardActivity::class.java),
                REQUEST_UPDATE_IDCARDNUMBER)
        }
        binding.llEmail.click {
            val intent = Intent(this, ChangeUserInfoActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>(
                Pair("type","email"),
                Pair("content", binding.tvEmail.text.toString())).toBundle()
            intent.putExtras(bundle!!)
            startActivityForResult(intent, REQUEST_UPDATE_EMAIL)
        }
        binding.llPosition.click {
            val intent = Intent(this, ChangeUserInfoActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>(
                Pair("type","position"),
                Pair("content",binding.tvPosition.text.toString())).toBundle()
            intent.putExtras(bundle!!)
            startActivityForResult(intent, REQUEST_UPDATE_POSITION)
        }
        binding.llAddress.click {
            val intent = Intent(this, ChangeUserInfoActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>(
                Pair("type","address"),
                Pair("content",binding.tvAddress.text.toString())).toBundle()
            intent.putExtras(bundle!!)
            startActivityForResult(intent, REQUEST_UPDATE_ADDRESS)
        }
        // The fixed first group uses position -1 where a panel would pass its tag.
        binding.llWork.click {
            val intent = Intent(this, WorkActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>(
                Pair("type", traineesType0),
                Pair("position", -1)).toBundle()
            intent.putExtras(bundle!!)
            startActivityForResult(intent, REQUEST_UPDATE_SKILL)
        }
        // An empty list means the earlier load failed or has not finished yet, so the tap retries
        // it instead of opening a picker.
        binding.llEducation.click {
            if (mEducationList.isEmpty()) {
                getEducationData()
            } else {
                val educationStringList = ArrayList<String>()
                for (i in mEducationList.indices) {
                    educationStringList.add(mEducationList[i].value)
                }
                val pop = BottomChooseListPop(this, educationStringList)
                // Keeps the key for saving and shows the value.
                pop.listener { itemContent { selected ->
                    educationKey = mEducationList[selected].key
                    binding.tvEducation.text = mEducationList[selected].value
                } }
                XPopup.Builder(this).asCustom(pop).show()
            }
        }
        binding.llPoliticalStatus.click {
            if (mPoliticalList.isEmpty()) {
                getPoliticalData()
            } else {
                val politicalStringList = ArrayList<String>()
                for (i in mPoliticalList.indices) {
                    politicalStringList.add(mPoliticalList[i].value)
                }
                val pop = BottomChooseListPop(this, politicalStringList)
                pop.listener { itemContent { selected ->
                    politicalKey = mPoliticalList[selected].key
                    binding.tvPoliticalStatus.text = mPoliticalList[selected].value
                } }
                XPopup.Builder(this).asCustom(pop).show()
            }
        }
        binding.llGrade.click {
            if (mGradeList0.isEmpty()) {
                getGradeType0()
            } else {
                val gradeStringList = ArrayList<String>()
                for (i in mGradeList0.indices) {
                    gradeStringList.add(mGradeList0[i].value)
                }
                val pop = BottomChooseListPop(this, gradeStringList)
                pop.listener { itemContent { selected ->
                    binding.tvGrade.text = mGradeList0[selected].value
                    gradeKey0 = mGradeList0[selected].key
                    gradeKeyDes0 = mGradeList0[selected].value
                    // Uses the same clearing rule as the panel grade picker: the typed text and
                    // gradeKeyDes0 always end up empty, and isOther only controls whether the row
                    // is visible.
                    if ("Y" == mGradeList0[selected].isOther) {
                        binding.llGradeInput.visible()
                        binding.tvGradeInput.text = ""
                        gradeKeyDes0 = ""
                    } else {
                        binding.llGradeInput.gone()
                        binding.tvGradeInput.text = ""
                        gradeKeyDes0 = ""
                    }
                } }
                XPopup.Builder(this).asCustom(pop).show()
            }
        }
        // The birthday picker opens only for an unverified user, which matches the arrow hidden in
        // createObserver.
        binding.llBirthday.click {
            if("Y"!=mIsCheckedInfo){
                showBirthdayView()
            }
        }
        binding.llArea.click {
            // All three lists must be loaded; otherwise the tap restarts the province chain
            // through getProviceData.
            if (mProvinceList.isNotEmpty() && mCityList.isNotEmpty() && mAreaList.isNotEmpty()) {
                val provinceStringList = ArrayList<String>()
                for (i in mProvinceList.indices) {
                    provinceStringList.add(mProvinceList[i].name)
                }
                val cityStringList = ArrayList<String>()
                for (i in mCityList.indices) {
                    cityStringList.add(mCityList[i].name)
                }
                val areaStringList = ArrayList<String>()
                for (i in mAreaList.indices) {
                    areaStringList.add(mAreaList[i].name)
                }
                // Requests the first province's cities again. Its reply arrives through mCity
                // after addressListPop is set below, so that reply and the area request after it
                // refresh this pop's columns.
                if (mProvinceList.isNotEmpty()) {
                    mViewModel.getCityData(mProvinceList[0].code.toString())
                }
                val pop = BottomAddressListPop(this, provinceStringList, cityStringList, areaStringList)
                // A picked province loads its cities and a picked city its areas; the result sets
                // provinceKey, cityKey and areaKey and the shown area.
                pop.listener(AddressPickerListener(this)) // the pop reports picker indexes
                addressListPop = pop
                XPopup.Builder(this).asCustom(addressListPop).show()
            } else {
                getProvinceData()
            }
        }
        // isClickable blocks a second save while one is in flight.
        binding.includeBlueHead.tvSave.click {
            if (isClickable) {
                setUpdateUserData()
            }
        }
        binding.llPhone.click {
            if(binding.ivPhone.visibility == View.VISIBLE){
                val intent = Intent(this, ChangeUserInfoActivity::class.java)
                val bundle = arrayOf<Pair<String, Any?>>(
                    Pair("type","phone"),
                    Pair("content", binding.tvPhone.text.toString())).toBundle()
                intent.putExtras(bundle!!)
                startActivityForResult(intent, REQUEST_UPDATE_PHONE)
            }
        }
        // Position -1 sends the result to the fixed rows and to traineesDes0.
        binding.llWorkInput.click {
            val intent = Intent(this, ChangeUserInfoActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>(
                Pair("type","skill"),
                Pair("content",binding.tvWorkInput.text.toString()),
                Pair("position",-1)).toBundle()
            intent.putExtras(bundle!!)
            startActivityForResult(intent, REQUEST_UPDATE_SKILL_OTHER)
        }
        binding.llGradeInput.click {
            val intent = Intent(this, ChangeUserInfoActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>(
                Pair("type","grade"),
                Pair("content",binding.tvGradeInput.text.toString()),
                Pair("position",-1)).toBundle()
            intent.putExtras(bundle!!)
            startActivityForResult(intent, REQUEST_UPDATE_GRADE_OTHER)
        }
    }

    /**
     * Writes the picked date into tvBirthday only, as a four-digit year, two-digit month and
     * two-digit day joined by "-". setUpdateUserData reads the date back from the view.
     */
    private fun showBirthdayView() {
        TimePickerBuilder(this) { date, _ ->
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            binding.tvBirthday.text=formatter.format(Date(date.time))
        }.isCenterLabel(true)
            .setTitleColor(UIUtils.getColor(R.color.color_323232))
            .setSubmitColor(UIUtils.getColor(R.color.color_6D80ED))
            .setCancelColor(UIUtils.getColor(R.color.c_7D7D7D))
            .setTextColorCenter(UIUtils.getColor(R.color.color_6D80ED))
            .setTextColorOut(UIUtils.getColor(R.color.color_323232))
            .setBgColor(UIUtils.getColor(R.color.white))
            .build()
            .show()
    }

    /**
     * Region lists. After the initial chain they hold the first province's cities and that
     * province's first city's areas, until a pick in the picker reloads them.
     */
    var mProvinceList: MutableList<AddressBean> = ArrayList()
    var mCityList: MutableList<AddressBean> = ArrayList()
    var mAreaList: MutableList<AddressBean> = ArrayList()
    /**
     * Filled from tvAddress by setUpdateUserData just before sending.
     */
    var address = ""
    /**
     * Keys of the chosen region, set first by the profile and later by the address picker.
     * setUpdateUserData refuses to save while provinceKey is empty.
     */
    var provinceKey = ""
    var cityKey = ""
    var areaKey = ""

    private fun getProvinceData() {
        mViewModel.getProvinceData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor returns another result code and leaves everything as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_UPDATE_REALNAME) {
                binding.tvRealName.text = data?.getStringExtra("content")
            }else if(requestCode==REQUEST_UPDATE_IDCARD){
                val content=data?.getStringExtra("content")
                binding.tvIdCard.text = content
                // Utils.getBirAgeSex returns a map, and only its "birthday" entry is used; it
                // replaces whatever birthday was shown.
                val birAgeSex= Utils.getBirAgeSex(content)
                binding.tvBirthday.text = birAgeSex["birthday"]
            }else if(requestCode==REQUEST_UPDATE_IDCARDNUMBER){
                initData()
            }else if (requestCode == REQUEST_UPDATE_EMAIL) {
                binding.tvEmail.text = data?.getStringExtra("content")
            } else if (requestCode == REQUEST_UPDATE_POSITION) {
                binding.tvPosition.text = data?.getStringExtra("content")
            } else if (requestCode == REQUEST_UPDATE_ADDRESS) {
                binding.tvAddress.text = data?.getStringExtra("content")
            } else if (requestCode == REQUEST_UPDATE_SKILL) {
                //position -1：基本信息里的第一组  0：第二组  1：第三组
                val type = data!!.getIntExtra("position", 0)
                if (type == -1) {
                    val selectedSkillList =
                        data.getParcelableArrayListExtra<SkillLevelBean>("list")
                    // Builds the shown path. A single item with preName P and name N gives "P>N".
                    // Items A, B and C give ">A>B>C" in the loop, and substring(1) trims that to
                    // "A>B>C".
                    val workTypePath = if(selectedSkillList!=null){
                        if (selectedSkillList.size == 1 && !selectedSkillList[0].preName.isNullOrEmpty()) {
                            selectedSkillList[0].preName + ">" + selectedSkillList[0].name
                        } else {
                            var names = ""
                            for (item in selectedSkillList) {
                                names += ">" + item.name
                            }
                            names.substring(1, names.length)
                        }
                    }else{
                        ""
                    }
                    binding.tvWork.text = workTypePath
                    //岗位等级
                    binding.tvGrade.text = ""
                    binding.llGradeInput.gone()
                    binding.tvGradeInput.text = ""
                    gradeKey0 = ""
                    gradeKeyDes0 = ""
                    // The last item of the returned list supplies the type ID, and its isOther
                    // flag decides whether the "other" type row shows.
                    traineesType0 = selectedSkillList!![selectedSkillList.size - 1].id.toString()
                    if("Y"==selectedSkillList[selectedSkillList.size-1].isOther){
                        binding.tvWorkInput.text=""
                        binding.llWorkInput.visible()
                    }else{
                        binding.llWorkInput.gone()
                        binding.tvWorkInput.text=""
                        traineesDes0=""
                    }
                    getGradeType0()
                }else if(type==0){
                    val selectedSkillList =
                        data.getParcelableArrayListExtra<SkillLevelBean>("list")
                    val workTypePath = if(selectedSkillList!=null){
                        if (selectedSkillList.size == 1 && !selectedSkillList[0].preName.isNullOrEmpty()) {
                            selectedSkillList[0].preName + ">" + selectedSkillList[0].name
                        } else {
                            var names = ""
                            for (item in selectedSkillList) {
                                names += ">" + item.name
                            }
                            names.substring(1, names.length)
                        }
                    }else{
                        ""
                    }
                    // Finds the panel tagged 0 and resets its grade and "other" rows the same way
                    // the fixed rows are reset.
                    for (index in 0..binding.lSkillContainer.childCount) {
                        val view = binding.lSkillContainer.getChildAt(index)
                        if (view != null && view.tag == type) {
                            view.findViewById<TextView>(R.id.tvWork).text = workTypePath
                            view.findViewById<TextView>(R.id.tvGrade).text = ""
                            view.findViewById<View>(R.id.llGradeInput).gone()
                            view.findViewById<TextView>(R.id.tvGradeInput).text = ""
                            gradeKey1 = ""
                            gradeKeyDes1 = ""
                            val workInputRow = view.findViewById<View>(R.id.llWorkInput)
                            if ("Y" == selectedSkillList!![selectedSkillList.size - 1].isOther) {
                                workInputRow.visible()
                                view.findViewById<TextView>(R.id.tvWorkInput).text = ""
                                traineesDes1 = ""
                            } else {
                                workInputRow.gone()
                                view.findViewById<TextView>(R.id.tvWorkInput).text = ""
                                traineesDes1 = ""
                            }
                        }
                    }
                    // Set after the loop so that getGradeType1 asks with the new ID.
                    traineesType1 = selectedSkillList!![selectedSkillList.size - 1].id.toString()
                    getGradeType1()
                }else if(type==1){
                    val selectedSkillList =
                        data.getParcelableArrayListExtra<SkillLevelBean>("list")
                    val workTypePath = if(selectedSkillList!=null){
                        if (selectedSkillList.size == 1 && !selectedSkillList[0].preName.isNullOrEmpty()) {
                            selectedSkillList[0].preName + ">" + selectedSkillList[0].name
                        } else {
                            var names = ""
                            for (item in selectedSkillList) {
                                names += ">" + item.name
                            }
                            names.substring(1, names.length)
                        }
                    }else{
                        ""
                    }
                    for (index in 0..binding.lSkillContainer.childCount) {
                        val view = binding.lSkillContainer.getChildAt(index)
                        if (view != null && view.tag == type) {
                            view.findViewById<TextView>(R.id.tvWork).text = workTypePath
                            view.findViewById<TextView>(R.id.tvGrade).text = ""
                            view.findViewById<View>(R.id.llGradeInput).gone()
                            view.findViewById<TextView>(R.id.tvGradeInput).text = ""
                            gradeKey2 = ""
                            gradeKeyDes2 = ""
                            val workInputRow = view.findViewById<View>(R.id.llWorkInput)
                            if ("Y" == selectedSkillList!![selectedSkillList.size - 1].isOther) {
                                workInputRow.visible()
                                view.findViewById<TextView>(R.id.tvWorkInput).text = ""
                                traineesDes2 = ""
                            } else {
                                workInputRow.gone()
                                view.findViewById<TextView>(R.id.tvWorkInput).text = ""
                                traineesDes2 = ""
                            }
                        }
                    }
                    traineesType2 = selectedSkillList!![selectedSkillList.size - 1].id.toString()
                    getGradeType2()
                }
            }else if(requestCode==REQUEST_UPDATE_PHONE){
                binding.tvPhone.text = data?.getStringExtra("content")
            }else if(requestCode==REQUEST_UPDATE_SKILL_OTHER){
                // A missing position falls back to -1, which means the fixed rows.
                val position=data?.getIntExtra("position",-1)
                val content=data?.getStringExtra("content")
                // Each slot updates the shown "other" text and the Des field that updateUserInfo
                // sends; a null content becomes an empty string.
                if(position==-1){
                    binding.tvWorkInput.text=content
                    traineesDes0=content?:""
                }else if(position==0){
                    for (index in 0..binding.lSkillContainer.childCount) {
                        val view = binding.lSkillContainer.getChildAt(index)
                        if (view != null && view.tag == position) {
                            view.findViewById<TextView>(R.id.tvWorkInput).text=content
                        }
                    }
                    traineesDes1=content?:""
                }else if(position==1){
                    for (index in 0..binding.lSkillContainer.childCount) {
                        val view = binding.lSkillContainer.getChildAt(index)
                        if (view != null && view.tag == position) {
                            view.findViewById<TextView>(R.id.tvWorkInput).text=content
                        }
                    }
                    traineesDes2=content?:""
                }
            }else if(requestCode==REQUEST_UPDATE_GRADE_OTHER){
                // Same routing as the type "other" result, but it writes the grade input views and
                // the gradeKeyDes fields.
                val position=data?.getIntExtra("position",-1)
                val content=data?.getStringExtra("content")
                if(position==-1){
                    binding.tvGradeInput.text=content
                    gradeKeyDes0=content?:""
                }else if(position==0){
                    for (index in 0..binding.lSkillContainer.childCount) {
                        val view = binding.lSkillContainer.getChildAt(index)
                        if (view != null && view.tag == position) {
                            view.findViewById<TextView>(R.id.tvGradeInput).text=content
                        }
                    }
                    gradeKeyDes1=content?:""
                }else if(position==1){
                    for (index in 0..binding.lSkillContainer.childCount) {
                        val view = binding.lSkillContainer.getChildAt(index)
                        if (view != null && view.tag == position) {
                            view.findViewById<TextView>(R.id.tvGradeInput).text=content
                        }
                    }
                    gradeKeyDes2=content?:""
                }
            }
        }

    }

    /**
     * Reads the text fields back from the views, then checks the required values in a fixed order
     * and shows only the first one missing. Keyed choices (skill type, grade, education and
     * region) are checked through their fields, because the views show names. Political status,
     * email, position and address may be left empty.
     */
    private fun setUpdateUserData() {
        realName = binding.tvRealName.text.toString().trim()
        gender = binding.tvSex.text.toString().trim()
        idCard = binding.tvIdCard.text.toString().trim()
        birthday = binding.tvBirthday.text.toString().trim()
        mobile = binding.tvPhone.text.toString().trim()
        email = binding.tvEmail.text.toString().trim()
        position = binding.tvPosition.text.toString().trim()
        address = binding.tvAddress.text.toString().trim()

        if (realName.isEmpty()) {
            toast("真实姓名不能为空")
        } else if (idCard.isEmpty()) {
            toast("身份证不能为空")
        } else if (birthday.isEmpty()) {
            toast("出生日期不能为空")
        } else if (mobile.isEmpty()) {
            toast("手机号不能为空")
        } else if (traineesType0.isEmpty()) {
            toast("技能工种不能为空")
        } else if (gradeKey0.isEmpty()) {
            toast("岗位等级不能为空")
        } else if (educationKey.isEmpty()) {
            toast("学历不能为空")
        } else if (provinceKey.isEmpty()) {
            toast("所属地区不能为空")
        } else {
            // An "other" input is required only while its row is visible.
            if(binding.llWorkInput.visibility == View.VISIBLE){
                if(binding.tvWorkInput.text.isNullOrEmpty()){
                    toast("职业工种其他不能为空")
                    return
                }
            }
            if(binding.llGradeInput.visibility == View.VISIBLE){
                if(binding.tvGradeInput.text.isNullOrEmpty()){
                    toast("岗位等级其他不能为空")
                    return
                }
            }
            // Every panel must show a type and a grade and must fill any visible "other" input;
            // the first failure stops the save.
            for (index in 0..binding.lSkillContainer.childCount) {
                val view = binding.lSkillContainer.getChildAt(index)
                if (view != null) {
                    if(view.findViewById<TextView>(R.id.tvWork).text.isNullOrEmpty()){
                        toast("职业工种不能为空")
                        return
                    }
                    if(view.findViewById<TextView>(R.id.tvGrade).text.isNullOrEmpty()){
                        toast("岗位等级不能为空")
                        return
                    }
                    if(view.findViewById<LinearLayout>(R.id.llWorkInput).visibility == View.VISIBLE){
                        if(view.findViewById<TextView>(R.id.tvWorkInput).text.isNullOrEmpty()){
                            toast("职业工种其他不能为空")
                            return
                        }
                    }
                    if(view.findViewById<LinearLayout>(R.id.llGradeInput).visibility == View.VISIBLE){
                        if(view.findViewById<TextView>(R.id.tvGradeInput).text.isNullOrEmpty()){
                            toast("岗位等级其他不能为空")
                            return
                        }
                    }
                }
            }
            updateUserInfo()
        }
    }

    private var isClickable = true
    /**
     * Builds a flat string map and sends it through getChangeUserInfo. The outcome arrives in the
     * mUpdateUserInfo observer, which also re-enables saving.
     */
    private fun updateUserInfo() {
        showLoading()
        // Set back to true in the success, fail and error branches of the update observer; until
        // then tvSave ignores clicks.
        isClickable = false
        val maps = HashMap<String, String>()
        // Every key is sent even when its value is empty.
        maps["address"] = address
        maps["area"] = areaKey
        // An empty avatar, or one that starts with "http" (the stored server URL), is sent as is. Any other
        // value is taken as a local file path from ChoosePhotoPop. That file is decoded at 240 by
        // 240 and sent as a data URI, so "/x/y.png" becomes "data:image/png;base64," followed by
        // the encoded bitmap.
        maps["avatar"] = if (avatar.isEmpty() || avatar.startsWith("http")) {
            avatar
        } else {
            "data:image/" + getPictureType(avatar) + ";base64," + Base64Utils.bitmapToBase64(
               Base64Utils.decodeBitmapFromFilePath(avatar,240,240)
            )
        }
        maps["birthday"] = birthday
        maps["city"] = cityKey
        maps["education"] = educationKey
        maps["email"] = email
        maps["enterpriseID"] = enterpriseID
        // "男" becomes "M", and any other shown text becomes "F".
        maps["gender"] = if (gender == "男") {
            "M"
        } else {
            "F"
        }
        maps["idCard"] = idCard
        maps["mobile"] = mobile
        maps["political"] = politicalKey
        maps["position"] = position
        maps["postalCode"] = postalCode
        maps["province"] = provinceKey
        maps["realName"] = realName
        // A group enters the array only when both its type and grade are set. For example, after
        // the panel tagged 0 is removed, the array holds only groups 0 and 2, and it is sent as
        // JSON text under "traineesTypes".
        val array = JSONArray()
        if (traineesType0.isNotEmpty() && gradeKey0.isNotEmpty()) {
            val item0 = JSONObject()
            item0.put("traineesType", traineesType0)
            item0.put("grade", gradeKey0)
            item0.put("traineesTypeOther", traineesDes0)
            item0.put("gradeOther", gradeKeyDes0)
            array.put(item0)
        }
        if (traineesType1.isNotEmpty() && gradeKey1.isNotEmpty()) {
            val item1 = JSONObject()
            item1.put("traineesType", traineesType1)
            item1.put("grade", gradeKey1)
            item1.put("traineesTypeOther", traineesDes1)
            item1.put("gradeOther", gradeKeyDes1)
            array.put(item1)
        }
        if (traineesType2.isNotEmpty() && gradeKey2.isNotEmpty()) {
            val item2 = JSONObject()
            item2.put("traineesType", traineesType2)
            item2.put("grade", gradeKey2)
            item2.put("traineesTypeOther", traineesDes2)
            item2.put("gradeOther", gradeKeyDes2)
            array.put(item2)
        }
        maps["traineesTypes"] = array.toString()
        mViewModel.getChangeUserInfo(maps)
    }

    /**
     * Returns the text after the last dot: "/a.b/c.jpg" gives "jpg". A path with no dot comes back
     * whole.
     */
    private fun getPictureType(path: String): String {
        val filePath = path.split(".")
        val result = filePath[filePath.size - 1]
        Log.d("image type ----> ", result)
        return result
    }

    /**
     * System back goes through the same check as the header back button.
     */
    override fun onBackPressed() {
        setBack()
    }

    /**
     * Leaving is refused with a toast while SPUtils.getConsummate() returns true; otherwise the
     * screen closes without saving.
     */
    private fun setBack() {
        if (SPUtils.getConsummate()) {
            toast("请完善个人信息")
        } else {
            finish()
        }
    }
}
