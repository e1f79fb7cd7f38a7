package com.fenvoza.coaledu.utils

import com.google.gson.reflect.TypeToken
import com.fenvoza.module.net.base.BaseBean

/**
 * Gson type for parsing the live-lock error response body.
 * */
class LockLiveBeanToken : TypeToken<BaseBean<Any?>>()
