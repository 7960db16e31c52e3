/*
 * Supplies a new, empty HashMap with nullable String keys and nullable Int values each time it is
 * invoked.
 */
package com.cydario.main.ui.fragment

import kotlin.jvm.functions.Function0

private object CacheIndexFactory : Function0<HashMap<String?, Int?>> {
    override fun invoke(): HashMap<String?, Int?> {
        return HashMap()
    }
}
