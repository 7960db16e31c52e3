package com.cydario.me.ui.viewmodule

import com.cydario.me.http.MineRepository

object MineRepositoryFactory:()->MineRepository {
    override fun invoke(): MineRepository {
        // Each call builds a new repository; nothing is cached or shared.
        return MineRepository()
    }
}
