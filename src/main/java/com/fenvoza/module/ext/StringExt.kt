package com.fenvoza.module.ext

// Receiver forms kept apart from the plain functions of the same JVM signature in CommonExt.

fun String?.toast() = toast(this)

/** Property form of isPhone(). */
val String?.isPhone: Boolean
    get() = isPhone()
