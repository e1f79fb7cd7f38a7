/*
 * Declares one file-private integer constant, STUDY_TYPE_SELF, set to zero.
 */
package com.fenvoza.coaledu.module.mine.adapter

private const val STUDY_TYPE_SELF = 0
