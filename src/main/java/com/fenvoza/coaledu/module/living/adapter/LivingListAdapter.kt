/*
 * Binds live-stream beans into list rows, sizing each cover to half the screen width, choosing one
 * of four price or access displays and styling a status badge from frontLiveStatus. While isEdit
 * is true, tapping a row toggles the bean's isChecked flag, fires the update callback and redraws
 * every row. Otherwise a row tap reports its data position to the itemClick callback. isAllChoose
 * and selectCount read the isChecked flags back across data. Callbacks come from the listener DSL,
 * and until it is called taps report nothing because mListener starts null.
 */
package com.fenvoza.coaledu.module.living.adapter

import android.content.Context
import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ItemListLivingBinding
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

/**
 * 直播列表的适配器
 */
class LivingListAdapter(
	private val context: Context,
	data:MutableList<LivingSimpleBean>
): BaseQuickAdapter<LivingSimpleBean, BaseViewHolder>(R.layout.item_list_living, data){
	//是否是编辑状态
	var isEdit = false
	override fun convert(helper: BaseViewHolder, item: LivingSimpleBean){
		val bind = ItemListLivingBinding.bind(helper.itemView)
		// Subtracting headerLayoutCount turns the adapter position into an index into data.
		val position = helper.adapterPosition - headerLayoutCount
		//更新图片大小
		val params = bind.ivLogo.layoutParams
		// Two columns share the width left after four 6dp gaps, plus 1dp; at density 3 on a 1080px
		// screen this is (1080 - 72) / 2 + 3 = 507px wide and 507 / 1.82 = 278px tall.
		params.width = (UIUtils.getScreenWidth() - UIUtils.dp2px(6) * 4) / 2 + UIUtils.dp2px(1)
		params.height = (params.width / 1.82).toInt()
		bind.ivLogo.layoutParams = params
		//加载数据
		bind.ivLogo.loadWithHolder(item.logoFile ?: "", R.mipmap.ic_course_detail_cover)
		bind.txtName.text=item.name
		//设置中划线
		bind.txtOldPrice.paintFlags =(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
		// Branch order sets priority: type "1" hides all pricing before permission is checked, and
		// permission wins over free; a null type counts as "0" and a null hasPermission as "N".
		when{
			"1"==(item.type ?: "0") -> {
				bind.lPay.gone()
				bind.txtStudy.gone()
				bind.txtIntegral.gone()
			}
			//有权限
			"Y"==(item.hasPermission ?: "N") -> {
				//显示学习字样
				bind.lPay.gone()
				bind.txtStudy.visible()
				bind.txtIntegral.gone()
			}
			//免费
			"1"==item.isFree -> {
				bind.txtStudy.gone()
				bind.lPay.visible()
				bind.txtNowPrice.text="免费"
				// Rows are recycled, so every branch sets each view's visibility, and the paid
				// branch shows the old price again.
				bind.txtOldPrice.gone()
				bind.txtIntegral.gone()
			}
			//普通付费
			else -> {
				bind.txtStudy.gone()
				bind.lPay.visible()
				bind.txtNowPrice.text= PriceUtils.formatPriceWithSymbol(item.sellPrice)
				bind.txtOldPrice.visible()
				bind.txtOldPrice.text= PriceUtils.formatPriceWithSymbol(item.fixedPrice)
				if("Y"==item.isIntegral){
					bind.txtIntegral.visible()
					bind.txtIntegral.text="${item.integralPrice} 积分"
				}else{
					bind.txtIntegral.gone()
				}
			}
		}

		// A null or unknown status falls to the gray badge showing liveStatusName.
		when(item.frontLiveStatus ?: ""){
			"PlayBack" -> {
				bind.flState.background = UIUtils.getDrawable(R.drawable.shape_circle_living_tag_green_bg)
				bind.ivState.setImageResource(R.mipmap.ico_living_reback)
				bind.txtCount.text=item.liveStatusName
			}
			"Living" -> {
				bind.flState.background = UIUtils.getDrawable(R.drawable.shape_circle_living_tag_orange_bg)
				bind.ivState.setImageResource(R.mipmap.ico_living_now)
				//此时需要显示观看人数
				bind.txtCount.text="${item.viewCount ?: "0"}人浏览"
			}
			else -> {
				bind.flState.background = UIUtils.getDrawable(R.drawable.shape_circle_living_tag_gray_bg)
				bind.ivState.setImageResource(R.mipmap.ico_living_reback)
				bind.txtCount.text=item.liveStatusName
			}
		}
		/*
		* 调整其他内容的参数和所示内容
		* */
		if(isEdit){
			//设置checkbox可见
			bind.cbNews.visible()
			//将checkbox的状态和实体类的状态绑定一下
			bind.cbNews.isChecked=item.isChecked
			// The row's checkbox and bean are updated together, then update runs so the owner can
			// re-read isAllChoose or selectCount, and notifyDataSetChanged redraws all rows.
			bind.root.click {
				//处理checkbox状态
				if(item.isChecked){
					bind.cbNews.isChecked=false
					item.isChecked=false
				}else{
					bind.cbNews.isChecked=true
					item.isChecked=true
				}
				mListener?.update?.invoke()
				notifyDataSetChanged()
			}
		}else{
			//隐藏checkbox
			bind.cbNews.gone()

			bind.rlRoot.click {
				//回调item点击
				mListener?.itemClick?.invoke(position)
			}
			// Tapping the study label is handled as a tap on the whole row.
			bind.txtStudy.click {
				//按整项点击处理
				bind.rlRoot.performClick()
			}
		}
	}
	/**
	 * 判断是否为全选状态
	 */
	fun isAllChoose(): Boolean{
		// An empty list counts as all chosen.
		for(bean in data){
			if(!bean.isChecked){
				return false
			}
		}
		return true
	}
	/**
	 * 返回当前选择的个数
	 */
	fun selectCount()=run{
		var count=0
		for(bean in data){
			if(bean.isChecked){
				count++
			}
		}
		count
	}
	inner class ListenerBuilder {
		internal var itemClick: ((position:Int) -> Unit)? = null
		internal var update:(()->Unit)?= null
		/**
		 * 反馈item点击事件
		 */
		fun item(action: (position:Int) -> Unit) {
			itemClick = action
		}

		fun update(action: () -> Unit) {
			update = action
		}
	}
	private var mListener:ListenerBuilder?=null

	//使用DSL的方式来实现监听
	fun listener(listenerBuilder: (ListenerBuilder.() -> Unit)) {
		// Each call replaces any earlier builder, so only the latest callbacks stay.
		mListener = ListenerBuilder().apply(listenerBuilder)
	}
}
