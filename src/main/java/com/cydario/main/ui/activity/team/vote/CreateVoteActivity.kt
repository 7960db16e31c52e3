package com.cydario.main.ui.activity.team.vote

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityCreateVoteLayoutBinding
import com.cydario.main.databinding.ItemVoteOptionLayoutBinding
import com.cydario.main.ui.viewmodel.VoteViewModel
import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.http.groupVote
import kotlinx.coroutines.launch
import widget.picker.DateTimePicker

/**
 * 发起投票: the poll composer a group chat opens (VoteAction, the group's id as "id"). The poll
 * is a title with 2 to 30 options (typed one by one, added in bulk through BachAddOptionActivity,
 * moved and removed), single or multiple choice, a deadline, anonymity and who may see the counts.
 * Sending registers the poll with the server (group/poll), then posts it to the group as a vote
 * message (VoteViewModel.createVote).
 */
class CreateVoteActivity : BaseTitleActivity<ActivityCreateVoteLayoutBinding, VoteViewModel>() {

    companion object {
        const val REQUEST_BATCH = 301
        private const val MAX_OPTIONS = 30

        /** The anonymous switch: 1 anonymous, 2 named (VoteAttachment.anonymous). */
        @JvmStatic
        fun onAnonymousToggled(activity: CreateVoteActivity, button: CompoundButton, isChecked: Boolean) {
            activity.mViewModel.att.anonymous = if (isChecked) 1 else 2
        }

        /** Whether the poll's creator stays out of the vote; sent with the poll as creatorNotVote. */
        @JvmStatic
        fun onCreatorNotVoteToggled(activity: CreateVoteActivity, button: CompoundButton, isChecked: Boolean) {
            activity.creatorNotVote = isChecked
        }

        /** The composer's clickable rows. */
        @JvmStatic
        fun onInitListenerClick(activity: CreateVoteActivity, view: View) {
            when (view.id) {
                R.id.tvAddOption -> activity.addOption("")
                R.id.tvBatchAdd -> activity.startActivityForResult(
                    Intent(activity, BachAddOptionActivity::class.java)
                        .putExtra("content", activity.options.filter { it.content.isNotBlank() }.joinToString("\n") { it.content }),
                    REQUEST_BATCH
                )
                R.id.tvChoice -> {
                    // single and multiple choice take turns
                    activity.multiple = !activity.multiple
                    activity.bindChoice()
                }
                R.id.tvDeadline -> activity.showDeadlinePicker()
                R.id.tvLookPermission -> activity.showPermissionPicker()
            }
        }
    }

    private val options = mutableListOf<VoteOption>()
    private var multiple = false
    private var creatorNotVote = false
    private val groupId by lazy { intent.getStringExtra("id") ?: "" }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = ItemVoteOptionLayoutBinding.inflate(layoutInflater, parent, false)
            return object : RecyclerView.ViewHolder(row.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = ItemVoteOptionLayoutBinding.bind(holder.itemView)
            val item = options[position]
            (row.etOption.tag as? VoteOptionTextWatcher)?.let { row.etOption.removeTextChangedListener(it) }
            row.etOption.setText(item.content)
            val watcher = VoteOptionTextWatcher(item, this@CreateVoteActivity)
            row.etOption.tag = watcher
            row.etOption.addTextChangedListener(watcher)
            val remove = RemoveOptionClickListener(this@CreateVoteActivity, item)
            row.ivDelete.setOnClickListener { remove(it) }
            val sort = SortDialogClickListener(this@CreateVoteActivity, item)
            row.tvSort.setOnClickListener { sort(it) }
        }

        override fun getItemCount(): Int = options.size
    }

    override fun viewBindingContent(): ActivityCreateVoteLayoutBinding =
        ActivityCreateVoteLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitleOrRight(getString(R.string.create_vote_title), getString(R.string.create_vote_send))
        mViewModel.att.groupId = groupId
        mViewModel.att.anonymous = 2
        mViewModel.att.lookPermission = VoteEnum.AFTER.type
        // a day from now unless the deadline is picked
        mViewModel.att.endTime = currentTimeMillis() + 86400000L
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = adapter
        addOption("")
        addOption("")
        vt.etTitle.doAfterTextChanged { setRightEnabled() }
        vt.switchAnonymous.setOnCheckedChangeListener(VoteCheckedChangeListener(this, 0))
        vt.switchCreatorNotVote.setOnCheckedChangeListener(VoteCheckedChangeListener(this, 1))
        val clicks = View.OnClickListener { onInitListenerClick(this, it) }
        listOf(vt.tvAddOption, vt.tvBatchAdd, vt.tvChoice, vt.tvDeadline, vt.tvLookPermission)
            .forEach { it.setOnClickListener(clicks) }
        vt.tvLookPermission.text = VoteEnum.AFTER.value
        bindChoice()
        bindDeadline()
        setRightEnabled()
    }

    override fun createObserver() {
    }

    private fun addOption(content: String) {
        if (options.size >= MAX_OPTIONS) {
            toast(getString(R.string.create_vote_max_option))
            return
        }
        options.add(VoteOption(options.size, content))
        adapter.notifyItemInserted(options.size - 1)
        setRightEnabled()
    }

    /** Removes the option's row; a poll keeps at least two rows. */
    fun removeOptionRow(item: VoteOption) {
        if (options.size <= 2) return
        val index = options.indexOf(item)
        if (index < 0) return
        options.removeAt(index)
        adapter.notifyItemRemoved(index)
        bindChoice()
        setRightEnabled()
    }

    /** Offers the positions the option can move to and moves it there. */
    fun showSortDialog(item: VoteOption) {
        val positions = options.indices.map { (it + 1).toString() }
        showSheetDialog(positions, object : BaseCallBack {
            override fun callBack(a: Any) {
                val from = options.indexOf(item)
                val to = a as Int
                if (from < 0 || from == to) return
                options.add(to, options.removeAt(from))
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun showPermissionPicker() {
        val list = VoteEnum.values().toMutableList()
        showSheetDialog(list.map { it.value }, PermissionPickerCallback(list, this))
    }

    private fun showDeadlinePicker() {
        val pattern = "yyyy-MM-dd HH:mm"
        val earliest = DateUtils.dateString(currentTimeMillis() + 300000, pattern)
        DateTimePicker(this, { s ->
            mViewModel.att.endTime = DateUtils.dateStringToMillis(s!!, pattern)
            bindDeadline()
        }, earliest, DateUtils.dateString(currentTimeMillis() + 604800000L, pattern)).run {
            setTitle(getString(R.string.create_vote_deadline))
            initPicker()
            show(DateUtils.dateString(mViewModel.att.endTime, pattern))
        }
    }

    private fun bindDeadline() {
        vt.tvDeadline.text = getString(R.string.create_vote_deadline) + "：" +
            DateUtils.dateString(mViewModel.att.endTime, "M月d日 HH:mm")
    }

    private fun bindChoice() {
        val filled = options.size
        mViewModel.att.choice = if (multiple) 2 else 1
        mViewModel.att.minChoice = 1
        mViewModel.att.maxChoice = if (multiple) filled else 1
        vt.tvChoice.text = if (multiple) getString(R.string.create_vote_multi, filled) else getString(R.string.create_vote_single)
    }

    /** The send button is on once the poll has a title and at least two different options. */
    fun setRightEnabled() {
        val filled = options.map { it.content.trim() }.filter { it.isNotEmpty() }
        setRightEnabled(!vt.etTitle.text.toString().isEmptyBase() && filled.size >= 2 && filled.distinct().size == filled.size)
    }

    override fun onRightClickListener(view: View) {
        val filled = options.map { it.content.trim() }.filter { it.isNotEmpty() }
        if (filled.size < 2 || filled.distinct().size != filled.size) {
            toast(getString(R.string.create_vote_min_option))
            return
        }
        bindChoice()
        mViewModel.att.maxChoice = if (multiple) filled.size else 1
        mViewModel.att.title = vt.etTitle.text.toString().trim()
        mViewModel.att.optionResult = filled
        val att = mViewModel.att
        val body = hashMapOf<String, Any>(
            "groupId" to att.groupId, "title" to att.title, "options" to filled, "choice" to att.choice,
            "minChoice" to att.minChoice, "maxChoice" to att.maxChoice, "endTime" to att.endTime,
            "anonymous" to att.anonymous, "lookPermission" to att.lookPermission, "creatorNotVote" to if (creatorNotVote) 1 else 0
        )
        setRightEnabled(false)
        lifecycleScope.launch {
            when (val result = groupVote(body)) {
                is VoteAttachment -> {
                    att.id = result.id
                    mViewModel.createVote(this@CreateVoteActivity)
                }
                else -> {
                    toast(result?.toString() ?: "")
                    setRightEnabled()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_BATCH && resultCode == RESULT_OK) {
            val lines = data?.getStringExtra("content")?.split("\n")?.filter { it.isNotBlank() } ?: return
            options.clear()
            lines.forEachIndexed { i, s -> options.add(VoteOption(i, s)) }
            while (options.size < 2) options.add(VoteOption(options.size, ""))
            adapter.notifyDataSetChanged()
            bindChoice()
            setRightEnabled()
        }
    }
}
