/*
 * Lists a user's saved collection entries, optionally limited to one type, and lets the user open,
 * forward, search, multi-select and delete them. loadData asks CollectViewModel for entries, and
 * onCollectUiModel receives the result through the uiState observer. It parses each entry's extend
 * JSON into a ChatMessage, drops unsupported or empty entries and submits the list, which the
 * multi-type adapter binds by item type. changeEdit switches into edit mode, which adds a footer
 * with select-all and delete and turns taps into selection, capped at max entries. Search words
 * and update events arrive over LiveEventBus: search narrows the loaded data locally, and an
 * update triggers refresh.
 */
package com.cydario.me.ui.activity.collect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.log.logv
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.FileAttachment
import com.velretia.socket.uikit.attachment.ForwardMergeAttachment
import com.velretia.socket.uikit.attachment.ImageMoreAttachment
import com.velretia.socket.uikit.attachment.LocationAttachment
import com.velretia.socket.uikit.enums.CollectType
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.setSearchSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.file.getFormatFileSize
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.uikit.activity.LookFileActivity
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.ui.activity.watch.WatchLocationActivity
import com.cydario.me.R
import com.cydario.me.databinding.CollectFooterLayoutBinding
import com.cydario.me.ui.viewmodule.CollectViewModel
import com.cydario.me.view.SelectCollect
import app.common2.HandlerPoster
import java.io.File
import java.io.Serializable

class CollectFragment : BaseRecyclerFragment<CollectModel, CollectViewModel>() {

  /**
   * Created on the first switch into edit mode, then kept and only shown or hidden by later
   * changeEdit calls.
   */
  private var footer: CollectFooterLayoutBinding? = null
  /**
   * When true, convert shows checkboxes and onClickItem toggles selection instead of opening the
   * entry.
   */
  private var isEdit = false
  /**
   * Current search text; empty means no filter. convert highlights it in names and text content.
   */
  private var words = ""
  /**
   * -1 means all types, and loadData then strips any "type" key from the request map. A missing
   * "type" argument reads as 0 from Bundle.getInt, not -1.
   */
  private var type: Int = -1
  /**
   * Upper bound on selected entries, enforced both by onClickItem and by selectAll.
   */
  private val max = 20

  /**
   * Runs before any data loads. When opened from a chat ("isChat"), the account and team flag from
   * the arguments are stored on the view model.
   */
  override fun buildViews() {
    arguments?.let {
      type = it.getInt("type")
      if (it.getBoolean("isChat", false)) {
        mViewModel.account = arguments?.getString("account")
        mViewModel.isTeam = arguments?.getBoolean("isTeam", false)
      }
    }
    setPaddingLR(dip2px(12))
    setAdapter(adapter)
    setOnItemLongClick { view, position ->
      onClickLongItem(adapter.data[position])
    }
    // A tap goes through onClickItem, and any exception it throws becomes a data-error toast
    // instead of a crash.
    setOnItemClick { position ->
      try {
        onClickItem(adapter.data[position])
      } catch (e: Exception) {
        toast("数据异常")
      }
    }
  }

  /**
   * Each item's itemType picks a layout. FILE and LOCATION share one layout that has title,
   * content and icon views.
   */
  private val adapter =
    object : BaseMultiItemQuickAdapter<CollectModel, BaseViewHolder>() {
      init {
        addItemType(CollectType.TEXT.type, R.layout.item_collect_layout)
        addItemType(CollectType.IMAGE.type, R.layout.fragment_image_item)
        addItemType(CollectType.VIDEO.type, R.layout.fragment_video_list_item)
        addItemType(CollectType.FILE.type, R.layout.fragment_location_list_item)
        addItemType(MsgTypeEnum.moreImage.type, R.layout.fragment_image_list_item)
        addItemType(MsgTypeEnum.mergeForward.type, R.layout.item_merge_forward_layout)
        addItemType(CollectType.LOCATION.type, R.layout.fragment_location_list_item)
        addItemType(CollectType.TRENDS.type, R.layout.item_collect_trends_layout)
      }

      override fun convert(holder: BaseViewHolder, item: CollectModel) {
        // Records the bound position so onClickItem can later notify just this row.
        item.index = holder.bindingAdapterPosition
        var name: String
        val tvName = holder.getView<TextView>(R.id.tvName)
        val cbSelect = holder.getView<CheckBox>(R.id.cbSelect)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        // The checkbox is disabled and not clickable, so the row click does the toggling; the
        // checkbox only mirrors item.isSelect.
        if (isEdit) {
          cbSelect.visible()
          cbSelect.isClickable = false
          cbSelect.isEnabled = false
          cbSelect.isChecked = item.isSelect
        } else {
          cbSelect.gone()
        }
        // When the entry has no name, the sender nick of its parsed message is used, and an empty
        // string if there is no message.
        name = if (!item.name.isEmptyBase()) {
          (item.name ?: "")
        } else {
          var extendMsg = item.msg
          extendMsg?.fromNick ?: ""
        }
        tvTime?.text = DateUtils.convertTimeToFormat4(item.createTime)
        tvName?.text = name
        // The name is highlighted only for view types below 4, and only while search words are
        // set.
        if (holder.itemViewType < 4 && !words.isEmptyBase()) {
          if (tvName != null) {
            tvName.setSearchSpanColor(name.trim(), words)
          }
        }
        var attachment = item.msg?.attachment
        when (holder.itemViewType) {
          // Video rows load coverUrl, as a URL when it contains "http" and otherwise as a local
          // File. Image rows load the attachment url. Both use 6dp corners and a default
          // placeholder.
          CollectType.IMAGE.type, CollectType.VIDEO.type -> {
            if (attachment != null && attachment is BaseFileAttachment) {
              var url: Any?
              val ivImage = holder.getView<ImageView>(R.id.ivImage)
              url = if (holder.itemViewType == MsgTypeEnum.video.type) {
                val mss = attachment as BaseFileAttachment
                if (mss.coverUrl?.contains("http") == true) {
                  mss.coverUrl
                } else {
                  File(mss.coverUrl.toString())
                }
              } else {
                (attachment as BaseFileAttachment).url
              }
              ivImage.loadCorners(
                url,
                dip2px(6),
                com.cydario.commonlib.R.drawable.nim_image_default
              )
            }
          }

          MsgTypeEnum.moreImage.type -> {
            // Shows at most the first four images in a four-column grid; for example, 7 images
            // give 4 thumbnails.
            if (attachment != null && attachment is ImageMoreAttachment && !attachment.images.isNullOrEmpty()) {
              val moreList =
                (if (attachment.images!!.size > 4) attachment.images!!.subList(
                  0,
                  4
                ) else attachment.images!!).toMutableList()
              val mRecyclerView = holder.getView<RecyclerView>(R.id.mRecyclerView)
              // The holder is recycled, so old child views are cleared before a new layout manager
              // and adapter are attached.
              mRecyclerView.removeAllViews()
              mRecyclerView.layoutManager =
                GridLayoutManager(
                  requireContext(),
                  4
                )
              mRecyclerView.adapter =
                ImageCollectAdapter(
                  this@CollectFragment,
                  item,
                  R.layout.item_collect_more_image_layout,
                  moreList
                )
            }
          }

          // Title is the file name and content is the size formatted in base 1024. The icon is
          // looked up from the file type.
          CollectType.FILE.type -> {
            if (attachment is FileAttachment) {
              holder.getView<TextView>(R.id.tvTitle)?.text =
                (attachment as FileAttachment)?.name
              holder.getView<TextView>(R.id.tvContent)?.text =
                getFormatFileSize(
                  (attachment as FileAttachment).size, 1024
                ).toString()
              holder.getView<ImageView>(R.id.ivImage).apply {
                this.setImageResource(
                  MsgFileTypeEnum.typeOfValue(
                    (attachment as FileAttachment).type.toString()
                  ).resId
                )
              }
            }
          }

          // Also handles view type 5. Content shows location, or locationContent when location is
          // null.
          CollectType.LOCATION.type, 5 -> {
            if (attachment is LocationAttachment) {
              holder.getView<TextView>(R.id.tvTitle)?.text =
                (attachment as LocationAttachment)?.location.toString()
              holder.getView<TextView>(R.id.tvContent)?.text =
                ((attachment as LocationAttachment)?.location
                  ?: (attachment as LocationAttachment)?.locationContent).toString()
              holder.getView<ImageView>(R.id.ivImage).apply {
                this.setImageResource(R.mipmap.favorites_ico_position)
              }
            }
          }

          // Header is the fixed label alone, or the label plus the poster's nick when one exists.
          CollectType.TRENDS.type -> {
            item.dynamicVo?.let { dynamic ->
              val tvContent = holder.getView<TextView>(R.id.tvContent)
              val tvName = holder.getView<TextView>(R.id.tvName)
              val tvTime = holder.getView<TextView>(R.id.tvTime)
              val nickName = if (dynamic.user?.nickName.isEmptyBase()) {
                "海鸥动态"
              } else "海鸥动态 | ${dynamic.user?.nickName ?: ""}"
              tvName.text = nickName
              tvTime.text = DateUtils.convertTimeToFormat4(item.createTime)
              // Splits the comma-separated pictures string and skips empty parts; for example,
              // "a.jpg,,b.jpg" gives two pictures.
              val pictures = dynamic.pictures?.let {
                val datas = ArrayList<String>()
                it.split(",").forEach {
                  if (!it.isEmptyBase())
                    datas.add(it)
                }
                datas
              }
              if (dynamic.content.isEmptyBase()) {
                tvContent.gone()
              } else {
                tvContent.visible()
                tvContent.text = dynamic.content ?: ""
              }
              val mRecyclerView = holder.getView<RecyclerView>(R.id.mRecyclerView)
              if (!pictures.isNullOrEmpty()) {
                mRecyclerView.visible()
                mRecyclerView.removeAllViews()
                val linearParams = mRecyclerView.layoutParams
                var linearLp: LinearLayout.LayoutParams? = null
                when (linearParams) {
                  is LinearLayout.LayoutParams -> {
                    linearLp = linearParams
                  }
                }
                // With no text, the pictures span the full width (-1 is MATCH_PARENT) in a
                // four-column grid. With text, one 72dp-wide column sits beside it.
                linearLp?.let {
                  if (dynamic.content.isEmptyBase()) {
                    mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
                    it.width = -1
                  } else {
                    mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
                    it.width = dip2px(72)
                  }
                  mRecyclerView.layoutParams = it
                }
                // With no text, up to four pictures are shown; for example, 6 pictures give 4.
                // With text, only the first picture is shown.
                val moreList = if (dynamic.content.isEmptyBase()) {
                  if (pictures.size > 4) pictures.subList(
                    0,
                    4
                  ) else pictures
                } else pictures.subList(0, 1)
                mRecyclerView.adapter =
                  TextCollectAdapter(
                    this@CollectFragment,
                    item,
                    R.layout.item_collect_more_image_layout,
                    moreList.toMutableList()
                  )
              } else {
                mRecyclerView.gone()
              }
            }
          }

          // Shows the first two forwarded messages in a vertical list; for example, 5 messages
          // give 2 rows.
          MsgTypeEnum.mergeForward.type -> {
            if (attachment is ForwardMergeAttachment) {
              val fAttachment = attachment as ForwardMergeAttachment
              val messagesList = fAttachment.messages
              if (messagesList?.isNotEmpty() == true) {
                val mRecyclerView = holder.getView<RecyclerView>(R.id.mRecyclerView)
                mRecyclerView.removeAllViews()
                mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                val moreList =
                  (if ((fAttachment.messages
                      ?: arrayListOf()).size > 2
                  ) (fAttachment.messages ?: arrayListOf()).subList(
                    0,
                    2
                  ) else fAttachment.messages ?: arrayListOf()).toMutableList()
                mRecyclerView.adapter =
                  MessageCollectAdapter(
                    this@CollectFragment,
                    item,
                    R.layout.item_collect_forward_layout,
                    moreList
                  )
              }
            }
          }

          else -> {
            // Text and any other type show the message's showContent with the search words
            // highlighted.
            holder.getView<TextView>(R.id.tvContent).apply {
              text = item.msg?.showContent.toString()
              setSearchSpanColor(text, words)
            }
          }
        }
      }
    }

  /**
   * Gives the base class the shared main-thread handler, which post and postAtTime below also go
   * through.
   */
  override fun getHandler(): Handler {
    return HandlerPoster.mainHandler
  }

  /**
   * Starts from the base class request map. A type is added only when one was passed in.
   */
  override fun loadData() {
    val map = getRequestMap()
    if (type != -1) {
      map["type"] = type.toString()
    } else if (map.containsKey("type")) {
      map.remove("type")
    }
    mViewModel.getCollection(map)
  }

  /**
   * One UI model can carry several outcomes. Each is handled on its own, in this order: list,
   * edit, delete, error.
   */
  private fun onCollectUiModel(uiModel: CollectViewModel.CollectUiModel) {
    uiModel.getCollection?.let {
      dismissLoading()
      val list = arrayListOf<CollectModel>()
      // Type 6 entries are kept only if their dynamic has content, videos or pictures. The listed
      // chat-message types are kept after parsing, and every other type is dropped.
      it.forEach { item ->
        if (item.type == 6) {
          if (!item.dynamicVo?.content.isEmptyBase() || !item.dynamicVo?.videos.isEmptyBase() || !item.dynamicVo?.pictures.isEmptyBase()) {
            list.add(item)
          }
        } else if (item.type == CollectType.TEXT.type || item.type == CollectType.IMAGE.type || item.type == CollectType.VIDEO.type || item.type == CollectType.FILE.type || item.type == CollectType.LOCATION.type || item.type == MsgTypeEnum.moreImage.type || item.type == MsgTypeEnum.mergeForward.type) {
          try {
            // Gson is tried first, then fastjson. If both fail, msg stays null but the entry is
            // still listed.
            val data: ChatMessage? = try {
              appGson.fromJson(item.extend, ChatMessage::class.java)
            } catch (e: Exception) {
              try {
                JSON.parseObject(item.extend, ChatMessage::class.java)
              } catch (e: Exception) {
                "json解析失败:${e.message}".logv()
                null
              }
            }
            item.msg = data
            list.add(item)
          } catch (e: Exception) {
            e.printStackTrace()
            try {
              item.msg = JSON.parseObject(item.extend, ChatMessage::class.java)
              list.add(item)
            } catch (k: Exception) {
              k.printStackTrace()
            }
          }
        }
      }
      submitList(list)
      // Updates the footer label to match the selection flags of the newly submitted list.
      if (isEdit) selectCount()
    }
    // A successful edit and a successful delete both reload the list through refresh.
    if (uiModel.editCollection) {
      refresh()
    }
    if (uiModel.delCollection) {
      requireActivity().toast("删除成功")
      refresh()
    }
    // Stops the loading and header/footer indicators before showing the error text.
    uiModel.showError?.let {
      dismissLoading()
      closeHeaderOrFooter()
      requireActivity().toast(it)
    }
  }

  /**
   * Filters locally over getData() without a new request. An entry matches on its name, its
   * message's showContent or its sender nick.
   */
  private fun onSearchWords(query: String) {
    var list = arrayListOf<CollectModel>()
    // An empty query clears the highlight words and restores the full data.
    if (query.isEmptyBase()) {
      words = ""
      adapter.setNewInstance(getData())
    } else {
      words = query
      getData().forEach {
        try {
          var extendMsg = it.msg
          val showContent = extendMsg?.showContent
          if (it.name?.contains(words) == true || (extendMsg != null && (showContent != null && showContent.contains(
              words
            )) || (extendMsg?.fromNick?.contains(words) == true))
          ) {
            list.add(it)
          }
        } catch (e: Exception) {

        }
      }
      adapter.setNewInstance(list)
    }
  }

  /**
   * Any update event reloads the list; the event payload is ignored.
   */
  private fun onCollectUpdate(str: String) {
    refresh()
  }

  private fun deleteSelect() {
    // Joins the ids of selected entries with commas; for example, ids 3 and 8 give "3,8".
    val ids =
      adapter.data.filter { it.isSelect }
        .joinToString(",", transform = { it.id.toString() })
    // With nothing selected, a prompt toast is shown and no dialog opens. Otherwise
    // DeleteSelectDialog handles the confirmed delete.
    if (ids.isEmptyBase()) {
      toast("请选择要删除的收藏")
      return
    }
    requireContext().showMessageDialog(
      "删除后不可恢复，确定删除吗？",
      DeleteSelectDialog(ids, this)
    )
  }

  fun onClickItem(item: CollectModel) {
    if (isEdit) {
      // Selecting a new entry is blocked once max entries are already selected; deselecting is
      // always allowed.
      if (!item.isSelect && adapter.data.filter { it.isSelect }.size >= max) {
        toast("最多选择" + max + "条收藏")
        return
      }
      item.isSelect = !item.isSelect
      adapter.notifyItemChanged(item.index)
      selectCount()
      return
    }
    // Outside edit mode, type 6 entries open CollectTrendsActivity, and in chat mode they are
    // refused with a toast.
    val isChat = arguments?.getBoolean("isChat", false) ?: false
    val chatMessage: ChatMessage? = if (item.type == 6) {
      if (isChat) {
        toast("动态不能转发")
      } else {
        startActivityWithExtras<CollectTrendsActivity>("model" to item)
      }
      return
    } else {
      // Parses extend again in the same Gson-then-fastjson order. If parsing fails, the tap does
      // nothing.
      try {
        val data: ChatMessage? = try {
          appGson.fromJson(item.extend, ChatMessage::class.java)
        } catch (e: Exception) {
          try {
            JSON.parseObject(item.extend, ChatMessage::class.java)
          } catch (e: Exception) {
            "json解析失败:${e.message}".logv()
            null
          }
        }
        data
      } catch (e: Exception) {
        try {
          JSON.parseObject(item.extend, ChatMessage::class.java)
        } catch (e: Exception) {
          null
        }
      }
    }
    if (chatMessage == null) return
    // In chat mode a non-audio message is forwarded. Audio, or any message outside chat mode,
    // opens a viewer chosen by msgType.
    if (isChat && chatMessage.msgType != MsgTypeEnum.audio) {
      mViewModel.forward(requireContext(), chatMessage)
    } else {
      when (chatMessage.msgType) {
        MsgTypeEnum.image, MsgTypeEnum.emotion, MsgTypeEnum.video -> {
          val option = WatchImageOption()
          option.message = chatMessage
          startWatchImage(option)
        }

        MsgTypeEnum.file -> {
          startActivityWithExtras<LookFileActivity>(
            "model" to chatMessage
          )
        }

        MsgTypeEnum.moreImage -> {
          if (chatMessage.attachment is ImageMoreAttachment) {
            val fAttachment = (chatMessage.attachment as ImageMoreAttachment)
            // Opens CollectMoreActivity only when there is at least one image.
            if (fAttachment.images?.isNotEmpty() == true) {
              startActivityWithExtras<CollectMoreActivity>(
                "model" to chatMessage,
                "id" to item.id
              )
            }
          }
        }

        MsgTypeEnum.mergeForward -> {
          // Passes the collection entry itself, not the parsed message.
          startActivityWithExtras<MergeForwardDetailAct>("model" to item)
        }

        MsgTypeEnum.location -> {
          // Passes the coordinates, title and address as separate extras.
          if (chatMessage.attachment is LocationAttachment) {
            val intent = Intent(requireContext(), WatchLocationActivity::class.java).apply {
              putExtra("latitude", (chatMessage.attachment as LocationAttachment).lat)
              putExtra("longitude", (chatMessage.attachment as LocationAttachment).long)
              putExtra("title", (chatMessage.attachment as LocationAttachment).location)
              putExtra("address", (chatMessage.attachment as LocationAttachment).locationContent)
            }
            startActivity(intent)
          }
        }

        else -> {
          // Any other message type opens CollectMoreActivity with the entry's id and name.
          startActivityWithExtras<CollectMoreActivity>(
            "model" to chatMessage,
            "id" to item.id,
            "nick_name" to item.name
          )
        }
      }
    }
  }

  // Starts T from the host activity, putting each value into the intent by its runtime type
  private inline fun <reified T : Activity> startActivityWithExtras(vararg params: Pair<String, Any?>) {
    // Returns without starting anything when the fragment is not attached to an activity.
    val host = activity ?: return
    val intent = Intent(host, T::class.java)
    for ((key, value) in params) {
      // The first matching branch wins, so a String is stored as a String and a Serializable value
      // as Serializable, even if it is also Parcelable. Null or unmatched values add no extra.
      when (value) {
        is Int -> intent.putExtra(key, value)
        is Byte -> intent.putExtra(key, value)
        is Char -> intent.putExtra(key, value)
        is Short -> intent.putExtra(key, value)
        is Boolean -> intent.putExtra(key, value)
        is Long -> intent.putExtra(key, value)
        is Float -> intent.putExtra(key, value)
        is Double -> intent.putExtra(key, value)
        is String -> intent.putExtra(key, value)
        is CharSequence -> intent.putExtra(key, value)
        is Serializable -> intent.putExtra(key, value)
        is Parcelable -> intent.putExtra(key, value)
        is Array<*> -> intent.putExtra(key, value as Serializable)
        is ArrayList<*> -> intent.putExtra(key, value as Serializable)
        is BooleanArray -> intent.putExtra(key, value)
        is ByteArray -> intent.putExtra(key, value)
        is ShortArray -> intent.putExtra(key, value)
        is CharArray -> intent.putExtra(key, value)
        is IntArray -> intent.putExtra(key, value)
        is LongArray -> intent.putExtra(key, value)
        is FloatArray -> intent.putExtra(key, value)
        is DoubleArray -> intent.putExtra(key, value)
        is Bundle -> intent.putExtra(key, value)
        is Intent -> intent.putExtra(key, value as Parcelable)
      }
    }
    startActivity(intent)
  }

  /**
   * No popup opens in chat mode or for audio messages. Otherwise a SelectCollect popup is given
   * the view model, the entry and its id; any exception becomes a toast.
   */
  fun onClickLongItem(collection: CollectModel) {
    try {
      val chatMessage = collection.msg
      if (requireArguments().getBoolean("isChat", false)) {
        return
      } else if (chatMessage?.msgType == MsgTypeEnum.audio) {
        return
      }
      val popupInfo = PopupInfo()
      popupInfo.a = true
      popupInfo.b = true
      popupInfo.c = true
      popupInfo.d = false
      popupInfo.e = null
      popupInfo.f = null
      popupInfo.g = null
      popupInfo.k = false
      popupInfo.l = true
      popupInfo.m = null
      popupInfo.n = true
      popupInfo.q = true
      popupInfo.r = true
      popupInfo.s = true
      popupInfo.t = false
      popupInfo.u = false
      popupInfo.v = false
      popupInfo.w = -1
      popupInfo.x = false
      val popupView = SelectCollect(requireContext(), mViewModel, collection, collection.id)
      popupView.popupInfo = popupInfo
      popupView.show()
    } catch (e: Exception) {
      toast("数据异常")
    }

  }

  /**
   * Select-all marks only indices 0 to max-1 and leaves the rest unchanged; for example, 25 rows
   * give rows 0–19 selected. Deselect clears every row.
   */
  private fun selectAll(isSelectAll: Boolean) {
    adapter.data.forEachIndexed { index, collectModel ->
      if (isSelectAll && index <= (max - 1)) {
        collectModel.isSelect = true
      } else if (!isSelectAll) {
        collectModel.isSelect = false
      }
    }
    selectCount()
    // A full rebind refreshes every checkbox, because any number of rows may have changed.
    adapter.notifyDataSetChanged()
  }

  /**
   * Shows a prompt when nothing is selected, otherwise the count; for example, three selected rows
   * give "已选择3项".
   */
  private fun selectCount() {
    val selects = adapter.data.filter { it.isSelect }
    if (selects.isEmpty()) {
      footer?.cbSelect?.text = "请选择"
    } else {
      footer?.cbSelect?.text = "已选择${selects.size}项"
    }
  }

  /**
   * Rebinds all rows so the checkboxes appear or hide.
   */
  fun changeEdit(isEdit: Boolean) {
    this.isEdit = isEdit
    adapter.notifyDataSetChanged()
    if (isEdit) {
      // On the first entry into edit mode, a 58dp footer is inflated and its select-all checkbox
      // and delete button are wired up.
      if (footer == null) {
        footer = CollectFooterLayoutBinding.inflate(layoutInflater)
        footer?.let {
          addFooter(it.root, dip2px(58))
          it.cbSelect.setOnClickDelayedListener {
            val isSelect = footer?.cbSelect?.isChecked ?: false
            selectAll(isSelect)
          }
          it.tvDelete.doClick {
            deleteSelect()
          }
        }
        // Returns early because the newly added footer is already visible.
        return
      }
    }
    // Later toggles only show or hide the existing footer.
    footer?.root?.setKtxVisible(isEdit)
  }

  /**
   * The three observers are tied to the fragment's lifecycle: search words, update events and
   * view-model results.
   */
  override fun createObserver() {
    LiveEventBus.get("COLLECT_SEARCHT_EVENT", String::class.java).observe(this) { str ->
      onSearchWords(str)
    }
    LiveEventBus.get("COLLECT_UPDATE_EVENT", String::class.java).observe(this) { key ->
      onCollectUpdate(key)
    }
    mViewModel.uiState.observe(this) { uiModel ->
      onCollectUiModel(uiModel)
    }
  }

  /**
   * Posts through postDelayed with no delay.
   */
  override fun post(runnable: Runnable): Boolean {
    return postDelayed(runnable, 0)
  }

  /**
   * Uses this fragment as the Handler token, so the callbacks can later be removed by that token.
   */
  override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
    return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
  }
}
