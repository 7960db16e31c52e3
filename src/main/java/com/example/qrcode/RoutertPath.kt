/*
 * Holds route path strings, each made by appending a page segment to a section prefix, such as
 * "/scanner/Scan".
 */
package com.example.qrcode

class RoutertPath {
    //扫描界面
    object Scanner {
        private const val SCANNER = "/scanner"//扫描界面
        const val PAGER_SCAN = "$SCANNER/Scan"
    }

    //我的界面
    object Mine {
        private const val MINE = "/mine"//我的界面
        const val PAGER_QR = "$MINE/Qr"
    }

}
