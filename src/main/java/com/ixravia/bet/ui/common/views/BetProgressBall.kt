/*
 * Draws a ball drawable whose height in the view follows the progress of a Tracker shared with
 * every other instance, and redraws it about every 15 ms through one shared main-thread scope.
 * Attaching or becoming visible registers the view and starts the redraw loop, while detaching or
 * any non-visible state cancels the loop and unregisters the view. onMeasure makes the view twice
 * as tall as it is wide, which gives the ball room to climb.
 */
package com.ixravia.bet.ui.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.shared.core.ui.base.progress.Tracker
import com.ixravia.bet.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class BetProgressBall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * SupervisorJob keeps one failing loop from cancelling the scope and the other loops, and
         * Main keeps invalidate on the UI thread.
         */
        val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
        val tracker: Tracker by lazy { Tracker() }
    }

    private var animationJob: Job? = null

    private val ballDrawable: Drawable

    init {
        // The double bang throws during construction if the resource cannot be loaded.
        ballDrawable = ContextCompat.getDrawable(context, R.drawable.ic__ball)!!
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        animationJob?.cancel()
        tracker.unregister(this)
        super.onDetachedFromWindow()
    }

    @SuppressLint("CanvasSize")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Progress from 0 to threshold inclusive takes the first branch and anything else takes
        // the second; there, width 100, height 200 and progress 1 give an offset of 0.9 / 0.9 *
        // 100 = 100, so the square bounds span 0 to 100 at the top.
        if (tracker.progress in 0f..threshold) {
            // Below the threshold the ball rises from the bottom edge
            val width = canvas.width.toFloat()
            // With width 100, fill runs from 80 at progress 0 to 100 at threshold; at 0.05 it is
            // (1 - (0.2 - 0.1)) * 100 = 90, so the bounds span 110 to 200.
            val fill = (1f - (fillFraction - tracker.progress / threshold * fillFraction)) * width
            ballDrawable.setBounds(0, canvas.height - fill.toInt(), canvas.width, canvas.height)
        } else {
            // Above the threshold the ball moves up by at most half the height
            val centerY = (canvas.height / 2).toFloat()
            ((tracker.progress - threshold) / inverseThreshold * centerY).let { progress ->
                ballDrawable.setBounds(
                    0,
                    canvas.height - progress.toInt() - canvas.width,
                    canvas.width,
                    canvas.height - progress.toInt()
                )
            }
        }
        ballDrawable.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = width * 2
        setMeasuredDimension(width, height)
    }

    private var threshold = 0.1f
    /**
     * Computed once from the initial value of threshold, so it stays 0.9 even if threshold changes
     * later.
     */
    private val inverseThreshold = 1f - threshold
    private var fillFraction = 0.20f

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            animationJob?.cancel()
            tracker.unregister(this)
        } else {
            startAnimation()
        }
    }

    fun startAnimation() {
        if (isAttachedToWindow && isShown) {
            tracker.register(this)
            // Cancelling first keeps attach and visibility callbacks from running two loops on one
            // view.
            animationJob?.cancel()
            // Redraw roughly every 15 ms until cancelled
            animationJob = scope.launch {
                while (true) {
                    // Both delay and yield are cancellation points, so cancel ends this loop.
                    delay(15)
                    yield()
                    invalidate()
                }
            }
        }
    }
}
