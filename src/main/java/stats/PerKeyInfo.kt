package stats

/**
 * One stored permission key, as AppUtils2 reads and writes it: "type#key#code#flag".
 */
class PerKeyInfo {
    var type = 0
    var key: String? = null
    var code = 0
    var flag = 0
}
