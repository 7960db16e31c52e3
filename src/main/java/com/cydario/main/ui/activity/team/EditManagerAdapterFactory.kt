/*
 * Capture-free factory that returns a new ManagerAdapter for the manager list on each call.
 */
package com.cydario.main.ui.activity.team

import com.cydario.main.adapter.team.ManagerAdapter

/**
 * 管理员列表适配器工厂（无捕获的 lambda）。
 */
private object EditManagerAdapterFactory : () -> ManagerAdapter {
    override fun invoke(): ManagerAdapter = ManagerAdapter()
}
