package com.lorradex.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorradex.annotation.ClassInfo;

import java.lang.ref.SoftReference;

@ClassInfo(value = {0, 1, 49, 95})
public class ToastUtils {

    /**
     * 显示自定义样式的 Toast 消息。
     *
     * @param ctx      上下文对象
     * @param msg      要显示的消息内容
     * @param duration 显示时长，可以是 Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     * @param gravity  显示位置，例如 Gravity.TOP 或 Gravity.BOTTOM
     * @param xOffset  X 轴偏移量
     * @param yOffset  Y 轴偏移量
     */
    public static void showCustomToast(Context ctx, String msg, int duration, int gravity, int xOffset, int yOffset) {
        // 获取与上下文关联的 Toast 对象
        Toast toast = obtainToast(ctx);
        // obtainToast returns null only for a null ctx with no live cached toast; in that case the
        // message reaches only the log.
        if (toast != null) {
            if (ctx == null) {
                ctx = toast.getView().getContext();
            }
            // toast 消失时间
            toast.setDuration(duration);
            toast.setGravity(gravity, xOffset, yOffset);

            int paddingHorizontal = dpToPx(ctx, 20f);
            int paddingVertical = dpToPx(ctx, 12f);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(dpToPx(ctx, 10f));
            // In #AARRGGBB format the alpha 0xCC is 204/255, about 80% opaque.
            drawable.setColor(Color.parseColor("#CC161823"));

            LinearLayout wrapper = new LinearLayout(ctx);
            wrapper.setBackground(drawable);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            wrapper.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

            TextView textView = new TextView(ctx);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            textView.setText(msg);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            wrapper.addView(textView);
            toast.setView(wrapper);
            // 进行显示
            toast.show();
        } else {
            Logger2.log("TToast", "toast msg: " + msg);
        }
    }


    /**
     * 缓存的 Toast 对象引用。
     */
    public static SoftReference<Toast> cachedToast;

    /**
     * 获取与指定上下文关联的 Toast 对象。
     *
     * @param ctx 上下文对象
     *
     * @return 与上下文关联的 Toast 对象
     */
    private static Toast obtainToast(final Context ctx) {
        // A null ctx reuses the last toast, which is gone if the soft reference was cleared. Any
        // other ctx always creates a new toast and replaces the cache.
        if (null == ctx) {
            return cachedToast != null ? cachedToast.get() : null;
        }
        // Built from the application context so the static cache never keeps an Activity alive.
        Context app = ctx.getApplicationContext();
        Toast toast = Toast.makeText(app, "", Toast.LENGTH_SHORT);
        cachedToast = new SoftReference<Toast>(toast);
        return cachedToast.get();
    }


    /**
     * 创建一个自定义样式的 Toast 消息对象。
     *
     * @param ctx      上下文对象
     * @param msg      要显示的消息内容
     * @param duration 显示时长，可以是 Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     * @param gravity  显示位置，例如 Gravity.TOP 或 Gravity.BOTTOM
     * @param xOffset  X 轴偏移量
     * @param yOffset  Y 轴偏移量
     *
     * @return 创建的 Toast 消息对象
     */
    public static Toast createToast(Context ctx, String msg, int duration, int gravity, int xOffset, int yOffset) {
        // Unlike showCustomToast, this uses ctx directly, leaves cachedToast untouched, does not
        // center the text and leaves showing to the caller.
        Toast toast = new Toast(ctx);
        toast.setDuration(duration);
        toast.setGravity(gravity, xOffset, yOffset);

        int paddingHorizontal = dpToPx(ctx, 20f);
        int paddingVertical = dpToPx(ctx, 12f);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(dpToPx(ctx, 10f));
        drawable.setColor(Color.parseColor("#CC161823"));

        LinearLayout wrapper = new LinearLayout(ctx);
        wrapper.setBackground(drawable);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        TextView textView = new TextView(ctx);
        textView.setTextColor(Color.WHITE);
        textView.setText(msg);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        wrapper.addView(textView);
        toast.setView(wrapper);
        return toast;
    }


    /**
     * 在底部显示自定义样式的 Toast 消息。
     *
     * @param msg         上下文对象，用于获取资源
     * @param msgResId    要显示的消息内容
     * @param duration    显示时长
     */
    public static void showToast(Context msg, String msgResId, int duration) {
        // 一定提供默认的 Toast 行为
        showCustomToast(msg, msgResId, duration, Gravity.BOTTOM, 0, dpToPx(msg, 40f));
    }

    /**
     * 将 dp 单位的尺寸转换为 px 单位的尺寸。
     * 这里的换算关系： Px的值 = dp的值 * （dpi/ 160），160 是基准，即 density的计算过程。
     * @param activity 上下文对象，用于获取设备的屏幕密度
     * @param dp       要转换的尺寸（单位：dp）
     *
     * @return 转换后的尺寸（单位：px）
     */
    private static int dpToPx(Context activity, float dp) {
        // Rounds to nearest, so the 40 dp bottom offset is 105 px at density 2.625 and 60 px at
        // 1.5.
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


}
