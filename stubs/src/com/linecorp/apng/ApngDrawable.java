/*
 * Stand-in for LINE's apng-drawable (com.linecorp.apng, not served; its decoder is native): an
 * animated PNG read in Java. Each frame's data (fcTL + IDAT/fdAT) is wrapped as a plain PNG,
 * decoded with BitmapFactory and composed onto the canvas by its dispose and blend operations.
 * The frame shown follows the time since start(); each new loop is reported to the repeat and
 * animation callbacks, and the animation ends after loopCount loops (0: forever).
 */
package com.linecorp.apng;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

public class ApngDrawable extends Drawable implements Animatable2Compat {
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    private final Bitmap[] frames;
    private final int[] delays;
    private final int durationMillis;
    private int loopCount;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<RepeatAnimationCallback> repeatCallbacks = new ArrayList<>();
    private final List<AnimationCallback> animationCallbacks = new ArrayList<>();
    private long startTime;
    private int currentLoop;
    private boolean running;

    private ApngDrawable(Bitmap[] frames, int[] delays, int loopCount) {
        this.frames = frames;
        this.delays = delays;
        this.loopCount = loopCount;
        int total = 0;
        for (int d : delays) {
            total += d;
        }
        this.durationMillis = total;
    }

    public static ApngDrawable decode(Resources resources, int rawResId) throws IOException {
        try (InputStream in = resources.openRawResource(rawResId)) {
            return decode(in);
        }
    }

    public static ApngDrawable decode(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        byte[] sig = new byte[8];
        in.readFully(sig);
        if (!Arrays.equals(sig, SIGNATURE)) {
            throw new IOException("not a PNG file");
        }
        byte[] ihdr = null;
        ByteArrayOutputStream shared = new ByteArrayOutputStream(); // PLTE, tRNS ...: every frame needs them
        List<int[]> controls = new ArrayList<>(); // w, h, x, y, delay ms, dispose, blend
        List<ByteArrayOutputStream> data = new ArrayList<>();
        ByteArrayOutputStream defaultImage = new ByteArrayOutputStream();
        int plays = 0;
        boolean animated = false;
        while (true) {
            int length = in.readInt();
            byte[] type = new byte[4];
            in.readFully(type);
            byte[] body = new byte[length];
            in.readFully(body);
            in.readInt(); // crc
            String name = new String(type, "US-ASCII");
            ByteBuffer b = ByteBuffer.wrap(body);
            if (name.equals("IHDR")) {
                ihdr = body;
            } else if (name.equals("acTL")) {
                animated = true;
                b.getInt();
                plays = b.getInt();
            } else if (name.equals("fcTL")) {
                b.getInt(); // sequence number
                int w = b.getInt(), h = b.getInt(), x = b.getInt(), y = b.getInt();
                int num = b.getShort() & 0xffff, den = b.getShort() & 0xffff;
                int dispose = body[24], blend = body[25];
                controls.add(new int[]{w, h, x, y, num * 1000 / (den == 0 ? 100 : den), dispose, blend});
                data.add(new ByteArrayOutputStream());
            } else if (name.equals("IDAT")) {
                (data.isEmpty() ? defaultImage : data.get(data.size() - 1)).write(body);
            } else if (name.equals("fdAT")) {
                data.get(data.size() - 1).write(body, 4, length - 4);
            } else if (name.equals("IEND")) {
                break;
            } else if (ihdr != null && data.isEmpty() && !name.equals("IDAT")) {
                writeChunk(shared, name, body);
            }
        }
        if (ihdr == null) {
            throw new IOException("no IHDR");
        }
        int width = ByteBuffer.wrap(ihdr).getInt(0), height = ByteBuffer.wrap(ihdr).getInt(4);
        if (!animated || controls.isEmpty()) {
            controls.add(new int[]{width, height, 0, 0, 0, 0, 0});
            data.add(defaultImage);
        }
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint source = new Paint();
        source.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        Bitmap[] frames = new Bitmap[controls.size()];
        int[] delays = new int[controls.size()];
        for (int i = 0; i < frames.length; i++) {
            int[] c = controls.get(i);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(SIGNATURE);
            byte[] frameHeader = ihdr.clone();
            ByteBuffer.wrap(frameHeader).putInt(0, c[0]).putInt(4, c[1]);
            writeChunk(png, "IHDR", frameHeader);
            shared.writeTo(png);
            writeChunk(png, "IDAT", data.get(i).toByteArray());
            writeChunk(png, "IEND", new byte[0]);
            byte[] bytes = png.toByteArray();
            Bitmap part = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (part == null) {
                throw new IOException("frame " + i + " could not be decoded");
            }
            Bitmap previous = c[5] == 2 ? canvasBitmap.copy(Bitmap.Config.ARGB_8888, true) : null;
            canvas.drawBitmap(part, c[2], c[3], c[6] == 0 ? source : null);
            frames[i] = canvasBitmap.copy(Bitmap.Config.ARGB_8888, false);
            delays[i] = c[4];
            if (c[5] == 1) {
                Paint clear = new Paint();
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(c[2], c[3], c[2] + c[0], c[3] + c[1], clear);
            } else if (previous != null) {
                canvas.drawBitmap(previous, 0, 0, source);
            }
        }
        return new ApngDrawable(frames, delays, plays);
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes("US-ASCII");
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    public int getFrameCount() {
        return frames.length;
    }

    public int getDurationMillis() {
        return durationMillis;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void registerRepeatAnimationCallback(RepeatAnimationCallback callback) {
        repeatCallbacks.add(callback);
    }

    @Override
    public void registerAnimationCallback(AnimationCallback callback) {
        animationCallbacks.add(callback);
    }

    @Override
    public boolean unregisterAnimationCallback(AnimationCallback callback) {
        return animationCallbacks.remove(callback);
    }

    @Override
    public void clearAnimationCallbacks() {
        animationCallbacks.clear();
        repeatCallbacks.clear();
    }

    @Override
    public void start() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        currentLoop = 0;
        for (AnimationCallback callback : animationCallbacks) {
            callback.onAnimationStart(this);
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (running) {
            running = false;
            for (AnimationCallback callback : animationCallbacks) {
                callback.onAnimationEnd(this);
            }
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        int index = 0;
        if (running && durationMillis > 0) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            int loop = (int) (elapsed / durationMillis);
            if (loopCount > 0 && loop >= loopCount) {
                stop();
                index = frames.length - 1;
            } else {
                for (; currentLoop < loop; currentLoop++) {
                    for (RepeatAnimationCallback callback : repeatCallbacks) {
                        callback.onAnimationRepeat(this, currentLoop + 1);
                    }
                }
                long inLoop = elapsed % durationMillis;
                while (index < frames.length - 1 && inLoop >= delays[index]) {
                    inLoop -= delays[index];
                    index++;
                }
                invalidateSelf();
            }
        }
        Rect bounds = getBounds();
        canvas.drawBitmap(frames[index], null, bounds.isEmpty() ? new Rect(0, 0, getIntrinsicWidth(), getIntrinsicHeight()) : bounds, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return frames[0].getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames[0].getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
