/*
 * Private singleton function that returns a new ExamRepository per invoke.
 */
package com.fenvoza.coaledu.viewmodel

import com.fenvoza.coaledu.repository.ExamRepository

private object ExamRepositoryFactory : () -> ExamRepository {
    override fun invoke() = ExamRepository()
}
