/*
 * Builds fixed option trees for the AI selection popups. Each top-level AIModel is a group title
 * holding a child list of options. getWriting nests one level deeper, because its "要求" group holds
 * subgroups that each have their own options. getAIListData picks the tree from a type code, and
 * each call builds new lists, so a caller can change the result without affecting later calls.
 */
package com.cydario.main.ui.view

import com.cydario.main.model.AIModel

/**
 * Type 1 gives the two image groups and 2 gives the single translate group; any other value, such
 * as 0 or 3, falls back to the writing tree.
 */
fun getAIListData(type : Int):List<AIModel>{
    return when(type){
        1-> getImages()
        2-> getTranslate()
        else-> getWriting()
    }
}

/**
 * "背景"
 * "深林", "城市", "海边", "夕阳", "田园", "沙漠", "草原"
 *
 * "风格"
 * "水彩画", "水墨画", "赛博朋克", "简笔漫画", "3D卡通"
 */
fun getImages(): MutableList<AIModel>{
    // Groups and their options keep insertion order, and that order is the order shown.
    val list = mutableListOf<AIModel>()
    val scene = mutableListOf<AIModel>().apply {
        add(AIModel("深林"))
        add(AIModel("城市"))
        add(AIModel("海边"))
        add(AIModel("夕阳"))
        add(AIModel("田园"))
        add(AIModel("沙漠"))
        add(AIModel("草原"))
    }
    list.add(AIModel("背景", scene))

    val style = mutableListOf<AIModel>().apply {
        add(AIModel("水彩画"))
        add(AIModel("水墨画"))
        add(AIModel("赛博朋克"))
        add(AIModel("简笔漫画"))
        add(AIModel("3D卡通"))
    }
    list.add(AIModel("风格", style))
    // toMutableList returns a new copy of list, so the result is a separate list.
    return list.toMutableList()
}


/**
 * "目标语言"  "英文", "简体中文", "繁体中文"
 */
fun getTranslate(): MutableList<AIModel>{
    val list = mutableListOf<AIModel>()
    val language = mutableListOf<AIModel>().apply {
        add(AIModel("英文"))
        add(AIModel("简体中文"))
        add(AIModel("繁体中文"))
    }
    list.add(AIModel("目标语言", language))
    return list.toMutableList()
}

/**
 * "类型"
 * "文章", "作文", "宣传文案", "论文", "小说", "脚本"
 *
 *
 * "要求"
 * "写作风格" "简洁", "正式", "生动", "幽默", "高情商", "口语化"
 * "长度" "短", "中", "长"
 * "语言" "中文", "英文"
 */
fun getWriting(): MutableList<AIModel>{
    val list = mutableListOf<AIModel>()
    // Example: the "类型" group holds 6 leaf options, while "要求" built below holds 3 subgroups with
    // 6, 3 and 2 options.
    val type = mutableListOf<AIModel>().apply {
        add(AIModel("文章"))
        add(AIModel("作文"))
        add(AIModel("宣传文案"))
        add(AIModel("论文"))
        add(AIModel("小说"))
        add(AIModel("脚本"))
    }
    list.add(AIModel("类型", type))

    // Holds subgroups rather than plain options, so code reading "要求" must handle two levels of
    // nesting.
    val require = mutableListOf<AIModel>()
    val style = mutableListOf<AIModel>().apply {
        add(AIModel("简洁"))
        add(AIModel("正式"))
        add(AIModel("生动"))
        add(AIModel("幽默"))
        add(AIModel("高情商"))
        add(AIModel("口语化"))
    }
    require.add(AIModel("写作风格", style))
    val vertical = mutableListOf<AIModel>().apply {
        add(AIModel("短"))
        add(AIModel("中"))
        add(AIModel("长"))
    }
    require.add(AIModel("长度", vertical))
    val language = mutableListOf<AIModel>().apply {
        add(AIModel("中文"))
        add(AIModel("英文"))
    }
    require.add(AIModel("语言", language))
    list.add(AIModel("要求", require))
    return list.toMutableList()
}
