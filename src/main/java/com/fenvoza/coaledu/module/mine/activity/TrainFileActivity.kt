/*
 * Shows the archive menu for one training class. initView reads the class name and id from the
 * launching intent, and onClick wires each menu row to open a detail screen that receives that id
 * under the "id" key. The three assessment rows open one shared screen and differ only by a "type"
 * extra; each first sends a user who is not logged in to the login screen. The click handlers read
 * binding and trainId, so initView must have run first.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Intent
import android.view.ViewGroup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityMineTrainFileBinding
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.base.BaseActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toBundle

/**
 * 培训班档案
 */
class TrainFileActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_mine_train_file

    private lateinit var binding: ActivityMineTrainFileBinding
    private var trainName: String = ""  //培训班名称
    private var trainId: String = ""   //培训班id

    override fun initView() {
        // Binds to the layout already placed as the first child of the window's content frame
        // instead of inflating a second copy, so the layout from getLayoutId must be set before
        // this runs.
        binding = ActivityMineTrainFileBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(
                0))
        binding.includeBlueHead.tvHeadTitle.text = "培训班档案"
        binding.includeBlueHead.llRightShare.invisible()
        binding.includeBlueHead.ivSearch.setImageResource(R.mipmap.ic_white_search)
        // A missing extra falls back to "", and every screen opened from this menu then receives
        // that empty id.
        trainName = intent.getStringExtra("name") ?: ""
        trainId = intent.getStringExtra("id") ?: ""
        binding.tvName.text = trainName
    }

    override fun onClick() {
        binding.includeBlueHead.llLeftBack.click { finish() }
        binding.llTrainNotice.click {
            val intent = Intent(this, TrainNoticeActivity::class.java)
            // The notice, report, exam, lesson and video rows forward only trainId and open
            // without a login check.
            intent.putExtras(arrayOf("id" to trainId).toBundle()!!)
            startActivity(intent)
        }

        binding.llStuRegForm.click {
            val intent = Intent(this, TrainReportActivity::class.java)
            intent.putExtras(arrayOf("id" to trainId).toBundle()!!)
            startActivity(intent)
        }
        binding.llStuRegExam.click {
            val intent = Intent(this, TrainExamListActivity::class.java)
            intent.putExtras(arrayOf("id" to trainId).toBundle()!!)
            startActivity(intent)
        }
        binding.llTrainppt.click {
            val intent = Intent(this, TrainLessonListActivity::class.java)
            intent.putExtras(arrayOf("id" to trainId).toBundle()!!)
            startActivity(intent)
        }
        binding.llTeacherEvaluation.click {
            // A user who is not logged in goes to login and the assessment screen is not opened,
            // so they must tap the row again afterwards.
            if (!SPUtils.userLogined) {
                startActivity(Intent(this, LoginActivity::class.java))
                return@click
            }
            val intent = Intent(this, TrainCourseAssessActivity::class.java)
            // "Teacher" selects the teacher evaluation in the shared assessment screen, while the
            // rows below pass "Classes" and "Cultivate".
            intent.putExtras(arrayOf("id" to trainId, "type" to "Teacher").toBundle()!!)
            startActivity(intent)
        }
        binding.llComprehensiveEvaluation.click {
            if (!SPUtils.userLogined) {
                startActivity(Intent(this, LoginActivity::class.java))
                return@click
            }
            val intent = Intent(this, TrainCourseAssessActivity::class.java)
            intent.putExtras(arrayOf("id" to trainId, "type" to "Classes").toBundle()!!)
            startActivity(intent)
        }
        binding.llPerformanceEvaluationReport.click {
            if (!SPUtils.userLogined) {
                startActivity(Intent(this, LoginActivity::class.java))
                return@click
            }
            val intent = Intent(this, TrainCourseAssessActivity::class.java)
            intent.putExtras(arrayOf("id" to trainId, "type" to "Cultivate").toBundle()!!)
            startActivity(intent)
        }
        binding.llVideoMaterial.click{
            val intent = Intent(this, TrainVideoActivity::class.java)
            intent.putExtras(arrayOf("id" to trainId).toBundle()!!)
            startActivity(intent)
        }
    }

}
