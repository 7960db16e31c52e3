/*
 * Expandable tree node base whose subclasses may override the default-empty name.
 */
package com.cydario.main.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode

abstract class BaseTitleNode : BaseExpandNode() {
    open var name: String = ""
}
