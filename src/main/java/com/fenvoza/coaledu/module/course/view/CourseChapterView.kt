/*
 * Shows a course's chapter entries in a vertical list, or a tip text when there are none, and
 * passes clicks on entries out through onClick. setChapterData stores the CourseDetailBean, fills
 * mList with directorys followed by videos, and rebuilds the adapter. A click on a video entry
 * goes to startCoursePlayActivity, which hands the stored bean and the entry's ID to onClick.
 * initView must run before setChapterData, and setChapterData sets detailBean before any click can
 * read it.
 */
package com.fenvoza.coaledu.module.course.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.ChapterDirectorysBean
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.coaledu.databinding.LayoutRecyclerViewBinding
import com.fenvoza.coaledu.module.course.adapter.CourseChapterAdapter
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

class CourseChapterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutRecyclerViewBinding
    /**
     * Reading this before the first setChapterData throws UninitializedPropertyAccessException.
     */
    lateinit var detailBean:CourseDetailBean
    private lateinit var mAdapter: CourseChapterAdapter
    private val mList = arrayListOf<Directory>()
    /**
     * Receives the stored course detail bean and the clicked entry's ID as a string; a click does
     * nothing while this is null.
     */
    var onClick:((CourseDetailBean,String)->Unit)?=null

    fun initView() {
        if (!::binding.isInitialized) binding = LayoutRecyclerViewBinding.inflate(LayoutInflater.from(context),this,true)

    }

    fun setChapterData(it:ChapterDirectorysBean,courseDetailBean: CourseDetailBean) {
        detailBean=courseDetailBean
        // When directorys is null or empty, only videos are listed, and if videos is also empty
        // the tip replaces the list.
        if(it.directorys.isNullOrEmpty()) {
            mList.clear()

            if(it.videos.isNullOrEmpty()){
                gone(binding.recyclerView)
                visible(binding.tvTip)
                binding.tvTip.text="暂无章节"
            }else{
                mList.addAll(it.videos)
                initRecycler()
            }

        }else{
            mList.clear()
            mList.addAll(it.directorys)
            // Directory entries come first, then videos: for example, 2 directorys and 3 videos
            // give 5 items, with the videos at positions 2 to 4.
            mList.addAll(it.videos)
            initRecycler()
        }
    }

     private fun initRecycler(){
        // Visibility is reset here because an earlier call may have hidden the list to show the
        // tip.
        visible(binding.recyclerView)
        gone(binding.tvTip)
        binding.recyclerView.vertical()
        mAdapter=CourseChapterAdapter(context,mList,false)
        binding.recyclerView.adapter=mAdapter
        // The adapter passes its list and an index, and the ID of that entry is converted to a
        // string for onClick.
        mAdapter.fVideosClick = {  list,index->
            startCoursePlayActivity(list[index].ID.toString())

        }
    }


    private fun showLoginDialog(videoId:String){
        XPopup.Builder(context)
            .asConfirm(
                "提示", UIUtils.getString(R.string.login_tip_txt),
                "试看", "确定",
                {
                    context.startActivity(Intent(context,LoginActivity::class.java))
                },
                {
                    startCoursePlayActivity(videoId)
                },false,R.layout.pop_normal_center_confirm
            )
            .show()
    }

    private fun startCoursePlayActivity(id:String){
        onClick?.invoke(detailBean,id)
    }

}
