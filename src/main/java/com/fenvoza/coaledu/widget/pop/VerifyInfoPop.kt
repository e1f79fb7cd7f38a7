/*
 * A center popup, at most 80% of the screen wide, that shows a student's details from the given
 * UserInfoBean for checking when onCreate runs. Callers register update and down actions through
 * listener's builder. Each of those buttons dismisses the popup first and then runs its action,
 * while the close icon only dismisses.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.PopVerifyInfoBinding
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithHolder

/**
 * 功能：学员信息核验弹框
 */
class VerifyInfoPop(
    context: Context,
    private var infoBean: UserInfoBean?,
    private var title: String = "培训学时证明",
) :
    CenterPopupView(context) {

    private lateinit var binding: PopVerifyInfoBinding
    /**
     * On a 1080-pixel-wide screen this gives 864.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * .8f).toInt()

    override fun onCreate() {
        super.onCreate()
        // binding is lateinit and assigned only here, so any use before onCreate throws.
        binding = PopVerifyInfoBinding.bind(this.popupImplView)
        // An empty title leaves the layout's own title text in place.
        if (!title.isNullOrEmpty()) {
            binding.txtTitle.text = title
        }
        binding.txtUpdate.click {
            smartDismiss()
            mListener?.updateClick?.invoke()
        }
        binding.txtDown.click {
            smartDismiss()
            mListener?.downClick?.invoke()
        }
        binding.ivClose.click {
            smartDismiss()
        }

        // With a null infoBean every field keeps its layout text, and only the click handlers are
        // wired.
        if (infoBean != null) {
            binding.txtName.text = infoBean!!.realName
            // When infoBean has no avatar, the picture comes from the stored user info instead. If
            // that parses to null, the view is left as laid out.
            if (infoBean!!.avatar == null) {
                val userInfo =
                    Gson().fromJson(SPUtils.getUserInfo(), UserInfoBean::class.java)
                if (userInfo != null) {
                    binding.ivAvatar.loadWithHolder(userInfo.avatar, R.mipmap.default_avatar)
                }
            } else {
                binding.ivAvatar.loadWithHolder(infoBean!!.avatar, R.mipmap.default_avatar)
            }
            binding.txtPid.text = infoBean!!.idCard
            binding.txtWorkPosition.text = infoBean!!.enterpriseName
            binding.txtPosition.text = infoBean!!.position
            binding.txtType.text = infoBean!!.gradeName
        }
    }

    /**
     * Null until listener is called, so taps made before that only dismiss the popup.
     */
    private var mListener: ListenerBuilder? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_verify_info
    }


    inner class ListenerBuilder {
        internal var updateClick: (() -> Unit)? = null
        fun update(action: () -> Unit) {
            updateClick = action
        }

        internal var downClick: (() -> Unit)? = null
        fun down(action: () -> Unit) {
            downClick = action
        }

    }

    /**
     * Each call builds a fresh ListenerBuilder, so any action not set in the latest block is
     * dropped.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply {
            listenerBuilder()
        }
    }

}
