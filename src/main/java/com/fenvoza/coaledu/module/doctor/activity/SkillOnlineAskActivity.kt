/*
 * Shows a form for asking a new skills question or editing an existing one, chosen by whether the
 * "qId" extra is empty. initView sets up the length watchers and the three lists, then requests
 * either the duty room detail (categories and masters) or the saved question. createObserver
 * handles each response: it refills the category list, or loads the saved title, description and
 * attachments into the form. Picking a category narrows the masters list, and the image grid tells
 * new local picks from server attachments by isLocalFile. Submitting checks the form, calls
 * skillAddQa or skillQaUpdate, and closes the screen when the result status is "1".
 */
package com.fenvoza.coaledu.module.doctor.activity

import android.Manifest
import android.content.Intent
import android.text.Selection
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.bean.AttachmentBean
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.DutyRoomDetailBean
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.bean.SkillDoctorBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivitySkillOnlineAskBinding
import com.fenvoza.coaledu.databinding.IncludeSkillWhiteHeadBinding
import com.fenvoza.coaledu.inter.OnItemClickListener
import com.fenvoza.coaledu.module.article.activity.ImageViewPagerActivity
import com.fenvoza.coaledu.module.doctor.adapter.SkillAskCatalogAdapter
import com.fenvoza.coaledu.module.doctor.adapter.SkillAskDoctorAdapter
import com.fenvoza.coaledu.module.doctor.adapter.SkillImageAdapter
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.PicSelectorUtil
import com.fenvoza.coaledu.utils.PictureUtils
import com.fenvoza.coaledu.viewmodel.QaVModel
import com.fenvoza.coaledu.widget.FullyGridLayoutManager
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.addWatch
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.eventPost
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import java.io.File

class SkillOnlineAskActivity : BaseVMActivity<QaVModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_skill_online_ask
    }

    private lateinit var includeWhiteHeadBinding: IncludeSkillWhiteHeadBinding

    /**
     * Empty means add mode; otherwise it holds the id of the question being edited. It is read
     * from the "qId" extra, and a missing extra gives "".
     */
    var qId = ""

    /**
     * Set by the duty room detail response. Its categories fill the catalog, its masters are the
     * source for filtering by category, and its ID is sent when adding.
     */
    var detailBean: DutyRoomDetailBean? = null
    /**
     * Set by the question detail response in edit mode. Its attachments are the baseline for
     * working out which server files the user removed.
     */
    var qaBean: QaReplyBean? = null

    override fun initView() {
        binding = ActivitySkillOnlineAskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        includeWhiteHeadBinding = binding.includeSkillWhiteHead
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white).init()
        // Read before the mode branch below, since that branch depends on it.
        qId = intent.getStringExtra("qId") ?: ""
        // Watchers and adapters are set up before either request is sent, so the lateinit
        // catalogAdapter and doctorAdapter exist when a response arrives.
        addEditWatch()

        initRecycle()
        //在线咨询（问题添加）
        if (qId.isEmpty()) {
            includeWhiteHeadBinding.tvHeadTitle.text = "在线咨询"
            binding.txtSubmit.text = "提交"
            binding.lQType.visible()
            binding.lQDoctor.visible()

            mViewModel.skillDutyRoomDetail()
        } else {
            //问题修改
            includeWhiteHeadBinding.tvHeadTitle.text = "问题修改"
            binding.txtSubmit.text = "修改"
            binding.lQType.gone()
            binding.lQDoctor.gone()

            mViewModel.skillQaDetail(qId, "0")
        }
    }

    lateinit var binding: ActivitySkillOnlineAskBinding
    /**
     * Both watchers follow the same pattern. If the text grows past the limit, it is cut to the
     * limit and the cursor is kept where it was, or moved to the end if it now lies past the text.
     * Example: pasting into an 18-char title gives 23 chars with the cursor at 23. The title is
     * cut to 20, and because 23 > 20 the cursor goes to 20.
     */
    private fun addEditWatch() {
        binding.etTitle.addWatch {
            onChange { s, start, before, count ->
                var editable = binding.etTitle.text
                val len = editable?.length ?: 0
                if (len > TITLE_LIMIT_COUNT) {
                    toast(UIUtils.getString(R.string.notice_limit_text_max_20))
                    // The cursor end is read before setText, because setText replaces the text and
                    // resets the selection.
                    val selEndIndex = Selection.getSelectionEnd(editable)
                    val limitContent = editable.toString().substring(0, TITLE_LIMIT_COUNT)
                    // The text set here is exactly the limit long, so any later change event for
                    // it takes the else branch.
                    binding.etTitle.setText(limitContent)
                    editable = binding.etTitle.text
                    // 新字符串的长度
                    val newLen = editable?.length ?: 0
                    // 旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        editable?.length.let {
                            Selection.setSelection(editable, it ?: 0)
                        }
                    } else {
                        // 设置新光标所在的位置
                        Selection.setSelection(editable, selEndIndex)
                    }
                    // Shows the full count directly rather than the pre-cut length, which would
                    // read above the limit.
                    binding.txtLimitTitle.text = "$TITLE_LIMIT_COUNT / $TITLE_LIMIT_COUNT"
                } else {
                    binding.txtLimitTitle.text = "$len / $TITLE_LIMIT_COUNT"
                }
            }
        }

        binding.etDes.addWatch {
            onChange { s, start, before, count ->
                var editable = binding.etDes.text
                val len = editable?.length ?: 0
                // Same truncation as the title, with the 200-char description limit and its own
                // counter.
                if (len > CONTENT_LIMIT_COUNT) {
                    toast(UIUtils.getString(R.string.notice_limit_text_max_200))
                    val selEndIndex = Selection.getSelectionEnd(editable)
                    val limitContent = editable.toString().substring(0, CONTENT_LIMIT_COUNT)
                    binding.etDes.setText(limitContent)
                    editable = binding.etDes.text
                    // 新字符串的长度
                    val newLen = editable?.length ?: 0
                    // 旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        editable?.length.let {
                            Selection.setSelection(editable, it ?: 0)
                        }
                    } else {
                        // 设置新光标所在的位置
                        Selection.setSelection(editable, selEndIndex)
                    }
                    binding.txtLimitDes.text = "$CONTENT_LIMIT_COUNT / $CONTENT_LIMIT_COUNT"
                } else {
                    binding.txtLimitDes.text = "$len / $CONTENT_LIMIT_COUNT"
                }
            }
        }
    }

    private fun initRecycle() {
        //图片
        binding.recyclePic?.apply {
            // Three columns with 8dp spacing, matching the span count passed to the decoration.
            layoutManager = FullyGridLayoutManager(this@SkillOnlineAskActivity, 3, GridLayoutManager.VERTICAL, false)
            val itemDecoration = GridSpacingItemDecoration(
                3,
                UIUtils.dp2px(8f),
                false
            )
            addItemDecoration(itemDecoration)
            mAdapter = SkillImageAdapter(this@SkillOnlineAskActivity, object : SkillImageAdapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    checkPermission(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        // Only the remaining slots can be picked: with 2 images already in the
                        // grid, 5 - 2 = 3 more are allowed.
                        PictureUtils.createImageMax(
                            this@SkillOnlineAskActivity,
                            MAX_UPLOAD_PIC_COUNT - (mAdapter?.data?.size ?: 0),
                            false,
                            true,
                            ArrayList()
                        ) {
                            if (null != mAdapter) {
                                val newData = mAdapter?.data ?: mutableListOf()

                                for (i in it.indices) {
                                    val file =
                                        AttachmentBean(PicSelectorUtil.getValidPath(it.get(i)))
                                    // "1" marks a picture picked on this device. In edit mode,
                                    // submit uploads these as new files, while "0" entries are
                                    // treated as already on the server.
                                    file.isLocalFile = "1"
                                    newData.add(file)
                                }
                                // The picks are appended after the existing items, because newData
                                // starts from the adapter's current list.
                                mAdapter?.setList(newData)
                                mAdapter?.notifyDataSetChanged()
                            }
                        }

                    }

                }
            }).apply { setSelectMax(MAX_UPLOAD_PIC_COUNT) }
            adapter = mAdapter
            mAdapter?.setOnItemClickListener(object : OnItemClickListener {
                // Opens the viewer with a one-item list holding only the tapped image's path. The
                // "position" extra carries that path too, not an index.
                override fun onItemCLick(position: Int) {
                    mAdapter?.let { mAdapter ->
                        mAdapter.data?.let {
                            val mUrl = it[position].filePath
                            val intent = Intent(this@SkillOnlineAskActivity, ImageViewPagerActivity::class.java)
                            intent.putExtra("position", mUrl)
                            intent.putStringArrayListExtra("mImageUrls", arrayListOf(mUrl))
                            startActivity(intent)
                        }
                    }
                }
            })
        }

        //咨询大师列表
        binding.recycleDoctor?.apply {
            // The adapter gets the masters list itself, so the in-place clear and addAll below are
            // what it displays after notifyDataSetChanged.
            doctorAdapter = SkillAskDoctorAdapter(this@SkillOnlineAskActivity, masters)
            vertical(3).adapter = doctorAdapter
        }
        //目录树
        binding.recycleCatalog?.apply {
            catalogAdapter = SkillAskCatalogAdapter(this@SkillOnlineAskActivity, categories)
            // On a category click, masters is rebuilt from detailBean.masters, keeping each master
            // with at least one category whose innercode equals the clicked one. With no
            // detailBean loaded, the list ends up empty.
            catalogAdapter.listener {
                onItemClick {
                    val innercode = categories[it].innercode

                    val filterMasters = detailBean?.masters?.filter {
                        it.categories.count { it.innercode == innercode } > 0
                    }
                    masters.clear()
                    masters.addAll(filterMasters ?: mutableListOf())
                    doctorAdapter.notifyDataSetChanged()
                }
            }
            vertical(3).adapter = catalogAdapter
        }
    }

    /**
     * Limits for title characters, description characters and the number of pictures in the grid.
     */
    val TITLE_LIMIT_COUNT = 20
    val CONTENT_LIMIT_COUNT = 200
    val MAX_UPLOAD_PIC_COUNT = 5
    /**
     * Shared with catalogAdapter by reference and refilled in place when the duty room detail
     * arrives.
     */
    val categories = arrayListOf<SkillCatalogBean>()
    lateinit var catalogAdapter: SkillAskCatalogAdapter

    /**
     * Shared with doctorAdapter by reference. It holds only the masters matching the selected
     * category.
     */
    val masters = arrayListOf<SkillDoctorBean>()
    lateinit var doctorAdapter: SkillAskDoctorAdapter

    /**
     * Nullable and set in initRecycle. Its data is the ordered list of pictures shown in the grid
     * and sent on submit.
     */
    var mAdapter: SkillImageAdapter? = null


    /**
     * The four observers handle failures the same way: Fail and Error show a message, and
     * TokenError also sends the user to login. Empty is ignored.
     */
    override fun createObserver() {
        mViewModel.skillRoomDetailResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            //被挤下线
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    detailBean = it.data
                    categories.clear()
                    // A null detailBean or a null category list leaves the catalog empty instead
                    // of failing.
                    categories.addAll(detailBean?.categories ?: mutableListOf())

                    // Called only after categories is refilled, so position 0 refers to the newly
                    // loaded first category.
                    catalogAdapter.setClick(0)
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

        mViewModel.skillQaDetailResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            //被挤下线
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    qaBean = it.data//qaBean model转换显示时使用
                    // loadView runs only here, so saved data fills the form only in edit mode.
                    loadView()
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

        mViewModel.skillQaAddResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            //被挤下线
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val result = it.data
                    toast(result.message)
                    // Any other status keeps the screen open with the form intact after the
                    // message, so the user can submit again.
                    if ("1" == result.status) {
                        finish()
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

        mViewModel.skillQaUpdateResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            //被挤下线
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val result = it.data
                    toast(result.message)
                    if ("1" == result.status) {
                        // The event is posted before finish, only for a successful edit.
                        eventPost(BaseEvent(34))
                        finish()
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
    }

    private fun loadView() {
        qaBean?.let {
            binding.etTitle.setText(it.title)
            // HTML tags are removed from the saved reply before it goes into the plain-text
            // description field. Setting the text also runs the length watcher on it.
            binding.etDes.setText(CommonUtil.delHTMLTag(it.replyContent))
            if (!it.attachments.isNullOrEmpty()) {
                // Server attachments are appended to whatever the grid already holds and marked
                // "0", so submit keeps them apart from new uploads.
                val newData = mAdapter?.data ?: mutableListOf()

                for (i in it.attachments.indices) {
                    val file = AttachmentBean(it.attachments[i].filePath)
                    file.isLocalFile = "0"
                    newData.add(file)
                }
                mAdapter?.setList(newData)
                mAdapter?.notifyDataSetChanged()
            }
        }


    }

    override fun onClick() {
        //返回按钮
        includeWhiteHeadBinding.llLeftBack.click {
            finish()
        }
        //提交（问题新增 or 修改）
        binding.txtSubmit.click {
            // All checks and requests run inside toNextPageNeedLogin.
            toNextPageNeedLogin {
                // An empty qId selects add mode, as in initView; the add request is sent only once
                // the duty room detail response has set detailBean.
                if (qId.isEmpty()) { //问题新增
                    // Checks run in a fixed order: category, title, description, master. Only the
                    // first failing one shows its message, then the handler returns.
                    if (catalogAdapter.selectItem == null) {
                        toast("请选择问题类型！")
                        return@toNextPageNeedLogin
                    }
                    if (binding.etTitle.content().isNullOrEmpty()) {
                        toast("请输入标题！")
                        return@toNextPageNeedLogin
                    }
                    if (binding.etDes.content().isNullOrEmpty()) {
                        toast("请输入详细描述！")
                        return@toNextPageNeedLogin
                    }
                    if (doctorAdapter.selectItem == null) {
                        toast("请选择咨询大师！")
                        return@toNextPageNeedLogin
                    }

                    // Every picture in the grid is sent as a file in add mode, because only
                    // loadView, which runs only when editing, adds server ("0") entries.
                    val fileList = ArrayList<File>()
                    if (null != mAdapter) {
                        for (i in 0 until mAdapter!!.data.size) {
                            fileList.add(File(mAdapter!!.data[i].filePath))
                        }
                    }
                    detailBean?.let {
                        mViewModel.skillAddQa(
                            it.ID ?: "",
                            catalogAdapter.selectItem?.ID.toString(),
                            doctorAdapter.selectItem?.userName ?: "",
                            binding.etTitle.content(),
                            binding.etDes.content(), fileList
                        )
                    }
                } else {
                    if (binding.etTitle.content().isNullOrEmpty()) {
                        toast("请输入标题！")
                        return@toNextPageNeedLogin
                    }
                    if (binding.etDes.content().isNullOrEmpty()) {
                        toast("请输入详细描述！")
                        return@toNextPageNeedLogin
                    }

                    // The grid is split into new local pictures to upload (fileList) and kept
                    // server attachments (existsList).
                    val fileList = ArrayList<File>()
                    val existsList = ArrayList<AttachmentBean>()
                    if (null != mAdapter) {
                        for (i in 0 until mAdapter!!.data.size) {
                            if ("1" == mAdapter!!.data[i].isLocalFile) {
                                fileList.add(File(mAdapter!!.data[i].filePath))
                            } else {
                                existsList.add(mAdapter!!.data[i])
                            }
                        }
                    }

                    val attachments = qaBean?.attachments ?: mutableListOf()
                    // Removes from the saved attachments each element equal to one in existsList;
                    // what remains counts as deleted. Example: saved A, B, C, with A and C kept,
                    // gives deleteList [B] and attids set to B's ID. If nothing was removed,
                    // attids is "".
                    val deleteList = attachments.minus(existsList)
                    val attids = if (deleteList.isEmpty()) "" else deleteList.joinToString(",") {
                        it.ID
                    }
                    //问题修改
                    mViewModel.skillQaUpdate(
                        qId,
                        binding.etTitle.content(),
                        binding.etDes.content(),
                        attids, fileList,
                    )
                }

            }

        }

    }
}
