/*
 * Runs audio encoding work on its own handler thread and prepares raw PCM for it. The constructor
 * starts the thread and binds a Handler to its looper. The stop message is handled inline, and
 * every other message code goes to a MessageDispatcher built around this encoder. convertPcm
 * scales volume and resizes for a rate change, isMute tests a frame-count ratio, and release
 * queues the stop before the thread quits.
 */
package audio.encode;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;

import helpers.StringFormatter;

import java.util.concurrent.atomic.AtomicLong;

import media.AudioBuffer;
import callbacks.EncoderListener;
import threads.TaggedHandlerThread;
import threads.ThreadNames;

public final class AudioEncoder {
    public final TaggedHandlerThread encodeThread;
    public final AudioEncodeConfig config;
    public final Handler handler;
    /**
     * Codec wrapper that message 10001 stops; it may be null, so the stop handler checks it first.
     */
    public AudioEncoderCodec consumer;
    /**
     * Read on every event by EncoderListenerForwarder; while null, encoded data, format changes,
     * errors and finish events are dropped.
     */
    public EncoderListener listener;
    public boolean delayLogged;
    public boolean internalMode;

    public volatile boolean released;
    public volatile boolean stopRequested;
    public volatile int channelCout;
    /**
     * Shared source of request numbers: each EncodeRequest increments it, so the first request
     * gets 1.
     */
    public final AtomicLong sequenceCounter;
    public volatile long lastFrameTimeNanos;
    public volatile int targetSampleRate;

    public volatile int frameCount;
    public volatile int activeFrameCount;

    public AudioEncoder(AudioEncodeConfig config) {
        this.config = config;  // 将传入的音频配置保存到成员变量中

        sequenceCounter = new AtomicLong(0L);  // 初始化一个 AtomicLong 用于生成编码请求序列号

        encodeThread = new TaggedHandlerThread(
                "AudioEncoderTask",
                "\u200bcom.synerix.android.mvmaker.mveditor.edit.record.encode.AudioEncoderTask"
        );
        // The thread is renamed and started before the Handler is built, because
        // HandlerThread.getLooper returns null for a thread that is not yet alive.
        encodeThread.setName(ThreadNames.makeName(encodeThread.getName(),
                "\u200bcom.synerix.android.mvmaker.mveditor.edit.record.encode.AudioEncoderTask"));
        encodeThread.start();  // 启动该线程（用于处理编码工作）

        // Runs on encodeThread's looper. Message 10001 stops the consumer, interrupts the thread
        // and drops every queued message and callback, so nothing runs after the stop. The others
        // (10003 create the codec, 10002 encode a frame) go to MessageDispatcher's encoder type.
        handler = new Handler(encodeThread.getLooper(), msg -> {
                    // 处理停止消息
                    switch (msg.what) {
                        case 10001:{
                            AudioEncoderCodec audioEncoderCodec = consumer;
                            if (audioEncoderCodec != null) {
                                audioEncoderCodec.stop();
                            }

                            HandlerThread handlerThread = encodeThread;
                            if (handlerThread != null) {
                                handlerThread.interrupt();
                            }
                            String encodeTag = "AudioEncoderTask";
                            String encodeMessage = "stop";
                            // Logs only when CommonUtils.isLevelEnabled(2) allows it, and mirrors
                            // the line to LogHelper when debugEnabled is also set.
                            if (CommonUtils.isLevelEnabled(2)) {
                                Log.v("AudioEncoderTask", "stop");
                                if (CommonUtils.debugEnabled) {

                                    LogHelper.verbose(encodeTag, encodeMessage);
                                }
                            }
                            AudioEncoder.this.handler.removeCallbacksAndMessages(null);
                        }break;
                        // A new MessageDispatcher (type 2) is built for each such message, and its
                        // return value becomes the handler's result.
                        default: return new app.audio.MessageDispatcher(AudioEncoder.this, 2).handleMessage(msg);
                    }


                    // Returning true marks the message handled, so the Handler's own handleMessage
                    // is not called.
                    return true;
                }
        );
    }

    /**
     * Returns null for a null buffer. Otherwise it scales volume inside the buffer's own array. It
     * returns that array when buffer.c equals targetRate, or a new array of half or double length
     * when buffer.c is above or below it.
     */
    public static byte[] convertPcm(AudioBuffer buffer, int targetRate) {
        byte[] resampledData;

        if (buffer != null) {
            byte[] pcmData = buffer.a;  // 获取PCM音频数据
            int encoding = buffer.e;
            int bytesPerSample = 4;
            // buffer.e picks the step size: 2 gives 2 bytes, 3 gives 1 byte, 4 gives 4 bytes, and
            // any other value gives -1.
            switch (encoding) {
                case 4:
                    bytesPerSample = 4;
                    break;
                case 3:
                    bytesPerSample = 1;
                    break;
                case 2:
                    bytesPerSample = 2;
                    break;
                case 1:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                default:
                    bytesPerSample = -1;
                    break;
            }
            float volume = buffer.d;  // 获取音量
            // Step sizes 4 and -1 match neither branch below, so their bytes are left untouched.
            if (volume != 1.0f && pcmData != null) {  // 如果音量不为默认值并且PCM数据不为空
                if (bytesPerSample != 1) {
                    if (bytesPerSample == 2) {  // 如果是16位PCM数据
                        // Little-endian samples: for bytes 0x00, 0x40 the sample is 16384; at
                        // volume 3.0 it becomes 49152, is clamped to 32767 and is written back as
                        // 0xFF, 0x7F.
                        for (int i = 0; i < pcmData.length; i += bytesPerSample) {
                            // 计算原始数据的值
                            int previousByte = pcmData[i] & 255;
                            int currentByte = (pcmData[i + 1] & 255) << 8;
                            short sampleValue = (short) (previousByte | currentByte);
                            short adjustedValue = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, (int) ((float) sampleValue * volume)));  // 根据音量调整

                            int processedValue = adjustedValue & 255;
                            int higherByte = (adjustedValue & '\uff00') >> 8;

                            pcmData[i] = (byte) processedValue;
                            pcmData[i + 1] = (byte) higherByte;
                        }
                    }
                } else {
                    // Unsigned samples are scaled around 128 and clamped to 0..255; byte 200 at
                    // volume 0.5 gives 72 * 0.5 + 128 = 164.
                    for (int i = 0; i < pcmData.length; ++i) {  // 如果是8位PCM数据
                        pcmData[i] = (byte) Math.max(0, Math.min(255, (int) ((float) ((pcmData[i] & 255) - 128) * volume) + 128));
                    }
                }
            }
            // 采样率转换
            int i = buffer.c;
            if (i != targetRate) {
                // Any higher rate halves the array and any lower one doubles it, whatever the
                // ratio. Positions come from StringFormatter.computeIndex, and positions out of
                // range are skipped, so those bytes stay zero.
                if (i > targetRate) {  // 如果原始采样率比目标采样率大
                    int newLength = pcmData.length / 2;
                    resampledData = new byte[newLength];

                    for (int k = 0; k < newLength; ++k) {
                        // 执行降采样
                        int sampleIndex = StringFormatter.computeIndex(k, bytesPerSample, bytesPerSample, k);

                        if (sampleIndex < pcmData.length) {
                            resampledData[k] = pcmData[sampleIndex];
                        }
                    }
                } else {  // 如果原始采样率比目标采样率小
                    int newLength = pcmData.length * 2;
                    resampledData = new byte[newLength];

                    for (int k = 0; k < pcmData.length; ++k) {
                        // 执行升采样
                        int dstIndex2 = StringFormatter.computeIndex(k, bytesPerSample, bytesPerSample, k);

                        if (dstIndex2 < resampledData.length) {
                            resampledData[dstIndex2] = pcmData[k];
                        }

                        // Each source byte is written again one step further on, so the doubled
                        // array repeats it.
                        int dstIndex3 = dstIndex2 + bytesPerSample;
                        if (dstIndex3 < resampledData.length) {
                            resampledData[dstIndex3] = pcmData[k];
                        }
                    }
                }
                return resampledData;  // 返回重新采样后的PCM数据
            }

            // At equal rates the volume-adjusted input array itself is returned.
            return pcmData;
        }

        return null;
    }

    public final boolean isMute() {
        // Integer division: a frameCount of 400 gives 10, so the result is true once
        // activeFrameCount reaches 9. With 100 frames or fewer it is always false.
        int timeBasedCondition = this.frameCount / 40;
        return this.frameCount > 100 && ((double) this.activeFrameCount) >= (double) timeBasedCondition * 0.9;
    }

    public final void release() {
        if (CommonUtils.isLevelEnabled(2)) {
            String encodeMessage = "release, isMute " + this.isMute() + ", frameCount = " + this.frameCount;
            Log.v("AudioEncoderTask", encodeMessage);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("AudioEncoderTask", encodeMessage);
            }
        }

        Handler handler = this.handler;
        if (handler != null) {
            // The stop is queued before quitSafely, which still delivers messages already due, so
            // the codec stop runs on the encode thread before its looper exits.
            handler.sendEmptyMessage(10001);
        }

        HandlerThread handler_thread = encodeThread;
        if (handler_thread != null) {
            handler_thread.quitSafely();
        }
    }
}
