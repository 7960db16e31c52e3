package app.contact;

/**
 * Callback that delivers a single text result.
 */
public interface TextCallback {

    /**
     * 文本结果回调
     *
     * @param text 文本内容
     */
    void onResult(String text);
}
