/*
 * Severity levels that LogExt maps onto LogUtilBase's v, d, i, w and e calls.
 */
package com.velretia.socket.log

enum class LEVEL {
    V,
    D,
    I,
    W,
    E
}
