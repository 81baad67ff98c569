/*
 * run resolves the output name, and merge parses the WAV chunks into format fields and one sample
 * buffer. picture renders tex into a YUV frame, and jcodec's MP4Muxer writes the video frames and
 * then the audio. The result factory receives two holders that stay null unless the merge
 * finished. The secondary constructor supplies the product screen's MergeShareRunnable, while
 * subclasses pass their own factory.
 */
package com.fensazo.dubtts.product.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.Log

import org.jcodec.codecs.h264.H264Encoder
import org.jcodec.common.AudioFormat
import org.jcodec.common.Codec
import org.jcodec.common.VideoCodecMeta
import org.jcodec.common.io.NIOUtils
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Packet
import org.jcodec.common.model.Picture
import org.jcodec.common.model.Size
import org.jcodec.containers.mp4.MP4Packet
import org.jcodec.containers.mp4.muxer.MP4Muxer

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

import kotlin.jvm.internal.Ref

/**
 * Makes an MP4 next to the downloaded audio (same name, ".mp4"): a still picture showing tex,
 * encoded as H.264 at one frame a second for the audio's length, muxed with the audio as a PCM
 * track. The audio must be 16-bit PCM WAV, which is what the works hold whatever their extension.
 * Runs on a worker thread and posts the result runnable on the main thread, with an empty path
 * when anything failed.
 */
open class MergeTask(
    private val context: Context,
    private val tex: String?,
    private val audioPath: String?,
    private val result: (Ref.ObjectRef<String?>, Ref.ObjectRef<File?>) -> Runnable
) : Runnable {

    constructor(model: ProductModel, tex: String?, audioPath: String?) :
        this(model.context, tex, audioPath, { path, file -> MergeShareRunnable(model, path, file) })

    override fun run() {
        val path = Ref.ObjectRef<String?>()
        val file = Ref.ObjectRef<File?>()
        try {
            // A null audioPath throws here and is handled like any other failure, so the result
            // still posts.
            val audio = File(audioPath!!)
            // Only the last extension changes: a.b.wav becomes a.b.mp4, and a name without a dot
            // just gets .mp4 appended.
            val out = File(audio.parentFile, audio.name.substringBeforeLast('.') + ".mp4")
            merge(audio, out)
            file.element = out
            path.element = out.absolutePath
        } catch (e: Exception) {
            Log.e("MergeTask", "merge failed", e)
        }
        // Posted after success and failure alike, so the caller always gets its runnable on the
        // main thread.
        Handler(Looper.getMainLooper()).post(result(path, file))
    }

    private fun merge(audio: File, out: File) {
        val wav = ByteBuffer.wrap(audio.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        if (wav.limit() < 12 || tag(wav, 0) != "RIFF" || tag(wav, 8) != "WAVE") throw IOException("not a WAV file")
        var channels = 0
        var rate = 0
        var bits = 0
        var samples: ByteBuffer? = null
        // Chunks follow the 12-byte RIFF header; the loop ends at the data chunk, so a fmt chunk
        // placed after it is never read.
        var pos = 12
        while (pos + 8 <= wav.limit() && samples == null) {
            val size = wav.getInt(pos + 4)
            when (tag(wav, pos)) {
                "fmt " -> {
                    // Offsets are into the fmt body at pos + 8: channels at 2, sample rate at 4,
                    // bits per sample at 14.
                    channels = wav.getShort(pos + 10).toInt()
                    rate = wav.getInt(pos + 12)
                    bits = wav.getShort(pos + 22).toInt()
                }
                "data" -> {
                    val data = wav.duplicate()
                    data.position(pos + 8)
                    // The size is read as unsigned and the end is clamped to the file, so a
                    // truncated data chunk yields the bytes that are present.
                    data.limit(minOf(wav.limit().toLong(), pos + 8L + (size.toLong() and 0xffffffffL)).toInt())
                    samples = data.slice()
                }
            }
            // Odd-sized chunks carry one pad byte: size 5 advances pos by 14.
            pos += 8 + size + (size and 1)
        }
        if (samples == null || bits != 16 || channels < 1 || rate < 1) throw IOException("unsupported WAV")
        // Frames are bytes / (2 × channels), and seconds are rounded up with a minimum of 1:
        // 176400 stereo bytes at 44100 Hz give 1 s, and 176404 give 2.
        val seconds = maxOf(1, ((samples.remaining().toLong() / (2 * channels) + rate - 1) / rate).toInt())

        val picture = picture()
        val channel = NIOUtils.writableChannel(out)
        try {
            val muxer = MP4Muxer.createMP4MuxerToChannel(channel)
            val video = muxer.addVideoTrack(Codec.H264, VideoCodecMeta.createSimpleVideoCodecMeta(Size(WIDTH, HEIGHT), ColorSpace.YUV420J))
            val sound = muxer.addPCMAudioTrack(AudioFormat(rate, 16, channels, true, false))
            val encoder = H264Encoder.createH264Encoder()
            for (i in 0 until seconds) {
                val frame = encoder.encodeFrame(picture, ByteBuffer.allocate(encoder.estimateBufferSize(picture)))
                val type = if (frame.isKeyFrame) Packet.FrameType.KEY else Packet.FrameType.INTER
                // pts i, timescale 1 and duration 1 make each frame last one second; the frame
                // number and display order are i too.
                video.addFrame(MP4Packet.createMP4Packet(frame.data, i.toLong(), 1, 1, i.toLong(), type, null, i, i.toLong(), 0))
            }
            sound.addSamples(samples)
            muxer.finish()
        } finally {
            // Closed even when muxing throws; the exception then reaches run's catch.
            channel.close()
        }
    }

    private fun tag(buffer: ByteBuffer, at: Int): String =
        String(ByteArray(4) { buffer.get(at + it) }, Charsets.US_ASCII)

    /** The work's name in white on a plain blue background, as a full-range YUV 4:2:0 picture. */
    private fun picture(): Picture {
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(0x3F, 0x51, 0xB5))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.textSize = 28f
        paint.textAlign = Paint.Align.CENTER
        // One line, centred horizontally, baseline at mid-height; nothing wraps it.
        canvas.drawText(tex ?: "", WIDTH / 2f, HEIGHT / 2f, paint)
        val argb = IntArray(WIDTH * HEIGHT)
        bitmap.getPixels(argb, 0, WIDTH, 0, 0, WIDTH, HEIGHT)

        // jcodec keeps samples as signed bytes, the 0..255 value minus 128.
        val picture = Picture.create(WIDTH, HEIGHT, ColorSpace.YUV420J)
        val y = picture.getPlaneData(0)
        val u = picture.getPlaneData(1)
        val v = picture.getPlaneData(2)
        for (row in 0 until HEIGHT) {
            for (col in 0 until WIDTH) {
                val c = argb[row * WIDTH + col]
                val r = (c shr 16) and 0xff
                val g = (c shr 8) and 0xff
                val b = c and 0xff
                // Full-range luma with weights 77/150/29 over 256; white gives 255, stored as 127.
                y[row * WIDTH + col] = (((77 * r + 150 * g + 29 * b) shr 8) - 128).toByte()
                // Chroma comes from the top-left pixel of each 2×2 block, not an average.
                if (row % 2 == 0 && col % 2 == 0) {
                    val i = (row / 2) * (WIDTH / 2) + col / 2
                    // These weights already centre Cb and Cr on zero, so only clamping to a signed
                    // byte is needed.
                    u[i] = ((-43 * r - 85 * g + 128 * b) shr 8).coerceIn(-128, 127).toByte()
                    v[i] = ((128 * r - 107 * g - 21 * b) shr 8).coerceIn(-128, 127).toByte()
                }
            }
        }
        return picture
    }

    companion object {
        private const val WIDTH = 320
        private const val HEIGHT = 240
    }
}
