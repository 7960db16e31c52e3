/*
 * Capture-free factory that returns a new ManagerAdapter for the super-admin list on each call.
 */
package com.cydario.main.ui.activity.team

import com.cydario.main.adapter.team.ManagerAdapter

/**
 * 超级管理员列表适配器工厂（无捕获的 lambda）。
 */
private object EditManagerSuperAdapterFactory : () -> ManagerAdapter {
    override fun invoke(): ManagerAdapter = ManagerAdapter()
}
