/*
 * Binds each answer option of one exam question to a list row and keeps the shared UserAnswerBean
 * in step with what the user taps or types. convert picks a layout from answerType: a fill-in
 * EditText, a free-answer EditText, or an option row with a letter and content. In review mode
 * (isShowAnswer) it marks rows correct or wrong; otherwise it highlights the current selection.
 * Option text with an img tag is drawn in a WebView that reports its height and taps back through
 * AnswerOptionJavascriptBridge. The WebView tag holds a position:content key so the same content
 * is not reloaded and stale callbacks are ignored.
 */
package com.fenvoza.coaledu.module.exam.adapter

import android.graphics.Color
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.UserAnswerBean
import com.fenvoza.coaledu.widget.ClientWebView
import com.fenvoza.module.ext.addWatch
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.html
import com.fenvoza.module.ext.visible

import kotlin.math.ceil
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * userAnswerBean is written by the text watchers and by selectOption, so the caller sees the
 * user's answer through the same object it passed in.
 */
class QuestionAdapter(data: MutableList<String>,mUserAnswerBean: UserAnswerBean,private val isShowAnswer:Boolean):BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_question,data) {
    private val userAnswerBean: UserAnswerBean = mUserAnswerBean

    companion object{
        private const val JS_BRIDGE_NAME = "AnswerOptionBridge"
        private const val MIN_IMAGE_CONTENT_HEIGHT_DP = 48
        /**
         * Matches an img tag even with whitespace after '<', followed by whitespace, '>' or '/>';
         * "<img src=..." matches, "<imgx>" does not.
         */
        private val IMAGE_TAG = Regex("<\\s*img(?:\\s|/?>)", RegexOption.IGNORE_CASE)
    }
    /**
     * Escapes each '<' that isHtmlTagStart rejects so plain text such as "x<5" becomes "x&lt;5",
     * while real tags like "<p>" stay intact; text with no '<' is returned unchanged.
     */
    private fun sanitizeOptionContent(content: String): String {
        if (!content.contains("<")) {
            return content
        }
        return buildString(content.length) {
            var index = 0
            while (index < content.length) {
                val char = content[index]
                if (char == '<' && !isHtmlTagStart(content, index)) {
                    append("&lt;")
                } else {
                    append(char)
                }
                index += 1
            }
        }
    }

    /**
     * Skips whitespace after the '<' and accepts a letter, '!', '?' or '/' followed by a letter;
     * "< 3" and a trailing '<' are rejected.
     */
    private fun isHtmlTagStart(content: String, startIndex: Int): Boolean {
        var index = startIndex + 1
        while (index < content.length && content[index].isWhitespace()) {
            index += 1
        }
        if (index >= content.length) {
            return false
        }
        val char = content[index]
        return char.isLetter() ||
            char == '!' ||
            char == '?' ||
            ((char == '/') && index + 1 < content.length && content[index + 1].isLetter())
    }
    override fun convert(viewHolder: BaseViewHolder, data: String) {
        var text = data
        // Index into data, not counting header rows, so it lines up with singlePosition,
        // multiPosition and map keys.
        val position = viewHolder.adapterPosition - headerLayoutCount
        if(userAnswerBean.answerType=="Completion"||userAnswerBean.answerType == "Answer"){
            if(userAnswerBean.answerType=="Completion"){
                viewHolder.visible(R.id.llTkParent)
                viewHolder.gone(R.id.llParent)
                viewHolder.gone(R.id.llAnswerParent)
                // Hint number in Chinese, e.g. position 11 gives "12", which toChinese turns into
                // 一十二.
                viewHolder.getView<EditText>(R.id.etTk).hint="请输入第"+(position+1).toString().toChinese()+"空答案"
                val etTk = viewHolder.getView<EditText>(R.id.etTk)
                // A recycled EditText already has a watcher from its first bind, and a non-null
                // tag shows that. Adding only one watcher and moving the tag to the current
                // position makes that watcher write to the row now on screen.
                val addTkWatch = etTk.tag == null
                etTk.tag = position
                if(isShowAnswer){
                    viewHolder.getView<EditText>(R.id.etTk).isEnabled=false
                    // The string "null" stands for no answer here, so the box is filled only when
                    // a real entry exists for this blank.
                    if (userAnswerBean.map[position]!="null"){
                        viewHolder.getView<EditText>(R.id.etTk).setText(userAnswerBean.map[position])
                    }
                }else{
                    // Outside review mode the stored blank is read only once the map has entries.
                    if(userAnswerBean.map.size>0){
                        if (userAnswerBean.map[position]!="null"){
                            viewHolder.getView<EditText>(R.id.etTk).setText(userAnswerBean.map[position])
                        }
                    }
                }
                if (addTkWatch) {
                    viewHolder.getView<EditText>(R.id.etTk).addWatch {
                        // Saves the trimmed text under the position held in the tag and clears
                        // userAnswer to "null", so the blanks in map carry the answer.
                        onAfter { text ->
                            userAnswerBean.map[etTk.tag as Int] = text.trim()
                            userAnswerBean.userAnswer="null"
                        }
                    }
                }
            }else{
                viewHolder.gone(R.id.llParent)
                viewHolder.gone(R.id.llTkParent)
                viewHolder.visible(R.id.llAnswerParent)
                viewHolder.getView<EditText>(R.id.etAnswer).hint="请输入答案"
                val etAnswer = viewHolder.getView<EditText>(R.id.etAnswer)
                // Same tag-and-single-watcher scheme as the fill-in box.
                val addAnswerWatch = etAnswer.tag == null
                etAnswer.tag = position
                // Review mode shows userAnswer, while editing mode reads map[position], the entry
                // the watcher writes.
                if(isShowAnswer){
                    viewHolder.getView<EditText>(R.id.etAnswer).isEnabled=false
                    if (userAnswerBean.userAnswer!="null"){
                        viewHolder.getView<EditText>(R.id.etAnswer).setText(userAnswerBean.userAnswer)
                    }
                }else{
                    if(userAnswerBean.map.size>0){
                        if (userAnswerBean.map[position]!="null"){
                            viewHolder.getView<EditText>(R.id.etAnswer).setText(userAnswerBean.map[position])
                        }
                    }
                }
                if (addAnswerWatch) {
                    viewHolder.getView<EditText>(R.id.etAnswer).addWatch {
                        onAfter { text ->
                            userAnswerBean.map[etAnswer.tag as Int] = text.trim()
                            userAnswerBean.userAnswer="null"
                        }
                    }
                }
            }
        }else{
            // Option letter from the position: 0 gives "A", 2 gives "C".
            viewHolder.setText(R.id.tvOption,getCharForNumber(position))
            if(userAnswerBean.answerType=="GroupOption"){
                // Drops the first two characters of the option string, e.g. "A.Paris" becomes
                // "Paris". GroupOption shows nothing for strings of two characters or fewer, while
                // other types keep such short strings as they are.
                text = if(data.length>2){
                    data.substring(2,data.length)
                }else{
                    ""
                }
            }else if(data.length>2){
                text = data.substring(2,data.length)
            }
            bindOptionContent(viewHolder, sanitizeOptionContent(text), position)
            viewHolder.visible(R.id.llParent)
            viewHolder.gone(R.id.llTkParent)
            viewHolder.gone(R.id.llAnswerParent)
        }
        // True/false rows have no letter, so the label is hidden.
        if(userAnswerBean.answerType=="Checking"){
            viewHolder.gone(R.id.tvOption)
        }else{
            viewHolder.visible(R.id.tvOption)
        }
        // These types allow a single answer, and rows are drawn from singlePosition or userAnswer.
        if(userAnswerBean.answerType=="SingleChoice"||userAnswerBean.answerType=="GroupOption"||userAnswerBean.answerType=="GroupStem"||userAnswerBean.answerType=="Checking"){
            if(isShowAnswer){
                if(userAnswerBean.answerType=="Checking"){
                    // With no correct answer on record, every row shows as unselected and no mark
                    // is drawn.
                    if(userAnswerBean.correctAnswer.isEmpty()){
                        viewHolder.gone(R.id.llIsCorrect)
                        viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_question_unselect)
                    }else{
                        // Row 0 stands for "Y" and every other row for "N", the same mapping
                        // selectOption uses when it stores the answer.
                        val tempAnswer = if(position==0) "Y" else "N"
                        val isSelect = userAnswerBean.userAnswer==tempAnswer
                        val isCorrect = userAnswerBean.correctAnswer==tempAnswer
                        if(isSelect){
                            viewHolder.visible(R.id.llIsCorrect)
                            if(isCorrect){
                                viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_correct_bg)
                                viewHolder.setImageResource(R.id.ivIsCorrect,R.mipmap.ic_correct)
                            }else{
                                viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_false_bg)
                                viewHolder.setImageResource(R.id.ivIsCorrect,R.mipmap.ic_false)
                            }
                        }else{
                            viewHolder.gone(R.id.llIsCorrect)
                            if(isCorrect){
                                viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_correct_bg)
                            }else{
                                viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_question_unselect)
                            }
                        }
                    }
                }else{
                    // The chosen row gets a correct or wrong icon. An unchosen row that is the
                    // right answer still gets the correct background, so the key stays visible
                    // after a wrong pick.
                    val oneAnswer = getCharForNumber(position)
                    if(userAnswerBean.userAnswer==oneAnswer){
                        viewHolder.visible(R.id.llIsCorrect)
                        // Substring test: with correctAnswer "B", only the row lettered B passes.
                        if(userAnswerBean.correctAnswer.contains(oneAnswer)){
                            viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_correct_bg)
                            viewHolder.setImageResource(R.id.ivIsCorrect,R.mipmap.ic_correct)
                        }else{
                            viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_false_bg)
                            viewHolder.setImageResource(R.id.ivIsCorrect,R.mipmap.ic_false)
                        }
                    }else{
                        viewHolder.gone(R.id.llIsCorrect)
                        if(userAnswerBean.correctAnswer.contains(oneAnswer)){
                            viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_correct_bg)
                        }else{
                            viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_question_unselect)
                        }
                    }
                }
            }else{
                viewHolder.gone(R.id.llIsCorrect)
                if(position==userAnswerBean.singlePosition){
                    viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_question_selected)
                }else{
                    viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_question_unselect)
                }
            }
        }else if(userAnswerBean.answerType=="MultipleChoice"||userAnswerBean.answerType=="CaseAnalysis"){
            if(isShowAnswer){
                // Compares letter sets, so "AC" against "CA" is right. An empty user answer is
                // never right, even if correctAnswer is empty too.
                val isRight = userAnswerBean.userAnswer.toSet() == userAnswerBean.correctAnswer.toSet()&&userAnswerBean.userAnswer.toSet().isNotEmpty()
                // Every chosen row gets the same mark from the whole answer; one wrong pick marks
                // all chosen rows wrong. Unchosen correct options are not highlighted.
                if(userAnswerBean.userAnswer.contains(getCharForNumber(position))){
                    viewHolder.visible(R.id.llIsCorrect)
                    if(isRight){
                        viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_correct_bg)
                        viewHolder.setImageResource(R.id.ivIsCorrect,R.mipmap.ic_correct)
                    }else{
                        viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_false_bg)
                        viewHolder.setImageResource(R.id.ivIsCorrect,R.mipmap.ic_false)
                    }
                }else{
                    viewHolder.gone(R.id.llIsCorrect)
                    viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_question_unselect)
                }
            }else{
                viewHolder.gone(R.id.llIsCorrect)
                // A row is shown as selected if its position is anywhere in multiPosition.
                var isSelect = false
                for(i in userAnswerBean.multiPosition.indices){
                    if(position==userAnswerBean.multiPosition[i]){
                        isSelect = true
                    }
                }
                if(isSelect){
                    viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_question_selected)
                }else{
                    viewHolder.setBackgroundRes(R.id.llParent,R.mipmap.ic_question_unselect)
                }
            }

        }
        // The listener is set again on each bind because position changes when the holder is
        // reused.
        viewHolder.itemView.setOnClickListener {
            selectOption(position)
        }
        // Must come after setOnClickListener, because setting a listener makes the view clickable
        // again. selectOption also returns early in review mode.
        if(isShowAnswer){
            viewHolder.itemView.setClickable(false)
        }
    }

    /**
     * Content with no image goes to the TextView, and the WebView is cleared so it holds no old
     * page or bridge. Image content goes to the WebView.
     */
    private fun bindOptionContent(viewHolder: BaseViewHolder, content: String, position: Int) {
        val tvContent = viewHolder.getView<TextView>(R.id.tvContent)
        val webContent = viewHolder.getView<ClientWebView>(R.id.webContent)
        if (!IMAGE_TAG.containsMatchIn(content)) {
            resetWebView(webContent)
            webContent.gone()
            tvContent.visible()
            tvContent.html(content)
            return
        }

        tvContent.gone()
        webContent.visible()
        bindImageContent(webContent, content, position)
    }

    /**
     * Order matters: the old bridge is swapped for one holding this bind's key and position, then
     * the tag is set to that key. The page reloads only when the key changed, so rebinding the
     * same row keeps its loaded page and height.
     */
    private fun bindImageContent(webView: ClientWebView, content: String, position: Int) {
        // Includes the position, so identical content in two rows still gets different keys, e.g.
        // "0:<img ...>" and "1:<img ...>".
        val contentKey = "$position:$content"
        val shouldReloadHtml = webView.tag != contentKey
        webView.removeJavascriptInterface(JS_BRIDGE_NAME)
        webView.addJavascriptInterface(AnswerOptionJavascriptBridge(webView, contentKey, position), JS_BRIDGE_NAME)
        // JavaScript is on only so the page can call the bridge; file and content access stay off.
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            allowFileAccess = false
            allowContentAccess = false
            setSupportZoom(false)
        }
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.tag = contentKey

        // The height is reset to the minimum before loading, so a row does not keep the height of
        // the earlier content while the new page measures itself.
        if (shouldReloadHtml) {
            updateWebViewHeight(webView, MIN_IMAGE_CONTENT_HEIGHT_DP)
            webView.loadDataWithBaseURL("https://www.exam-site.example/", buildImageContentHtml(content), "text/html", "UTF-8", null)
        }
    }

    /**
     * Wraps content in a page whose script sends the measured content height to resize and every
     * body tap to selectOption. Height is sent on image load or error, window load or resize, on
     * ResizeObserver changes, and after 100 ms and 500 ms to catch late layout. The bridge name is
     * put into the script through a Kotlin template.
     */
    private fun buildImageContentHtml(content: String): String {
        return """
            <!DOCTYPE html>
            <html>
            <head>
                <meta charset="UTF-8">
                <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                <style>
                    html, body { width: 100%; margin: 0; padding: 0; overflow: hidden; background: transparent; }
                    body { color: #3f3c3d; font-size: 14px; line-height: 1.5; word-break: break-word; overflow-wrap: anywhere; }
                    #answerOptionContent { display: flow-root; width: 100%; }
                    p { margin: 0 0 8px; }
                    p:last-child { margin-bottom: 0; }
                    img { display: block; max-width: 100% !important; height: auto !important; margin: 4px 0; }
                    audio, video, iframe { display: none !important; }
                    table { width: 100% !important; table-layout: fixed; overflow-wrap: anywhere; }
                </style>
            </head>
            <body>
                <div id="answerOptionContent">$content</div>
                <script>
                    (function () {
                        var contentRoot = document.getElementById('answerOptionContent');

                        function reportHeight() {
                            if (!contentRoot) return;
                            window.$JS_BRIDGE_NAME.resize(Math.ceil(contentRoot.getBoundingClientRect().height));
                        }

                        var images = document.getElementsByTagName('img');
                        for (var i = 0; i < images.length; i++) {
                            images[i].addEventListener('load', reportHeight);
                            images[i].addEventListener('error', reportHeight);
                        }

                        document.body.addEventListener('click', function () {
                            window.$JS_BRIDGE_NAME.selectOption();
                        });
                        window.addEventListener('load', reportHeight);
                        window.addEventListener('resize', reportHeight);
                        if (window.ResizeObserver) {
                            new ResizeObserver(reportHeight).observe(contentRoot);
                        }
                        setTimeout(reportHeight, 100);
                        setTimeout(reportHeight, 500);
                    })();
                </script>
            </body>
            </html>
        """.trimIndent()
    }

    /**
     * Single-answer types store the tapped position and its letter ("Y"/"N" for Checking).
     * Multi-answer types toggle the position, then rebuild userAnswer in sorted order. Each change
     * redraws every row, because selecting one row can change the look of the others.
     */
    private fun selectOption(position: Int) {
        if (isShowAnswer) {
            return
        }
        if(userAnswerBean.answerType=="SingleChoice"||userAnswerBean.answerType=="GroupOption"||userAnswerBean.answerType=="GroupStem"||userAnswerBean.answerType=="Checking"){
            userAnswerBean.singlePosition = position
            userAnswerBean.userAnswer = if(userAnswerBean.answerType=="Checking"){
                if(position==0) "Y" else "N"
            }else{
                getCharForNumber(position)
            }

            notifyDataSetChanged()
        }else if(userAnswerBean.answerType=="MultipleChoice"||userAnswerBean.answerType=="CaseAnalysis"){
            if(userAnswerBean.multiPosition.contains(position)){
                userAnswerBean.multiPosition.remove(position)
            }else{
                userAnswerBean.multiPosition.add(position)
            }

            userAnswerBean.multiPosition.sort()
            // e.g. taps on rows 2 then 0 give multiPosition [0, 2] and userAnswer "AC".
            userAnswerBean.userAnswer = userAnswerBean.multiPosition.joinToString(separator = ""){ getCharForNumber(it) }
            notifyDataSetChanged()
        }

    }

    /**
     * Positions 0 to 25 map to "A" to "Z"; any other value falls back to "A".
     */
    private fun getCharForNumber(i: Int): String {
        return if (i > -1 && i < 26) {
            ('A' + i).toString()
        } else "A"
    }

    /**
     * Turns a decimal digit string into Chinese numerals using place units. Trace for "12": the
     * first digit is 1, not last and not zero, so it adds 一 plus unit index 0 (十); the last digit
     * adds 二, giving 一十二. "10" gives 一十, because a zero in the last place of a number longer than
     * one digit is dropped.
     */
    private fun String.toChinese(): String {
        val ChineseNum = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        val ChineseUnit = arrayOf("十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千")
        var result = ""
        val size = this.length
        for (i in this.indices) {
            // 依次按字符获取并转换为数字
            val digit: Int = this[i] - '0'
            result =
                if (i != size - 1 && digit != 0) result + ChineseNum[digit] + ChineseUnit[size - 2 - i] else if (i == size - 1 && digit == 0 && size > 1) result else result + ChineseNum[digit]
            println("  $result")
        }
        return result
    }

    /**
     * Does nothing on a view that was never loaded. Clearing the tag makes stale bridge callbacks
     * fail their key check and forces the next image bind to reload.
     */
    private fun resetWebView(webView: ClientWebView) {
        if (webView.tag == null) {
            return
        }
        webView.tag = null
        webView.stopLoading()
        webView.removeJavascriptInterface(JS_BRIDGE_NAME)
        webView.loadUrl("about:blank")
    }

    /**
     * Converts dp to pixels with ceil, e.g. 48 dp at density 2.75 gives 132 px. Layout params are
     * set only when the height really changes, so repeated reports of the same height do not
     * trigger new layouts.
     */
    private fun updateWebViewHeight(webView: WebView, heightDp: Int) {
        val heightPx = ceil(heightDp * webView.resources.displayMetrics.density).toInt()
        if (heightPx > 0 && webView.layoutParams.height != heightPx) {
            webView.layoutParams = webView.layoutParams.apply {
                height = heightPx
            }
        }
    }

    /**
     * The WebView is cleared before the holder returns to the pool, so a recycled row does not
     * show or report the old option.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        resetWebView(holder.getView(R.id.webContent))
        super.onViewRecycled(holder)
    }
    /**
     * Each instance is bound to one contentKey and position. When a callback arrives after the row
     * was rebound or reset, the tag no longer matches and the callback is dropped.
     */
    private inner class AnswerOptionJavascriptBridge(
        private val webView: WebView,
        private val contentKey: String,
        private val position: Int
    ) {
        @JavascriptInterface
        fun resize(height: Float) {
            if (height <= 0f) {
                return
            }
            // JavaScript interface calls do not arrive on the UI thread, so the layout change is
            // posted to the view. The reported CSS height is used as dp, e.g. 101.2 gives 102 dp.
            webView.post {
                if (webView.tag == contentKey) {
                    updateWebViewHeight(webView, ceil(height.toDouble()).toInt())
                }
            }
        }

        @JavascriptInterface
        fun selectOption() {
            // Posted to the UI thread for the same reason as resize. This lets a tap on image
            // content select the option, since the WebView handles the touch itself.
            webView.post {
                if (webView.tag == contentKey) {
                    selectOption(position)
                }
            }
        }
    }

}
