/*
 * Serves three unrelated roles, chosen by constructor and recorded in kind: a shared instance
 * whose cells later holds an executor (0), a reader of MP4 sample sizes over a ParsableByteArray
 * (1), and a byte grid stored as byte[rows][columns] (2). Each role casts cells to its own type.
 * UploadCallback later clears the executor role's shared instance.
 */
package app.upload;

import android.content.Context;
import android.util.Log;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import mp4.LeafAtom;
import mp4.SampleSizeBox;
import tasks.TaskRunnable;

import java.lang.reflect.Array;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ByteGrid implements SampleSizeBox {
    public static ByteGrid instance;
    public Object cells;
    public final int columns;
    public final int kind;
    public int rows;

    /** 单例管理 */
    public ByteGrid() {
        this.kind = 0;
        this.columns = 0;
        this.rows = 0;
        // Registration is checked and set under the class lock, so a second no-argument
        // construction throws until UploadCallback resets instance to null.
        synchronized (ByteGrid.class) {
            if (instance != null) {
                throw new RuntimeException("该类是一个单例，请调用getInstance");
            }
            instance = this;
        }
    }

    public ByteGrid(LeafAtom box, Format format) {
        this.kind = 1;
        // From position 12, the next two unsigned ints are read in order: the fixed sample size,
        // then the sample count.
        this.cells = box.data;
        ((ParsableByteArray)this.cells).setPosition(12);
        int n2 = ((ParsableByteArray)this.cells).readUnsignedIntToInt();
        // For raw PCM, a size of zero, or one that is not a multiple of the frame size, is
        // replaced by the frame size; 16-bit stereo gives 4, so a declared size of 6 becomes 4.
        if ("audio/raw".equals(format.sampleMimeType)) {
            int n3 = Util.getPcmFrameSize(format.pcmEncoding, format.channelCount);
            if (n2 == 0 || n2 % n3 != 0) {
                StringBuilder sb = new StringBuilder(88);
                sb.append("Audio sample size mismatch. stsd sample size: ");
                sb.append(n3);
                sb.append(", stsz sample size: ");
                sb.append(n2);
                Log.w("AtomParsers", sb.toString());
                n2 = n3;
            }
        }
        // A columns value of -1 marks per-sample sizes, which readNextSampleSize then reads one at
        // a time from the data.
        if (n2 == 0) {
            this.columns = -1;
        } else {
            this.columns = n2;
        }
        this.rows = ((ParsableByteArray)this.cells).readUnsignedIntToInt();
    }

    public ByteGrid(int n, int n2) {
        super();
        this.kind = 2;
        // Allocated as n2 rows of n bytes, so every accessor indexes [row][column] and takes the
        // row as its second argument.
        this.cells = (byte[][])Array.newInstance(Byte.TYPE, n2, n);
        this.columns = n;
        this.rows = n2;
    }

    @Override
    public final int readNextSampleSize() {
        return (this.columns == -1) ? ((ParsableByteArray)this.cells).readUnsignedIntToInt() : this.columns;
    }

    @Override
    public final int getFixedSampleSize() {
        return this.columns;
    }

    @Override
    public final int getSampleCount() {
        return this.rows;
    }

    public final byte getCell(int n, int n2) {
        return ((byte[][])this.cells)[n2][n];
    }

    public final void setCell(int n, int n2, int n3) {
        ((byte[][])this.cells)[n2][n] = (byte)n3;
    }

    public final void setFlag(int n, int n2, boolean b) {
        ((byte[][])this.cells)[n2][n] = (byte)(b ? 1 : 0);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 2:
                // Each cell renders as two characters: " 1", " 0", or two spaces for any other
                // value, with a newline after each row.
                StringBuilder sb = new StringBuilder(this.columns * 2 * this.rows + 2);
                for (int i = 0; i < this.rows; ++i) {
                    for (int j = 0; j < this.columns; ++j) {
                        int n = ((byte[][])this.cells)[i][j];
                        if (n != 0) {
                            if (n != 1) {
                                sb.append("  ");
                            } else {
                                sb.append(" 1");
                            }
                        } else {
                            sb.append(" 0");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
        }
    }

    /** 重启单线程执行器并提交任务 */
    public final void restartExecutor(Context context) {
        // Clears the running flag, then shuts down the scheduled executor in ExecutorState and any
        // executor already held in cells, before queuing TaskRunnable on a fresh single-thread
        // executor.
        if (ExecutorState.instance == null) {
            ExecutorState.instance = new ExecutorState();
        }
        ExecutorState.instance.running = false;
        if (ExecutorState.instance.executor != null && !ExecutorState.instance.executor.isShutdown()) {
            ExecutorState.instance.executor.shutdownNow();
        }
        if (cells != null && !((ExecutorService) cells).isShutdown()) {
            ((ExecutorService) cells).shutdownNow();
        }
        cells = Executors.newSingleThreadExecutor();
        ((ExecutorService) cells).execute(new TaskRunnable(6, this, context));
    }
}
