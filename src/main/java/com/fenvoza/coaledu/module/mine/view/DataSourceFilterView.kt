/*
 * A custom Android layout that loads a stored list of key-value data sources into a RecyclerView
 * and reports the chosen entry to a builder-style listener. At construction the stored list is
 * read: with fewer than three entries the view hides itself and builds no adapter, otherwise it
 * shows and calls chooseItem(0) on a new adapter. Callers register the listener with listener {
 * update { ... } } before calling init(), since init() only reaches the listener if one is already
 * set.
 */
package com.fenvoza.coaledu.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.CoalKeyValueBean
import com.fenvoza.coaledu.module.mine.adapter.DataSourceItemAdapter
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.vertical

class DataSourceFilterView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null
) :
    RelativeLayout(mContext, attrs) {


    private var mList = ArrayList<CoalKeyValueBean>()

    /**
     * Assigned only in initRecycle, so it stays uninitialized whenever the view is hidden.
     */
    private lateinit var mAdapter: DataSourceItemAdapter

    private val recycleSource: RecyclerView =
        LayoutInflater.from(mContext).inflate(R.layout.view_skill_data_factory, this, true)
            .findViewById(R.id.recycle)


    init {
        // The filter is only shown when at least three data sources are stored
        if (SPUtils.getDataSourceFactory().isNullOrEmpty() || SPUtils.getDataSourceFactory()!!.size < 3) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            mList = SPUtils.getDataSourceFactory() as ArrayList<CoalKeyValueBean>
            initRecycle()
        }
    }

    private fun initRecycle() {
        recycleSource.run {
            mAdapter = DataSourceItemAdapter(mContext, mList).apply {
                chooseItem(0)
                listener {
                    // mListener is read when each item event fires, so a listener registered after
                    // construction still receives selections; with none set, the value is dropped.
                    adapterItem { vaule ->
                        this@DataSourceFilterView.mListener?.updateAction?.invoke(vaule)
                    }
                }
            }
            vertical(5).adapter = mAdapter
        }
    }

    fun init() {
        // Repeats the constructor's check, so the same branch runs while the stored list is
        // unchanged. For example, two stored entries send the first entry to the listener, and an
        // empty list sends the default entry with id 0.
        if (SPUtils.getDataSourceFactory().isNullOrEmpty() || SPUtils.getDataSourceFactory()!!.size < 3) {
            if (mListener != null) {
                // Falls back to the default data source when none is stored
                if (SPUtils.getDataSourceFactory().isNullOrEmpty()) {
                    mListener?.updateAction?.invoke(CoalKeyValueBean(0, "远教网"))
                } else {
                    mListener?.updateAction?.invoke(
                        SPUtils.getDataSourceFactory()!![0] ?: CoalKeyValueBean(0, "远教网")
                    )
                }
            }
        } else {
            // Touches the lateinit adapter, which the constructor's matching branch has already
            // built.
            mAdapter.chooseItem(0)
        }
    }

    private var mListener: ListenerBuilder? = null
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        internal var updateAction: ((data: CoalKeyValueBean) -> Unit)? = null
        fun update(action: (data: CoalKeyValueBean) -> Unit) {
            this.updateAction = action
        }
    }


}
