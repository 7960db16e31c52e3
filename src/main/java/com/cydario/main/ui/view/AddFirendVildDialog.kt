/*
 * A bottom popup that collects a short verification or rejection message and hands it to whichever
 * view model opened it. onCreate runs once: it picks the label by runtime type checks, then wires
 * the text box, cancel and send. Each edit is copied into the view model's verifInfo for most
 * types, and send later reads that value or the text box directly. Send always closes the popup
 * after its branch runs.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.velretia.socket.xmpp.http.addFriend
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.viewmodel.FindDetailViewModel
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.UserInfoViewModel
import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.main.ui.viewmodel.main.MainViewModel
import com.cydario.main.ui.viewmodel.near.NearbyViewModel
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel
import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel

/**
 * viewModel is typed Any, so every behaviour is chosen by is-checks in order. A non-blank targetId
 * together with a UserInfoViewModel switches the dialog into reject mode.
 */
class AddFirendVildDialog(context: Context, val viewModel: Any, val targetId: String? = null) :
    BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.pop_add_friend_vild_layout

    override fun onCreate() {
        val tvCount = findViewById<TextView>(R.id.tvCount)
        val etContent = findViewById<EditText>(R.id.etContent)
        val tvLable = findViewById<TextView>(R.id.tvLable);
        // FindDetailViewModel is tested first, and its isTeam flag picks the group-join or friend
        // caption. Any type matching no branch keeps the layout's own label.
        if (viewModel is FindDetailViewModel) {
            if (viewModel.isTeam) {
                tvLable.text = "加群验证信息"
            } else {
                tvLable.text = "加好友验证信息"
            }
        } else {
            // Reject mode needs both a non-blank targetId and a UserInfoViewModel. With a blank
            // targetId, a UserInfoViewModel falls through and matches none of the label branches.
            if (!targetId.isNullOrBlank() && viewModel is UserInfoViewModel) {
                tvLable.text = "拒绝好友申请"
                etContent.hint = "请输入拒绝原因（非必填）"
            } else if (viewModel is MainViewModel || viewModel is NearbyViewModel) {
                tvLable.text = "加好友验证信息"
            } else if (viewModel is FindViewModel || viewModel is TeamManagerViewModel) {
                tvLable.text = "加群验证信息"
            }
        }
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // On each edit the counter is refreshed with the "/20" suffix; typing 7 characters
            // calls setCountText(7, "/20", tvCount). The text is mirrored for six view model
            // types. MainViewModel and Container are not among them, which is why their send
            // branches read etContent directly.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    RouteNavigator.setCountText(it.length, "/20", tvCount)
                    if (viewModel is UserInfoViewModel) {
                        viewModel.verifInfo.value = it.toString()
                    } else if (viewModel is TeamMemberViewModel) {
                        viewModel.verifInfo.value = it.toString()
                    } else if (viewModel is FindDetailViewModel) {
                        viewModel.verifInfo.value = it.toString()
                    } else if (viewModel is NearbyViewModel) {
                        viewModel.verifInfo.value = it.toString()
                    } else if (viewModel is FindViewModel) {
                        viewModel.verifInfo.value = it.toString()
                    } else if (viewModel is TeamManagerViewModel) {
                        viewModel.verifInfo.value = it.toString()
                    }
                }
            }
        })
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvSend).setOnClickListener {
            // With a blank targetId a plain friend request is sent. Otherwise a map with state
            // "2", the target id and the typed mark goes to operationFriends.
            if (viewModel is UserInfoViewModel) {
                if (targetId.isNullOrBlank()) {
                    viewModel.addFriend()
                } else {
                    //根据状态修改好友状态
                    val hashMapOf = hashMapOf(
                        "state" to "2",
                        "id" to this.targetId.toString(),
                        "mark" to viewModel.verifInfo.value.toString(),
                    );
                    viewModel.operationFriends(null, hashMapOf)
                }

            } else if (viewModel is TeamMemberViewModel) {
                viewModel.add()
            } else if (viewModel is NearbyViewModel) {
                viewModel.add()
            } else if (viewModel is FindDetailViewModel) {
                viewModel.add()
            } else if (viewModel is FindViewModel) {
                // targetId is passed as given and may be null here.
                viewModel.addTeam(targetId)
            } else if (viewModel is TeamManagerViewModel) {
                viewModel.addTeam(targetId)
            } else if (viewModel is MainViewModel) {
                // Both direct calls use the typed text. The last two arguments differ:
                // MainViewModel passes true and 8, while Container passes the user's isValidation
                // (false when user is null) and 1.
                addFriend(
                    viewModel.targetId.value.toString(),
                    etContent.text.toString(),
                    true,
                    8
                );
            } else if (viewModel is Container) {
                addFriend(
                    viewModel.account,
                    etContent.text.toString(),
                    (viewModel as Container?)?.user?.isValidation ?: false,
                    1
                );
            }
            // Runs after whichever branch matched, even when none did.
            dismiss();
        }


    }
}
