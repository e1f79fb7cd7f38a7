package com.fenvoza.coaledu

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.bean.SearchHistory
import com.fenvoza.coaledu.bean.ai.AiSessionCache
import com.fenvoza.coaledu.widget.loading.ErrorCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stand-ins of stubs/java for the adapter, popup, LoadSir, MagicIndicator and LitePal libraries. */
@RunWith(RobolectricTestRunner::class)
class LibraryStandInsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private class TextAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(0, data) {
        override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int) =
            BaseViewHolder(TextView(parent.context).apply { id = 1; layoutParams = RecyclerView.LayoutParams(-1, 40) })

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(1, "$item@${helper.adapterPosition - headerLayoutCount}")
        }
    }

    private fun RecyclerView.layOut() {
        idle()
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 2000)
        idle()
    }

    @Test
    fun quickAdapterBindsHeaderItemsClicksEmptyViewAndLoadMore() {
        val list = mutableListOf("a", "b", "c")
        val adapter = TextAdapter(list)
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        rv.adapter = adapter
        activity.setContentView(rv)
        adapter.setHeaderView(TextView(activity).apply { text = "HEAD" })
        var clicked = -1
        adapter.setOnItemClickListener { _, _, position -> clicked = position }
        var loads = 0
        adapter.setOnLoadMoreListener({ loads++ }, rv)
        rv.layOut()
        assertEquals("HEAD", ((rv.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text)
        assertEquals("a@0", (rv.getChildAt(1) as TextView).text)
        rv.getChildAt(3).performClick()
        assertEquals(2, clicked)
        assertEquals(1, loads)
        list.add("d")
        adapter.notifyItemInserted(4)
        adapter.loadMoreComplete()
        rv.layOut()
        assertEquals(2, loads)
        adapter.loadMoreEnd()
        rv.layOut()
        assertEquals(2, loads)
        assertEquals(listOf("a", "b", "c", "d"), adapter.data)
        adapter.setEmptyView(TextView(activity).apply { text = "EMPTY" })
        adapter.setNewData(mutableListOf())
        rv.layOut()
        assertEquals("EMPTY", ((rv.getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text)
    }

    @Test
    fun confirmPopupFillsTheLayoutAndRunsTheConfirmAction() {
        var confirmed = false
        val pop = XPopup.Builder(activity).asConfirm("提示", "内容", "取消", "确定",
            { confirmed = true }, null, false, R.layout.pop_normal_center_confirm).show()
        idle()
        assertTrue(pop.isShow)
        assertEquals("内容", pop.findViewById<TextView>(R.id.tv_content)!!.text)
        pop.findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertTrue(confirmed)
        assertFalse(pop.isShow)
    }

    @Test
    fun loadSirSwapsPagesInPlaceAndAsksForReload() {
        val parent = LinearLayout(activity)
        val content = TextView(activity)
        parent.addView(TextView(activity))
        parent.addView(content)
        activity.setContentView(parent)
        var reloads = 0
        val service = LoadSir.getDefault().register(content) { reloads++ }
        assertEquals(1, parent.indexOfChild(service.loadLayout))
        service.showCallback(ErrorCallback::class.java)
        assertEquals(View.INVISIBLE, content.visibility)
        service.loadLayout.getChildAt(1).performClick()
        assertEquals(1, reloads)
        service.showCallback(SuccessCallback::class.java)
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(1, service.loadLayout.childCount)
    }

    @Test
    fun magicIndicatorTitlesSwitchAndFollowThePager() {
        val pager = ViewPager(activity).apply {
            id = View.generateViewId()
            adapter = object : PagerAdapter() {
                override fun getCount() = 3
                override fun isViewFromObject(view: View, obj: Any) = view === obj
                override fun instantiateItem(container: ViewGroup, position: Int) =
                    View(activity).also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                    container.removeView(obj as View)
            }
        }
        val indicator = MagicIndicator(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(indicator, LinearLayout.LayoutParams(-1, 100))
            addView(pager, LinearLayout.LayoutParams(-1, 400))
        })
        val titles = mutableListOf<ColorTransitionPagerTitleView>()
        val navigator = CommonNavigator(activity)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = 3
            override fun getTitleView(context: android.content.Context, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context).apply {
                    normalColor = 0xff000000.toInt()
                    selectedColor = 0xffff0000.toInt()
                    setOnClickListener { pager.currentItem = index }
                    titles.add(this)
                }

            override fun getIndicator(context: android.content.Context): IPagerIndicator =
                LinePagerIndicator(context).apply { mode = LinePagerIndicator.MODE_EXACTLY; setColors(0xffff0000.toInt()) }
        }
        indicator.navigator = navigator
        ViewPagerHelper.bind(indicator, pager)
        idle()
        titles[2].performClick()
        idle()
        assertEquals(2, pager.currentItem)
        assertEquals(0xffff0000.toInt(), titles[2].currentTextColor)
        assertEquals(0xff000000.toInt(), titles[0].currentTextColor)
    }

    @Test
    fun litePalStoresFindsUpdatesAndDeletesRows() {
        val quote = "x' or '1'='1"
        SearchHistory().apply { history = "first" }.save()
        val second = SearchHistory().apply { history = quote }
        second.save()
        assertTrue(second.id > 0)
        assertEquals(quote, LitePal.order("id desc").limit(1).find(SearchHistory::class.java)[0].history)
        assertEquals(1, LitePal.where("history = ?", quote).find(SearchHistory::class.java).size)
        AiSessionCache().apply { sessionId = "s"; userId = "u"; title = "t" }.save()
        AiSessionCache().apply { sessionId = "s"; userId = "u"; title = "t2"; lastUpdatedAt = 5 }
            .saveOrUpdate("sessionId = ? and userId = ?", "s", "u")
        val sessions = LitePal.where("userId = ?", "u").find(AiSessionCache::class.java)
        assertEquals(1, sessions.size)
        assertEquals(5L, sessions[0].lastUpdatedAt)
        assertEquals(1, LitePal.delete(SearchHistory::class.java, second.id))
        assertEquals(1, LitePal.deleteAll(AiSessionCache::class.java, "sessionId = ?", "s"))
        assertEquals(1, LitePal.findAll(SearchHistory::class.java).size)
    }
}
