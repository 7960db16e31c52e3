/*
 * Maps a task level by connection quality: qualities declared at or before MODERATE force level 1,
 * GOOD lowers the level by one (5 becomes 4), and others keep it.
 */
package com.lorradex.download;

import com.lorradex.core.TaskPriorityRule;
import com.lorradex.meta.ClassInfo;
import com.lorradex.network.ConnectionQuality;

@ClassInfo(value = {0, 1, 266, 39})
public class QualityAdjuster implements TaskPriorityRule{
    @Override
    public int adjustLevel(int originalLevel, ConnectionQuality quality) {
        if (quality.ordinal() <= ConnectionQuality.MODERATE.ordinal()) return 1; // 网速一般或更差时降为1
        else if (quality==ConnectionQuality.GOOD) return originalLevel -1;
        return originalLevel;
    }
}
