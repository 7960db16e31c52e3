/*
 * Persists a user through ORMLite with UserDaoImpl as its DAO and decodes two JSON columns through
 * Gson. The settings property caches a UserSettings object and mirrors every assignment into the
 * settings column. getChatSet decodes chat_setting into a Friend, which getAlias and getShowName
 * use so that a friend's show name wins over nickName.
 */
package socket.db.model

import com.google.gson.Gson
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.cydario.commonlib.helper.ext.currentTimeMillis
import java.io.Serializable
import socket.db.dao.UserDaoImpl

/**
 * daoClass makes ORMLite build UserDaoImpl when a DAO for User is requested.
 */
@DatabaseTable(daoClass = UserDaoImpl::class)
class User : Serializable {
    /**
     * _id is a generated local key, separate from the id column.
     */
    @DatabaseField(generatedId = true)
    var _id = 0

    @DatabaseField
    var id = ""
    @DatabaseField(canBeNull = true, columnName = "offline_time")
    var offlineTime: Long? = null
    @DatabaseField(columnName = "nick_name")
    var nickName = ""
    var index = ""
    @DatabaseField
    var account = ""
    @DatabaseField
    var sex = 0
    @DatabaseField
    var birthday: Long? = null
    @DatabaseField
    var portrait = ""
    @DatabaseField
    var autograph: String? = null
    @DatabaseField
    var label = ""
    @DatabaseField
    var source = 0
    @DatabaseField
    var countries = ""
    @DatabaseField
    var province = ""
    @DatabaseField
    var city = ""
    @DatabaseField
    var phone = ""
    @DatabaseField
    var mailbox = ""
    @DatabaseField
    var token: String? = null
    @DatabaseField
    var state = 0
    @DatabaseField(columnName = "whether_friends")
    var whetherFriends = 3

    @DatabaseField(canBeNull = true, columnName = "chat_setting")
    var chatSetting: String? = null

    @DatabaseField(canBeNull = true, columnName = "settings")
    var userSettings: String? = null
    /**
     * 用户经验值
     */
    @DatabaseField
    var exp = 0

    /**
     * 用户等级
     */
    @DatabaseField
    var grade = 0
    var isSelect = false
    var userDevice: List<UserDeviceModel>? = null
    var cancellationType: Int? = null
    var cancellationTime: Long? = null
    var overdueTime: Long? = null
    var whetherPassword = false
    var loginSettings: LoginSetting? = null

    var settings: UserSettings? = null
        get() {
            try {
                return field
                    ?: userSettings?.let {
                        Gson().fromJson(
                            it,
                            UserSettings::class.java
                        )
                    }
            } catch (e: Exception) {
                return null;
            }
        }
        set(userSettings) {
            field = userSettings
            this.userSettings = Gson().toJson(field)
        }
    var addMode: Int? = null

    fun getAge(): Long {
        // Gives whole 365-day years, with integer division. A birthday 400 days ago gives 1, and a
        // null birthday gives 0.
        return (currentTimeMillis() - (birthday ?: currentTimeMillis())) / (86400000L * 365);
    }

    fun getAlias(): String? {
        // Returns null when there is no chat setting or it has no show name.
        val friend = getChatSet()
        return friend?.getShowName()
    }

    fun getShowName(): String {
        val chatSet = getChatSet();
        // getShowName is evaluated twice here, and nickName is the fallback.
        if (chatSet != null && chatSet.getShowName() != null) {
            return chatSet.getShowName()!!
        }
        return nickName
    }

    fun getChatSet(): Friend? {
        if (chatSetting == null) {
            return null
        }
        // Decodes a new Friend on each call, and malformed JSON throws.
        return Gson().fromJson(chatSetting, Friend::class.java)
    }
}
