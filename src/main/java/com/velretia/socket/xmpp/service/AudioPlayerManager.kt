/*
 * Plays either a silent looping track or a looping incoming-call ringtone through one shared
 * MediaPlayer, plus vibration and a one-minute ring timeout. Most reads and writes of the player,
 * state, timer and vibrator take lock, while players are created and released on one single-thread
 * executor, so a release queued before a create always finishes first. isReleasing stays set from
 * the moment a player is detached until its release task ends, and any create that sees it
 * discards its new player. When a release finishes while the app is in the background, play is
 * called again so the silent track resumes.
 */
package com.velretia.socket.xmpp.service

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Vibrator
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.lifecycle.KtxAppLifeObserver
import java.util.Timer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 播放器管理类（简化版）：
 *
 * - [play] 用于循环播放 voice/novioce（静音）
 * - [startRing] 用于循环播放来电铃声
 * - [stop] 停止所有播放
 */
object AudioPlayerManager {
    
    /** 播放器状态 */
    private enum class PlayState {
        NONE,               // 无播放
        PLAYING_RING,       // 正在播放铃声
        PLAYING_BACKGROUND  // 正在播放背景音频
    }

    /** 音频播放器 */
    private var mediaPlayer: MediaPlayer? = null
    /** 震动器 */
    private var vibrator: Vibrator? = null
    /** 播放状态 */
    private var currentState = PlayState.NONE
    /** 铃声状态定时器 */
    private var timer: Timer? = null
    /** 回调 */
    var mCallBack: BaseCallBack? = null
    /** 锁对象，保证线程安全 */
    private val lock = Any()
    /** 是否正在异步释放 MediaPlayer */
    private val isReleasing = AtomicBoolean(false)
    /** 单线程执行播放器的创建与释放 */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * 播放背景音频（循环播放 voice/novioce，音量为 0）
     * 
     * 注意：如果铃声正在播放，不会启动背景音频
     */
    private fun playInBackground(context: Context) {
        // MediaPlayer.create runs outside the lock, so a slow prepare does not hold up play,
        // startRing or stop; it returns null when the resource cannot be prepared.
        try {
            // 创建 MediaPlayer
            val newPlayer = MediaPlayer.create(context.applicationContext, R.raw.novioce)?.apply {
                isLooping = true
                setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())
                // 设置音量为 0（静音背景音频）
                setVolume(0f, 0f)
            }

            // 在锁内完成所有状态检查和操作，避免竞态条件
            synchronized(lock) {
                // 如果正在释放或铃声正在播放，不启动背景音频
                if (isReleasing.get() || currentState == PlayState.PLAYING_RING) {
                    // The new player was never stored, so it is released here; a ring in progress
                    // always wins over the silent track.
                    newPlayer?.release()
                    return
                }
                
                // 设置新的 MediaPlayer
                mediaPlayer?.release()
                mediaPlayer = newPlayer
                currentState = PlayState.PLAYING_BACKGROUND
                newPlayer?.start()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // 如果出现异常，确保状态为 NONE，避免状态不一致
            synchronized(lock) {
                currentState = PlayState.NONE
            }
        }
    }

    /**
     * Detaches the current player under the lock and queues the real stop and release on the
     * executor; with no player held it returns without setting isReleasing. Example: play calls
     * this and then queues playInBackground, so the executor runs the release first, clears the
     * flag, and only then does the create check it and proceed.
     */
    private fun releaseMediaPlayerSync() {
        synchronized(lock) {
            val playerToRelease = mediaPlayer ?: return
            
            // 立即清空引用，避免其他线程访问已释放的对象
            mediaPlayer = null
            currentState = PlayState.NONE
            
            // 设置释放标志
            isReleasing.set(true)
            
            // 异步释放，避免阻塞主线程
            executor.execute {
                releaseMediaPlayerAsync(playerToRelease)
            }
        }
    }
    
    /**
     * 异步释放 MediaPlayer（在后台线程执行）
     */
    private fun releaseMediaPlayerAsync(player: MediaPlayer) {
        // Runs on the executor thread; an exception from isPlaying, stop or release is caught, so
        // the finally block always clears the flag.
        try {
            if (player.isPlaying) {
                player.stop()
            }
            player.release()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 释放完成，清除标志
            isReleasing.set(false)
            // 应用处于后台时，重新启动背景音频
            if (!KtxAppLifeObserver.isForeground) {
                // play only takes the lock and queues tasks, so calling it from inside this
                // executor task does not wait on itself.
                play(BaseApp.appContext)
            }
        }
    }

    /**
     * 循环播放来电铃声
     */
    @JvmStatic
    fun startRing(context: Context, callBack: BaseCallBack) {
        mCallBack = callBack
        synchronized(lock) {
            // 如果当前有铃声在播放，不重复启动
            if (mediaPlayer?.isPlaying == true) {
                // A playing player not in ring state is the silent track and gets replaced; an
                // active ring returns here without restarting the timer or vibration.
                if (currentState == PlayState.PLAYING_RING) {
                    return
                }
                // stop clears mCallBack, the timer and the vibration and queues release of the
                // current player, which is why the callback is set again on the next line.
                stop()
                mCallBack = callBack
            }

            val options = ConfigOptions
            // Sound needs the ring option, do-not-disturb off and normal ringer mode, while
            // vibration below only needs the vibrator option and a non-silent mode, so vibrate
            // mode gives vibration without sound.
            if (options.ring && (!options.notDisturb) && AppUtils.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                // The create is queued behind any release that stop queued above.
                executor.execute { startRingInBackground(context) }
            }

            if (options.vibrator && AppUtils.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
                try {
                    vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                    // 开启震动  第一个数组里面，表示等待和震动的交替的时间长度 第二个参数，表示重复次数 -1表示不重复
                    vibrator?.vibrate(longArrayOf(100, 400, 100, 400), -1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 启动铃声状态定时器
            startRingStaTus()
        }
    }

    /**
     * 在后台线程创建并播放来电铃声
     * 如果正在释放旧的播放器，则放弃播放
     */
    private fun startRingInBackground(context: Context) {
        // No currentState check here, so a ring replaces whatever player is held, including the
        // silent track.
        try {
            // 创建 MediaPlayer
            val newPlayer = MediaPlayer.create(
                context.applicationContext, 
                ConfigOptions.msgCallVoice
            )?.apply {
                isLooping = true
                setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())
            }
            
            // 在锁内完成所有状态检查和操作，避免竞态条件
            synchronized(lock) {
                // 如果正在释放，拒绝启动新的 MediaPlayer
                if (isReleasing.get()) {
                    newPlayer?.release()
                    return
                }
                
                // 设置新的 MediaPlayer
                mediaPlayer?.release()
                mediaPlayer = newPlayer
                currentState = PlayState.PLAYING_RING
                newPlayer?.start()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // 如果出现异常，确保状态正确
            synchronized(lock) {
                currentState = PlayState.NONE
            }
        }
    }
    
    /**
     * The first run comes after 60000 ms and then every 1000 ms, but RingStatusTimerTask calls
     * stop, which cancels this timer, so it acts as a single one-minute timeout; cancelling the
     * old timer first keeps a restarted ring from leaving two timeouts.
     */
    private fun startRingStaTus() {
        synchronized(lock) {
            timer?.cancel()
            timer = Timer()
            timer?.schedule(RingStatusTimerTask(), 60000, 1000)
        }
    }

    /**
     * 循环播放 voice/novioce（背景音频，音量为 0）
     * 
     * 该方法为同步方法，使用 synchronized 保证线程安全
     */
    fun play(context: Context) {
        // A pending release, an active ring or a silent track already playing each makes this a
        // no-op; otherwise any held player is detached and a new silent player is queued behind
        // its release.
        synchronized(lock) {
            // 如果正在释放，拒绝启动新的 MediaPlayer
            if (isReleasing.get()) {
                return
            }
            
            if (currentState == PlayState.PLAYING_RING) {
                return
            }
            if(mediaPlayer?.isPlaying == true && currentState == PlayState.PLAYING_BACKGROUND){
                return
            }
            // 释放当前播放器
            releaseMediaPlayerSync()
            // 播放 voice/novioce
            executor.execute { playInBackground(context) }
        }
        
    }

    /**
     * 停止所有播放（包括铃声和背景音频）
     */
    fun stop() {
        // currentState is reset at the end even when no player was held, because
        // releaseMediaPlayerSync returns early in that case.
        synchronized(lock) {
            mCallBack = null
            // 停止震动
            vibrator?.cancel()
            vibrator = null
            // 停止定时器
            timer?.cancel()
            timer = null
            // 释放当前 MediaPlayer
            releaseMediaPlayerSync()
            // 重置状态
            currentState = PlayState.NONE
        }
    }
    
    /**
     * 停止背景音频播放（voice/novioce）
     * 只停止背景音频，不停止铃声
     */
    fun stopPlay() {
        // Only the silent track is released; a ringing player and its vibration and timeout keep
        // running.
        if (currentState == PlayState.PLAYING_BACKGROUND) {
            releaseMediaPlayerSync()
        }
    }

}
