/*
 * Binds each live-course search hit to one list row: cover, highlighted title, price or free
 * label, live-status tag, a teacher strip, and a tap path into live playback. convert does all of
 * this for each row. The teacher strip comes from one of three source fields. Each is turned into
 * TeacherItem values, and renderTeacherItems builds avatar chips inside lTeacher after
 * hideAllTeachers clears what a recycled row left behind. Tapping the row or the study label
 * checks for a login token, then runtime permissions and CommonUtil.handleCheckLive, before
 * opening LivePlayActivity. The display* helpers draw into the layout's fixed avatar slots instead
 * of building views.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.Html
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.bean.SimpleMasterBean
import com.fenvoza.coaledu.bean.TeacherBean
import com.fenvoza.coaledu.databinding.ItemSearchLiveBinding
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.TeacherParseUtil
import com.fenvoza.module.ext.checkLivePermission
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.load
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

/**
 * context is kept to create the teacher chip views and to start activities from row taps. data is
 * handed to BaseQuickAdapter as the backing list.
 */
class SearchLiveAdapter(
  val context: Context, data: MutableList<Hit>,
) : BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_search_live, data) {
  /**
   * Runs for every bound row, and rows are recycled. That is why the branches below set visibility
   * explicitly instead of relying on the layout's defaults.
   */
  override fun convert(helper: BaseViewHolder, item: Hit) {
    var binding = ItemSearchLiveBinding.bind(helper.itemView)
    // 封面图
    binding.ivLogo.load(item.source.logoFile ?: "")
    // 标题
    binding.txtName.text = if (item.highlight?.title.isNullOrEmpty()) {
      item.source.title
      } else {
        Html.fromHtml((item.highlight?.title?.get(0) ?: "").replace("style='color:red'", "color='#4162E9'"))
      }
    // Takes the first highlight fragment, trims it, and renders it as HTML after swapping the
    // inline red style for a color attribute. A null highlight, a null or empty title list, or a
    // whitespace-only fragment all fall back to the plain source title.
    binding.txtName.text =
      item.highlight?.title?.firstOrNull()?.trim()?.toString()?.takeIf { it.isNotEmpty() }
        ?.let { Html.fromHtml(it.replace("style='color:red'", "color='#4162E9'")) }
        ?: item.source.title
    // 原价添加中划线
    binding.txtOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

    // 默认隐藏积分布局
    binding.txtIntegral.gone()

    // 获取是否拥有权限
    val hasPermission = item.source.hasPermission ?: "N"

    // A missing hasPermission counts as "N", so only the exact string "Y" is treated as owned. In
    // that case txtStudy is made invisible rather than gone, so it still takes up its space.
    if (hasPermission == "Y") {
      // 有权限 - 隐藏价格布局
      binding.lPay.gone()
      binding.txtStudy.invisible()
    } else {
      // 无权限 - 检查是否免费
      if ("1" == item.source.isFree) {
        // 免费 - 显示"免费"字样
        binding.txtStudy.gone();
        binding.lPay.visible()
        // The literal is compared first, so a null isFree falls through to the paid branch instead
        // of failing.
        binding.txtNowPrice.text = "免费"
        binding.txtNowPrice.textColor(R.color.color_4FC7AC)
        binding.txtOldPrice.gone()
      } else {
        binding.txtStudy.gone()
        binding.lPay.visible()
        // 收费 - 显示现价和原价
        binding.txtNowPrice.textColor(R.color.color_EE3621)
        // Both prices go through PriceUtils.formatPrice with a "¥ " prefix. The original price is
        // struck through by the paint flags set above.
        binding.txtNowPrice.text = "¥ "+PriceUtils.formatPrice(item.source.sellPrice)
        binding.txtOldPrice.visible()
        binding.txtOldPrice.text = "¥ "+PriceUtils.formatPrice(item.source.fixedPrice)
      }
    }
    // 直播状态名称
    binding.txtCount.text = item.source.liveStatusName

    // 根据 liveStatusCode 设置直播状态标签背景和图标
    when (item.source.liveStatusCode) {
      "PlayBack" -> {
        // 回放状态
        binding.lLiveStateTag.background = UIUtils.getDrawable(R.drawable.shape_live_tag_replay_bg)
        // Status codes are matched exactly and are case-sensitive. Any other value, including
        // null, gets the not-started background. Playback and the fallback share the replay icon.
        binding.ivState.setImageResource(R.drawable.ic_live_replay)
      }
      "Living" -> {
        // 直播状态
        binding.lLiveStateTag.background =
          UIUtils.getDrawable(R.drawable.shape_live_tag_living_bg)
        binding.ivState.setImageResource(R.drawable.ic_live_play)
      }
      else -> {
        // 其他状态
        binding.lLiveStateTag.background =
          UIUtils.getDrawable(R.drawable.shape_live_tag_notstart_bg)
        binding.ivState.setImageResource(R.drawable.ic_live_replay)
      }
    }

    // 判断 type(type="1"用masterArray，否则优先用teachers)
    if (item.source.type == "1") {
      // type="1"：只使用 masterArray
      val masterArray = item.source.masterArray
      // For type "1" the teachers field is ignored. After this block the price layout is hidden,
      // whatever the permission branch above showed.
      if (!masterArray.isNullOrEmpty()) {
        val items =
          masterArray.map { TeacherItem(it.ID?.toString(), it.avatar, it.realName ?: "") }
        renderTeacherItems(binding, items)
      } else {
        hideAllTeachers(binding)
      }
      // 隐藏价格布局
      binding.lPay.gone()
    } else {
      // 优先使用 teachers 字段，为空则依次使用 masterArray、teacherName
      var hasContent = false

      // 1. 尝试从 teachers 字段解析
      val teacherList = TeacherParseUtil.parseTeachers(item.source.teachers)
      // The first non-empty source wins, in the order teachers, masterArray, teacherName. For
      // example, empty teachers plus a masterArray of two entries gives two avatar-only chips.
      if (teacherList.isNotEmpty()) {
        val items =
          teacherList.map { TeacherItem(it.ID.toString(), it.logoFile, it.name ?: "") }
        renderTeacherItems(binding, items)
        hasContent = true
      } else {
        // 2. 如果 teachers 为空，尝试从 masterArray 获取
        val masterArray = item.source.masterArray
        if (!masterArray.isNullOrEmpty()) {
          val items =
            masterArray.map { TeacherItem(it.ID?.toString(), it.avatar, it.realName ?: "") }
          renderTeacherItems(binding, items)
          hasContent = true
        } else {
          // 3. 如果 masterArray 也为空，检查 teacherName 字段
          val teacherName = item.source.teacherName
          if (!teacherName.isNullOrEmpty()) {
            // teacherName entries carry neither an id nor an avatar, so their chips show the
            // placeholder image and ignore taps.
            val items = teacherName.map { TeacherItem(null, null, it) }
            renderTeacherItems(binding, items)
            hasContent = true
          }
        }
      }

      // hasContent stays false only when all three sources were empty.
      if (!hasContent) {
        // 全部为空 - 隐藏所有师资信息
        hideAllTeachers(binding)
      }
    }
    // 立即学习
    binding.txtStudy.click {
      // Forwarding to liveLayout keeps the login and permission checks in one place for both tap
      // targets.
      binding.liveLayout.performClick()
    }
    //立即学习 直播功能
    binding.liveLayout.click {
      // Without a token the user is only sent to login. No permission prompt or live check runs.
      if (SPUtils.getUserToken().isNullOrEmpty()){
        context.startActivity(
          Intent(
            context,
            LoginActivity::class.java
          )
        )
      }else{
        // The permission names are passed as plain strings. The trailing block runs only through
        // checkLivePermission's callback.
        checkLivePermission(
          context,
          arrayOf(
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_PHONE_STATE"
          )
        ) {
        // The same string form of the source ID is sent to the live check and passed to
        // LivePlayActivity as livingId.
        CommonUtil.handleCheckLive(item.source.ID.toString()) {
          //开始直播准备
          val intent = Intent(context, LivePlayActivity::class.java)
          // isVideoMain is always false when playback is launched from a search row.
          intent.putExtra("isVideoMain", false)
          intent.putExtra("livingId", item.source.ID.toString())
          context.startActivity(intent)
        }
      }
      }
    }
  }

  /**
   * 单个师资显示逻辑
   */
  private fun displaySingleTeacher(binding: ItemSearchLiveBinding, teacher: TeacherBean) {
    // lTeacher is shown first, then hideAllTeachers removes any dynamic chips and hides every
    // slot. Only slot 1 and the name are turned back on.
    binding.lTeacher.visible()
    hideAllTeachers(binding)

    // 显示头像和姓名，无"等"
    binding.ivTeacherAvatar1.visible()
    binding.txtTeacherName.visible()
    binding.txtTeacherName.text = teacher.name

    // 加载头像图片(logoFile为null时传空字符串)
    binding.ivTeacherAvatar1.load(teacher.logoFile ?: "")
    binding.ivTeacherAvatar1.click {
      val intent = Intent(context, TeacherDetailActivity::class.java)
      // Passes teacher.ID as it is, while the multi-teacher variant passes it through a string
      // template.
      intent.putExtras(arrayOf<Pair<String, Any?>>("id" to teacher.ID).toBundle()!!)
      context.startActivity(intent)
    }
    binding.txtTeacherName.click {
      val intent = Intent(context, TeacherDetailActivity::class.java)
      intent.putExtras(arrayOf<Pair<String, Any?>>("id" to teacher.ID).toBundle()!!)
      context.startActivity(intent)
    }

  }

  /**
   * 多个师资显示逻辑
   */
  private fun displayMultipleTeachers(
    binding: ItemSearchLiveBinding,
    teacherList: MutableList<TeacherBean>,
  ) {
    binding.lTeacher.visible()
    hideAllTeachers(binding)

    // Only four fixed avatar slots exist. With six teachers, slots 1–4 take the first four and the
    // rest are not drawn. No names are shown in this mode.
    val maxShow = minOf(teacherList.size, 4)
    for (i in 0 until maxShow) {
      val generator = teacherList[i]
      when (i) {
        0 -> {
          binding.ivTeacherAvatar1.visible()
          binding.ivTeacherAvatar1.load(generator.logoFile ?: "")
          binding.ivTeacherAvatar1.click {
            val intent = Intent(context, TeacherDetailActivity::class.java)
            // A string template turns a null ID into the text "null" rather than leaving it null.
            intent.putExtras(arrayOf<Pair<String, Any?>>("id" to "${generator.ID}").toBundle()!!)
            context.startActivity(intent)
          }
        }

        1 -> {
          binding.ivTeacherAvatar2.visible()
          binding.ivTeacherAvatar2.load(generator.logoFile ?: "")
          binding.ivTeacherAvatar2.click {
            val intent = Intent(context, TeacherDetailActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("id" to "${generator.ID}").toBundle()!!)
            context.startActivity(intent)
          }
        }

        2 -> {
          binding.ivTeacherAvatar3.visible()
          binding.ivTeacherAvatar3.load(generator.logoFile ?: "")
          binding.ivTeacherAvatar3.click {
            val intent = Intent(context, TeacherDetailActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("id" to "${generator.ID}").toBundle()!!)
            context.startActivity(intent)
          }
        }

        3 -> {
          binding.ivTeacherAvatar4.visible()
          binding.ivTeacherAvatar4.load(generator.logoFile ?: "")
          binding.ivTeacherAvatar4.click {
            val intent = Intent(context, TeacherDetailActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("id" to "${generator.ID}").toBundle()!!)
            context.startActivity(intent)
          }
        }
      }
    }

    if (teacherList.size > 4) {
      binding.txtMoreTeachers.gone()
    }
  }

  /**
   * 兼容旧版 masterArray 字段的处理（单个）
   */
  private fun displayLegacyMasterArray(
    binding: ItemSearchLiveBinding,
    masterArray: List<SimpleMasterBean>,
  ) {
    binding.lTeacher.visible()
    hideAllTeachers(binding)

    binding.ivTeacherAvatar1.visible()
    binding.txtTeacherName.visible()
    // Requires a non-empty list, because indexing [0] throws on an empty one. Only the first
    // master is shown.
    val master = masterArray[0]
    binding.txtTeacherName.text = master.realName

    // 加载头像图片(avatar为null时传空字符串)
    binding.ivTeacherAvatar1.load(master.avatar ?: "")
    binding.ivTeacherAvatar1.click {
      val intent = Intent(context, TeacherDetailActivity::class.java)
      intent.putExtras(arrayOf<Pair<String, Any?>>("id" to master.ID).toBundle()!!)
      context.startActivity(intent)
    }
    binding.txtTeacherName.click {
      val intent = Intent(context, TeacherDetailActivity::class.java)
      intent.putExtras(arrayOf<Pair<String, Any?>>("id" to master.ID).toBundle()!!)
      context.startActivity(intent)
    }
  }

  /**
   * 兼容旧版 masterArray 字段的处理（多个）
   */
  private fun displayMultipleMasters(
    binding: ItemSearchLiveBinding,
    masterList: MutableList<SimpleMasterBean>,
  ) {
    binding.lTeacher.visible()
    hideAllTeachers(binding)

    // Uses the same four-slot cap as displayMultipleTeachers, but reads avatar and passes ID
    // without converting it.
    val maxShow = minOf(masterList.size, 4)
    for (i in 0 until maxShow) {
      val generator = masterList[i]
      when (i) {
        0 -> {
          binding.ivTeacherAvatar1.visible()
          binding.ivTeacherAvatar1.load(generator.avatar ?: "")
          binding.ivTeacherAvatar1.click {
            val intent = Intent(context, TeacherDetailActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("id" to generator.ID).toBundle()!!)
            context.startActivity(intent)
          }
        }

        1 -> {
          binding.ivTeacherAvatar2.visible()
          binding.ivTeacherAvatar2.load(generator.avatar ?: "")
          binding.ivTeacherAvatar2.click {
            val intent = Intent(context, TeacherDetailActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("id" to generator.ID).toBundle()!!)
            context.startActivity(intent)
          }
        }

        2 -> {
          binding.ivTeacherAvatar3.visible()
          binding.ivTeacherAvatar3.load(generator.avatar ?: "")
          binding.ivTeacherAvatar3.click {
            val intent = Intent(context, TeacherDetailActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("id" to generator.ID).toBundle()!!)
            context.startActivity(intent)
          }
        }

        3 -> {
          binding.ivTeacherAvatar4.visible()
          binding.ivTeacherAvatar4.load(generator.avatar ?: "")
          binding.ivTeacherAvatar4.click {
            val intent = Intent(context, TeacherDetailActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("id" to generator.ID).toBundle()!!)
            context.startActivity(intent)
          }
        }
      }
    }

    if (masterList.size > 4) {
      binding.txtMoreTeachers.gone()
    }
  }

  /**
   * 兼容旧版 teacherName 字段的处理
   */
  private fun displayLegacyTeacherName(
    binding: ItemSearchLiveBinding,
    teacherName: MutableList<String>,
  ) {
    binding.lTeacher.visible()
    hideAllTeachers(binding)

    binding.ivTeacherAvatar1.visible()
    binding.txtTeacherName.visible()
    // Requires a non-empty list. The name is the only data available, so no tap handler is
    // attached.
    binding.txtTeacherName.text = teacherName[0]

    // teacherName只是字符串，没有头像信息
    binding.ivTeacherAvatar1.load("")
  }

  /**
   * 隐藏所有师资信息视图
   */
  private fun hideAllTeachers(binding: ItemSearchLiveBinding) {
    // 布局中默认有6个静态视图

    val childCount = binding.lTeacher.childCount
    // The first six children are the static slots, so dynamic chips always sit at index 6 and
    // beyond. For example, a childCount of 9 removes three views starting at index 6.
    if (childCount > 6) {
      // 移除动态添加的视图
      binding.lTeacher.removeViews(6, childCount - 6)
    }

    // 隐藏所有已存在的视图
    binding.ivTeacherAvatar1.gone()
    // Every static slot is hidden so each render starts from the same blank state.
    binding.ivTeacherAvatar2.gone()
    binding.ivTeacherAvatar3.gone()
    binding.ivTeacherAvatar4.gone()
    binding.txtTeacherName.gone()
    binding.txtMoreTeachers.gone()
  }

  /**
   * 师资项数据类
   * @param id 教师ID(可能为null,如直接从teacherName解析的情况)
   * @param avatarUrl 头像URL(可能为null或空字符串,支持占位图显示)
   * @param name 教师姓名
   */
  private data class TeacherItem(
    val id: String?,
    val avatarUrl: String?,
    val name: String,
  )

  /**
   * 动态渲染师资项列表
   * 支持图片为空时显示占位图
   * @param binding ViewBinding对象
   * @param items 师资项列表
   */
  private fun renderTeacherItems(
    binding: ItemSearchLiveBinding,
    items: List<TeacherItem>,
  ) {
    binding.lTeacher.visible()
    hideAllTeachers(binding)

    // 预先获取尺寸和颜色值,避免在循环中重复调用
    val margin8 = UIUtils.dp2px(8)
    val margin6 = UIUtils.dp2px(6)
    val imageSize = UIUtils.dp2px(18)  // 图标尺寸18
    val textColor = UIUtils.getColor(R.color.c_6C6D77)
    /**
     * getDimension returns pixels, which is why the text size is later set with COMPLEX_UNIT_PX.
     */
    val textSize12 = UIUtils.getResource().getDimension(R.dimen.txt_12)

    // 只有一个老师时显示姓名
    val isSingleTeacher = items.size == 1

    /**
     * Unlike the slot-based helpers, there is no cap here: every item gets its own chip.
     */
    items.forEachIndexed { index, item ->
      // 创建容器 LinearLayout,用于水平排列图标和文字
      val teacherContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        // The params are FlexboxLayout params because the container is added to lTeacher. The
        // right and bottom margins space the chips as they wrap.
        layoutParams = FlexboxLayout.LayoutParams(
          FlexboxLayout.LayoutParams.WRAP_CONTENT,
          FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
          rightMargin = margin8
          bottomMargin = margin6
        }
      }

      // 1. 创建头像ImageView
      val avatarView = ImageView(context).apply {
        layoutParams =
          android.widget.LinearLayout.LayoutParams(imageSize, imageSize)
        scaleType = android.widget.ImageView.ScaleType.CENTER_CROP

        val avatarUrl = item.avatarUrl
        // A null or empty URL goes straight to the placeholder image. Otherwise
        // loadCircleWithHolder gets the placeholder as its fallback.
        if (!avatarUrl.isNullOrEmpty()) {
          // URL有效,加载头像,失败时显示占位图
          this.loadCircleWithHolder(avatarUrl, R.mipmap.default_avatar)
        } else {
          // URL为空或null,直接显示占位图
          this.setImageResource(R.mipmap.default_avatar)
        }
      }
      teacherContainer.addView(avatarView)

      // 2. 如果是单个老师,添加姓名
      if (isSingleTeacher && index == 0) {
        val nameView = TextView(context).apply {
          layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          ).apply {
            leftMargin = UIUtils.dp2px(4)
          }
          setTextColor(textColor)
          setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize12
          )
          // The name is limited to one line so a long name does not push the chip taller.
          maxLines = 1
          text = item.name
        }
        teacherContainer.addView(nameView)
        nameView.click {
          // Items with a null id, such as teacherName entries, do nothing when tapped.
          item.id?.let { id ->
            val intent = Intent(context, TeacherDetailActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("id" to id).toBundle()!!)
            context.startActivity(intent)
          }
        }
      }

      // 将容器添加到 lTeacher
      binding.lTeacher.addView(teacherContainer)
      // The avatar follows the same rule as the name: the detail page opens only when the item has
      // an id.
      avatarView.click {
        item.id?.let { id ->
          val intent = Intent(context, TeacherDetailActivity::class.java)
          intent.putExtras(arrayOf<Pair<String, Any?>>("id" to id).toBundle()!!)
          context.startActivity(intent)
        }
      }

    }
  }
}
