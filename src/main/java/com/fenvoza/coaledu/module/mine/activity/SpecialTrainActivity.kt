/*
 * Shows one special training's name and opens a related screen for each tapped row, passing on the
 * training id read from the launching intent. binding is lateinit and only assigned in initView,
 * so click handlers registered or fired before that would throw. The three evaluation rows go
 * through toNextPageNeedLogin, while the other rows start their screens directly.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Intent
import android.view.ViewGroup

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.databinding.ActivityMineSpecialFileBinding
import com.fenvoza.module.base.BaseActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toBundle

class SpecialTrainActivity : BaseActivity(){
    private lateinit var binding: ActivityMineSpecialFileBinding
    override fun getLayoutId(): Int = R.layout.activity_mine_special_file
    private var trainName = ""
    var trainId = ""
    override fun initView() {
        // Binds to the first child of the window's content frame instead of inflating, so the
        // layout from getLayoutId must already be attached when this runs.
        binding= ActivityMineSpecialFileBinding.bind(this.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.includeBlueHead.tvHeadTitle.text = "专题档案"
        binding.includeBlueHead.llRightShare.invisible()
        binding.includeBlueHead.ivSearch.setImageResource(R.mipmap.ic_white_search)
        // Missing extras fall back to empty strings, so later bundles carry "" as the id rather
        // than null.
        trainName = intent.getStringExtra("name")?:""
        trainId = intent.getStringExtra("id")?:""
        binding.tvName.text = trainName
    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click {
            finish()
        }
        binding.llTrainNotice.click{
            startActivity(Intent(this,TrainNoticeActivity::class.java).apply {
                // The !! on toBundle means a null bundle would throw at tap time instead of
                // starting the screen.
                putExtras(arrayOf("id" to trainId,"type" to "Special").toBundle()!!)
            })
        }
        binding.llPPT.click {
            startActivity(Intent(this,TrainLessonListActivity::class.java).apply {
                putExtras(arrayOf("id" to trainId,"type" to "Special").toBundle()!!)
            })
        }
        // All three evaluation rows open TrainCourseAssessActivity and differ only in "type"
        // (Teacher, Classes, Cultivate); isSpecial travels as a Boolean.
        binding.llTeacherEvaluation.click {
            toNextPageNeedLogin{
                startActivity(Intent(this,TrainCourseAssessActivity::class.java).apply {
                    putExtras(arrayOf("id" to trainId,"type" to "Teacher","isSpecial" to true).toBundle()!!)
                })
            }
        }
        binding.llComprehensiveEvaluation.click {
            toNextPageNeedLogin{
                startActivity(Intent(this,TrainCourseAssessActivity::class.java).apply {
                    putExtras(arrayOf("id" to trainId,"type" to "Classes","isSpecial" to true).toBundle()!!)
                })
            }
        }
        binding.llPerformanceEvaluationReport.click {
            toNextPageNeedLogin{
                startActivity(Intent(this,TrainCourseAssessActivity::class.java).apply {
                    putExtras(arrayOf("id" to trainId,"type" to "Cultivate","isSpecial" to true).toBundle()!!)
                })
            }
        }
        // Videos skip "type", and the statistics row below passes only the id.
        binding.llVideoMaterial.click {
            startActivity(Intent(this,TrainVideoActivity::class.java).apply {
                putExtras(arrayOf("id" to trainId,"isSpecial" to true).toBundle()!!)
            })
        }
        binding.llSStatistic.click{
            startActivity(Intent(this,SpecialStatisticListActivity::class.java).apply {
                putExtras(arrayOf("id" to trainId).toBundle()!!)
            })
        }

    }
}
