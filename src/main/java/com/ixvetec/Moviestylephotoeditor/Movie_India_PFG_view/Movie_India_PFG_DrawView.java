package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

// A drawing layer whose touch handling is switched on or off with setIs_touch("true"/"false").
public class Movie_India_PFG_DrawView extends View {
    public String is_touch = "true";

    public Movie_India_PFG_DrawView(Context context) {
        super(context);
    }

    public void setIs_touch(String is_touch) {
        this.is_touch = is_touch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any value but exactly "true", null included, turns touch off. The event is then not
        // consumed and goes on to the views below.
        return "true".equals(is_touch) && super.onTouchEvent(event);
    }
}
