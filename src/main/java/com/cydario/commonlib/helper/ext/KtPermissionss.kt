/*
 * Gates an action behind runtime permissions, remembering refusals between calls.
 * showPermissionTip calls back at once when every permission is already granted. If a refusal is
 * stored under the permissions' concatenated names, it sends the user to the settings prompt
 * instead. Otherwise it shows an explanatory dialog whose confirm button starts the system
 * request. Refusal flags live in the "pool_sp_name" preferences, keyed by toLabel's output.
 * requestScan applies this to camera access before opening the scanner.
 */
package com.cydario.commonlib.helper.ext

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.NearLocationDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import permissions.InitTask
import com.alibaba.android.arouter.launcher.ARouter

fun FragmentActivity.requestScan() {
    showPermissionTip(getString(R.string.external_per_dialog5), "摄像头权限", PermissionConstant.Group.CAMERA) {
        if (it) {
            // The scanner is started for a result with request code 888, so the activity's result
            // handling must match that code.
            ARouter.getInstance().build("/scanner/Scan").navigation(this, 888)
        }
    }
}


fun Context.showPermissionTip(
    content: String = getString(R.string.external_per_dialog1),
    title: String = getString(R.string.per_title1),
    permissions: Array<String> = PermissionConstant.readImagePermissionArray,
    back: (Boolean) -> Unit
) {
    val hasPermiss = permissions.isNotEmpty()
    // An empty array gives a blank label, which makes the dialog a plain confirm that reports
    // whether confirm (args == 1) was chosen.
    val permissionString = if (hasPermiss) permissions.toLabel() else ""
    if (hasPermiss) {
        var permission = true
        for (str in permissions) {
            // Once one permission fails, later ones are not checked and the flag stays false.
            permission = if (permission) {
                ContextCompat.checkSelfPermission(this, str) == PackageManager.PERMISSION_GRANTED
            } else false
        }
        // 1 检查是否已授予全部所需权限
        if (permission) {
            back(true)
            return
        }
        // 2 检查是否拒绝了不再提示
        if (getIsRefusePermission(permissionString)) {
            openAppSetting(title)
            return
        }
    }
    val view: BasePopupView = NearLocationDialog(this, content, title, object : BaseCallBack {
        override fun callBack(args: Any) {
            if (permissionString.isBlank()) {
                back(args == 1)
            } else if (args == 1) {
                // The receiver must be an AppCompatActivity for the runtime request.
                InitTask(this@showPermissionTip as AppCompatActivity).requestPermissionBackStr(
                    *permissions
                ).subscribe { result ->
                    val permission = result.shouldShowRequestPermissionRationale
                    val deny = result.granted
                    // Neither granted nor askable again: the refusal is stored and the user is
                    // sent to app settings.
                    if (!permission && !deny) {
                        putIsRefusePermission(permissionString, !deny)
                        openAppSetting(title)
                    }
                    back(deny)
                }
            } else {
                // Cancelling the dialog also stores a refusal, so the next call opens the settings
                // prompt instead.
                putIsRefusePermission(permissionString, true)
                back(false)
            }
        }
    }, hasPermiss)
    view.popupInfo = PopupInfo()
    view.show()
}

fun Context.openAppSetting(content: String) {
    showMessageDialog("您拒绝了使用${content},是否前往手动打开。", "前往", true, object : ICustomDialog {
        override fun cancel() {
        }

        override fun confirm() {
            AppUtils.openSetPermission(this@openAppSetting)
        }
    })
}

/**
 * Joins without a separator, so ["a","b"] gives "ab"; order changes the preferences key.
 */
fun Array<String>.toLabel(): String {
    val value = StringBuffer()
    forEach {
        value.append(it)
    }
    return value.toString()
}

fun getIsRefusePermission(key: String): Boolean =
    Prefs.with("pool_sp_name").readBoolean(key, false)

fun putIsRefusePermission(key: String, value: Boolean) {
    Prefs.with("pool_sp_name").writeBoolean(key, value)
}

/**
 * 打开本应用的系统设置页（手动开启权限）
 */
fun Context.toSelfSetting() = AppUtils.openSetPermission(this)
