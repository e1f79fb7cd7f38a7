/*
 * Shows the picked image attachments as tiles, plus a trailing add tile while fewer than selectMax
 * items are held. The list is supplied by the caller through setList and read back through data.
 * getItemCount, getItemViewType and onBindViewHolder all index it directly, so it must be non-null
 * before the RecyclerView lays out. The add tile forwards taps to the constructor's listener. Each
 * picture tile's delete icon removes its entry in place, and a tap on the tile body reports the
 * holder's current position to the optional item listener.
 */
package com.fenvoza.coaledu.module.doctor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.AttachmentBean
import com.fenvoza.coaledu.inter.OnItemClickListener
import com.fenvoza.module.ext.loadSetRoundCenterCropWithHolder
import com.fenvoza.module.util.UIUtils

class SkillImageAdapter(context: Context?, private val mOnAddPicClickListener: onAddPicClickListener) : RecyclerView.Adapter<SkillImageAdapter.ViewHolder>()  {
    /**
     * setList stores the caller's reference, so removals made here also change the caller's list.
     */
    private var list: MutableList<AttachmentBean>? = ArrayList()
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mItemClickListener: OnItemClickListener? = null

    /**
     * 最大图片选择数，默认5
     */
    private var selectMax = 5

    fun delete(position: Int) {
        try {
            // NO_POSITION and out-of-range positions are ignored, and any exception is only
            // printed, so a bad index leaves the list unchanged.
            if (position != RecyclerView.NO_POSITION && list!!.size > position) {
                val index = position
                list!!.removeAt(index)
                notifyItemRemoved(index)
                // Rebinds the rows from the removed index on, so the later images and the add tile
                // shift up one slot.
                notifyItemRangeChanged(index, list!!.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    fun setList(list: MutableList<AttachmentBean>?) {
        this.list = list
    }

    val data: MutableList<AttachmentBean> // a property: SkillOnlineAskActivity reads it as mAdapter.data
        get() = if (list == null) ArrayList() else list!!

    /**
     * Unlike delete, this only changes the list and sends no notification, so the caller must
     * refresh the view. A null list is ignored.
     */
    fun remove(position: Int) {
        if (list != null) {
            if (position < list!!.size) {
                list!!.removeAt(position)
            }
        }
    }

    override fun getItemCount(): Int {
        // With selectMax 5, three images give 4 items, the last being the add tile. Five images
        // give 5 items and no add tile.
        return if (list!!.size < selectMax) {
            list!!.size + 1
        } else {
            list!!.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.gv_filter_image, viewGroup, false))
    }

    /**
     * 创建ViewHolder
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mImg: ImageView = view.findViewById(R.id.fiv)
        var mIvDel: ImageView = view.findViewById(R.id.iv_del)
    }

    /**
     * 判断是否是+号图片
     */
    private fun isShowAddItem(position: Int): Boolean {
        // Only the slot just past the last image matches. For example, with 3 images position 3 is
        // the add tile. When the list is full, no such slot is counted, so no position matches.
        val size = if (list!!.size == 0) 0 else list!!.size
        return position == size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //少于最大数量时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ico_add_pic)
            holder.mImg.setOnClickListener {
                mOnAddPicClickListener.onAddPicClick()
            }
            holder.mIvDel.visibility = View.INVISIBLE
        } else {
            holder.mIvDel.visibility = View.VISIBLE
            holder.mIvDel.setOnClickListener {
                // The position is read at click time because earlier removals may have shifted
                // this row since it was bound.
                val index = holder.adapterPosition
                // adapterPosition 可能返回 NO_POSITION(-1)
                if (index != RecyclerView.NO_POSITION && list!!.size > index) {
                    list!!.removeAt(index)
                    notifyItemRemoved(index)
                    notifyItemRangeChanged(index, list!!.size)
                }
            }
            // The bind-time position is safe here because picture tiles only occupy positions
            // below list.size.
            holder.mImg.loadSetRoundCenterCropWithHolder(list!![position].filePath,UIUtils.dp2px(6),R.color.color_dcdcdc)
            // The listener is attached only if it was set before binding, so a later
            // setOnItemClickListener affects only rows bound afterwards.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener {
                    val adapterPosition = holder.adapterPosition
                    mItemClickListener!!.onItemCLick(adapterPosition)
                }
            }
        }
    }

    fun setOnItemClickListener(l: OnItemClickListener?) {
        mItemClickListener = l
    }

    /**
     * 添加图片点击回调
     */
    interface onAddPicClickListener {
        fun onAddPicClick()
    }

    companion object {
        /**
         * 添加图片按钮
         */
        const val TYPE_CAMERA = 1

        /**
         * 图片
         */
        const val TYPE_PICTURE = 2
    }
}
