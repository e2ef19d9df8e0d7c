/*
 * onTouch keeps the gesture's state in the public fields between events. ACTION_DOWN stores the
 * offset from the finger to the view's corner. ACTION_POINTER_DOWN ends the drag and records the
 * starting spacing and angle of the first two fingers. Each ACTION_MOVE then either follows one
 * finger or applies the change since the previous move. points, spacing and angle turn those two
 * pointers into a distance and a direction in degrees.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Other;

import android.view.MotionEvent;
import android.view.View;

// Moves the touched view with one finger, and scales and rotates it with two.
public class Movie_India_PFG_MultiTouchListener implements View.OnTouchListener {
    public float dX, dY, oldDist, oldAngle;
    public boolean drag;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The offset is taken in raw screen coordinates, so the grab point stays under the
                // finger; e.g. a view at x=100 touched at raw x=150 gives dX=-50, and a later raw
                // x=180 puts the view at 130.
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
                drag = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                drag = false;
                float[] p0 = points(view, event);
                oldDist = spacing(p0);
                oldAngle = angle(p0);
                break;
            case MotionEvent.ACTION_MOVE:
                // drag stays false once a second finger has gone down, so lifting back to one
                // finger does not resume moving until a fresh ACTION_DOWN.
                if (drag && event.getPointerCount() == 1) {
                    view.setX(event.getRawX() + dX);
                    view.setY(event.getRawY() + dY);
                } else if (event.getPointerCount() == 2) {
                    float[] p = points(view, event);
                    float dist = spacing(p);
                    float ang = angle(p);
                    // Both spacings must exceed 10 px, which avoids huge factors from near-zero
                    // distances; e.g. old 100, new 150 at scaleX 1.0 gives 1.5 on both axes.
                    if (oldDist > 10f && dist > 10f) {
                        float scale = view.getScaleX() * dist / oldDist;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // Only the angle change since the last move is added, and both baselines then
                    // advance, so each move applies just its own increment.
                    view.setRotation(view.getRotation() + ang - oldAngle);
                    oldDist = dist;
                    oldAngle = ang;
                }
                break;
        }
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    // The first two fingers in the parent's coordinates, so the view's own scale and rotation
    // do not feed back into the measurement.
    public float[] points(View view, MotionEvent event) {
        float[] p = {event.getX(0), event.getY(0), event.getX(1), event.getY(1)};
        view.getMatrix().mapPoints(p);
        return p;
    }

    public float spacing(float[] p) {
        return (float) Math.hypot(p[0] - p[2], p[1] - p[3]);
    }

    public float angle(float[] p) {
        return (float) Math.toDegrees(Math.atan2(p[1] - p[3], p[0] - p[2]));
    }
}
