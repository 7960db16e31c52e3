/*
 * Runnable that, when run, calls a static WordImageView step chosen by type: 0 calls
 * generateCodeText and any other value calls drawCodeImage, both on the stored view.
 */
package com.cydario.commonlib.widget.code.widget;

/**
 * 字符验证码图片刷新任务
 * 统一处理验证码生成和绘制逻辑
 */
public final class WordImageRefreshTask implements Runnable {
    public final WordImageView view;
    public final int type;

    public WordImageRefreshTask(WordImageView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                // 生成随机验证码文本
                WordImageView.generateCodeText(view);
                break;
            default:
                // 绘制验证码图片
                WordImageView.drawCodeImage(view);
                break;
        }
    }
}
