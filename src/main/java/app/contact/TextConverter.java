package app.contact;

/**
 * 说明: 文本转换器
 */
public interface TextConverter {

    /**
     * 转换成文本
     *
     * @param obj 任意对象
     * @return 文本
     */
    String toText(Object obj);
}
