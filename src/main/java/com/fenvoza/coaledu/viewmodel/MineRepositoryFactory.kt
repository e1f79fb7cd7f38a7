/*
 * Private singleton function that returns a new MineRepository per invoke.
 */
package com.fenvoza.coaledu.viewmodel

import com.fenvoza.coaledu.repository.MineRepository

private object MineRepositoryFactory : () -> MineRepository {
    override fun invoke() = MineRepository()
}
