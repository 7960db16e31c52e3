/*
 * Data class holding one user's ranking entry, with equality over all eight fields.
 */
package socket.db.model

data class RankingVo(
    var account:String,
    var exp: Int,
    var nickName:String,
    var portrait: String,
    var sex: Int,
    var grade: Int,
    var todayExperience: String,
    var id: String
)
