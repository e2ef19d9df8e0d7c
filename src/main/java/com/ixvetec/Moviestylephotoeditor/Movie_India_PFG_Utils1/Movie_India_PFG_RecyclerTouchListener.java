/*
 * A GestureDetector decides which gestures count. Its onSingleTapUp returning true makes the
 * intercept call report a tap, while its long-press callback reports the row itself. The intercept
 * never claims the stream, so scrolling and the rows' own handling go on as usual.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Row taps and long presses of a RecyclerView, reported with the row's view and adapter position.
public class Movie_India_PFG_RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public ClickListener clickListener;

    public Movie_India_PFG_RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        // onSingleTapUp returning true makes the detector's onTouchEvent return true for the
        // ACTION_UP that ends a tap; that true is what triggers onClick below.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // This is the row under the press point; over empty space it is null and nothing
                // is reported.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed or the adapter is changing.
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of the && order, the detector is fed only while the finger is over a row and a
        // listener is set; other events never reach it.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false leaves every touch to the RecyclerView, so taps are only observed here.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
