/*
 * Wraps runtime permission requests as RxJava Observables built from InitTask and
 * ExpandToggleListener, in a Boolean form and a per-result SpinnerTitleClickListener form. A
 * request call must come first to store the observable, and a subscribe call then runs it. The
 * requestX helpers chain both steps. Each request replaces the stored observable of its kind, so
 * only the latest one runs.
 */
package com.cydario.commonlib.tri.permission

import androidx.fragment.app.FragmentActivity

import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.toSelfSetting
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog

import io.reactivex.rxjava3.core.Observable

import permissions.ExpandToggleListener
import permissions.InitTask
import permissions.SpinnerTitleClickListener

class ZMPermission(private val activity: FragmentActivity) {
    /**
     * Set by request and null until then, so calling subscribe before request does nothing.
     */
    private var mObservable: Observable<Boolean>? = null
    /**
     * Set by requestEachCombined and read only by subscribeEachCombined.
     */
    private var mObservableEachCombined: Observable<SpinnerTitleClickListener>? = null

    /**
     * Shown when a permission is denied with no rationale left. Confirming opens this app's
     * settings through toSelfSetting, and cancel does nothing.
     */
    private fun showTipDialog() {
        activity.showMessageDialog(getString(R.string.base_setting_permission_msg),"去设置", true,object : ICustomDialog {
            override fun cancel() {

            }

            override fun confirm() {
                activity.toSelfSetting()
            }
        })
    }

    fun request(vararg permissions: String) = apply {
        // Starts from the single InitTask.TRIGGER item and lets ExpandToggleListener, given the
        // activity, the permissions and 0, turn it into the Boolean result stream.
        mObservable = Observable.just(InitTask.TRIGGER)
            .compose(
                ExpandToggleListener(InitTask(activity), permissions, 0)
            )
    }

    fun requestCamera(block: (Boolean) -> Unit) =
        request(*PermissionConstant.Group.CAMERA).subscribe { block(it) }

    /**
     * Uses the default isSetting of true, so a permanently denied camera permission shows the tip
     * dialog instead of calling block.
     */
    fun requestCameraEachCombined(block: (SpinnerTitleClickListener) -> Unit) =
        requestEachCombined(*PermissionConstant.Group.CAMERA).subscribeEachCombined { block(it) }

    fun requestEachCombined(vararg permissions: String) = apply {
        // Same chain as request, but with 2 as the last argument, which yields
        // SpinnerTitleClickListener items.
        mObservableEachCombined = Observable.just(InitTask.TRIGGER)
            .compose(
                ExpandToggleListener(InitTask(activity), permissions, 2)
            )
    }

    fun requestLocation(block: (Boolean) -> Unit) =
        request(*PermissionConstant.Group.LOCATION).subscribe { block(it) }

    fun requestLocationEachCombined(block: (SpinnerTitleClickListener) -> Unit) =
        requestEachCombined(*PermissionConstant.Group.LOCATION).subscribeEachCombined { block(it) }

    fun requestMicrophone(block: (Boolean) -> Unit) =
        request(*PermissionConstant.Group.MICROPHONE).subscribe { block(it) }

    fun requestMicrophoneEachCombined(block: (SpinnerTitleClickListener) -> Unit) =
        requestEachCombined(*PermissionConstant.Group.MICROPHONE).subscribeEachCombined { block(it) }

    fun requestStorage(block: (Boolean) -> Unit) =
        request(*PermissionConstant.Group.STORAGE).subscribe { block(it) }

    fun requestStorageEachCombined(block: (SpinnerTitleClickListener) -> Unit) =
        requestEachCombined(*PermissionConstant.Group.STORAGE).subscribeEachCombined { block(it) }

    fun subscribe(block: (Boolean) -> Unit) {
        mObservable?.subscribe { block(it) }
    }

    fun subscribeEachCombined(isSetting: Boolean = true,block: (SpinnerTitleClickListener) -> Unit) {
        mObservableEachCombined?.subscribe {
            // 被拒绝且不再询问时引导去设置
            if (isSetting && !it.granted && !it.shouldShowRequestPermissionRationale) {
                showTipDialog()
            }else{
                block(it)
            }
        }
    }

}
