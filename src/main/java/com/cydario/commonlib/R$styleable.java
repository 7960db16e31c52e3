/*
 * Groups the attribute id arrays of nine custom views. After each array come int constants that
 * give each attribute's position within that array. A constant only means something against the
 * array it is named after: NiceSpinner_textTint is 8, the last index of the nine-entry NiceSpinner
 * array. All members are static, and the private constructor keeps the class from being
 * instantiated.
 */
package com.cydario.commonlib;

public final class R$styleable {
    /**
     * Seven ids, indexed 0 to 6 by the constants below, in the same order. The values ascend.
     * Inserting or removing an id shifts every later position, so the constants must be renumbered
     * along with the array.
     */
    public static int[] CircularProgressView = {2130968655, 2130968656, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549};
    public static int CircularProgressView_backColor = 0;
    public static int CircularProgressView_backWidth = 1;
    public static int CircularProgressView_progColor = 2;
    public static int CircularProgressView_progFirstColor = 3;
    public static int CircularProgressView_progStartColor = 4;
    public static int CircularProgressView_progWidth = 5;
    public static int CircularProgressView_progress = 6;
    /**
     * A single-entry array, so its only valid index is 0.
     */
    public static int[] EmoticonPickerView = {2130970069};
    public static int EmoticonPickerView_withSticker = 0;
    /**
     * Three entries, indexed 0 to 2 by text, textColor and textSize, in that order.
     */
    public static int[] NameStyleAttr = {2130969849, 2130969893, 2130969911};
    public static int NameStyleAttr_text = 0;
    public static int NameStyleAttr_textColor = 1;
    public static int NameStyleAttr_textSize = 2;
    /**
     * Nine entries. Index 8 is the last one, so an index of 9 or more used on this array would
     * throw ArrayIndexOutOfBoundsException.
     */
    public static int[] NiceSpinner = {2130968638, 2130968641, 2130968664, 2130968976, 2130969111, 2130969657, 2130969694, 2130969695, 2130969913};
    public static int NiceSpinner_arrowDrawable = 0;
    public static int NiceSpinner_arrowTint = 1;
    public static int NiceSpinner_backgroundSelector = 2;
    public static int NiceSpinner_dropDownListPaddingBottom = 3;
    public static int NiceSpinner_hideArrow = 4;
    public static int NiceSpinner_showHintText = 5;
    public static int NiceSpinner_spinner_left_padding = 6;
    public static int NiceSpinner_spinner_r_t_b_padding = 7;
    public static int NiceSpinner_textTint = 8;
    /**
     * The first id here is much smaller than the other two and comes first in ascending order, so
     * RequiredTextView_android_text is 0 and the two prefix constants are 1 and 2.
     */
    public static int[] RequiredTextView = {16843087, 2130969538, 2130969542};
    public static int RequiredTextView_android_text = 0;
    public static int RequiredTextView_prefix = 1;
    public static int RequiredTextView_prefix_color = 2;
    /**
     * Six entries, indexed 0 to 5.
     */
    public static int[] ShadowLayout = {2130969229, 2130969563, 2130969638, 2130969639, 2130970071, 2130970072};
    public static int ShadowLayout_layoutBackground = 0;
    public static int ShadowLayout_radius = 1;
    public static int ShadowLayout_shadowColor = 2;
    public static int ShadowLayout_shadowSize = 3;
    public static int ShadowLayout_xOffect = 4;
    public static int ShadowLayout_yOffect = 5;
    /**
     * Twelve entries, indexed 0 to 11. The ids are consecutive, each one greater than the last by
     * one.
     */
    public static int[] SplitEditText = {2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636};
    public static int SplitEditText_setBorderColor = 0;
    public static int SplitEditText_setBorderCornerRadius = 1;
    public static int SplitEditText_setBorderSpacing = 2;
    public static int SplitEditText_setBorderStyle = 3;
    public static int SplitEditText_setBoxBackgroundColor = 4;
    public static int SplitEditText_setCipherMask = 5;
    public static int SplitEditText_setFakeBoldText = 6;
    public static int SplitEditText_setFocusBorderColor = 7;
    public static int SplitEditText_setInputBorderColor = 8;
    public static int SplitEditText_setMaxLength = 9;
    public static int SplitEditText_setStrokeWidth = 10;
    public static int SplitEditText_setTextStyle = 11;
    /**
     * Seven entries, indexed 0 to 6. After the first entry, the remaining six ids are consecutive.
     */
    public static int[] TagsEditText = {2130968623, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844};
    public static int TagsEditText_allowSpaceInTag = 0;
    public static int TagsEditText_tagsBackground = 1;
    public static int TagsEditText_tagsCloseImageLeft = 2;
    public static int TagsEditText_tagsCloseImagePadding = 3;
    public static int TagsEditText_tagsCloseImageRight = 4;
    public static int TagsEditText_tagsTextColor = 5;
    public static int TagsEditText_tagsTextSize = 6;
    /**
     * Nineteen entries, indexed 0 to 18, the widest of these arrays. labels_view_wordMargin, at
     * 18, is the last.
     */
    public static int[] labels_view = {2130969169, 2130969212, 2130969214, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969310, 2130969389, 2130969390, 2130969406, 2130969620, 2130969681, 2130970070};
    public static int labels_view_isIndicator = 0;
    public static int labels_view_labelBackground = 1;
    public static int labels_view_labelGravity = 2;
    public static int labels_view_labelTextColor = 3;
    public static int labels_view_labelTextHeight = 4;
    public static int labels_view_labelTextPadding = 5;
    public static int labels_view_labelTextPaddingBottom = 6;
    public static int labels_view_labelTextPaddingLeft = 7;
    public static int labels_view_labelTextPaddingRight = 8;
    public static int labels_view_labelTextPaddingTop = 9;
    public static int labels_view_labelTextSize = 10;
    public static int labels_view_labelTextWidth = 11;
    public static int labels_view_lineMargin = 12;
    public static int labels_view_maxLines = 13;
    public static int labels_view_maxSelect = 14;
    public static int labels_view_minSelect = 15;
    public static int labels_view_selectType = 16;
    public static int labels_view_singleLine = 17;
    public static int labels_view_wordMargin = 18;

    /**
     * Private, so the holder is never instantiated and every value is reached statically.
     */
    private R$styleable() {
    }
}
