/*
 * Shows the certificate list with two modes, delete and multi-select. Both are kept in flags
 * shared by the whole adapter, not per row. convert reads the flags on every bind, so a change
 * only shows after notifyDataSetChanged, which the click handlers call. A long press switches
 * every row into delete mode. Each row's selection is kept in the bean's isSelected, which
 * selectItem toggles and the getters read. Clicks reach the caller through the handlers set with
 * listener.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.CertificationBean
import com.fenvoza.coaledu.databinding.ItemListPersonalPaperBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils

/**
 *    File    : CertificationListAdapter.kt
 *    Desc    : 资格证列表
 */
class CertificationListAdapter(private val context: Context, data: List<CertificationBean>) : BaseQuickAdapter<CertificationBean, BaseViewHolder>(R.layout.item_list_personal_paper, data) {

    //编辑状态
    var isDelModel = false

    //选择状态
    var isSelectModel = false

    override fun convert(helper: BaseViewHolder, item: CertificationBean) {
        val binding = ItemListPersonalPaperBinding.bind(helper.itemView)
        // Index into data, not the adapter position: header rows are subtracted, so with one
        // header the item at adapter position 1 gives 0. The lambdas below capture this value at
        // bind time.
        val pst = helper.adapterPosition - headerLayoutCount
        binding.txtName.text = item.name
        binding.txtDes.text = item.memo
        binding.txtTime.text =item.getTime
        binding.txtLimitTime.text = item.validityTime
        binding.ivLogo.loadWithHolder(item.img ?: "", R.mipmap.default_cover)
        if (isSelectModel){
            binding.lRoot.foreground = UIUtils.getDrawable(R.drawable.shape_translate)
            binding.txtDel.gone()
            // Select mode turns delete mode off, so when select mode ends the rows come back in
            // normal mode, not delete mode.
            isDelModel = false
            binding.lChoose.visible()
            if (item.isSelected){
                binding.ivChoose.setImageResource(R.mipmap.ico_certification_select)
            }else {
                binding.ivChoose.setImageResource(R.mipmap.ico_certification_unselect)
            }
            binding.lChoose.click {
                selectItem(pst)
            }
            binding.lRoot.click { selectItem(pst) }
        }else {
            binding.lChoose.gone()
            if (isDelModel) {
                binding.lRoot.foreground = UIUtils.getDrawable(R.drawable.shape_half_translate)
                binding.txtDel.visible()
                binding.txtDel.click {
                    if (!isSelectModel) mListener?.delClick?.invoke(pst)
                }
                // In delete mode, tapping the row body flips the shared isDelModel back off and
                // refreshes, so every row returns to normal mode instead of opening the item.
                binding.lRoot.click {
                    if (!isSelectModel){
                        isSelectModel = false
                        isDelModel = !isDelModel
                        notifyDataSetChanged()
                    }else {
                        selectItem(pst)
                    }
                }
            } else {
                binding.lRoot.foreground = UIUtils.getDrawable(R.drawable.shape_translate)
                binding.txtDel.gone()
                binding.lRoot.click {
                    if (!isSelectModel){
                        mListener?.itemClick?.invoke(pst)
                    }else {
                        selectItem(pst)
                    }
                }
                // Returning true consumes the long press so no click follows. Flipping the shared
                // isDelModel puts every row into delete mode at once.
                binding.lRoot.setOnLongClickListener {
                    if (!isSelectModel){
                        isSelectModel = false
                        isDelModel = !isDelModel
                        notifyDataSetChanged()
                    }
                    true
                }
            }
        }
    }

    //选中操作
    fun selectItem(pst:Int){
        // Only the row at pst is toggled and the others keep their state, so several rows can be
        // selected together. A pst out of range toggles nothing but still refreshes.
        for (index in 0 until data.size){
            if (index == pst){
                data[index].isSelected = !data[index].isSelected
            }
        }
        notifyDataSetChanged()
    }

    //获取选中的item
    fun getSelectPosition():Int{
        // Returns the first selected index in list order, or -1 when nothing is selected.
        for (item in 0 until data.size){
            if (data[item].isSelected){
                return item
            }
        }
        return -1
    }

    //获取选中的id
    fun getSelectId():String{
        var id = ""
        // Selected IDs are joined in list order, e.g. IDs 3 and 7 give ",3,7", which the next step
        // trims to "3,7". With nothing selected the result is empty.
        for (item in 0 until data.size){
            if (data[item].isSelected){
                id+= "," + data[item].ID
            }
        }
        if (id.isNotEmpty() && id.startsWith(","))id = id.substring(1,id.length)
        LogUtils.e(id)
        return id
    }

    //清洗选中状态
    fun cleanSelect(){
        // Only resets the flags. The caller must refresh the list for the checkmarks to change.
        for (item in 0 until data.size){
            data[item].isSelected = false
        }
    }


    private var mListener: ListenerBuilder? = null

    inner class ListenerBuilder {
        internal var delClick: ((Int) -> Unit)? = null
        internal var itemClick: ((Int) -> Unit)? = null

        fun itemClick( action: (Int) -> Unit) {
            itemClick = action
        }

        fun del( action: (Int) -> Unit) {
            delClick = action
        }

    }


    /**
     * Each call builds a new builder and replaces the old one, so a handler left out of the latest
     * block becomes null and its click does nothing.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val builder = ListenerBuilder()
        listenerBuilder(builder)
        mListener = builder
    }

}
