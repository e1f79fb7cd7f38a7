/*
 * Binds practice paper rows for a course and decides where the start button leads, based on login
 * and access rights. A row whose isPass differs from "2" shows its result state and a button for
 * viewing answers, and its start label changes. Starting requires a login. With permission "Y",
 * the paper goes through CommonUtil.handleCheckPaper before QuestionActivity opens. Otherwise the
 * user sees a message or, for synchronized courses whose type is not "1", a purchase prompt that
 * opens OrderEnterActivity for courseId.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.UIUtils

/**
 * The defaults deny access: with permission "N", isSynchronize 3 and type "0", a logged-in user
 * gets the course_no_play toast unless the caller overrides them.
 */
class CoursePracticeAdapter(
    val context: Context,
    data: MutableList<RecCourseBean>,
    var permission: String = "N",
    var isSynchronize: Int = 3,
    var courseId: String = "",
    var type: String = "0"
) : BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_course_detail_practice, data) {

    override fun convert(helper: BaseViewHolder, bean: RecCourseBean) {
        helper.getView<TextView>(R.id.tvTitle).text = bean.name
        val txtQuery = helper.getView<TextView>(R.id.txtQuery)
        val txtState = helper.getView<TextView>(R.id.txtState)
        val txtStart = helper.getView<TextView>(R.id.txtStart)
        // Any value other than "2", including null, counts as attempted; for example, isPass "1"
        // shows isPassName and the answer query button.
        if (bean.isPass != "2") {
            txtQuery.visibility = View.VISIBLE;
            txtState.visibility = View.VISIBLE;
            txtStart.text = "重新答题"
            txtState.text = bean.isPassName
        } else {
            txtState.visibility = View.GONE;
            txtQuery.visibility = View.GONE;
            txtStart.text = "开始答题"
        }
        txtStart.click {
            // The login check runs first, so permission is ignored for a logged-out user.
            if (!SPUtils.getUserLogined()) {
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
            } else if ("Y" == permission) {
                // QuestionActivity opens only from this callback, after handleCheckPaper has run
                // for this paper's ID.
                CommonUtil.handleCheckPaper(bean.ID.toString(), "") {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            QuestionActivity::class.java
                        ).apply {
                            // A null isSafetyTrainingClassExam is sent as "N", and the !! after
                            // toBundle throws if it returns null.
                            putExtras(
                                arrayOf<Pair<String, Any?>>(
                                    "id" to bean.ID.toString(),
                                    "examID" to "0",
                                    "goodsType" to "PAPER",
                                    "isSafetyTrainingClassExam" to (bean.isSafetyTrainingClassExam
                                        ?: "N")
                                ).toBundle()!!
                            )
                        })
                }
            } else {
                // A purchase is offered only when isSynchronize is exactly 2 and type is not "1";
                // every other combination shows a toast instead.
                if (2 != isSynchronize) {
                    UIUtils.getString(R.string.course_no_play)
                        .toast()
                } else {
                    if ("1" == type) {
                        UIUtils.getString(R.string.skill_no_res_permission).toast()
                    } else {
                        // The confirm button opens the order screen for this course, the cancel
                        // listener is null, the cancel button is kept, and the dialog uses the
                        // pop_normal_center_confirm layout.
                        XPopup.Builder(helper.itemView.context).asConfirm("提示",
                            UIUtils.getString(R.string.no_using_permission),
                            "取消",
                            "购买",
                            {
                                with(helper.itemView.context) {
                                    startActivity(
                                        Intent(
                                            this,
                                            OrderEnterActivity::class.java
                                        ).apply {
                                            putExtras(
                                                arrayOf<Pair<String, Any?>>(
                                                    "type" to "Course",
                                                    "id" to "${courseId}"
                                                ).toBundle()!!
                                            )
                                        })
                                }
                            },
                            null,
                            false,
                            R.layout.pop_normal_center_confirm
                        ).show()
                    }
                }
            }
        }
        // The listener is set on every row, but the button is shown only for attempted papers; it
        // opens the paper's results with "from" set to "list".
        txtQuery.click {
            mContext.startActivity(Intent(mContext, AnswerResultActivity::class.java)
                .apply {
                    putExtras(
                        arrayOf<Pair<String, Any?>>(
                            "id" to bean.ID.toString(),
                            "from" to "list",
                            "goodsType" to "PAPER"
                        ).toBundle()!!
                    )
                })
        }
    }
}
