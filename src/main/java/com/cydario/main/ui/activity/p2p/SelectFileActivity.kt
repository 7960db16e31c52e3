/*
 * Lets the user pick files to send into a chat session and returns them to the caller as a list of
 * ChatMessage objects under the "model" result extra. A type popup sets selectIndex, and
 * updateListView then loads one of four sources: file messages from local chat history (0),
 * server-side collections (1), the system document picker (2), or MediaStore images and videos
 * (any other value). Chat and media results are grouped by age into SelectFileNode sections and
 * cached in listData or listDataMedia. Searching builds filtered copies of those caches, and
 * emptying the search box restores the cached lists. The send button turns the selection lists of
 * the current mode into file messages and finishes with RESULT_OK.
 */
package com.cydario.main.ui.activity.p2p

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera2.AppUtils2
import app.common2.HandlerPoster
import com.alibaba.fastjson.JSON
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.uikit.attachment.FileAttachment
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.message.addFileAttachment
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.help.getScreenHeight
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.file.getExtensionName
import com.cydario.commonlib.helper.ext.file.totalSize
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.widget.ISelectItemCallBack
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.MainActivitySelectFileLayoutBinding
import com.cydario.main.model.MediaBean
import com.cydario.main.model.SelectFileNode
import com.cydario.main.ui.view.SelectFileTypeDialog
import com.cydario.main.widget.LookBigImageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileFilter
import java.util.Calendar
import java.util.Collections
import java.util.Comparator

/**
 * selectIndex decides which adapter sits on mRecyclerView, which selection list the send button
 * reads, and which search runs. It starts at 0, so the updateListView call at the end of
 * onViewCreated first loads chat-history files.
 */
class SelectFileActivity : BaseVBActivity<MainActivitySelectFileLayoutBinding, BaseViewModel>() {

    companion object {
        /**
         * Cap on the number of selected files, quoted in the message shown by showTipDialog.
         */
        const val MAX = 10

        /**
         * 300 × 1024 × 1024 = 314,572,800 bytes. This still fits in an Int, and the size read
         * from MediaStore as a Long is compared with it directly.
         */
        const val MAX_SIZE = 1024 * 1024 * 300 //300m
    }

    /**
     * Target id for the created messages; when the extra is absent, each message is created with
     * an empty string instead.
     */
    private val account by lazy {
        intent.getStringExtra("account")
    }

    private val sessionType by lazy {
        intent.getSerializableExtra("sessionType") as SessionTypeEnum
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires. A picked document becomes one file message
     * that is returned at once. A cancelled pick delivers a null uri and does nothing.
     */
    private val activityResultLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                val file = DocumentFile.fromSingleUri(this@SelectFileActivity, uri)
                file?.also { documentFile ->
                    val chatMsg =
                        MsgManager.instance.createMessage(
                            account ?: "",
                            sessionType,
                            MsgTypeEnum.file
                        ).addFileAttachment(uri, documentFile)
                    // The uri-based addFileAttachment can return null. In that case a toast says
                    // the file cannot be selected and the screen stays open.
                    if (chatMsg == null) {
                        toast("文件异常，无法选择")
                    } else startResult(arrayListOf(chatMsg))
                }

                // Still runs after startResult has called finish, because finish only schedules
                // the close. This keeps the uri grant past the lifetime of this activity.
                requestPersistableUriPermission(uri)
            }
        }

    /**
     * Messages handed back by the send button. In modes 2 and 3 the send handler rebuilds it from
     * listSelectFile or listSelectMedia. In other modes it is returned as it stands.
     * updateListView clears it on every mode switch.
     */
    var listSelect = arrayListOf<ChatMessage>()

    /**
     * Files chosen in mode 2; their count drives the send button label.
     */
    var listSelectFile = arrayListOf<File>()

    /**
     * Media chosen in the album mode; showFullDialog rebuilds it from the isSelect flags of the
     * previewed items.
     */
    var listSelectMedia = arrayListOf<MediaBean>()

    private fun checkPerm() {
        // The picker opens only after the external-storage permissions are granted. On denial
        // nothing happens and the current list stays as it was.
        showPermissionTip(permissions = PermissionConstant.externalPermissionArray) {
            if (it) {
                try {
                    activityResultLauncher.launch(arrayOf("*/*"))
                } catch (t: Exception) {
                    toast("找不到打开的应用")
                }
            }
        }
    }

    /**
     * Current source mode: 0 chat history, 1 collection, 2 picker or storage files, any other
     * value album media. It is set only from the popup's selection string.
     */
    var selectIndex = 0

    /**
     * Unfiltered chat-file sections last built by sortList. searchChat reads from it, and an
     * emptied search box puts it back on adapter1.
     */
    private val listData = mutableListOf<SelectFileNode<ChatMessage>>()

    /**
     * Backing list of adapter2. loadSdFile refills it in place and notifies the adapter, so it
     * must stay the same list object.
     */
    private val listDataFile = mutableListOf<File>()

    /**
     * Unfiltered media sections last built by sortMediaList. They are used the same way as
     * listData, but for adapter3.
     */
    private val listDataMedia = mutableListOf<SelectFileNode<MediaBean>>()

    /**
     * Shared by modes 0 and 1, both of which fill it through sortList.
     */
    val adapter1: ChatNodeAdapter = ChatNodeAdapter(
        this@SelectFileActivity
    )

    val adapter2: FileListAdapter = FileListAdapter(
        this@SelectFileActivity,
        R.layout.main_item_select_file_sd_layout,
        listDataFile
    )

    val adapter3: MediaNodeAdapter = MediaNodeAdapter(
        this@SelectFileActivity,
        R.layout.main_item_media_layout
    )

    /**
     * Appends rows of one MIME type from MediaStore to pathList, newest modified first, and skips
     * items larger than MAX_SIZE. "image/jpeg" selects the image table and projection; any other
     * type uses the video table and adds DURATION. A null cursor leaves pathList unchanged.
     */
    private fun getContentResolver(type: String, pathList: ArrayList<MediaBean>) {
        val collect =
            if (type == "image/jpeg") {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }

//比对条件：mime_type
        val cursor =
            this.contentResolver.query(
                collect,
                if (type == "image/jpeg") {
                    arrayOf(
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.DISPLAY_NAME
                    )
                } else {
                    arrayOf(
                        MediaStore.Video.VideoColumns._ID,
                        MediaStore.Video.VideoColumns.DATA,
                        MediaStore.Video.VideoColumns.SIZE,
                        MediaStore.Video.VideoColumns.DURATION,
                        MediaStore.Video.VideoColumns.DISPLAY_NAME
                    )
                },
                MediaStore.Files.FileColumns.MIME_TYPE + "=?",
                arrayOf(type),
                MediaStore.Files.FileColumns.DATE_MODIFIED + " desc"
            )
        // query returns null when the provider cannot be reached, and there is then nothing to
        // close.
        cursor ?: return
        while (cursor.moveToNext()) {

            // The try sits inside the loop, so a row that fails to read is logged and skipped
            // while later rows are still read.
            try {
                //获取图片的路径
                var inx = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                var inxSize = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)
                // Image queries have no DURATION column in the projection, so this index is -1
                // there. It is only read on the video path below.
                var inxTime = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)

                // Video.Media.DISPLAY_NAME is the same MediaColumns display-name column as the
                // image one, so this lookup serves both tables.
                var inxName = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)

                // A missing column gives -1. Each index falls back to column 0 so that getString
                // or getLong is never called with -1.
                if (inx < 0) {
                    inx = 0
                }

                val path = cursor.getString(inx)

                val formatName = getExtensionName(path)
                if (inxSize < 0) {
                    inxSize = 0
                }
                val size = cursor.getLong(inxSize)

                // Images get a duration of 0; videos read theirs from DURATION, in milliseconds.
                val time = if (type == "image/jpeg") {
                    0L
                } else {
                    if (inxTime < 0) {
                        inxTime = 0
                    }
                    cursor.getLong(inxTime)
                }

                if (inxName < 0) {
                    inxName = 0
                }
                val name = cursor.getString(inxName)

                // Example: a 314,572,800-byte video is kept, and one byte more drops it from the
                // list.
                if (size <= MAX_SIZE) {
                    pathList.add(MediaBean(path, size.toLong(), time, name, ext = formatName))
                }
            } catch (e: Exception) {
                LogUtilBase.w(e)
            }
        }
        cursor.close()
    }

    /**
     * The JPEG rows and then the MP4 rows are queried off the main thread into one list, which is
     * grouped on the main thread. The two queries are joined without a new sort, so within a date
     * section images come before videos.
     */
    private fun loadAlbum() {
        vb.mRecyclerView.adapter = adapter3
        showLoading()
        runInLifeCycleIO {
            val listFile = ArrayList<MediaBean>()

            getContentResolver(
                "image/jpeg", listFile
            )

            getContentResolver(
                "video/mp4", listFile
            )

            // Adapters and the loading view must be touched on the main thread, hence the switch
            // before grouping.
            withContext(Dispatchers.Main) {
                dismissLoading()
                sortMediaList(listFile)
            }

        }
    }

    /**
     * Keeps only history messages whose attachment is a FileAttachment with a non-blank path, then
     * sorts and sections them the same way as collections.
     */
    private fun loadChatFile() {
        vb.mRecyclerView.adapter = adapter1
        // The empty view is set on each load because adapter1 is also used by loadCollectFile.
        adapter1.setEmptyView(com.cydario.commonlib.R.layout.base_list_empty_layout)
        showLoading()
        runInLifeCycleIO {
            val listChat = arrayListOf<ChatMessage>()
            MsgManager.instance.getChatMessageContentType().forEach {
                if (it.attachment is FileAttachment) {
                    val fileAttach = it.attachment as FileAttachment
                    if (!(fileAttach.path.isNullOrBlank())) {
                        listChat.add(it)
                    }
                }
            }

            withContext(Dispatchers.Main) {
                dismissLoading()
                sortList(listChat)
            }
        }
    }

    /**
     * Fetches up to 200 collection entries starting at offset 1 with type "4". The extend string
     * of each entry holds a serialized ChatMessage. The loading view is dismissed on both success
     * and failure.
     */
    private fun loadCollectFile() {
        vb.mRecyclerView.adapter = adapter1
        adapter1.setEmptyView(com.cydario.commonlib.R.layout.base_list_empty_layout)
        showLoading()

        NIMClient.getCollection(hashMapOf("offset" to "1", "limit" to "200", "type" to "4"), object :
            RequestCallback<List<CollectModel>> {
            override fun onSuccess(list: List<CollectModel>) {
                dismissLoading()
                val listChat = arrayListOf<ChatMessage>()
                list.forEach { // 4 文件
                    // Gson is tried first. If it throws, fastjson parses the same string. Only
                    // when both fail is the entry logged and left out, so one bad entry does not
                    // fail the whole list.
                    val chat: ChatMessage? = try {
                        getAppGson().fromJson(it.extend, ChatMessage::class.java)
                    } catch (e: Exception) {
                        try {
                            JSON.parseObject(it.extend, ChatMessage::class.java)
                        } catch (e1: Exception) {
                            LogUtilBase.w("json解析失败:" + e1.message)
                            null
                        }
                    }
                    if (chat != null) listChat.add(chat)
                }
                sortList(listChat)
            }

            override fun onFailed(code: Int, msg: String) {
                dismissLoading()
                // The server's message is shown as is, and the previous list contents stay on
                // screen.
                toast(msg)
            }
        })
    }

    /**
     * Shows the direct children of one directory that pass mFileFilter, with no recursion.
     * listFiles returns null for a non-directory or an I/O error, which leaves an empty list and
     * shows the empty view.
     */
    internal fun loadSdFile(path: File) {
        vb.mRecyclerView.adapter = adapter2
        adapter2.setEmptyView(com.cydario.commonlib.R.layout.base_list_empty_layout)
        val listFile = path.listFiles(mFileFilter)
        listDataFile.clear()
        if (listFile != null && listFile.isNotEmpty()) {
            listDataFile.addAll(listFile)
        }
        adapter2.notifyDataSetChanged()
    }


    /**
     * 保持访问权限
     */
    private fun requestPersistableUriPermission(uri: Uri) {
        // Both read and write grants are requested. takePersistableUriPermission throws
        // SecurityException when the provider did not offer a persistable grant for every
        // requested flag. That case is only printed, and the selection has already been returned.
        try {
            contentResolver.takePersistableUriPermission(
                uri, (Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    override fun createObserver() {

    }

    override fun getHandler(): Handler? {
        return HandlerPoster.mainHandler
    }

    /**
     * Examples: a 2 MB report.pdf passes, while any hidden entry fails whatever its size. A
     * visible directory is judged only on its extension, because the size test is reached only
     * when isDirectory is false.
     */
    val mFileFilter: FileFilter = object : FileFilter {

        override fun accept(file: File): Boolean {
            // Only accepts normal file or directory that size less than 300m and whose extension doesn't contain "bin".
            val f = AppUtils2.getFileExtension(file.path)
            return !file.isHidden && (file.isDirectory || (file.totalSize <= MAX_SIZE && file.isFile)) && !f.contains(
                "bin"
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Current search text, updated on every edit. The editor action and all three search helpers
     * read it.
     */
    private var words: String = ""

    /**
     * Wires the UI, then calls updateListView, which loads the default mode and clears the search
     * field.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setSearchView()

        vb.titleLayout.setOnClickListener {
            showPopSelect()
        }

        vb.tvCancel.setOnClickListener {
            finish()
        }

        vb.etSearch.run {
            addTextChangedListener(object : TextWatcher {
                // Only an emptied box acts here: it hides the keyboard and puts the cached,
                // unfiltered list back for the current mode. Non-empty text filters nothing until
                // the search action is pressed.
                override fun afterTextChanged(s: Editable?) {
                    words = s.toString()
                    if (words.isEmptyBase()) {
                        AppUtils.hideInputMethod2(this@SelectFileActivity, vb.etSearch)
                        when (selectIndex) {
                            2 -> {
                                adapter2.setList(listDataFile)
                            }
                            3 -> {
                                adapter3.setList(listDataMedia)
                            }
                            else -> {
                                adapter1.setList(listData)
                            }
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

        }

        // Handles the keyboard search action and actions reported as unspecified. An empty query
        // returns false so the event is not consumed. Otherwise the search runs on the IO scope
        // and true is returned at once.
        vb.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                return@setOnEditorActionListener if (words.isEmptyBase()) false
                else {
                    showLoading()
                    runInLifeCycleIO {
                        when (selectIndex) {
                            2 -> {
                                // Mode 2 search walks the whole external storage tree recursively,
                                // which can take a long time, hence the IO scope and the loading
                                // view.
                                val listFile = arrayListOf<File>()
                                searchFile(listFile, Environment.getExternalStorageDirectory())
                                withContext(Dispatchers.Main) {
                                    dismissLoading()
                                    adapter2.setList(listFile)
                                }
                            }
                            3 -> {
                                val listMedia = arrayListOf<SelectFileNode<MediaBean>>()
                                searchMedia(listMedia)
                                withContext(Dispatchers.Main) {
                                    dismissLoading()
                                    adapter3.setList(listMedia)
                                }
                            }
                            else -> {
                                val listChat = arrayListOf<SelectFileNode<ChatMessage>>()
                                searchChat(listChat)
                                withContext(Dispatchers.Main) {
                                    dismissLoading()
                                    adapter1.setList(listChat)
                                }
                            }
                        }
                    }
                    true
                }

            } else false
        }

        vb.mRecyclerView.layoutManager = LinearLayoutManager(this)

        // Modes 2 and 3 rebuild listSelect from their own selections, turning each File, or the
        // path of each MediaBean, into a file message. Other modes send listSelect as it was
        // already filled. startResult is called in every mode.
        vb.tvSend.setOnClickDelayedListener {

            when (selectIndex) {
                2 -> {
                    listSelect.clear()
                    listSelectFile.forEach {
                        listSelect.add(
                            MsgManager.instance.createMessage(
                                account ?: "",
                                sessionType,
                                MsgTypeEnum.file
                            ).addFileAttachment(it)
                        )
                    }
                }
                3 -> {
                    listSelect.clear()
                    listSelectMedia.forEach {
                        val file = File(it.path)
                        listSelect.add(
                            MsgManager.instance.createMessage(
                                account ?: "",
                                sessionType,
                                MsgTypeEnum.file
                            ).addFileAttachment(file)
                        )
                    }
                }
                else -> {
                }
            }

            startResult(listSelect)
        }

        updateListView()
    }

    /**
     * Tapping the search area swaps the label for the edit field, makes the field focusable and
     * opens the soft keyboard.
     */
    private fun setSearchView() {
        vb.etLayout.setOnClickListener {
            vb.tvSearchLabel.gone()
            vb.etSearch.visible()
            vb.etSearch.isFocusable = true
            vb.etSearch.isFocusableInTouchMode = true
            AppUtils.showSoftInput(this@SelectFileActivity, vb.etSearch)
        }
    }

    /**
     * Depth-first search below path for regular files whose name contains words, matched
     * case-sensitively. Directories are never added themselves; they are only descended into. The
     * filter applies at every level, so hidden folders and oversized files are skipped throughout.
     * Any exception ends the scan of the remaining entries at that level, while results already
     * added are kept.
     */
    internal fun searchFile(list: MutableList<File>, path: File) {
        try {
            val listFile = path.listFiles(mFileFilter)
            if (listFile != null && listFile.isNotEmpty()) {
                listFile.forEach {
                    if (it.isFile) {
                        if (it.name.contains(words)) {
                            list.add(it)
                        }
                    }
                    if (it.isDirectory) searchFile(list, it)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds filtered copies of the media sections. Each section keeps its title but holds only
     * items whose display name contains words, and sections with no match are left out.
     * listDataMedia itself is not changed.
     */
    internal fun searchMedia(list: MutableList<SelectFileNode<MediaBean>>) {
        listDataMedia.forEach {
            val listOne = arrayListOf<MediaBean>()
            val node = SelectFileNode(it.name, listOne)
            it.selectList?.forEach { mediaBean ->
                if (mediaBean.displayName.contains(words)) {
                    listOne.add(mediaBean)
                }
            }
            if (listOne.isNotEmpty()) list.add(node)
        }
    }

    /**
     * Filters the chat-file sections the same way. A message matches on its group name when it has
     * one, otherwise on the sender nickname, or on its file attachment path. Messages without
     * extendModel are skipped.
     */
    internal fun searchChat(list: MutableList<SelectFileNode<ChatMessage>>) {
        listData.forEach {
            val listOne = arrayListOf<ChatMessage>()
            val node = SelectFileNode(it.name, listOne)
            it.selectList.forEach { chat ->
                chat.extendModel ?: return@forEach
                val attachment = chat.attachment
                if ((chat.extendModel?.fromGroupName == null && chat.extendModel?.fromNickName.toString().contains(
                        words
                    )) ||
                    (chat.extendModel?.fromGroupName != null && chat.extendModel?.fromGroupName.toString().contains(
                        words
                    )) ||
                    (attachment is FileAttachment && attachment.path.toString().contains(words))
                ) {
                    listOne.add(chat)
                }
            }
            if (listOne.isNotEmpty()) list.add(node)
        }
    }


    /**
     * The popup is created on the first tap and reused afterwards. Each later tap toggles it
     * between shown and dismissed.
     */
    private fun showPopSelect() {
        if (dialog == null) {
            val popupInfo = PopupInfo()
            popupInfo.e = vb.titleBar
            popupInfo.m = PopupPosition.Bottom
            popupInfo.c = false
            popupInfo.i = getScreenWidth()
            popupInfo.v = false
            popupInfo.j = getScreenHeight()
            popupInfo.q = false
            popupInfo.t = true
            val dialogContainerView =
                SelectFileTypeDialog(
                    this@SelectFileActivity,
                    object : ISelectItemCallBack<String> {
                        // The item string has the form "index,label": for example, "1,A" sets
                        // selectIndex to 1 and shows A as the title. The list is then reloaded for
                        // the new mode.
                        override fun onSelectItem(any: String) {
                            any.split(",").run {
                                selectIndex = get(0).toInt()
                                vb.tvSelectType.text = get(1)
                            }
                            updateListView()
                        }
                    })
            dialogContainerView.popupInfo = popupInfo

            dialog = dialogContainerView.show()
        } else {
            if (dialog!!.isShow) {
                dialog?.dismiss()
            } else {
                dialog?.show()
            }
        }
    }

    /**
     * Clears the chat selection and the search text before the loader for the new mode runs.
     * Because selectIndex is already updated, the text watcher restores that mode's cached list
     * first.
     */
    private fun updateListView() {
        listSelect.clear()

        vb.etSearch.setText("")

        when (selectIndex) {
            // Mode 2 does not list storage here. It opens the system picker, whose single result
            // is returned immediately.
            2 -> {
                checkPerm()
            }
            1 -> {
                loadCollectFile()
            }
            0 -> {
                loadChatFile()
            }
            else -> {
                loadAlbum()
            }
        }
    }

    /**
     * Created lazily by showPopSelect; it stays null until the first tap on the title.
     */
    private var dialog: BasePopupView? = null

    override fun viewBinding(): MainActivitySelectFileLayoutBinding =
        MainActivitySelectFileLayoutBinding.inflate(layoutInflater)

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * The activity is passed as the token, so all of its pending callbacks can be removed together
     * with removeCallbacksAndMessages(this).
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this@SelectFileActivity, uptimeMillis)
    }

    override fun setStatus() {
        this.setStatusColor(com.cydario.commonlib.R.color.color_normal, false, 0.2f)
    }

    /**
     * Groups media into dated sections by the file's last-modified time on disk. Branches are
     * tried in order and the first match wins: today, yesterday, the two ranged checks, the month
     * within the current year, then the year. LinkedHashMap keeps sections in order of first
     * appearance, which follows the query order. A file that no longer exists reports 0 and falls
     * into the year section of the epoch.
     */
    internal fun sortMediaList(list: List<MediaBean>) {

        val map = LinkedHashMap<String, ArrayList<MediaBean>>()

        list.forEach { chat ->

            val timeConversion = File(chat.path).lastModified()

            when {

                DateUtils.isDayCompared(timeConversion, currentTimeMillis()) -> {
                    if (!map.containsKey("今天")) map["今天"] = arrayListOf()
                    map["今天"]!!.add(chat)
                }

                // 24 * 60 * 60 * 1000 = 86,400,000 fits in an Int. The 30- and 60-day offsets use
                // 1000L because 30 days is 2,592,000,000 ms, above Int.MAX_VALUE.
                DateUtils.isDayCompared(timeConversion, currentTimeMillis() - 24 * 60 * 60 * 1000) -> {
                    if (!map.containsKey("昨天")) map["昨天"] = arrayListOf()
                    map["昨天"]!!.add(chat)
                }

                // Seven days is 604,800,000 ms, which is still within Int range, so this product
                // needs no Long.
                DateUtils.isDayCompared(
                    timeConversion,
                    currentTimeMillis() - 7 * 24 * 60 * 60 * 1000,
                    currentTimeMillis() - 1000L * 60 * 60 * 24 * 30
                ) -> {
                    if (!map.containsKey("前7天")) map["前7天"] = arrayListOf()
                    map["前7天"]!!.add(chat)
                }

                DateUtils.isDayCompared(
                    timeConversion,
                    currentTimeMillis() - 1000L * 60 * 60 * 24 * 30,
                    currentTimeMillis() - 1000L * 60 * 60 * 24 * 60
                ) -> {
                    if (!map.containsKey("前30天")) map["前30天"] = arrayListOf()
                    map["前30天"]!!.add(chat)
                }

                DateUtils.isYearCompared(timeConversion, currentTimeMillis()) -> {
                    Calendar.getInstance().run {
                        timeInMillis = timeConversion
                        // Calendar.MONTH is zero-based, so a March timestamp gives 2 and the label
                        // "3月".
                        val month = "${this[Calendar.MONTH] + 1}月"
                        if (!map.containsKey(month)) map[month] = arrayListOf()
                        map[month]!!.add(chat)
                    }
                }

                else -> {
                    Calendar.getInstance().run {
                        timeInMillis = timeConversion
                        val year = this[Calendar.YEAR].toString()
                        if (!map.containsKey(year)) map[year] = arrayListOf()
                        map[year]!!.add(chat)
                    }
                }
            }
        }

        // The cache is rebuilt in place, so searchMedia and the text watcher see the new sections.
        listDataMedia.clear()

        map.forEach {
            listDataMedia.add(SelectFileNode(it.key, it.value))
        }

        adapter3.setList(listDataMedia)
    }

    /**
     * Orders newest first: for times 200 and 100 the difference is 100 > 0, giving -1, so 200
     * sorts ahead. Comparing only the sign avoids narrowing a Long difference to Int.
     */
    private val comp: Comparator<ChatMessage> = Comparator { recent1, recent2 ->
        val difference = (recent1.time) - (recent2.time)
        when {
            difference == 0L -> 0
            difference > 0 -> -1
            else -> 1
        }
    }

    /**
     * Sorts in place, so listChat must be mutable at runtime; both callers pass an ArrayList.
     * Because the input is newest first, sections are also created newest first. The age buckets
     * match sortMediaList but use the message time.
     */
    internal fun sortList(listChat: List<ChatMessage>) {
        Collections.sort(listChat, comp)

        val map = LinkedHashMap<String, ArrayList<ChatMessage>>()

        listChat.forEach { chat ->

            when {

                DateUtils.isDayCompared(chat.time, currentTimeMillis()) -> {
                    if (!map.containsKey("今天")) map["今天"] = arrayListOf()
                    map["今天"]!!.add(chat)
                }

                DateUtils.isDayCompared(chat.time, currentTimeMillis() - 24 * 60 * 60 * 1000) -> {
                    if (!map.containsKey("昨天")) map["昨天"] = arrayListOf()
                    map["昨天"]!!.add(chat)
                }

                DateUtils.isDayCompared(
                    chat.time,
                    currentTimeMillis() - 7 * 24 * 60 * 60 * 1000,
                    currentTimeMillis() - 1000L * 60 * 60 * 24 * 30
                ) -> {
                    if (!map.containsKey("前7天")) map["前7天"] = arrayListOf()
                    map["前7天"]!!.add(chat)
                }

                DateUtils.isDayCompared(
                    chat.time,
                    currentTimeMillis() - 1000L * 60 * 60 * 24 * 30,
                    currentTimeMillis() - 1000L * 60 * 60 * 24 * 60
                ) -> {
                    if (!map.containsKey("前30天")) map["前30天"] = arrayListOf()
                    map["前30天"]!!.add(chat)
                }

                DateUtils.isYearCompared(chat.time, currentTimeMillis()) -> {
                    Calendar.getInstance().run {
                        timeInMillis = chat.time
                        val month = "${this[Calendar.MONTH] + 1}月"
                        if (!map.containsKey(month)) map[month] = arrayListOf()
                        map[month]!!.add(chat)
                    }
                }

                else -> {
                    Calendar.getInstance().run {
                        timeInMillis = chat.time
                        val year = this[Calendar.YEAR].toString()
                        if (!map.containsKey(year)) map[year] = arrayListOf()
                        map[year]!!.add(chat)
                    }
                }
            }
        }

        // Replaces the chat cache that searchChat and the text watcher read.
        listData.clear()

        map.forEach {
            listData.add(SelectFileNode(it.key, it.value))
        }

        adapter1.setList(listData)
    }

    /**
     * ArrayList is passed through the Serializable overload of putExtra, so every ChatMessage in
     * it must serialize when the result is delivered.
     */
    private fun startResult(listSelect: ArrayList<ChatMessage>) {
        Intent().apply {
            putExtra("model", listSelect)
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    /**
     * Enables send only when the current mode's selection is non-empty and shows the count; for
     * example, three picked media give "发送(3)". Modes 0 and 1 count listSelect.
     */
    internal fun updateSendBtn() {
        if (selectIndex == 2) {
            vb.tvSend.isEnabled = listSelectFile.isNotEmpty()

            if (listSelectFile.isNotEmpty())
                vb.tvSend.text = "发送(${listSelectFile.size})"
            else vb.tvSend.text = "发送"
        } else if (selectIndex == 3) {
            vb.tvSend.isEnabled = listSelectMedia.isNotEmpty()

            if (listSelectMedia.isNotEmpty())
                vb.tvSend.text = "发送(${listSelectMedia.size})"
            else vb.tvSend.text = "发送"
        } else {
            vb.tvSend.isEnabled = listSelect.isNotEmpty()

            if (listSelect.isNotEmpty())
                vb.tvSend.text = "发送(${listSelect.size})"
            else vb.tvSend.text = "发送"
        }
    }


    internal fun showTipDialog() {
        showMessageDialog("最多只能选择${MAX}个文件", "我知道了", false, null)
    }

    /**
     * Flattens every item of every section currently in adapter3, in display order, so the preview
     * can page across sections. index is the position of model in that flat list and stays 0 if
     * model is not found. With sections [a, b] and [c], previewing c gives index 2.
     */
    internal fun showFullDialog(model: MediaBean) {
        var index = 0
        val list = arrayListOf<MediaBean>()
        adapter3.data.forEach {
            val item = it
            item.selectList?.forEach { h ->
                list.add(h)
                if (h == model) index = list.lastIndex
            }
        }

        val popupInfo = PopupInfo()
        popupInfo.c = false
        popupInfo.q = false
        popupInfo.n = true
        popupInfo.v = true
        val imageDialog = LookBigImageDialog(this, index, list, object : BaseCallBack {
            // When the preview calls back, the selection is rebuilt from the isSelect flags of the
            // flattened list. listSelectMedia therefore follows display order, not tap order.
            override fun callBack(any: Any) {
                listSelectMedia.clear()
                list.forEach {
                    if (it.isSelect) listSelectMedia.add(it)
                }

                updateSendBtn()
                adapter3.notifyDataSetChanged()
            }
        })
        imageDialog.popupInfo = popupInfo
        imageDialog.show()
    }
}
