/*
 * Unit tests of ZViewModel.launchWork, which turns a Result into the ViewState a screen shows.
 * Each test wraps a BaseBean or a Throwable in a Result and hands it to launchWork. All the checks
 * share one LiveData, so each assert reads the state left by the latest call.
 */
package com.fenvoza.module.net.base

import androidx.lifecycle.MutableLiveData
import com.fenvoza.module.net.state.ViewState
import java.io.IOException
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** How an answer or a failed request becomes the ViewState a screen shows. */
@RunWith(RobolectricTestRunner::class)
class ZViewModelTest {
    private val vm = ZViewModel()
    private val state = MutableLiveData<ViewState<List<String>>>()

    private fun answer(bean: BaseBean<List<String>>) = vm.launchWork(Result.success(bean), state)
    private fun failure(e: Throwable) = vm.launchWork(Result.failure<BaseBean<List<String>>>(e), state)

    @Test
    fun refusedRequestShowsTheServerMessage() {
        // Status "0" becomes Fail, carrying the server's message.
        answer(BaseBean("0", "验证码错误"))
        assertEquals("验证码错误", (state.value as ViewState.Fail).data.message)
    }

    @Test
    fun expiredLoginIsATokenError() {
        // Status "100" becomes TokenError. So does an HTTP 401, whose message is read from the
        // error body's JSON.
        answer(BaseBean("100", "登录已过期"))
        assertEquals("登录已过期", (state.value as ViewState.TokenError).message)
        val body = ResponseBody.create(null, """{"status":"0","message":"请重新登录"}""")
        failure(HttpException(Response.error<Any>(401, body)))
        assertEquals("请重新登录", (state.value as ViewState.TokenError).message)
    }

    @Test
    fun answersAndNetworkFailures() {
        // Status "1" with data is Success, even when the list is empty. With no data at all it is
        // Empty.
        answer(BaseBean("1", "", listOf("a")))
        assertEquals(listOf("a"), (state.value as ViewState.Success).data)
        answer(BaseBean("1", "", emptyList()))
        assertEquals(emptyList<String>(), (state.value as ViewState.Success).data)
        answer(BaseBean("1", ""))
        assertTrue(state.value is ViewState.Empty)
        // A thrown IOException becomes Error, and its message becomes errorMsg.
        failure(IOException("timeout"))
        assertEquals("timeout", (state.value as ViewState.Error).error.errorMsg)
    }
}
