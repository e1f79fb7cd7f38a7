/*
 * Entry screen that either forwards straight to MainActivity or first asks the user to accept the
 * user agreement and privacy policy. onCreate checks a stored flag; when it is not "Y", a
 * CommomDialog with an HTML notice is shown. Only a confirm click initializes the share and video
 * SDKs and moves on. In both paths this activity finishes after starting MainActivity, so back
 * navigation does not return to it.
 */
package com.fenvoza.coaledu.module.start.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bokecc.sdk.mobile.live.DWLiveEngine
import com.bokecc.sdk.mobile.play.InitializeManager
import com.bokecc.sdk.mobile.play.VerificationMode
import com.umeng.commonsdk.UMConfigure
import com.fenvoza.coaledu.module.main.activity.MainActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.widget.CommomDialog
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.base.ThirdConstant
import com.fenvoza.module.share.Share

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when an existing task is resumed instead of
        // created, so the splash closes at once and the user lands on the screen that is already
        // open.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        // Only the exact stored value "Y" skips the dialog; any other value, including null, shows
        // it.
        if (SPUtils.getPrivacyProtocol() != "Y") {
            showDialog()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    private fun showDialog() {
        val dialog = CommomDialog(
            this,
            "<!DOCTYPE html> \n" +
                "<head> \n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /> \n" +
                "<style> \n" +
                "a{ text-decoration:none} \n" +
                "</style> \n</head> \n<body> \n欢迎您使用中国煤炭教育培训APP。<br>在您使用本APP前,请仔细阅读" +
                "<a href=\"http://www.yhxy.com/\" target=\"_blank\">《用户协议》</a>和<a href=\"http://www.yszc.com/\" target=\"_blank\">《隐私政策》</a>,让您了解我们对收集、" +
                "使用、存储和共享个人信息的处理规则及申请权限的目的。" +
                "此外,您还能了解到您所有享有的权利及实现途径,以及我们对您个人信息保护所采用的业内领先安设全技术。<br>" +
                "如您同意上述,请点击“同意”开始接受我们的产品和服务。\n" +
                "</body> \n</html> "
        )
        dialog.setListener(object : CommomDialog.OnCloseListener {
            override fun onClick(dialog: Dialog?, confirm: Boolean) {
                // Only confirm = true acts, initializing the SDKs before MainActivity starts; a
                // false callback does nothing here.
                if (confirm) {
                    initUmDW()
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }
            }
        })
        dialog.show()
    }
    /**
     * 初始化友盟分享相关
     */
    private fun initUmDW() {
        // Guarded by UMConfigure.isInit so a repeat call does not initialize the share SDK a
        // second time.
        if (!UMConfigure.isInit) {
            Share.init(
                this,true, "YOUR_UMENG_APP_KEY", "official",
                ThirdConstant.WX_APPID, "YOUR_WX_APP_SECRET",
                "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY",
                "YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET",
                "https://sns.whalecloud.com/sina2/callback","com.fenvoza.coaledu.fileprovider"
            )
        }
        if (!InitializeManager.getInstance(this).isInitializeStatue) {
            // verificationVersion 0 selects ORDINARY mode and 1 selects SID; other values skip
            // initialize. The live-engine check is nested inside this block, so it runs only when
            // the player manager was not yet initialized.
            if (ThirdConstant.verificationVersion == 0) {
                InitializeManager.getInstance(this).initialize(true, VerificationMode.ORDINARY)
            } else if (ThirdConstant.verificationVersion == 1) {
                InitializeManager.getInstance(this).initialize(true, VerificationMode.SID)
            }
            if (DWLiveEngine.getInstance() == null) {
                // Uses the application context from BaseApp rather than this activity, which is
                // about to finish.
                DWLiveEngine.init(BaseApp.context, true, false)
            }
        }
    }
}
