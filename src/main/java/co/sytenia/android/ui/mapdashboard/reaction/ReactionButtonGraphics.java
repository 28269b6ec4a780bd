/*
 * Draws one frame of a horizontal sprite strip of 29 equal frames, stretched over the whole view.
 * Frame 0 is the unreacted look and frame 28 the reacted one. setReacted either jumps to one of
 * these or steps from the current frame to 28 on a main-thread handler.
 */
package co.sytenia.android.ui.mapdashboard.reaction;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import co.sytenia.android.R;

public class ReactionButtonGraphics extends View {

    private int frameWidth;
    private int frameHeight;
    private int frameIndex = -1;
    private Rect sourceRect = new Rect(0, 0, 0, 0);
    private Rect destRect = new Rect(0, 0, 0, 0);
    private final Paint paint = new Paint();
    private Handler handler = new Handler(Looper.getMainLooper());

    private Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.like_sprite);


    public ReactionButtonGraphics(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        frameHeight = sprite.getHeight();
        // For example, a 2900-pixel-wide sprite gives 100-pixel frames, so frame 5 reads source x
        // from 500 to 600.
        frameWidth = sprite.getWidth() / 29; // 29 frames in src sprite
        setFrame(0);
    }

    public void setReacted(boolean reacted, boolean animate) {
        // Any pending animation step is cancelled first, so a later step cannot overwrite a reset
        // made during the animation.
        handler.removeCallbacksAndMessages(null);
        if (reacted && animate) {
            animateFrame();
        } else {
            setFrame(reacted ? 28 : 0);
            invalidate();
        }
    }

    /**
     * Each call moves one frame and reschedules itself 27 ms later until it reaches frame 28. From
     * frame 0 that is 28 steps, about three quarters of a second. If the view is already at frame
     * 28, the call does nothing.
     */
    final void animateFrame() {
        if (!isLastFrame()) {
            advanceFrame();
            invalidate();
        }
        if (!isLastFrame()) {
            handler.postDelayed(()->animateFrame(), 27L);
        }
    }

    private boolean isLastFrame() {
        return (frameIndex == 28);
    }

    private void advanceFrame() {
        int newFrame = frameIndex + 1;
        setFrame(newFrame >= 29 ? 0 : newFrame);
    }

    private void setFrame(int index) {
        frameIndex = index;
        sourceRect.bottom = frameHeight;
        sourceRect.left = frameWidth * index;
        sourceRect.right = sourceRect.left + frameWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        destRect.bottom = canvas.getHeight();
        destRect.right = canvas.getWidth();
        canvas.drawBitmap(sprite, sourceRect, destRect, paint );

    }
}
