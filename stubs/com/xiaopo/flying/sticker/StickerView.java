// Replaces com.xiaopo.flying:sticker's StickerView (see Sticker): holds stickers, draws them over its
// children, moves the touched one with one finger and scales/rotates it with two; locked ignores touch.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's StickerView, it draws no border or control icons around stickers, keeps no
 * operation listener and has no calls to remove, flip, replace or save stickers; only adding,
 * locking and direct touch moves exist here.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private boolean locked;
    private Sticker handling;
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Adds the sticker centred, scaled to half the view (placed once the view has a size). */
    public StickerView addSticker(final Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    place(sticker);
                }
            });
        }
        return this;
    }

    private void place(Sticker sticker) {
        float w = getWidth(), h = getHeight(), sw = sticker.getWidth(), sh = sticker.getHeight();
        if (sw > 0 && sh > 0) {
            Matrix m = sticker.getMatrix();
            m.setTranslate((w - sw) / 2f, (h - sh) / 2f);
            float scale = Math.min(w / sw, h / sh) / 2f;
            m.postScale(scale, scale, w / 2f, h / 2f);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    private Sticker find(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN && find(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handling = find(ev.getX(), ev.getY());
                if (handling == null) {
                    return super.onTouchEvent(ev);
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(ev);
                lastAngle = angle(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (handling == null) {
                    break;
                }
                Matrix m = handling.getMatrix();
                if (ev.getPointerCount() >= 2) {
                    float d = distance(ev), a = angle(ev);
                    float mx = (ev.getX(0) + ev.getX(1)) / 2f, my = (ev.getY(0) + ev.getY(1)) / 2f;
                    if (lastDistance > 0 && d > 0) {
                        m.postScale(d / lastDistance, d / lastDistance, mx, my);
                    }
                    m.postRotate(a - lastAngle, mx, my);
                    lastDistance = d;
                    lastAngle = a;
                } else {
                    m.postTranslate(ev.getX() - lastX, ev.getY() - lastY);
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int keep = ev.getActionIndex() == 0 ? 1 : 0;
                lastX = ev.getX(keep);
                lastY = ev.getY(keep);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = handling != null;
                handling = null;
                return handled;
            default:
                break;
        }
        return handling != null;
    }

    private static float distance(MotionEvent ev) {
        return (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
    }

    private static float angle(MotionEvent ev) {
        return (float) Math.toDegrees(Math.atan2(ev.getY(0) - ev.getY(1), ev.getX(0) - ev.getX(1)));
    }
}
