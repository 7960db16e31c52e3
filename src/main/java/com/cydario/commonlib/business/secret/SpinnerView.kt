package com.cydario.commonlib.business.secret

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.uikit.model.SecretSecurityModel

/**
 * One security question slot: a title that opens the list of questions to pick from, and the
 * answer field below it. [rootView] is what the screen adds to its layout.
 */
class SpinnerView(context: Context) {
    val rootView: View = LayoutInflater.from(context).inflate(R.layout.me_spinner_layout, null, false)
    private val title: TextView = rootView.findViewById(R.id.tvTitle)
    private val list: RecyclerView = rootView.findViewById(R.id.mRecyclerView)
    private val answer: EditText = rootView.findViewById(R.id.etAnswer)
    private var onPick: BaseCallBack? = null
    private val adapter = object : BaseQuickAdapter<SecretSecurityModel, BaseViewHolder>(R.layout.item_spinner_layout) {
        override fun convert(holder: BaseViewHolder, item: SecretSecurityModel) {
            holder.setText(R.id.tvItem, item.secretProblem)
        }
    }

    init {
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.data[position]
            title.text = model.secretProblem
            isShowList(false)
            onPick?.callBack(model)
        }
    }

    /** The title shown before a question is picked. */
    fun setDefText(text: String) = apply { title.text = text }

    /** The smaller look used inside a dialog. */
    fun isDialog() = apply { answer.textSize = 14f }

    /** Called with the answer text after each change. */
    fun doAfter(block: (Editable?) -> Unit) = apply { answer.doAfterTextChanged(block) }

    /** Called when the title is tapped. */
    fun setOnClickTitle(block: () -> Unit) = apply { title.setOnClickListener { block() } }

    /** Opens the list with these questions (the prompt, id 0, is no choice); a pick goes to [callBack] with its model. */
    fun with(listData: List<SecretSecurityModel>, callBack: BaseCallBack) {
        onPick = callBack
        adapter.setList(listData.filter { it.id > 0 })
        isShowList(list.visibility != View.VISIBLE)
    }

    fun isShowList(show: Boolean) {
        list.visibility = if (show) View.VISIBLE else View.GONE
    }
}
