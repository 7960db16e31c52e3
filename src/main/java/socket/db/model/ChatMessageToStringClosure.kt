/*
 * Gson exclusion strategy that skips only fields annotated with @Expose whose deserialize flag is
 * false, keeping unannotated fields and every class.
 */
package socket.db.model

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.annotations.Expose

class ChatMessageToStringClosure : ExclusionStrategy {
    //控制哪些字段被反序列化
    override fun shouldSkipField(f: FieldAttributes?): Boolean {
        // A null attribute or a missing annotation yields null here, so the field is kept.
        val expose = f?.getAnnotation(Expose::class.java)
        //如果@Expose注解deserialize 属性为false 则序列化/反序列化时将被忽略。
        return expose != null && !expose.deserialize
    }

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }
}
