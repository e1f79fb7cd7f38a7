/*
 * Binds each option row of one question, and all rows read and write the single UserAnswerBean
 * that holds the question type, the learner's answer and, once saved, the correct answer and
 * results. convert picks the row layout by answerType. Fill-in-the-blank rows use an EditText
 * whose text watcher writes into mUserAnswerBean.map, while choice rows show a letter beside HTML
 * content. Before isLocalSave is set, rows show the current selection; after it, rows show green
 * or red results and the rows stop responding to clicks. A click on a choice row updates
 * singlePosition or multiPosition and userAnswer, rebinds every row with notifyDataSetChanged, and
 * then runs the callback registered through listener.
 */
package com.fenvoza.coaledu.module.brush.adapter

import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.UserAnswerBean
import com.fenvoza.module.ext.addWatch
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.html
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

/**
 * data holds one option string per row. mUserAnswerBean is shared by every row, so all rows
 * describe the same question. The bean is a var, so a caller can swap in another bean and refresh
 * the adapter.
 */
class BrushQuestionAdapter(
    data: MutableList<String>,
    var mUserAnswerBean: UserAnswerBean
) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_brush_question, data) {

    /**
     * Receiver for the listener DSL. Its only hook is chooseOption, which stores the action that
     * runs after each click on a choice row.
     */
    inner class ListenerBuilder {
        /**
         * Stays null until chooseOption is called, so clicks still update the bean but run no
         * callback.
         */
        internal var userChooseAction: (() -> Unit)? = null

        fun chooseOption(action: () -> Unit) {
            userChooseAction = action
        }
    }

    /**
     * Null until listener() is called. A later call replaces the builder rather than adding to it.
     */
    private var mListener: ListenerBuilder? = null

    /**
     * Rebuilds every visual state of a row on each bind, because views are recycled and any
     * colour, background or visibility left unset would carry over from an earlier row.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        // Subtracts header rows so the first option is index 0. The same index is used for map
        // keys, option letters, singlePosition and multiPosition.
        val position = holder.adapterPosition - headerLayoutCount
        if (mUserAnswerBean.answerType == "Completion") {
            holder.visible(R.id.llTkParent)
            holder.gone(R.id.llParent)
            holder.getView<TextView>(R.id.txtTkOption).text = completionNumber(position)
            // Watchers added by earlier binds of this recycled view compare this tag with their
            // own position. A null tag matches none of them, so the setText calls below cannot
            // write into another row's map entry.
            holder.getView<EditText>(R.id.etTk).setTag(R.id.etTk, null)
            if (mUserAnswerBean.isLocalSave) {
                holder.getView<EditText>(R.id.etTk).hint = ""
                holder.getView<EditText>(R.id.etTk).isEnabled = false
                // The literal string "null" marks an unanswered blank, and the field shows it as
                // empty.
                if (mUserAnswerBean.map[position] != "null")
                    holder.getView<EditText>(R.id.etTk).setText(mUserAnswerBean.map[position])
                else
                    holder.getView<EditText>(R.id.etTk).setText("")
            } else {
                // The hint reads "please enter the answer for blank N", with N in Chinese
                // numerals; position 2 gives "三".
                holder.getView<EditText>(R.id.etTk).hint =
                    "请输入第${toChinese((position + 1).toString())}空答案"
                // When map is empty, no text is set here.
                if (mUserAnswerBean.map.size > 0) {
                    if (mUserAnswerBean.map[position] != "null")
                        holder.getView<EditText>(R.id.etTk).setText(mUserAnswerBean.map[position])
                    else
                        holder.getView<EditText>(R.id.etTk).setText("")
                }
            }
            // The tag is set only after the text is filled in, so only edits made from now on can
            // match a watcher's position and be stored.
            holder.getView<EditText>(R.id.etTk).setTag(R.id.etTk, position)
            holder.getView<EditText>(R.id.etTk).addWatch {
                onAfter {
                    // Saved answers disable the field, so this check keeps a rebound read-only
                    // field from writing its text back into map. Only the watcher added for the
                    // row the view is currently bound to writes into map.
                    val isEnable = holder.getView<EditText>(R.id.etTk).isEnabled
                    if (isEnable && holder.getView<EditText>(R.id.etTk).getTag(R.id.etTk) == position) {
                        // Each accepted edit stores the trimmed text under this blank's index and
                        // sets userAnswer to the marker string "null".
                        mUserAnswerBean.map[position] = it.trim().toString()
                        mUserAnswerBean.userAnswer = "null"
                    }

                }
            }
        } else {
            holder.visible(R.id.llParent)
            holder.gone(R.id.llTkParent)
            holder.setText(R.id.tvOption, getCharForNumber(position))
            // Drops the first two characters of the option, so "B.xyz" is shown as "xyz". Options
            // of two characters or fewer are shown whole.
            if (item.length > 2) {
                val content = item.substring(2, item.length)
                holder.getView<TextView>(R.id.tvContent).html(sanitizeOptionContent(content))
            } else {
                holder.getView<TextView>(R.id.tvContent).html(sanitizeOptionContent(item))
            }
        }

        // True/false rows show no option letter, only their content.
        if (mUserAnswerBean.answerType == "Checking")
            holder.gone(R.id.tvOption)
        else
            holder.visible(R.id.tvOption)
        /**
         * 单选题、组合题
         */
        if (mUserAnswerBean.answerType == "SingleChoice" ||
            mUserAnswerBean.answerType == "GroupOption" ||
            mUserAnswerBean.answerType == "GroupStem" ||
            mUserAnswerBean.answerType == "Checking"
        ) {
            when {
                mUserAnswerBean.isLocalSave -> {
                    // For true/false questions, row 0 stands for "Y" and every other row for "N".
                    // This matches the click handler, which writes "Y" for row 0 and "N"
                    // otherwise.
                    if (mUserAnswerBean.answerType == "Checking") {
                        // An empty correctAnswer means no result icon is shown.
                        if (mUserAnswerBean.correctAnswer.isEmpty())
                            holder.gone(R.id.ivIsCorrect)
                        else {
                            holder.visible(R.id.ivIsCorrect)
                            // Row 0 turns green when both answers are "Y", and red when the
                            // learner chose "Y" but the correct answer is "N". In the other cases
                            // only the icon is hidden.
                            if (position == 0) {
                                if (mUserAnswerBean.correctAnswer == "Y") {
                                    if (mUserAnswerBean.userAnswer == "Y") {
                                        holder.setBackgroundRes(
                                            R.id.llParent,
                                            R.drawable.shape_brush_option_correct
                                        )
                                        holder.getView<TextView>(R.id.tvContent)
                                            .setTextColor(UIUtils.getColor(R.color.color_27AA8C))
                                        holder.getView<TextView>(R.id.tvOption)
                                            .setTextColor(UIUtils.getColor(R.color.color_27AA8C))
                                        holder.setImageResource(
                                            R.id.ivIsCorrect,
                                            R.mipmap.ico_brush_option_correct
                                        )
                                    } else
                                        holder.gone(R.id.ivIsCorrect)
                                } else if (mUserAnswerBean.correctAnswer == "N") {
                                    if (mUserAnswerBean.userAnswer == "Y") {
                                        holder.setBackgroundRes(
                                            R.id.llParent,
                                            R.drawable.shape_brush_option_error
                                        )
                                        holder.getView<TextView>(R.id.tvContent)
                                            .setTextColor(UIUtils.getColor(R.color.color_EE3621))
                                        holder.getView<TextView>(R.id.tvOption)
                                            .setTextColor(UIUtils.getColor(R.color.color_EE3621))
                                        holder.setImageResource(
                                            R.id.ivIsCorrect,
                                            R.mipmap.ico_brush_option_error
                                        )
                                    } else
                                        holder.gone(R.id.ivIsCorrect)
                                }
                            } else {
                                // The mirror case for the "N" row: red when the learner chose "N"
                                // against a correct "Y", green when both are "N".
                                if (mUserAnswerBean.correctAnswer == "Y") {
                                    if (mUserAnswerBean.userAnswer == "N") {
                                        holder.setBackgroundRes(
                                            R.id.llParent,
                                            R.drawable.shape_brush_option_error
                                        )
                                        holder.getView<TextView>(R.id.tvContent)
                                            .setTextColor(UIUtils.getColor(R.color.color_EE3621))
                                        holder.getView<TextView>(R.id.tvOption)
                                            .setTextColor(UIUtils.getColor(R.color.color_EE3621))
                                        holder.setImageResource(
                                            R.id.ivIsCorrect,
                                            R.mipmap.ico_brush_option_error
                                        )
                                    } else
                                        holder.gone(R.id.ivIsCorrect)
                                } else if (mUserAnswerBean.correctAnswer == "N") {
                                    if (mUserAnswerBean.userAnswer == "N") {
                                        holder.setBackgroundRes(
                                            R.id.llParent,
                                            R.drawable.shape_brush_option_correct
                                        )
                                        holder.getView<TextView>(R.id.tvContent)
                                            .setTextColor(UIUtils.getColor(R.color.color_27AA8C))
                                        holder.getView<TextView>(R.id.tvOption)
                                            .setTextColor(UIUtils.getColor(R.color.color_27AA8C))
                                        holder.setImageResource(
                                            R.id.ivIsCorrect,
                                            R.mipmap.ico_brush_option_correct
                                        )
                                    } else
                                        holder.gone(R.id.ivIsCorrect)
                                }
                            }

                        }

                    } else {
                        // Only the row the learner picked gets a result colour. Its letter, set
                        // into tvOption above, is compared with correctAnswer. With userAnswer "B"
                        // and correctAnswer "C", row 1 turns red and row 2 stays neutral.
                        if (mUserAnswerBean.userAnswer == getCharForNumber(position)) {
                            holder.visible(R.id.ivIsCorrect)
                            if (holder.getView<TextView>(R.id.tvOption).text == mUserAnswerBean.correctAnswer) {
                                holder.setBackgroundRes(
                                    R.id.llParent,
                                    R.drawable.shape_brush_option_correct
                                )
                                holder.getView<TextView>(R.id.tvContent)
                                    .setTextColor(UIUtils.getColor(R.color.color_27AA8C))
                                holder.getView<TextView>(R.id.tvOption)
                                    .setTextColor(UIUtils.getColor(R.color.color_27AA8C))
                                holder.setImageResource(
                                    R.id.ivIsCorrect,
                                    R.mipmap.ico_brush_option_correct
                                )
                            } else {
                                holder.setBackgroundRes(
                                    R.id.llParent,
                                    R.drawable.shape_brush_option_error
                                )
                                holder.getView<TextView>(R.id.tvContent)
                                    .setTextColor(UIUtils.getColor(R.color.color_EE3621))
                                holder.getView<TextView>(R.id.tvOption)
                                    .setTextColor(UIUtils.getColor(R.color.color_EE3621))
                                holder.setImageResource(
                                    R.id.ivIsCorrect,
                                    R.mipmap.ico_brush_option_error
                                )
                            }

                        } else {
                            holder.gone(R.id.ivIsCorrect)
                            holder.setBackgroundRes(
                                R.id.llParent,
                                R.drawable.shape_brush_option_normal
                            )
                            holder.getView<TextView>(R.id.tvContent)
                                .setTextColor(UIUtils.getColor(R.color.black))
                            holder.getView<TextView>(R.id.tvOption)
                                .setTextColor(UIUtils.getColor(R.color.black))

                        }
                    }
                }
                else -> {
                    // Before saving, the row at singlePosition gets the selected background with
                    // white text. Every other row is reset to normal.
                    holder.gone(R.id.ivIsCorrect)
                    if (position == mUserAnswerBean.singlePosition) {
                        holder.setBackgroundRes(R.id.llParent, R.drawable.shape_brush_option_selected)
                        holder.getView<TextView>(R.id.tvContent)
                            .setTextColor(UIUtils.getColor(R.color.white))
                        holder.getView<TextView>(R.id.tvOption)
                            .setTextColor(UIUtils.getColor(R.color.white))
                    } else {
                        holder.setBackgroundRes(R.id.llParent, R.drawable.shape_brush_option_normal)
                        holder.getView<TextView>(R.id.tvContent)
                            .setTextColor(UIUtils.getColor(R.color.black))
                        holder.getView<TextView>(R.id.tvOption)
                            .setTextColor(UIUtils.getColor(R.color.black))

                    }
                }
            }
        }
        /**
         * 多选、案例分析
         */
        else if (mUserAnswerBean.answerType == "MultipleChoice" || mUserAnswerBean.answerType == "CaseAnalysis") {
            when {
                mUserAnswerBean.isLocalSave -> {
                    // Both answers are compared as sets of characters, so order and repeats do not
                    // matter. With correct "ACD", the learner's "DCA" is right and "AC" is wrong.
                    val corrrectAnswer = mUserAnswerBean.correctAnswer.toSet()
                    val userAnswer = mUserAnswerBean.userAnswer.toSet()

                    val isSameCharAndLength = userAnswer.isNotEmpty() && userAnswer == corrrectAnswer
                    // The whole answer decides the colour of every chosen row. For correct "ACD"
                    // and user "AC", rows A and C turn red and row D stays neutral.
                    if (mUserAnswerBean.userAnswer.contains(getCharForNumber(position))) {
                        holder.visible(R.id.ivIsCorrect)
                        if (isSameCharAndLength) {
                            holder.setBackgroundRes(R.id.llParent, R.drawable.shape_brush_option_correct)
                            holder.getView<TextView>(R.id.tvContent).setTextColor(UIUtils.getColor(R.color.color_27AA8C))
                            holder.getView<TextView>(R.id.tvOption).setTextColor(UIUtils.getColor(R.color.color_27AA8C))
                            holder.setImageResource(R.id.ivIsCorrect, R.mipmap.ico_brush_option_correct)
                        } else {
                            holder.setBackgroundRes(R.id.llParent, R.drawable.shape_brush_option_error)
                            holder.getView<TextView>(R.id.tvContent).setTextColor(UIUtils.getColor(R.color.color_EE3621))
                            holder.getView<TextView>(R.id.tvOption).setTextColor(UIUtils.getColor(R.color.color_EE3621))
                            holder.setImageResource(R.id.ivIsCorrect, R.mipmap.ico_brush_option_error)
                        }
                    } else {
                        holder.gone(R.id.ivIsCorrect)
                        holder.setBackgroundRes(R.id.llParent, R.drawable.shape_brush_option_normal)
                        holder.getView<TextView>(R.id.tvContent).setTextColor(UIUtils.getColor(R.color.black))
                        holder.getView<TextView>(R.id.tvOption).setTextColor(UIUtils.getColor(R.color.black))
                    }
                }

                else -> {
                    holder.gone(R.id.ivIsCorrect)
                    // isLive becomes true if any entry of multiPosition equals this row's index.
                    var isLive = false
                    for (i in 0 until mUserAnswerBean.multiPosition.size) {
                        if (position == mUserAnswerBean.multiPosition[i])
                            isLive = true
                    }
                    when {
                        isLive -> {
                            holder.setBackgroundRes(R.id.llParent, R.drawable.shape_brush_option_selected)
                            holder.getView<TextView>(R.id.tvContent).setTextColor(UIUtils.getColor(R.color.white))
                            holder.getView<TextView>(R.id.tvOption).setTextColor(UIUtils.getColor(R.color.white))
                        }

                        else -> {
                            holder.setBackgroundRes(R.id.llParent, R.drawable.shape_brush_option_normal)
                            holder.getView<TextView>(R.id.tvContent).setTextColor(UIUtils.getColor(R.color.black))
                            holder.getView<TextView>(R.id.tvOption).setTextColor(UIUtils.getColor(R.color.black))
                        }
                    }
                }
            }
        } else {
            when {
                mUserAnswerBean.isLocalSave -> {
                    // The result icon and colours here apply to the whole blank row, and the
                    // input's own background is removed.
                    holder.visible(R.id.ivTkResult)
                    // completionResult holds one Y/N flag per blank, joined by "_FENVOZA_" and
                    // matched ignoring case. For example, "Y_FENVOZA_n" marks blank 0 correct and
                    // blank 1 wrong. A null or empty result marks every blank wrong. A result with
                    // fewer segments than blanks throws on the split index.
                    if (!mUserAnswerBean.completionResult.isNullOrEmpty() &&
                        mUserAnswerBean.completionResult!!.split("_FENVOZA_")[position].equals("Y", true)
                    ) {
                        holder.setBackgroundRes(R.id.llTkParent, R.drawable.shape_brush_option_correct)
                        holder.getView<EditText>(R.id.etTk).setTextColor(UIUtils.getColor(R.color.color_27AA8C))
                        holder.getView<EditText>(R.id.etTk).background = null
                        holder.setImageResource(R.id.ivTkResult, R.mipmap.ico_brush_option_correct)
                    } else {
                        holder.setBackgroundRes(R.id.llTkParent, R.drawable.shape_brush_option_error)
                        holder.getView<EditText>(R.id.etTk).setTextColor(UIUtils.getColor(R.color.color_EE3621))
                        holder.getView<EditText>(R.id.etTk).background = null
                        holder.setImageResource(R.id.ivTkResult, R.mipmap.ico_brush_option_error)
                    }
                }

                else -> {
                    // Restores the input background that saved mode cleared, because a recycled
                    // view may have shown a result earlier.
                    holder.gone(R.id.ivTkResult)
                    holder.setBackgroundRes(R.id.llTkParent, R.drawable.shape_brush_option_normal)
                    holder.getView<EditText>(R.id.etTk).setTextColor(UIUtils.getColor(R.color.black))
                    holder.getView<EditText>(R.id.etTk)
                        .background = UIUtils.getDrawable(R.drawable.corner_brush_completion_input_bg)
                }
            }
        }

        // Fill-in-the-blank rows fall through both branches, so a click on them changes nothing.
        holder.itemView.setOnClickListener {
            /**
             * 单选题、组合题、判断
             */
            if (mUserAnswerBean.answerType == "SingleChoice" ||
                mUserAnswerBean.answerType == "GroupOption" ||
                mUserAnswerBean.answerType == "GroupStem" ||
                mUserAnswerBean.answerType == "Checking"
            ) {
                mUserAnswerBean.singlePosition = position
                if (mUserAnswerBean.answerType == "Checking") {
                    if (position == 0)
                        mUserAnswerBean.userAnswer = "Y"
                    else
                        mUserAnswerBean.userAnswer = "N"
                } else
                    mUserAnswerBean.userAnswer = getCharForNumber(position)
                // Rebinds every row so the previously selected row loses its highlight.
                notifyDataSetChanged()

                // Runs after the bean is updated, so the callback sees the new userAnswer.
                if (mListener != null)
                    mListener!!.userChooseAction?.invoke()
            } else if (
                mUserAnswerBean.answerType == "MultipleChoice" || mUserAnswerBean.answerType == "CaseAnalysis"
            ) {
                // Clicking a selected row deselects it, and clicking any other row selects it.
                var isLive = false
                /**
                 * position存在集合
                 * true:集合中取除对应的position
                 * false:集合中添加对应的position
                 */
                for (i in 0 until mUserAnswerBean.multiPosition.size) {
                    if (position == mUserAnswerBean.multiPosition[i])
                        isLive = true
                }
                when {
                    isLive -> {
                        mUserAnswerBean.multiPosition.remove(position)
                    }

                    else -> {
                        mUserAnswerBean.multiPosition.add(position)
                    }
                }
                // Sorting makes userAnswer alphabetical whatever the click order. Clicking rows 2
                // then 0 gives [0, 2] and the answer "AC".
                mUserAnswerBean.multiPosition.sort()
                var tempAnswer = ""
                for (i in 0 until mUserAnswerBean.multiPosition.size) {
                    tempAnswer+=getCharForNumber(mUserAnswerBean.multiPosition[i])
                }

                mUserAnswerBean.userAnswer = tempAnswer
                notifyDataSetChanged()

                if (mListener != null)
                    mListener!!.userChooseAction?.invoke()
            }
        }
        // Must come after setOnClickListener, because Android's setOnClickListener makes the view
        // clickable again. That same call also makes rows clickable again on each bind while the
        // question is neither saved nor submitted.
        if (mUserAnswerBean.isLocalSave || mUserAnswerBean.isSubmit)
            holder.itemView.isClickable = false
    }

    /**
     * Used as listener { chooseOption { ... } }. It builds a fresh ListenerBuilder and replaces
     * any earlier one.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    /**
     * Positions 0 to 9 get a circled number; later blanks get the number in brackets, e.g. "(11)".
     */
    private fun completionNumber(position: Int): String {
        val chars = arrayOf("①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨", "⑩")
        return chars.getOrElse(position) { "(${position + 1})" }
    }

    /**
     * Maps 0 to "A" through 25 to "Z" by adding 65 to get the character code, so 2 gives "C".
     * Indices outside 0..25 give "A".
     */
    private fun getCharForNumber(i: Int): String {
        return if (i > -1 && i < 26) (i + 65).toChar().toString() else "A"
    }

    /**
     * Spells a decimal string in Chinese numerals, with units chosen by the digit's distance from
     * the end. "12" gives "一十二", "10" gives "一十", and "101" gives "一百零一". Each inner zero adds its
     * own "零", so "1001" gives "一千零零一". Strings longer than 12 digits index past the end of units
     * and throw.
     */
    private fun toChinese(num: String): String {
        val digits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        val units = arrayOf("十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千")
        val length = num.length
        var str = ""
        for (i in 0 until length) {
            // digit value of the current character
            val digit = num[i] - '0'
            // Trailing zeros are not spelled out.
            if (digit == 0 && length > 1 && num.substring(i).all { it == '0' }) break
            // For "12" at i = 0, the unit index is 2 - 2 - 0 = 0, which is "十". The last digit
            // never gets a unit, and a zero digit is written as "零" with no unit.
            str += if (i != length - 1 && digit != 0) digits[digit] + units[length - 2 - i] else digits[digit]
            // Prints each partial result to standard output.
            println("  $str")
        }
        return str
    }

    /**
     * Escapes any '<' that does not begin a tag, so html() does not hide the text that follows it.
     * For example, "x<3" becomes "x&lt;3", while "<b>x</b>" is left unchanged.
     */
    private fun sanitizeOptionContent(content: String): String {
        // Text with no '<' is returned unchanged, with no copy made.
        if (!content.contains("<")) return content

        // Copies the text one character at a time and replaces only the '<' characters that are
        // judged not to open a tag.
        val builder = StringBuilder(content.length)
        var index = 0
        while (index < content.length) {
            val char = content[index]
            if (char == '<' && !isHtmlTagStart(content, index)) {
                builder.append("&lt;")
            } else {
                builder.append(char)
            }
            index++
        }
        return builder.toString()
    }

    /**
     * Skips whitespace after the '<' and then checks the next character. A letter, '!', '?' or "/"
     * followed by a letter counts as a tag start. "a < b" therefore keeps its '<', while "a <= b"
     * and "a < 3" are escaped.
     */
    private fun isHtmlTagStart(content: String, index: Int): Boolean {
        var tagIndex = index + 1
        while (tagIndex < content.length && content[tagIndex].isWhitespace()) {
            tagIndex++
        }

        // A '<' at the end of the text, or followed only by whitespace, does not start a tag.
        if (tagIndex >= content.length) return false

        val nextChar = content[tagIndex]
        return nextChar.isLetter() ||
            nextChar == '!' ||
            nextChar == '?' ||
            (nextChar == '/' && tagIndex + 1 < content.length && content[tagIndex + 1].isLetter())
    }
}
