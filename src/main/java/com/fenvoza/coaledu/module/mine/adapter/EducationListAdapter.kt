/*
 * Binds diploma records into list rows and switches every row among three modes driven by the
 * isSelectModel and isDelModel flags. In plain mode a tap reports the item's data position to the
 * itemClick callback, and a long press turns on delete mode. In delete mode each row shows a
 * delete button that reports the position to delClick, and a tap turns delete mode off. In select
 * mode a tap flips the bean's isSelected flag. Each mode change calls notifyDataSetChanged so
 * every row rebinds. Selection lives on the beans themselves, where getSelectPosition, getSelectId
 * and cleanSelect read or reset it.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.DiplomaBean
import com.fenvoza.coaledu.databinding.ItemListPersonalGradutationBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils

class EducationListAdapter(private val context: Context, data: MutableList<DiplomaBean>) :
    BaseQuickAdapter<DiplomaBean, BaseViewHolder>(R.layout.item_list_personal_gradutation,data){

    var isDelModel : Boolean = false
    var isSelectModel : Boolean = false
    private lateinit var mListener: ListenerBuilder

    override fun convert(helper: BaseViewHolder, item: DiplomaBean) {
        val binding  = ItemListPersonalGradutationBinding.bind(helper.itemView)
        // Converts the adapter position to an index into data by skipping header views; with one
        // header, adapter position 3 gives data index 2.
        val pst =  helper.adapterPosition - headerLayoutCount
        with(binding){
            txtSchool.text = item.school
            txtPosition.text = item.educationName
            txtSkill.text = item.specialty
            txtOffice.text = item.degree
            txtTime.text = "${item.startTime}\n${item.endTime}"

            // A null image URL is passed as an empty string, so the default_cover placeholder is
            // shown.
            ivLogo.loadWithHolder(item.img ?: "", R.mipmap.default_cover)

            if (isSelectModel){
                lRoot.foreground = UIUtils.getDrawable(R.drawable.shape_translate)
                txtDel.gone()
                // Select mode forces delete mode off, so leaving select mode brings rows back in
                // plain mode.
                isDelModel = false
                lChoose.visible()
                if (item.isSelected){
                    ivChoose.setImageResource(R.mipmap.ico_certification_select)
                }else{
                    ivChoose.setImageResource(R.mipmap.ico_certification_unselect)
                }
                // The checkbox area and the whole row both toggle the same item.
                lChoose.click { selectItem(pst) }
                rlRoot.click { selectItem(pst) }
            }else{
                lChoose.gone()
                if (isDelModel ){
                    lRoot.foreground = UIUtils.getDrawable(R.drawable.shape_half_translate)
                    txtDel.visible()
                    txtDel.click {
                        if (!isSelectModel){
                            // If listener() was never called, the delete tap does nothing instead
                            // of touching an uninitialized lateinit.
                            if (::mListener.isInitialized){
                                mListener.delClick?.invoke(pst)
                            }
                        }
                    }
                    // Tapping a row in delete mode flips isDelModel back to false and rebinds all
                    // rows into plain mode.
                    rlRoot.click {
                        if (!isSelectModel){
                            isSelectModel = false
                            isDelModel = !isDelModel
                            notifyDataSetChanged()
                        }else
                            selectItem(pst)
                    }
                }else{
                    lRoot.foreground = UIUtils.getDrawable(R.drawable.shape_translate)
                    txtDel.gone()
                    rlRoot.click {
                        if(!isSelectModel){
                            if (::mListener.isInitialized){
                                mListener.itemClick?.invoke(pst)
                            }
                        }else
                            selectItem(pst)
                    }
                    // Long press toggles delete mode for the whole list; returning true consumes
                    // the event so no tap follows it.
                    rlRoot.setOnLongClickListener {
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
    }

    /**
     * Toggles only the bean at position, so several items can be selected at once; calling it
     * twice on index 2 unselects it again. The list refreshes even when the position matches
     * nothing.
     */
    fun selectItem(position: Int){
        data.forEachIndexed { index, diplomaBean ->
            if (index == position) {
                data[index].isSelected = !data[index].isSelected
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the index of the first selected bean, or -1 when none is selected.
     */
    fun getSelectPosition() : Int{
        data.forEachIndexed { index, diplomaBean ->
            if (diplomaBean.isSelected){
                return index
            }
        }
        return -1
    }

    /**
     * Joins selected IDs in list order: with IDs 5 and 9 selected this builds ",5,9", and the
     * leading comma is cut to give "5,9". With nothing selected it returns "".
     */
    fun getSelectId() : String{
        var pst  = ""
        data.forEachIndexed { index, diplomaBean ->
            if (diplomaBean.isSelected){
                pst += ",${diplomaBean.ID}"
            }
        }

        if (pst.isNotEmpty()&& pst.startsWith(","))
            pst = pst.substring(1, pst.length)

        LogUtils.e(pst)
        return pst
    }

    /**
     * Clears every flag without notifying, so the caller must refresh for the checkboxes to
     * redraw.
     */
    fun cleanSelect(){
        data.forEachIndexed { _, diplomaBean ->
            diplomaBean.isSelected = false
        }
    }

    /**
     * Each call replaces the earlier listener with a new builder; callbacks left unset stay null
     * and are skipped by the ?.invoke calls.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val builder = ListenerBuilder().apply(listenerBuilder)
        mListener = builder
    }

    inner class ListenerBuilder {
        internal var itemClick: ((Int) -> Unit)? = null
        internal var delClick: ((Int) -> Unit)? = null

        fun itemClick(action: (Int) -> Unit) {
            itemClick = action
        }

        fun del(action: (Int) -> Unit) {
            delClick = action
        }
    }
}
