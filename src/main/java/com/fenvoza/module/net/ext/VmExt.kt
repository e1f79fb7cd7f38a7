package com.fenvoza.module.net.ext

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class named by the type argument of obj's generic base class
 * (e.g. CourseVModel for `class X : BaseVMActivity<CourseVModel>()`), found by walking up the
 * class hierarchy to the first base whose type argument is a ViewModel class.
 */
fun <VM> getVmClazz(obj: Any): VM {
    var type = obj.javaClass.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach {
                if (it is Class<*> && ViewModel::class.java.isAssignableFrom(it)) {
                    @Suppress("UNCHECKED_CAST")
                    return it as VM
                }
            }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as? Class<*>)?.genericSuperclass
        }
    }
    throw IllegalStateException("no ViewModel type argument on ${obj.javaClass.name}")
}
