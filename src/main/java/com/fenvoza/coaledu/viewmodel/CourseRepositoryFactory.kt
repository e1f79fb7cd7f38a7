/*
 * Private singleton function that builds a fresh CourseRepository per invoke.
 */
package com.fenvoza.coaledu.viewmodel

import com.fenvoza.coaledu.repository.CourseRepository

private object CourseRepositoryFactory : () -> CourseRepository {
    override fun invoke(): CourseRepository = CourseRepository()
}
