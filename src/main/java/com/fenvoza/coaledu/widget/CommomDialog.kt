/*
 * Shows a dialog whose body is HTML rendered in a WebView and that can only be closed with its two
 * buttons. Confirming stores privacy-protocol acceptance and then notifies the listener; quitting
 * notifies the listener and exits the process. The content is fixed at construction, while the
 * title and button labels can be changed afterwards through chained setters. Every link tapped in
 * the HTML is intercepted, and agreement links open YszcActivity.
 */
package com.fenvoza.coaledu.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.DialogCommonLayoutBinding
import com.fenvoza.coaledu.module.mine.activity.YszcActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.toBundle

import kotlin.system.exitProcess

class CommomDialog : Dialog, View.OnClickListener {
    private var title = ""
    private var positiveName: String = ""
    private var negativeName: String = ""
    private var content: String = ""

    private var listener: OnCloseListener? = null
    private var quit: TextView? = null
    private var submitTxt: TextView? = null

    private lateinit var mContext: Context
    private var isFirst = false

    private lateinit var binding: DialogCommonLayoutBinding

    /**
     * Delegates with the string "0", which becomes the rendered body.
     */
    constructor(context: Context) : this(context, "0")

    /**
     * initView runs here, before any setter, so title and button names are still empty at that
     * point and the labels come from the layout until a setter is called.
     */
    constructor(context: Context, content: String) : super(context, R.style.dialog) {
        mContext = this.context
        binding = DialogCommonLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Neither an outside tap nor the back key closes the dialog, so the user has to choose one
        // of the buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        this.content = content
        initView()
    }

    fun setListener(listener: OnCloseListener) {
        this.listener = listener
    }

    /**
     * An empty title is stored but leaves the text already shown unchanged; the same holds for
     * both button setters.
     */
    fun setTitle(title: String): CommomDialog {
        this.title = title
        if (!TextUtils.isEmpty(title)) binding.tvtitle.text = title
        return this
    }

    fun setPositiveButton(name: String): CommomDialog {
        this.positiveName = name
        if (!TextUtils.isEmpty(name)) submitTxt?.text = name
        return this
    }

    fun setNegativeButton(name: String): CommomDialog {
        this.negativeName = name
        if (!TextUtils.isEmpty(name)) binding.tvquit?.text = name
        return this
    }

    private fun initView() {
        submitTxt = binding.submit
        submitTxt?.setOnClickListener(this)
        binding.tvquit?.setOnClickListener(this)
        binding.contentWb?.webViewClient = webViewClient()
        // The content is concatenated into the markup without escaping. The inline styles stretch
        // images, videos and tables to the page width.
        val text =
            "<!DOCTYPEhtml><html>\n" + "<head><meta charset=\"UTF-8\">\n" + " <meta name=\"viewport\"" + "content=\"width=device-width,user-scalable=no," + "initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0\">\n" + "  <title></title>\n" + "   <style type=\"text/css\">\n" + "    img{  width:100%!important;" + "height:auto!important;}\n" + "    video{ width:100%!important;" + "height:auto!important;}\n" + "    table{ table-layout:fixed;" + "width: 100%}\n" + "    body{   color:#262626;" + "font-family:'Source Han Sans CN';}\n" + "</style>\n" + "      </head>\n" + "      <body> <div  style=\"font-size: 16px;" + "line-height:1.75em; text-align:justify;\">" + " " + content + "</body></html>"
        // With a null base URL, relative links in the content have no origin to resolve against.
        binding.contentWb!!.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt!!.text = positiveName
        }
        if (!TextUtils.isEmpty(negativeName)) {
            binding.tvquit!!.text = negativeName
        }
        if (!TextUtils.isEmpty(title)) {
            binding.tvtitle.text = title
        }
    }

    interface OnCloseListener {
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.submit -> {
                // Dismisses first, then stores "Y" through SPUtils, and only then tells the
                // listener that the user confirmed.
                dismiss()
                SPUtils.setPrivacyProtocol("Y")
                listener?.onClick(this, true)
            }
            R.id.tvquit -> {
                // The listener runs before exitProcess(0) ends the process, so any work it starts
                // must finish synchronously.
                listener?.onClick(this, false)
                dismiss()
                exitProcess(0)
            }
        }
    }

    /**
     * Returning true for every URL means the WebView never navigates on its own. A URL containing
     * "yhxy" is checked first, then one containing "yszc", and each opens YszcActivity with its
     * own type extra; any other URL is ignored.
     */
    inner class webViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("yhxy")) {
                val intent = Intent(mContext, YszcActivity::class.java)
                intent.putExtras(arrayOf("type" to "xhxy").toBundle()!!)
                mContext.startActivity(intent)
            } else if (url.contains("yszc")) {
                val intent = Intent(mContext, YszcActivity::class.java)
                intent.putExtras(arrayOf("type" to "yszc").toBundle()!!)
                mContext.startActivity(intent)
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
            return true
        }
    }
}
