/*
 * Renders a chat message that carries several images as one bubble, with an optional caption
 * below. The images are placed as weighted cells in a GridLayout, and the grid's row count, column
 * count and pixel size depend on how many images there are. bindContentView shows a placeholder
 * while the message is burning; otherwise it calls loadImage, which rebuilds the grid through
 * addImageView and styles the caption. onBurnListener reveals and loads the content later. Tapping
 * a thumbnail opens the image viewer at that image's index, and tapping the item itself passes -1.
 * refreshStatus shows or hides the upload progress views according to the message status.
 */
package com.cydario.main.viewholder;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.velretia.socket.common.FileCache;
import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.ImageAttachment;
import com.velretia.socket.uikit.attachment.ImageMoreAttachment;
import com.cydario.baselib.base.constant.MsgStatusEnum;
import com.cydario.commonlib.config.router.RouterCommonKt;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.helper.ext.UserExtKt;
import com.cydario.commonlib.tri.loader.GlideExtKt;
import com.cydario.commonlib.tri.loader.HioImageView;
import com.cydario.commonlib.uikit.model.WatchImageOption;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.model.UserElement;
import com.cydario.main.widget.MsgImageLinearLayout;

import java.io.File;
import java.util.List;

/**
 * The weighted GridLayout.spec overload and setClipToOutline used below are API 21 calls, which
 * this annotation matches.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class MsgViewHolderMorePicture extends MsgViewHolderBase {
    /**
     * Cleared and refilled by addImageView on every bind; its fixed width and height come from
     * setImageSize.
     */
    private GridLayout mGridLayout;
    private MsgImageLinearLayout msgContentShow;
    /**
     * Placeholder shown instead of the images while isBurning() is true.
     */
    private TextView msgContentHide;
    /**
     * Hidden when the attachment has no message text; setImageSize gives it the grid's width.
     */
    protected TextView tvMessage;
    /**
     * refreshStatus hides this overlay when the message is not uploading and leaves it unchanged
     * while it is.
     */
    protected View progressCover;
    protected TextView progressLabel;

    public MsgViewHolderMorePicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Rebuilds the grid for the given images. A first switch on the count fixes the row and column
     * counts and the total size. A second switch gives each image a cell span, a weight and its
     * margins. Because each cell has width and height 0, the grid's fixed size is split among the
     * spanned tracks by weight. Null or empty input returns early and leaves any earlier views in
     * place.
     */
    private void addImageView(List<ImageAttachment> image) {
        if (image == null || image.isEmpty()) {
            return;
        }
        // Needed because view holders are reused; without it, thumbnails from the previously bound
        // message would stay in the grid.
        mGridLayout.removeAllViews();
        int count = image.size();
        // Each column counts as 40dp of width and each row as 65dp of height when the grid's total
        // size is computed.
        final int imageSize = DensityExtKt.dip2px(40);
        final int imageHeight = DensityExtKt.dip2px(65);
        final int spacing = DensityExtKt.dip2px(2);
        // Example: 3 images give a 2×6 grid that is 6×40dp + 2×2dp wide and 2×65dp tall, about
        // 244dp by 130dp. A count of 1, and any count of 9 or more, falls into the 6×6 default.
        switch (count) {
            case 2:
                mGridLayout.setRowCount(3);
                mGridLayout.setColumnCount(6);
                setImageSize(new int[]{imageSize * 6 + spacing, imageHeight * 3});
                break;
            case 3:
                mGridLayout.setRowCount(2);
                mGridLayout.setColumnCount(6);
                setImageSize(new int[]{imageSize * 6 + spacing * 2, imageHeight * 2});
                break;
            case 4:
                mGridLayout.setRowCount(4);
                mGridLayout.setColumnCount(4);
                setImageSize(new int[]{imageSize * 4 + spacing, imageHeight * 4 + spacing});
                break;
            case 5:
                mGridLayout.setRowCount(5);
                mGridLayout.setColumnCount(6);
                setImageSize(new int[]{imageSize * 6 + spacing * 2, imageHeight * 5 + spacing});
                break;
            case 6:
                mGridLayout.setRowCount(4);
                mGridLayout.setColumnCount(6);
                setImageSize(new int[]{imageSize * 6 + spacing * 2, imageHeight * 4 + spacing});
                break;
            case 7:
                mGridLayout.setRowCount(8);
                mGridLayout.setColumnCount(6);
                setImageSize(new int[]{imageSize * 6 + spacing * 2, imageHeight * 8 + spacing * 2});
                break;
            case 8:
                mGridLayout.setRowCount(7);
                mGridLayout.setColumnCount(6);
                setImageSize(new int[]{imageSize * 6 + spacing * 2, imageHeight * 7 + spacing * 2});
                break;
            default:
                mGridLayout.setRowCount(6);
                mGridLayout.setColumnCount(6);
                setImageSize(new int[]{imageSize * 6 + spacing * 2, imageHeight * 6 + spacing * 2});
                break;
        }
        // Half-dp gap, applied as right and bottom margins between neighbouring cells.
        int imageLineHeight = DensityExtKt.dip2px(0.5f);
        for (int index = 0; index < count; index++) {
            HioImageView iv = new HioImageView(context);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            GridLayout.Spec rowSpec;
            GridLayout.Spec columnSpec;
            switch (count) {
                case 2:
                    // spec(start, size, weight): each of the two images spans all 3 rows and 3 of
                    // the 6 columns, with index 0 at column 0 and index 1 at column 3.
                    rowSpec = GridLayout.spec(0, 3, 3);
                    columnSpec = GridLayout.spec(index * 3, 3, 3);

                    layoutParams.leftMargin = 0;
                    if (index == 0) {
                        layoutParams.rightMargin = imageLineHeight;
                    } else {
                        layoutParams.rightMargin = 0;
                    }
                    layoutParams.topMargin = 0;
                    layoutParams.bottomMargin = 0;
                    break;
                case 3:
                    rowSpec = GridLayout.spec(0, 2, 2);
                    columnSpec = GridLayout.spec(index * 2, 2, 2);

                    layoutParams.leftMargin = 0;
                    if (index == 0 || index == 1) {
                        layoutParams.rightMargin = imageLineHeight;
                    } else {
                        layoutParams.rightMargin = 0;
                    }
                    layoutParams.topMargin = 0;
                    layoutParams.bottomMargin = 0;
                    break;
                case 4:
                    // 2×2 layout: index 0 goes to (0,0), 1 to (0,2), 2 to (2,0) and 3 to (2,2),
                    // each covering 2×2 tracks.
                    rowSpec = GridLayout.spec(index / 2 * 2, 2, 2);
                    columnSpec = GridLayout.spec(index % 2 * 2, 2, 2);
                    
                    layoutParams.leftMargin = 0;
                    if (index == 0 || index == 2) {
                        layoutParams.rightMargin = imageLineHeight;
                    } else {
                        layoutParams.rightMargin = 0;
                    }
                    layoutParams.topMargin = 0;
                    if (index == 0 || index == 1) {
                        layoutParams.bottomMargin = imageLineHeight;
                    } else {
                        layoutParams.bottomMargin = 0;
                    }
                    break;
                case 5:
                    // The first two images share a band of 3 rows at the top. The other three sit
                    // in rows 3–4 at columns 0, 2 and 4, which fills the 5 rows set above.
                    if (index < 2) {
                        rowSpec = GridLayout.spec(0, 3, 3);
                        columnSpec = GridLayout.spec(index * 3, 3, 3);
                    } else {
                        rowSpec = GridLayout.spec(3, 2, 2);
                        columnSpec = GridLayout.spec((index - 2) * 2, 2, 2);
                    }

                    layoutParams.leftMargin = 0;
                    if (index == 0 || index == 2 || index == 3) {
                        layoutParams.rightMargin = imageLineHeight;
                    } else {
                        layoutParams.rightMargin = 0;
                    }
                    layoutParams.topMargin = 0;
                    if (index == 0 || index == 1) {
                        layoutParams.bottomMargin = imageLineHeight;
                    } else {
                        layoutParams.bottomMargin = 0;
                    }
                    break;
                case 7:
                    // Indices 0–3 form a 2×2 block of 3×3 cells at rows 0 and 3 and columns 0 and
                    // 3. Indices 4–6 share the bottom band at row 6, which fills all 8 rows.
                    if (index < 4) {
                        rowSpec = GridLayout.spec(index / 2 * 3, 3, 3);
                        columnSpec = GridLayout.spec(index % 2 * 3, 3, 3);
                    } else {
                        rowSpec = GridLayout.spec(6, 2, 2);
                        columnSpec = GridLayout.spec((index - 4) * 2, 2, 2);
                    }

                    layoutParams.leftMargin = 0;
                    if (index == 0 || index == 2 || index == 4 || index == 5) {
                        layoutParams.rightMargin = imageLineHeight;
                    } else {
                        layoutParams.rightMargin = 0;
                    }
                    layoutParams.topMargin = 0;
                    if (index < 4) {
                        layoutParams.bottomMargin = imageLineHeight;
                    } else {
                        layoutParams.bottomMargin = 0;
                    }
                    break;
                case 8:
                    if (index < 2) {
                        rowSpec = GridLayout.spec(0, 3, 3);
                        columnSpec = GridLayout.spec(index * 3, 3, 3);
                    } else {
                        // The six images after the top pair form two rows of three. For example,
                        // index 2 goes to row 3 column 0, index 5 to row 5 column 0, and index 7
                        // to row 5 column 4.
                        rowSpec = GridLayout.spec((index - 2) / 3 * 2 + 3, 2, 2);
                        columnSpec = GridLayout.spec((index - 2) % 3 * 2, 2, 2);
                    }

                    layoutParams.leftMargin = 0;
                    if (index == 0 || index == 2 || index == 3 || index == 5 || index == 6) {
                        layoutParams.rightMargin = imageLineHeight;
                    } else {
                        layoutParams.rightMargin = 0;
                    }
                    layoutParams.topMargin = 0;

                    if (index < 5) {
                        layoutParams.bottomMargin = imageLineHeight;
                    } else {
                        layoutParams.bottomMargin = 0;
                    }
                    break;
                default:
                    // Rows of three 2×2 cells. With 6 images, indices 0–2 go to row 0 and 3–5 to
                    // row 2; with 9 images, a third row starts at row 4.
                    rowSpec = GridLayout.spec(index / 3 * 2, 2, 2);
                    columnSpec = GridLayout.spec(index % 3 * 2, 2, 2);

                    layoutParams.leftMargin = 0;
                    if (index == 0 || index == 1 || index == 3 || index == 4 || index == 5 || index == 6) {
                        layoutParams.rightMargin = imageLineHeight;
                    } else {
                        layoutParams.rightMargin = 0;
                    }
                    layoutParams.topMargin = 0;
                    if ((count == 6 && index < 3) || (count == 9 && index < 6)) {
                        layoutParams.bottomMargin = imageLineHeight;
                    } else {
                        layoutParams.bottomMargin = 0;
                    }
                    break;
            }
            layoutParams.rowSpec = rowSpec;
            layoutParams.columnSpec = columnSpec;
            // Zero width and height make the spec weights, not the views' measured size, decide
            // each cell's size.
            layoutParams.height = 0;
            layoutParams.width = 0;
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setClipToOutline(true);
            mGridLayout.addView(iv, layoutParams);
            ImageAttachment imageAttachment = image.get(index);
            // index changes on every loop pass, so it is copied into a final local for each click
            // lambda to capture.
            final int position = index;
            File cacheFile = null;
            // A cached download is looked up only when the attachment has no local path. The file
            // name is taken from the URL and searched for in the current user's picture folder.
            if (TextUtils.isEmpty(imageAttachment.getPath())) {
                File homeDir = FileCache.INSTANCE.getPictureFile(UserExtKt.getUserId());
                String name = UIKitImpl.INSTANCE.getNameFromUrl(imageAttachment.getUrl(), true);
                File file = new File(homeDir, name);
                if (file.exists()) {
                    cacheFile = file;
                }
            }
            // The cached file is used only when the message is not received. All other cases load
            // from the attachment's media URI for this session: received messages, a cache miss,
            // or an attachment with a local path.
            if (cacheFile != null && !isReceivedMessage()) {
                loadThumbnailImage(iv, Uri.fromFile(cacheFile));
            } else {
                loadThumbnailImage(iv, imageAttachment.getMediaUri(message.getSessionId(), true));
            }
            iv.setOnClickListener(v -> startWatch(position));
            iv.setOnLongClickListener(v -> longClickEvent());
        }
    }

    /**
     * loadThumbnailImage forwards here; null is passed for loadChatImage's other three arguments.
     */
    private void loadAsPath(HioImageView iv, Uri uri) {
        GlideExtKt.loadChatImage(iv, uri, null, null, null);
    }

    /**
     * Nothing changes when the message has no ImageMoreAttachment, so the views keep whatever the
     * previous bind left in them.
     */
    private void loadImage() {
        ImageMoreAttachment attachment = getAttachment(ImageMoreAttachment.class);
        if (attachment == null) {
            return;
        }

        List<ImageAttachment> images = attachment.getImages();
        addImageView(images);

        if (TextUtils.isEmpty(attachment.getMessage())) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            String message = attachment.getMessage();
            tvMessage.setText(message);

            // The size follows the chat text weight setting and is applied in raw pixels, so it is
            // not scaled again by density.
            float fontSize = UIKitImpl.INSTANCE.getWeightFontSize(UIKitImpl.INSTANCE.getChatTextWeight());
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

            UserElement userElement = getUserElement();
            // A non-empty custom font color is used as is; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse. Otherwise the default color
            // for sent or received text applies.
            if (TextUtils.isEmpty(userElement.getFontColor())) {
                tvMessage.setTextColor(UIKitImpl.INSTANCE.getMessageTextColor(isReceivedMessage()));
            } else {
                tvMessage.setTextColor(Color.parseColor(userElement.getFontColor()));
            }
        }
    }

    private void loadThumbnailImage(final HioImageView iv, Uri uri) {
        loadAsPath(iv, uri);
    }

    /**
     * Opens the image viewer for this message, starting at position. Type 2 is set only when the
     * container is not record-only; in record-only views the option keeps its default type.
     */
    private void startWatch(int position) {
        WatchImageOption option = new WatchImageOption();
        option.setMessage(message);
        if (!container.getRecordOnly()) {
            option.setType(2);
        }
        option.setIndex(position);
        RouterCommonKt.startWatchImage(option);
    }


    /**
     * Burning messages skip loadImage, so no thumbnails are fetched until onBurnListener reveals
     * them. refreshStatus runs in both cases.
     */
    @Override
    public void bindContentView() {
        if (isBurning()) {
            msgContentShow.setVisibility(View.GONE);
            msgContentHide.setVisibility(View.VISIBLE);
        } else {
            msgContentShow.setVisibility(View.VISIBLE);
            msgContentHide.setVisibility(View.GONE);
            loadImage();
        }

        refreshStatus();
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_more_picture;
    }

    /**
     * Must run before any bind, because every view field used by the other methods is looked up
     * here.
     */
    @Override
    public void inflateContentView() {
        mGridLayout = findViewById(R.id.mGridLayout);
        msgContentShow = findViewById(R.id.msgContentShow);
        msgContentHide = findViewById(R.id.msgContentHide);
        tvMessage = findViewById(R.id.tvMessage);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressLabel = findViewById(R.id.message_item_thumb_progress_text);

        msgContentShow.setReceivedMessage(isReceivedMessage());
    }

    /**
     * Reveals and loads the content after the base burn handling, the same way bindContentView
     * does for a message that is not burning.
     */
    @Override
    public void onBurnListener() {
        super.onBurnListener();
        msgContentShow.setVisibility(View.VISIBLE);
        msgContentHide.setVisibility(View.GONE);
        loadImage();
    }

    /**
     * While the message is burning, a tap reveals the images instead of opening the viewer.
     */
    @Override
    public void onItemClick() {
        if (isBurning()) {
            onBurnListener();
        } else {
            startWatch(-1);
        }
    }

    /**
     * While uploading, only the progress bar shows and the label is hidden. Any other status hides
     * the bar, the label and the cover.
     */
    @Override
    public void refreshStatus() {
        MsgStatusEnum statEnum = message.getMsgStatus();
        if (statEnum == MsgStatusEnum.uploading) {
            progressBar.setVisibility(View.VISIBLE);
            progressLabel.setVisibility(View.GONE);
        } else {
            progressCover.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            progressLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the grid the exact size computed in addImageView, and makes the caption as wide as the
     * grid with wrap-content height. A null array changes nothing; otherwise at least two entries
     * are expected.
     */
    public void setImageSize(int[] sizes) {
        if (sizes != null) {
            setLayoutParams(sizes[0], sizes[1], mGridLayout);
            setLayoutParams(sizes[0], ViewGroup.LayoutParams.WRAP_CONTENT, tvMessage);
        }
    }
}
