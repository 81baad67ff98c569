/*
 * Plays an animated image decoded with android.graphics.Movie inside an ImageView, falling back to
 * a still bitmap when the source cannot be decoded as a movie. setGifResource loads a resource or
 * file path, resets the timing state and stores a loop duration; play sets the loop count and
 * restarts the clock. Each onDraw while playing turns elapsed uptime into a position within one
 * loop, draws that frame scaled by the factor onMeasure computed, and posts the next frame only
 * while the view is visible. An optional OnPlayListener receives start, progress and end
 * callbacks, and setPercent seeks to a fixed position.
 */
package com.fensazo.dubtts.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.FloatRange;

import com.fensazo.dubtts.R;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

@SuppressLint("AppCompatCustomView")
public class GifImageView extends ImageView {
    private Movie movie;
    private float widthScale = 1;
    private float heightScale = 1;
    /**
     * Larger of the two movie-to-view size ratios from onMeasure; drawFrame divides by it so the
     * whole frame fits inside the view.
     */
    private float scale = 1;
    /**
     * Subtracted from uptime when computing the play position; resetState sets it back to zero.
     */
    private long pauseOffset;
    /**
     * Loop length in milliseconds used for timing; it is set to 1000 when the movie reports 0, so
     * the division and modulo in getCurrentFrameTime have a non-zero divisor once a movie is
     * loaded.
     */
    private int duration;
    /**
     * -1 loops forever; any other value is the number of full loops played before playback stops.
     */
    private int repeatCount = -1;
    private long startTime;
    private OnPlayListener playListener;
    /**
     * Last position as a fraction of the loop, written by getCurrentFrameTime and setPercent.
     */
    @FloatRange(from = 0f, to = 1f)
    float percent;
    private volatile boolean paused;
    private volatile boolean playing;
    private volatile boolean reverse = false;
    private boolean visible = true;
    private boolean holdLastFrame = false;

    public GifImageView(Context context) {
        this(context, null);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs, defStyle);
    }

    private void drawFrame(Canvas canvas) {
        canvas.save();
        // Shrinks the canvas by 1/scale, so a movie larger than an exact view size is drawn
        // reduced; it is drawn from the top-left corner, not centred.
        canvas.scale(1 / scale, 1 / scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
    }

    private void scheduleRedraw() {
        if (visible) {
            // Asks for another frame on the next animation tick; while hidden no request is made,
            // so the draw loop stops until a visibility callback restarts it.
            postInvalidateOnAnimation();
        }
    }

    private void resetState() {
        this.reverse = false;
        // The clock restarts from this call, so the loop count and frame position count from here.
        this.startTime = SystemClock.uptimeMillis();
        this.paused = false;
        this.playing = true;
        this.pauseOffset = 0;
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GifImageView, defStyle, 0);
        // Reads the resource id, the autoplay flag (default true), the loop count (default -1,
        // endless) and the hold-last-frame flag (default false) from the GifImageView styleable.
        int gifResource = a.getResourceId(2, 0);
        boolean autoPlay = a.getBoolean(0, true);
        this.repeatCount = a.getInt(3, -1);
        this.holdLastFrame = a.getBoolean(1, false);
        if (gifResource > 0) {
            setGifResource(gifResource, null);
            if (autoPlay) {
                play(repeatCount);
            }
        }
        a.recycle();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    /**
     * Worked example with duration 1000 and 2500 ms since start: the loop count is 2, so with
     * endless looping it returns 500 and percent becomes 0.5. With repeatCount 2 the same count
     * hits the limit, so playing is cleared, onPlayEnd fires and the result is duration if
     * holdLastFrame is set, otherwise 0.
     */
    private int getCurrentFrameTime() {
        if (duration == 0) {
            return 0;
        }
        long now = (SystemClock.uptimeMillis() - pauseOffset);
        int currentCount = (int) ((now - startTime) / duration);

        // onPlayEnd fires once per play, because clearing playing makes onDraw stop calling this
        // method.
        if (repeatCount != -1 && currentCount >= repeatCount) {
            playing = false;
            if (playListener != null) {
                playListener.onPlayEnd();
            }
            return holdLastFrame ? duration : 0;
        }
        float percentTime = (now - startTime) % duration;
        percent = percentTime / duration;
        if (playListener != null && playing) {
            // Rounds half-up to two decimals before notifying; a value that rounds to 0.99 is
            // reported as 1, so 0.994 reaches the listener as 1.
            BigDecimal bd = new BigDecimal(percent);
            BigDecimal round = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            double doubleValue = round.doubleValue();
            playListener.onPlaying(doubleValue == 0.99 ? 1f : (float) doubleValue);
        }
        return (int) percentTime;
    }


    /**
     * 播放 gif
     *
     * @param loop int 循环次数
     */
    public void play(int loop) {
        repeatCount = loop;
        resetState();
        if (playListener != null) {
            playListener.onPlayStart();
        }
        invalidate();
    }

    /**
     * 获取动画时长
     *
     * @return duration 时长
     */
    public int getDuration() {
        return movie != null ? movie.duration() : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie != null) {
            if (!paused && playing) {
                // In reverse the position is mirrored as duration minus the forward time.
                movie.setTime(reverse ? duration - getCurrentFrameTime() : getCurrentFrameTime());
                drawFrame(canvas);
                scheduleRedraw();
            } else {
                // Paused or finished: the movie is redrawn at the time last set, for example by
                // setPercent, and no further frame is scheduled.
                drawFrame(canvas);
            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeX = MeasureSpec.getMode(widthMeasureSpec);
        int modeY = MeasureSpec.getMode(heightMeasureSpec);
        int sizeX = MeasureSpec.getSize(widthMeasureSpec);
        int sizeY = MeasureSpec.getSize(heightMeasureSpec);
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            // A ratio is updated only for an exact dimension; otherwise it keeps its previous
            // value, initially 1. Example: a 200x100 movie in an exact 100x100 view gives ratios 2
            // and 1, so scale is 2 and the frame is drawn at 100x50.
            if (modeX == MeasureSpec.EXACTLY) {
                widthScale = movieWidth / (float) sizeX;
            }

            if (modeY == MeasureSpec.EXACTLY) {
                heightScale = movieHeight / (float) sizeY;
            }

            scale = widthScale > heightScale ? widthScale : heightScale;
            // A dimension that is not exact takes the movie's own size.
            setMeasuredDimension((modeX == MeasureSpec.EXACTLY) ? sizeX : movieWidth,
                    (modeY == MeasureSpec.EXACTLY) ? sizeY : movieHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // All three visibility handlers write the same flag, so whichever callback ran last
        // decides whether frames keep being scheduled.
        visible = screenState == SCREEN_STATE_ON;
        scheduleRedraw();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        scheduleRedraw();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        scheduleRedraw();
    }

    /**
     * 通过 source resources 来获取 gif 资源
     *
     * @param resId int 资源id
     */
    public void setGifResource(int resId) {
        this.setGifResource(resId, null);
    }

    /**
     * 通过 source resources 来获取 gif 资源
     *
     * @param resId    int 资源id
     * @param listener OnPlayListener 监听器
     */
    public void setGifResource(int resId, OnPlayListener listener) {
        // A null listener keeps the current one, whereas the path overload always replaces it.
        if (listener != null) {
            playListener = listener;
        }
        resetState();
        // Movie is tried first, and a still image is the fallback when that fails; with neither,
        // the view is left as it was.
        try (InputStream in = getResources().openRawResource(resId)) {
            movie = Movie.decodeStream(in);
        } catch (IOException ignored) {
            // Only closing the stream throws here, after the movie is read.
        }
        if (movie == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
            if (bitmap != null) {
                setImageBitmap(bitmap);
            }
            return;
        } else {
            // Removes a fallback bitmap from an earlier load, so only the movie is drawn.
            setImageBitmap(null);
        }
        duration = movie.duration() == 0 ? 1000 : movie.duration();
        // Re-measures so onMeasure recomputes the size and scale for the new movie.
        requestLayout();
    }

    /**
     * 通过 映射文件 设置 gif 资源
     *
     * @param path     地址
     * @param listener 监听器
     */
    public void setGifResource(String path, OnPlayListener listener) {
        movie = Movie.decodeFile(path);
        this.playListener = listener;
        resetState();
        if (movie == null) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                this.setImageBitmap(bitmap);
            }
            return;
        }
        duration = movie.duration() == 0 ? 1000 : movie.duration();
        requestLayout();
        // This overload reports onPlayStart as soon as the movie is loaded; the resource overload
        // does not.
        if (playListener != null) {
            playListener.onPlayStart();
        }
    }


    /**
     * 设置视频播放进度
     *
     * @param percent 百分比  0.0~1.0
     */
    public void setPercent(float percent) {
        // Nothing happens before a movie is loaded. Example: with duration 2000 and percent 0.25
        // the movie time becomes 500. While still playing, the next onDraw replaces this time, so
        // the position holds only when paused or stopped.
        if (movie == null || duration <= 0) {
            return;
        }
        this.percent = percent;
        movie.setTime((int) (duration * percent));
        scheduleRedraw();
        if (playListener != null) {
            playListener.onPlaying(percent);
        }

    }

    /**
     * onPlayStart comes from play and from loading by path, onPlaying from each drawn frame and
     * from setPercent, and onPlayEnd when a limited loop count runs out.
     */
    public interface OnPlayListener {
        void onPlayStart();

        void onPlaying(@FloatRange(from = 0f, to = 1f) float percent);

        void onPlayEnd();

        void onPlayRestart();

        void onPlayPause(boolean pause);
    }


}
