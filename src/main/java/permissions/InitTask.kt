package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Asks the user for runtime permissions and answers through an Observable. Permissions already
 * granted are answered at once; the others are asked for together through a headless fragment of
 * the activity.
 */
class InitTask(private val activity: FragmentActivity) {

    /** One answer per permission, in the order asked. */
    fun request(vararg permissions: String): Observable<SpinnerTitleClickListener> {
        val fragment = requestFragment()
        val answers = ArrayList<Observable<SpinnerTitleClickListener>>()
        val ask = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(SpinnerTitleClickListener(permission, true)))
            } else {
                val subject = fragment.subjects.getOrPut(permission) { PublishSubject.create() }
                answers.add(subject)
                ask.add(permission)
            }
        }
        if (ask.isNotEmpty()) fragment.ask(ask.toTypedArray())
        return Observable.concat(answers).take(permissions.size.toLong())
    }

    /** One answer for all: granted when all are, askable again when any is. */
    fun requestEachCombined(vararg permissions: String): Observable<SpinnerTitleClickListener> =
        request(*permissions).toList().toObservable().map { list ->
            SpinnerTitleClickListener(
                list.joinToString(", ") { it.name },
                list.all { it.granted },
                list.any { it.shouldShowRequestPermissionRationale }
            )
        }

    fun requestPermissionBackStr(vararg permissions: String): Observable<SpinnerTitleClickListener> =
        requestEachCombined(*permissions)

    private fun requestFragment(): PermissionsFragment {
        val manager = activity.supportFragmentManager
        (manager.findFragmentByTag(TAG) as? PermissionsFragment)?.let { return it }
        val fragment = PermissionsFragment()
        manager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }

    /** The headless fragment that asks and hands the answers to the waiting subjects. */
    class PermissionsFragment : Fragment() {
        val subjects = HashMap<String, PublishSubject<SpinnerTitleClickListener>>()

        @Suppress("DEPRECATION")
        fun ask(permissions: Array<String>) = requestPermissions(permissions, REQUEST_CODE)

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            permissions.forEachIndexed { i, permission ->
                val subject = subjects.remove(permission) ?: return@forEachIndexed
                @Suppress("DEPRECATION")
                subject.onNext(SpinnerTitleClickListener(permission,
                    grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED,
                    shouldShowRequestPermissionRationale(permission)))
                subject.onComplete()
            }
        }
    }

    companion object {
        /** The value a request chain starts from (Observable.just(TRIGGER)). */
        @JvmField
        val TRIGGER = Any()

        private const val TAG = "InitTask"
        private const val REQUEST_CODE = 42
    }
}
