/*
 * Extension functions on Activity and Fragment take the ViewState of a request and send each of
 * its five cases (Success, Empty, Fail, Error, TokenError) either to caller lambdas or to a
 * default reaction. The variants differ only in which cases reach the caller. A case the caller
 * does not take is shown as a toast: the BaseBean message for Fail, the errorMsg for Error. In
 * most variants TokenError toasts its message and calls ActivityManager.getInstance().toLogin().
 * Overloads share names and Kotlin tells them apart by how many lambdas are passed, while the two
 * toNextPageNeedLogin functions gate navigation on the token held in SPUtils.
 */
package com.fenvoza.coaledu.base

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState

//<editor-fold desc="界面自行处理[Fail]和[Error]的默认扩展方法">

/**
 * 如果是item界面要自己处理[Fail]和[Error]
 *
 * 使用与Activity
 */
inline fun <reified T> Activity.onResult(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
    onFailOrError: (String) -> Unit,
) {
    // Fail and Error are both toasted and then passed to onFailOrError as a plain string, so the
    // caller gets one message type for both; Empty does nothing.
    when (result) {
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Empty -> {
        }
        is ViewState.Fail -> {
            toast(result.data.message)
            onFailOrError(result.data.message)
        }
        is ViewState.Error -> {
            toast(result.error.errorMsg)
            onFailOrError(result.error.errorMsg!!)
        }
        is ViewState.TokenError -> {
            toast(result.message)
            // A TokenError never reaches the caller's lambdas here: the message is toasted and
            // control passes to ActivityManager's toLogin.
            ActivityManager.getInstance().toLogin()
        }
    }
}
//</editor-fold>

//<editor-fold desc="多状态处理扩展函数">

/**
 * 适用于不处理Fail和Error,只处理Success和Empty
 *
 * 使用于Activity
 * */
inline fun <reified T> Activity.onSuccess(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
    onEmpty: () -> Unit,
) {
    // Success and Empty go to the caller, while Fail and Error only produce a toast.
    when (result) {
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Empty -> onEmpty()
        is ViewState.Fail -> toast(result.data.message)
        is ViewState.Error -> toast(result.error.errorMsg)
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }
    }
}

/**
 * 适用于一些写在界面中不显示缺省页的界面
 *
 * 只处理Empty和Fail
 *
 * 使用于Activity
 */
inline fun <reified T> Activity.onEmpty(
    result: ViewState<out T>,
    onEmpty: () -> Unit,
    onFail: (BaseBean<out T>) -> Unit,
) {
    // Success is dropped, so the caller must read data elsewhere. Fail hands over the whole
    // BaseBean rather than just its message, which lets the caller read its other fields.
    when (result) {
        is ViewState.Success -> {}
        is ViewState.Empty -> onEmpty()
        is ViewState.Fail -> onFail(result.data)
        is ViewState.Error -> toast(result.error.errorMsg)
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }
    }
}

//这里没有[BaseBean]的原因是，自行处理的时候，[Fail]和[Error]该如何取值，由用户自行处理
/**
 * 五种类型都请自行处理,
 * 建议使用于自行处理全部类型
 *
 * 使用于Activity
 */
inline fun <reified T> Activity.onAllState(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
    onEmpty: () -> Unit,
    onFail: (msg: String) -> Unit,
    onError: (msg: String) -> Unit,
    onTokenError: (msg: String) -> Unit,
) {
    // There is no default reaction at all, so even TokenError neither toasts nor calls toLogin and
    // the caller owns navigation. A null errorMsg becomes an empty string: an Error whose errorMsg
    // is null calls onError("").
    when (result) {
        is ViewState.Success -> onSuccess(result.data)
        is ViewState.Empty -> onEmpty()
        is ViewState.Fail -> onFail(result.data.message)
        is ViewState.Error -> onError(result.error.errorMsg ?: "")
        is ViewState.TokenError -> onTokenError(result.message)
    }
}

/**
 * 处理Fail,Error和Empty
 *
 * 使用于部分未写在界面中的Activity
 *
 */
inline fun <reified T> Activity.onEmpty(
    result: ViewState<out T>,
    onEmpty: () -> Unit,
) {
    // This is the single-lambda overload of onEmpty, picked over the two-lambda one by argument
    // count; only Empty reaches the caller.
    when (result) {
        is ViewState.Success ->  {}
        is ViewState.Empty ->  onEmpty()
        is ViewState.Fail -> toast(result.data.message)
        is ViewState.Error -> toast(result.error.errorMsg)
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }
    }
}

/**
 * 处理Fail和Error
 *
 * 使用于Activity
 *
 */
inline fun <reified T> Activity.onResult(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
) {
    // Success is checked before the caller sees it. When the payload is a UserBean whose
    // otherDeviceLogin equals 1, onSuccess is skipped and toLogin runs instead. Any other value,
    // such as 0, or any payload that is not a UserBean goes straight to onSuccess.
    when (result) {
        is ViewState.Success -> {
            //设备管理,其他设备登录情况下跳转登录页面
            if (result.data is UserBean && (result.data as UserBean).otherDeviceLogin == 1) {
                ActivityManager.getInstance().toLogin()
            } else {
                onSuccess(result.data)
            }
        }
        is ViewState.Empty -> {
        }
        is ViewState.Fail -> toast(result.data.message)
        is ViewState.Error -> toast(result.error.errorMsg)
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }
    }
}

/**
 * This works like the two-lambda onResult, except that only Error is forwarded to onError, after
 * its toast; Fail is toasted with no callback.
 */
inline fun <reified T> Activity.onSResult(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
    onError: (String) -> Unit,
) {
    when (result) {
        is ViewState.Success -> {
            onSuccess(result.data)
        }
        is ViewState.Fail -> toast(result.data.message)
        is ViewState.Error -> {
            toast(result.error.errorMsg)
            onError(result.error.errorMsg!!)
        }
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }

    }
}

/**
 * This is the two-argument onResult without the UserBean otherDeviceLogin check, so every Success
 * payload goes to onSuccess.
 */
inline fun <reified T> Activity.onSResult(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
) {
    when (result) {
        is ViewState.Success -> {
            onSuccess(result.data)
        }
        is ViewState.Empty -> {}
        is ViewState.Fail -> toast(result.data.message)
        is ViewState.Error -> toast(result.error.errorMsg)
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }

    }
}

//<editor-fold desc=Fragment>

inline fun <reified T> Fragment.onResult(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
    onFailOrError: (String) -> Unit,
) {
    // This is the Fragment counterpart of the three-argument Activity onResult, forwarding Fail
    // and Error messages to onFailOrError after toasting them.
    when (result) {
        is ViewState.Success -> {
            onSuccess(result.data)
        }
        is ViewState.Empty -> {}
        is ViewState.Fail -> {
            toast(result.data.message)
            onFailOrError(result.data.message)
        }
        is ViewState.Error -> {
            toast(result.error.errorMsg!!)
            onFailOrError(result.error.errorMsg!!)
        }
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }

    }
}

/**
 * 只处理Success
 */
inline fun <reified T> Fragment.onlySuccess(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
    otherAction:()->Unit,
) {
    // Empty, Fail and Error all run the same otherAction with no argument and no toast, so the
    // caller cannot tell them apart. Only TokenError keeps the default toast and login.
    when (result) {
        is ViewState.Success -> {
            onSuccess(result.data)
        }
        is ViewState.Empty ->  otherAction()
        is ViewState.Fail ->  otherAction()
        is ViewState.Error ->  otherAction()
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }

    }
}

/**
 * Fragment 处理Fail和Error
 */
inline fun <reified T> Fragment.onResult(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
) {
    // This is the Fragment counterpart of the two-argument Activity onResult, without the
    // otherDeviceLogin check.
    when (result) {
        is ViewState.Success -> {
            onSuccess(result.data)
        }
        is ViewState.Empty -> {}
        is ViewState.Fail -> toast(result.data.message)
        is ViewState.Error -> toast(result.error.errorMsg)
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }

    }
}

/**
 * Fragment 处理Empty Fail和Error
 */
inline fun <reified T> Fragment.onEResult(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
    onEmpty: () -> Unit,
) {
    // Like Activity.onSuccess, Success and Empty go to the caller and the other cases use the
    // defaults.
    when (result) {
        is ViewState.Success -> {
            onSuccess(result.data)
        }
        is ViewState.Empty -> onEmpty()
        is ViewState.Fail -> toast(result.data.message)
        is ViewState.Error -> toast(result.error.errorMsg)
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }

    }
}


/**
 * Here TokenError neither toasts nor calls toLogin. Its message goes only to onToken, so the
 * fragment decides how to react.
 */
inline fun <reified T> Fragment.onResultAndToken(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
    onToken: (String) -> Unit,

    ) {
    when (result) {
        is ViewState.Success -> {
            onSuccess(result.data)
        }
        is ViewState.Empty -> {}
        is ViewState.Fail -> toast(result.data.message)
        is ViewState.Error -> toast(result.error.errorMsg)
        is ViewState.TokenError -> {
            onToken(result.message)

        }

    }
}

/**
 * Fragment 处理Fail和Empty
 */
inline fun <reified T> Fragment.onEmpty(
    result: ViewState<out T>,
    onEmpty: () -> Unit,
    onFail: (BaseBean<out T>) -> Unit,
) {
    // Fail passes its whole BaseBean to onFail, as in the Activity version.
    when (result) {
        is ViewState.Success -> {}
        is ViewState.Empty -> onEmpty()
        is ViewState.Fail -> onFail(result.data)
        is ViewState.Error -> toast(result.error.errorMsg)
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }

    }
}

/**
 * Fragment 只处理Empty
 */
inline fun <reified T> Fragment.onEmpty(
    result: ViewState<out T>,
    onEmpty: () -> Unit,
) {
    when (result) {
        is ViewState.Success -> {}
        is ViewState.Empty -> onEmpty()
        is ViewState.Fail -> toast(result.data.message)
        is ViewState.Error -> toast(result.error.errorMsg)
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }

    }
}

/**
 * Fragment 监听Error,Fail和Success
 */
inline fun <reified T> Fragment.onSResult(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
    onError: (String) -> Unit,
) {
    // Unlike the Activity onSResult, Error is not toasted here; only onError receives its message.
    when (result) {
        is ViewState.Success -> {
            onSuccess(result.data)
        }
        is ViewState.Error -> {
            onError(result.error.errorMsg!!)
        }
        is ViewState.Fail -> toast(result.data.message)
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }
    }
}


/**
 * Fragment 只处理Success
 */
inline fun <reified T> Fragment.onSResult(
    result: ViewState<out T>,
    onSuccess: (T) -> Unit,
) {
    when (result) {
        is ViewState.Success -> {
            onSuccess(result.data)
        }
        is ViewState.Error -> toast(result.error.errorMsg)
        is ViewState.Fail -> toast(result.data.message)
        is ViewState.TokenError -> {
            toast(result.message)
            ActivityManager.getInstance().toLogin()
        }
    }
}

//</editor-fold desc=Fragment>


//</editor-fold>

//<editor-fold desc="跳转到下一个页面,如要登录,就跳到登录页面">

fun Activity.toNextPageNeedLogin(nextPage: () -> Unit) {
    val userToken = SPUtils.userToken
    // A null or empty token counts as logged out. LoginActivity is started and nextPage is not run
    // or queued, so the action has to be triggered again after login.
    if (userToken.isNullOrEmpty()) {
        startActivity(Intent(this, LoginActivity::class.java))
    } else {
        nextPage()
    }
}

fun Fragment.toNextPageNeedLogin(nextPage: () -> Unit) {
    val userToken = SPUtils.userToken
    if (userToken.isNullOrEmpty()) {
        // If the fragment is detached, context is null and the safe call skips building and
        // starting the Intent. Nothing happens, and nextPage still does not run.
        context?.startActivity(Intent(context, LoginActivity::class.java))
    } else {
        nextPage()
    }
}
//</editor-fold desc="跳转到下一个页面,如要登录,就跳到登录页面">
