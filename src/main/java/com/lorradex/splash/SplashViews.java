/*
 * Builds the on-screen prompt layouts for splash ads entirely in code: an arrow hint, a rock/shake
 * prompt and its variant, slide-up badge, animation and guide layouts, a wriggle prompt, an unlock
 * button and a shake-hand chip. Each static method takes a Context, creates its views, wires them
 * into nested LinearLayout, FrameLayout or RelativeLayout containers and returns the outermost
 * container. The class has no fields, so calls share no state and can be made in any order. Sizes
 * and margins go through ReflectUtils.dpToPx, and images are loaded by resource name through
 * ResourceUtils.loadDrawable. Fixed integer IDs tag the views, and related methods reuse the same
 * ID values on matching widgets.
 */
package com.lorradex.splash;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorradex.widget.FlowLightView;
import com.lorradex.graphics.GradientUtils;
import com.lorradex.util.ReflectUtils;
import com.lorradex.util.ResourceUtils;
import com.lorradex.ovs.LottieAnimationView;
import com.lorradex.annotation.ClassInfo;

import helper.IntentExtrasPutter;

/**
 * 开屏广告创意视图工厂类
 */
@ClassInfo({0, 1, 1757, 35})
public class SplashViews {

    /**
     * 创建箭头提示视图
     */
    public static View createArrowHint(Context context) {
        // The root fills its parent (-1 is MATCH_PARENT) with bottom and center-horizontal
        // gravity, so the single fixed-height child below ends up pinned to the bottom edge.
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        root.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayout linear2 = new LinearLayout(context);
        // linear2 spans the full width and takes its fixed height from dpToPx(100), so the arrows
        // and text share that band.
        linear2.setLayoutParams(new LinearLayout.LayoutParams(-1,
                ReflectUtils.dpToPx(context, 100.0f)));
        linear2.setGravity(Gravity.CENTER);
        linear2.setOrientation(LinearLayout.VERTICAL);
        // A FrameLayout stacks children on top of each other, which lets the three arrow images
        // overlap instead of lining up.
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ImageView image1 = new ImageView(context);
        // image1 gets its ID through setId, while image2 and image3 pass their ID values to
        // IntentExtrasPutter.createImageView.
        image1.setId(2097610751);
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ReflectUtils.dpToPx(context, 19.0f), ReflectUtils.dpToPx(context, 15.0f));
        lParams.gravity = Gravity.CENTER_HORIZONTAL;
        image1.setLayoutParams(lParams);
        image1.setScaleType(ImageView.ScaleType.FIT_XY);
        ResourceUtils.loadDrawable(context, "tt_white_slide_up", image1);
        ImageView image2 = IntentExtrasPutter.createImageView(context, 2097610750);
        FrameLayout.LayoutParams im2Params = new FrameLayout.LayoutParams(ReflectUtils.dpToPx(context, 19.0f), ReflectUtils.dpToPx(context, 15.0f));
        im2Params.gravity = Gravity.CENTER_HORIZONTAL;
        // All three images are 15 high and differ only in top margin. With offsets of 0, 7 and 14
        // each image overlaps the one above by 8, and the stack is 14 + 15 = 29 tall in the values
        // given to dpToPx.
        im2Params.topMargin = ReflectUtils.dpToPx(context, 7.0f);
        image2.setLayoutParams(im2Params);
        image2.setScaleType(ImageView.ScaleType.FIT_XY);
        ResourceUtils.loadDrawable(context, "tt_white_slide_up", image2);
        ImageView image3 = IntentExtrasPutter.createImageView(context, 2097610749);
        FrameLayout.LayoutParams im3Params = new FrameLayout.LayoutParams(ReflectUtils.dpToPx(context, 19.0f), ReflectUtils.dpToPx(context, 15.0f));
        im3Params.gravity = Gravity.CENTER_HORIZONTAL;
        im3Params.topMargin = ReflectUtils.dpToPx(context, 14.0f);
        image3.setLayoutParams(im3Params);
        image3.setScaleType(ImageView.ScaleType.FIT_XY);
        ResourceUtils.loadDrawable(context, "tt_white_slide_up", image3);
        frame.addView(image1);
        frame.addView(image2);
        frame.addView(image3);
        linear2.addView(frame);
        View spaceView = new View(context);
        // The zero-height spacer with weight 1 takes all height left over in linear2, which pushes
        // textView1 down to the bottom of the band. Without it, the CENTER gravity would group the
        // arrows and the text in the middle.
        spaceView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        linear2.addView(spaceView);
        // No text is set here, so the label shows nothing until its text is assigned. Its size is
        // in DIP, so it does not follow the user's font scale.
        TextView textView1 = new TextView(context);
        textView1.setId(2097610748);
        LinearLayout.LayoutParams lParams2 = new LinearLayout.LayoutParams(-1, -2);
        lParams2.setMargins(0, 0, 0, ReflectUtils.dpToPx(context, 5.0f));
        textView1.setLayoutParams(lParams2);
        textView1.setGravity(Gravity.CENTER_HORIZONTAL);
        textView1.setTextColor(Color.WHITE);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        linear2.addView(textView1);
        root.addView(linear2);
        return root;
    }

    /**
     * 创建摇一摇视图
     */
    public static View createRockView(Context context) {
        // The outer column wraps its content (-2 is WRAP_CONTENT), and its children stack in add
        // order: two hidden labels, the icon box, then the two visible captions.
        LinearLayout linear = new LinearLayout(context);
        linear.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        linear.setOrientation(LinearLayout.VERTICAL);
        TextView textView1 = new TextView(context);
        // linearParamsWithId hands back LinearLayout params, and the gravity and top margin are
        // then set on that object before it is attached.
        LinearLayout.LayoutParams lParams = IntentExtrasPutter.linearParamsWithId(textView1, 2097610726, -2, -2);
        lParams.gravity = Gravity.CENTER;
        lParams.setMargins(0, ReflectUtils.dpToPx(context, 12.0f), 0, 0);
        textView1.setLayoutParams(lParams);
        // INVISIBLE keeps the label's measured height in the column, unlike GONE, so the top
        // margin and one empty line of 18-size text still push the icon down.
        textView1.setVisibility(View.INVISIBLE);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        linear.addView(textView1);
        TextView textView2 = new TextView(context);
        textView2.setId(2097610728);
        LinearLayout.LayoutParams twoParams = new LinearLayout.LayoutParams(-2, -2);
        twoParams.gravity = Gravity.CENTER;
        textView2.setLayoutParams(twoParams);
        // Also INVISIBLE, so this 14-size line keeps its space above the icon box.
        textView2.setVisibility(View.INVISIBLE);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        linear.addView(textView2);
        // rockContent holds only the icon. rockText and tipText are added to the outer column, not
        // to this box.
        LinearLayout rockContent = new LinearLayout(context);
        rockContent.setId(2097610727);
        LinearLayout.LayoutParams rockParams = new LinearLayout.LayoutParams(-2, -2);
        rockParams.gravity = Gravity.CENTER;
        rockContent.setLayoutParams(rockParams);
        rockContent.setGravity(Gravity.CENTER);
        rockContent.setOrientation(LinearLayout.VERTICAL);
        linear.addView(rockContent);
        ImageView rockImage = new ImageView(context);
        rockImage.setId(2097610725);
        // The icon is a fixed square of dpToPx(60) on each side.
        rockImage.setLayoutParams(new LinearLayout.LayoutParams(ReflectUtils.dpToPx(context, 60.0f), ReflectUtils.dpToPx(context, 60.0f)));
        ResourceUtils.loadDrawable(context, "tt_splash_rock", rockImage);
        rockContent.addView(rockImage);
        TextView rockText = IntentExtrasPutter.createTextView(context, 2097610724);
        LinearLayout.LayoutParams rockTextParams = new LinearLayout.LayoutParams(-2, -2);
        rockTextParams.gravity = Gravity.CENTER;
        rockTextParams.setMargins(0, ReflectUtils.dpToPx(context, 12.0f), 0, 0);
        rockText.setLayoutParams(rockTextParams);
        rockText.setSingleLine(true);
        // The caption comes from a string resource looked up by name, so what it says depends on
        // the app's resources and locale.
        rockText.setText(context.getString(ResourceUtils.getStringId(context, "tt_splash_rock_top_text")));
        rockText.setTextColor(Color.WHITE);
        // Color.parseColor reads #99000000 as ARGB: alpha 0x99 (153 of 255, about 60%) over black.
        // Radius 4 and offset 3,3 are passed as given, not through dpToPx.
        rockText.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor("#99000000"));
        rockText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        linear.addView(rockText);
        TextView tipText = IntentExtrasPutter.createTextView(context, 2097610723);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(-2, -2);
        tipParams.gravity = Gravity.CENTER;
        tipParams.setMargins(0, ReflectUtils.dpToPx(context, 12.0f), 0, 0);
        tipText.setLayoutParams(tipParams);
        tipText.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor("#99000000"));
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        tipText.setText(context.getString(ResourceUtils.getStringId(context, "tt_splash_rock_text")));
        tipText.setTextColor(Color.WHITE);
        linear.addView(tipText);
        return linear;
    }

    /**
     * 创建上滑角标视图
     */
    public static View createSlideUpBadge(Context context) {
        // The root fills its parent with bottom-center gravity, so the small badge sits centered
        // at the bottom.
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        root.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayout badge = new LinearLayout(context);
        badge.setLayoutParams(new LinearLayout.LayoutParams(ReflectUtils.dpToPx(context, 46.0f), ReflectUtils.dpToPx(context, 32.0f)));
        // The badge background is built by GradientUtils.createDrawable from a #99000000 color, a
        // one-element array holding dpToPx(40), dpToPx(1) and a #88FFFFFF color.
        badge.setBackground(GradientUtils.createDrawable(0, Color.parseColor("#99000000"), new int[]{ReflectUtils.dpToPx(context, 40.0f)}, null, ReflectUtils.dpToPx(context, 1.0f), Color.parseColor("#88FFFFFF")));
        badge.setGravity(Gravity.CENTER);
        badge.setOrientation(LinearLayout.VERTICAL);
        // Declared as View but constructed as an ImageView, because loadDrawable receives it as a
        // View.
        View badgeIcon = new ImageView(context);
        badgeIcon.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ResourceUtils.loadDrawable(context, "tt_splash_slide_up_10", badgeIcon);
        badge.addView(badgeIcon);
        root.addView(badge);
        return root;
    }

    /**
     * 创建上滑动画区域视图
     */
    public static View createSlideUpAnimation(Context context) {
        // Both root and content turn off child and padding clipping, so the children pushed past
        // the edges by negative margins below can still draw outside their parent's bounds.
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        root.setClipChildren(false);
        root.setClipToPadding(false);
        root.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout content = new RelativeLayout(context);
        content.setId(2097610729);
        // content wraps its width and fills the root's height. It is the container for the circle,
        // track and finger images.
        ViewGroup.MarginLayoutParams contentParams = IntentExtrasPutter.relativeParams(-2, -1, 13);
        contentParams.setMargins(0, 0, 0, 0);
        content.setLayoutParams(contentParams);
        content.setClipChildren(false);
        content.setClipToPadding(false);
        // In RelativeLayout, ALIGN_PARENT_LEFT and plain left margins are measured from the left
        // padding. This 60 therefore shifts every child of content right by 60.
        content.setPadding(ReflectUtils.dpToPx(context, 60.0f), 0, 0, 0);
        root.addView(content);
        ImageView circle = new ImageView(context);
        circle.setId(2097610735);
        RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(ReflectUtils.dpToPx(context, 80.0f), ReflectUtils.dpToPx(context, 80.0f));
        // Rule 9 is ALIGN_PARENT_LEFT and 12 is ALIGN_PARENT_BOTTOM. With the 80-high circle and a
        // -40 bottom margin, its lower half hangs below content's bottom edge: left at 60,
        // spanning 60 to 140.
        circleParams.addRule(9);
        circleParams.addRule(12);
        circleParams.setMargins(0, 0, 0, -ReflectUtils.dpToPx(context, 40.0f));
        circle.setLayoutParams(circleParams);
        // circle is typed as ImageView, so setAlpha(0) is ImageView's int overload, which makes
        // the image fully transparent while the view keeps its space.
        circle.setAlpha(0);
        ResourceUtils.loadDrawable(context, "tt_splash_slide_up_circle", (View) circle);
        content.addView(circle);
        View bg = IntentExtrasPutter.createImageView(context, 2097610733);
        // The track image starts with zero height, so it shows nothing until its height is raised.
        // Its left margin of 36 after the 60 padding puts it at 96 to 112, roughly under the
        // circle's center of 100.
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(ReflectUtils.dpToPx(context, 16.0f), 0);
        bgParams.addRule(9);
        bgParams.addRule(12);
        bgParams.setMargins(ReflectUtils.dpToPx(context, 36.0f), 0, 0, 0);
        bg.setLayoutParams(bgParams);
        ResourceUtils.loadDrawable(context, "tt_splash_slide_up_bg", bg);
        content.addView(bg);
        ImageView finger = IntentExtrasPutter.createImageView(context, 2097610734);
        RelativeLayout.LayoutParams fingerParams = new RelativeLayout.LayoutParams(ReflectUtils.dpToPx(context, 160.0f), ReflectUtils.dpToPx(context, 120.0f));
        fingerParams.addRule(12);
        // The finger has only ALIGN_PARENT_BOTTOM, so its left edge is padding plus margin, 60 +
        // 35 = 95. The -40 bottom margin lowers it to match the circle.
        fingerParams.setMargins(ReflectUtils.dpToPx(context, 35.0f), 0, 0, -ReflectUtils.dpToPx(context, 40.0f));
        finger.setLayoutParams(fingerParams);
        finger.setAlpha(0);
        ResourceUtils.loadDrawable(context, "tt_splash_slide_up_finger", (View) finger);
        content.addView(finger);
        // topText goes into root, not content, and spans root's width. With ALIGN_PARENT_BOTTOM
        // and a -95 bottom margin, its 20-high box sits 75 to 95 below root's bottom, so it is
        // drawn only because root does not clip.
        TextView topText = IntentExtrasPutter.createTextView(context, 2097610730);
        RelativeLayout.LayoutParams topTextParams = new RelativeLayout.LayoutParams(-1, ReflectUtils.dpToPx(context, 20.0f));
        topTextParams.addRule(12);
        topTextParams.setMargins(0, 0, 0, -ReflectUtils.dpToPx(context, 95.0f));
        topText.setLayoutParams(topTextParams);
        topText.setGravity(Gravity.CENTER_HORIZONTAL);
        topText.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor("#99000000"));
        topText.setTextColor(Color.WHITE);
        topText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        root.addView(topText);
        return root;
    }

    /**
     * 创建摇一摇提示视图
     */
    public static View createShakeHint(Context context) {
        // Uses the same set of ID values as createRockView, but not always on the same kind of
        // slot. For example, 2097610728 is the first hidden label here but the second one there.
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        root.setOrientation(LinearLayout.VERTICAL);
        TextView textView1 = new TextView(context);
        LinearLayout.LayoutParams lParams = IntentExtrasPutter.linearParamsWithId(textView1, 2097610728, -2, -2);
        lParams.gravity = Gravity.CENTER;
        lParams.setMargins(0, ReflectUtils.dpToPx(context, 12.0f), 0, 0);
        textView1.setLayoutParams(lParams);
        textView1.setVisibility(View.INVISIBLE);
        root.addView(textView1);
        // Unlike createRockView, the icon box here has a fixed square size from dpToPx(110), and
        // the hidden label, icon and title all sit inside it.
        LinearLayout shakeContent = IntentExtrasPutter.createLinearLayout(context, 2097610727);
        LinearLayout.LayoutParams shakeParams = new LinearLayout.LayoutParams(ReflectUtils.dpToPx(context, 110.0f), ReflectUtils.dpToPx(context, 110.0f));
        shakeParams.gravity = Gravity.CENTER;
        shakeContent.setLayoutParams(shakeParams);
        shakeContent.setGravity(Gravity.CENTER);
        shakeContent.setOrientation(LinearLayout.VERTICAL);
        root.addView(shakeContent);
        TextView rockTop = new TextView(context);
        rockTop.setId(2097610726);
        rockTop.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        rockTop.setVisibility(View.INVISIBLE);
        // These sizes use SP, so they scale with the user's font setting, unlike the DIP sizes in
        // createRockView.
        rockTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        shakeContent.addView(rockTop);
        ImageView shakeIcon = IntentExtrasPutter.createImageView(context, 2097610725);
        shakeIcon.setLayoutParams(new LinearLayout.LayoutParams(ReflectUtils.dpToPx(context, 60.0f), ReflectUtils.dpToPx(context, 60.0f)));
        ResourceUtils.loadDrawable(context, "tt_splash_rock", shakeIcon);
        shakeContent.addView(shakeIcon);
        TextView shakeTitle = IntentExtrasPutter.createTextView(context, 2097610724);
        shakeTitle.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        shakeTitle.setSingleLine(true);
        // The title is a fixed Chinese literal rather than a string resource, so it does not
        // change with locale.
        shakeTitle.setText("摇一摇");
        shakeTitle.setTextColor(Color.WHITE);
        shakeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        shakeContent.addView(shakeTitle);
        // No text size is set on this caption, so it uses TextView's default size. Its text is
        // also a fixed literal.
        TextView hintText2 = IntentExtrasPutter.createTextView(context, 2097610723);
        LinearLayout.LayoutParams tipParams2 = new LinearLayout.LayoutParams(-2, -2);
        tipParams2.gravity = Gravity.CENTER;
        tipParams2.setMargins(0, ReflectUtils.dpToPx(context, 12.0f), 0, 0);
        hintText2.setLayoutParams(tipParams2);
        hintText2.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor("#99000000"));
        hintText2.setText("前往详情页或第三方应用");
        hintText2.setTextColor(Color.WHITE);
        root.addView(hintText2);
        return root;
    }

    /**
     * 创建扭动视图
     */
    public static View createWriggleView(Context context) {
        // Builds a column with a fixed-size box holding a LottieAnimationView, followed by two
        // bold captions loaded from string resources.
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout lottieContainer = new LinearLayout(context);
        lottieContainer.setId(2097610722);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ReflectUtils.dpToPx(context, 110.0f), ReflectUtils.dpToPx(context, 110.0f));
        containerParams.gravity = Gravity.CENTER;
        // The 4 bottom margin separates the 110 box from the first caption. The 100 animation view
        // inside leaves 5 on each side.
        containerParams.setMargins(0, 0, 0, ReflectUtils.dpToPx(context, 4.0f));
        lottieContainer.setLayoutParams(containerParams);
        lottieContainer.setGravity(Gravity.CENTER);
        lottieContainer.setOrientation(LinearLayout.VERTICAL);
        lottieContainer.setVisibility(View.VISIBLE);
        root.addView(lottieContainer);
        // No animation is assigned here, so the LottieAnimationView shows nothing until one is set
        // on it.
        LottieAnimationView lottieView = new LottieAnimationView(context);
        lottieView.setId(2097610706);
        lottieView.setLayoutParams(new LinearLayout.LayoutParams(ReflectUtils.dpToPx(context, 100.0f), ReflectUtils.dpToPx(context, 100.0f)));
        lottieContainer.addView(lottieView);
        TextView topText = new TextView(context);
        LinearLayout.LayoutParams topParams = IntentExtrasPutter.linearParamsWithId(topText, 2097610719, -2, -2);
        topParams.gravity = Gravity.CENTER;
        topText.setLayoutParams(topParams);
        topText.setSingleLine(true);
        topText.setText(context.getString(ResourceUtils.getStringId(context, "tt_splash_wriggle_top_text")));
        topText.setTextColor(Color.WHITE);
        topText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        // Style value 1 is Typeface.BOLD. Passing a null typeface applies the style to the default
        // family.
        topText.setTypeface(null, 1);
        // The shadow is lighter than elsewhere in this class: #4D000000 is about 30% black, with
        // radius 2 and offset 0 across, 0.5 down.
        topText.setShadowLayer(2.0f, 0.0f, 0.5f, Color.parseColor("#4D000000"));
        root.addView(topText);
        TextView bottomText = new TextView(context);
        bottomText.setId(2097610718);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(-2, -2);
        bottomParams.gravity = Gravity.CENTER;
        bottomText.setLayoutParams(bottomParams);
        bottomText.setSingleLine(true);
        bottomText.setText(context.getString(ResourceUtils.getStringId(context, "tt_splash_wriggle_text")));
        bottomText.setTextColor(Color.WHITE);
        bottomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        bottomText.setTypeface(null, 1);
        bottomText.setShadowLayer(2.0f, 0.0f, 0.5f, Color.parseColor("#4D000000"));
        root.addView(bottomText);
        return root;
    }

    /**
     * 创建解锁按钮视图
     */
    public static View createUnlockButton(Context context) {
        // Builds a pill-shaped button row of arrow, light strip and end icon, with a caption
        // underneath. The RelativeLayout rules refer to sibling IDs set in this same method.
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        RelativeLayout button = new RelativeLayout(context);
        button.setId(2097610746);
        RelativeLayout.LayoutParams uList = new RelativeLayout.LayoutParams(ReflectUtils.dpToPx(context, 247.0f), ReflectUtils.dpToPx(context, 56.0f));
        // Rule 14 is CENTER_HORIZONTAL. The button is dpToPx(247) by dpToPx(56).
        uList.addRule(14);
        button.setLayoutParams(uList);
        ResourceUtils.loadDrawable(context, "tt_splash_unlock_btn_bg", button);
        ImageView arrowImage = IntentExtrasPutter.createImageView(context, 2097610745);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(ReflectUtils.dpToPx(context, 48.0f), ReflectUtils.dpToPx(context, 48.0f));
        // Rule 20 is ALIGN_PARENT_START and 15 is CENTER_VERTICAL, so the arrow sits at the start
        // edge, 4 in, vertically centered.
        arrowParams.addRule(20);
        arrowParams.addRule(15);
        arrowParams.setMargins(ReflectUtils.dpToPx(context, 4.0f), 0, 0, 0);
        arrowImage.setLayoutParams(arrowParams);
        ResourceUtils.loadDrawable(context, "tt_splash_unlock_image_go", arrowImage);
        FlowLightView flowLight = new FlowLightView(context);
        flowLight.setId(2097610744);
        RelativeLayout.LayoutParams lightParams = new RelativeLayout.LayoutParams(-1, ReflectUtils.dpToPx(context, 24.0f));
        lightParams.addRule(15);
        lightParams.setMargins(ReflectUtils.dpToPx(context, 12.0f), 0, ReflectUtils.dpToPx(context, 12.0f), 0);
        // Rule 16 (START_OF) against the end icon and 17 (END_OF) against the arrow fix both
        // horizontal edges, so the MATCH_PARENT width becomes the gap between them. In a
        // left-to-right layout, counting in the dp values, the strip runs from 4 + 48 + 12 = 64 to
        // 247 - 4 - 48 - 12 = 183, which is 119 wide.
        lightParams.addRule(16, 2097610743);
        lightParams.addRule(17, 2097610745);
        flowLight.setLayoutParams(lightParams);
        // flowLight already names this ID in a rule. RelativeLayout resolves sibling IDs at layout
        // time, so it does not matter that this view is added after the rule was made.
        ImageView bgIcon = IntentExtrasPutter.createImageView(context, 2097610743);
        RelativeLayout.LayoutParams bgIconParams = new RelativeLayout.LayoutParams(ReflectUtils.dpToPx(context, 48.0f), ReflectUtils.dpToPx(context, 48.0f));
        // Rule 21 is ALIGN_PARENT_END. Because the icon is pinned to the end edge, its 2 start
        // margin does not move it; only the 4 end margin sets its position.
        bgIconParams.addRule(21);
        bgIconParams.addRule(15);
        bgIconParams.setMarginStart(ReflectUtils.dpToPx(context, 2.0f));
        bgIconParams.setMarginEnd(ReflectUtils.dpToPx(context, 4.0f));
        bgIcon.setLayoutParams(bgIconParams);
        ResourceUtils.loadDrawable(context, "tt_splash_unlock_icon_empty", bgIcon);
        button.addView(arrowImage);
        button.addView(flowLight);
        button.addView(bgIcon);
        TextView unlockText = new TextView(context);
        unlockText.setId(2097610742);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 3 is BELOW, tied to the button's ID, so the caption stays under the button whatever
        // the button's height. No text is set here.
        textParams.addRule(3, 2097610746);
        textParams.addRule(14);
        textParams.setMargins(0, ReflectUtils.dpToPx(context, 12.0f), 0, 0);
        unlockText.setLayoutParams(textParams);
        unlockText.setTextColor(Color.WHITE);
        // Unlike the shadows in the other methods, the radius and offsets here go through dpToPx.
        unlockText.setShadowLayer(ReflectUtils.dpToPx(context, 3.0f), ReflectUtils.dpToPx(context, 3.0f), ReflectUtils.dpToPx(context, 3.0f), Color.parseColor("#99000000"));
        root.addView(button);
        root.addView(unlockText);
        return root;
    }

    /**
     * 创建上滑引导视图（包含上滑手指图标和文案）
     */
    public static View createSlideUpGuide(Context context) {
        // Builds a slide-up guide around a 14 by 100 arrow. The circle, finger and track are
        // positioned against the arrow's ID, and the two captions are stacked below it.
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setClipChildren(false);
        View circle = IntentExtrasPutter.createImageView(context, 2097610735);
        RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(ReflectUtils.dpToPx(context, 36.0f), ReflectUtils.dpToPx(context, 36.0f));
        circleParams.addRule(14);
        // Rule 8 is ALIGN_BOTTOM with the arrow's ID. The -24 bottom margin lets the 36 circle
        // extend 24 below the arrow's bottom edge.
        circleParams.addRule(8, 2097610732);
        circleParams.setMargins(0, 0, 0, ReflectUtils.dpToPx(context, -24.0f));
        circle.setLayoutParams(circleParams);
        ResourceUtils.loadDrawable(context, "tt_splash_slide_up_circle", circle);
        // This is View.setAlpha with a float, so the whole circle view starts fully transparent.
        circle.setAlpha(0.0f);
        View finger = new ImageView(context);
        finger.setId(2097610734);
        RelativeLayout.LayoutParams fingerParams = new RelativeLayout.LayoutParams(ReflectUtils.dpToPx(context, 67.0f), ReflectUtils.dpToPx(context, 51.0f));
        fingerParams.addRule(14);
        // Rule 1 is RIGHT_OF the arrow. Together with ALIGN_BOTTOM, the -7 left and -20 bottom
        // margins pull the finger back over the arrow's edge and below its bottom.
        fingerParams.addRule(1, 2097610732);
        fingerParams.addRule(8, 2097610732);
        fingerParams.setMargins(ReflectUtils.dpToPx(context, -7.0f), 0, 0, ReflectUtils.dpToPx(context, -20.0f));
        finger.setLayoutParams(fingerParams);
        ResourceUtils.loadDrawable(context, "tt_splash_slide_up_finger", finger);
        finger.setAlpha(0.0f);
        View background = new ImageView(context);
        background.setId(2097610733);
        // The track starts with zero height while its bottom is aligned to the arrow's bottom, so
        // it is not visible until its height grows.
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(ReflectUtils.dpToPx(context, 10.0f), 0);
        bgParams.addRule(14);
        bgParams.addRule(8, 2097610732);
        background.setLayoutParams(bgParams);
        ResourceUtils.loadDrawable(context, "tt_splash_slide_up_bg", background);
        View arrow = IntentExtrasPutter.createImageView(context, 2097610732);
        // Only horizontal centering is given. Vertical placement comes from the root's
        // CENTER_VERTICAL gravity, and every other view here follows the arrow.
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(ReflectUtils.dpToPx(context, 14.0f), ReflectUtils.dpToPx(context, 100.0f));
        arrowParams.addRule(14);
        arrow.setLayoutParams(arrowParams);
        ResourceUtils.loadDrawable(context, "tt_splash_slide_up_arrow", arrow);
        TextView slideText = IntentExtrasPutter.createTextView(context, 2097610731);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
        // The two captions chain downward: slideText is below the arrow, and descText is below
        // slideText through its own ID.
        textParams.addRule(3, 2097610732);
        slideText.setLayoutParams(textParams);
        slideText.setTextColor(Color.WHITE);
        slideText.setText("向上滑动");
        slideText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        slideText.setShadowLayer(ReflectUtils.dpToPx(context, 4.0f), ReflectUtils.dpToPx(context, 3.0f), ReflectUtils.dpToPx(context, 3.0f), Color.parseColor("#99000000"));
        slideText.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView descText = new TextView(context);
        descText.setId(2097610730);
        RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(-1, -2);
        descParams.addRule(3, 2097610731);
        descText.setLayoutParams(descParams);
        descText.setTextColor(Color.WHITE);
        descText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        descText.setShadowLayer(ReflectUtils.dpToPx(context, 4.0f), ReflectUtils.dpToPx(context, 3.0f), ReflectUtils.dpToPx(context, 3.0f), Color.parseColor("#99000000"));
        descText.setGravity(Gravity.CENTER_HORIZONTAL);
        // Children draw in add order, so the circle, finger and track are drawn first, then the
        // arrow on top of them, then the two captions.
        root.addView(circle);
        root.addView(finger);
        root.addView(background);
        root.addView(arrow);
        root.addView(slideText);
        root.addView(descText);
        return root;
    }

    /**
     * 创建摇一摇手势视图
     */
    public static View createShakeHandView(Context context) {
        // Builds a horizontal chip with the same background drawable as the unlock button, holding
        // a hand icon followed by a label.
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ResourceUtils.loadDrawable(context, "tt_splash_unlock_btn_bg", root);
        // Padding of 38 on the sides and 20 on top and bottom sets the chip's size around its
        // wrap-content children.
        root.setPadding(ReflectUtils.dpToPx(context, 38.0f), ReflectUtils.dpToPx(context, 20.0f), ReflectUtils.dpToPx(context, 38.0f), ReflectUtils.dpToPx(context, 20.0f));
        root.setGravity(Gravity.CENTER);
        root.setOrientation(LinearLayout.HORIZONTAL);
        View handIcon = new ImageView(context);
        handIcon.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ResourceUtils.loadDrawable(context, "tt_splash_shake_hand", handIcon);
        TextView shakeText = new TextView(context);
        // The label gets an ID but no text here, and uses a 17 SP size. The 8 start margin
        // separates it from the hand icon.
        shakeText.setId(2097610747);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        textParams.setMargins(ReflectUtils.dpToPx(context, 8.0f), 0, 0, 0);
        shakeText.setLayoutParams(textParams);
        shakeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        shakeText.setTextColor(Color.WHITE);
        root.addView(handIcon);
        root.addView(shakeText);
        return root;
    }
}
