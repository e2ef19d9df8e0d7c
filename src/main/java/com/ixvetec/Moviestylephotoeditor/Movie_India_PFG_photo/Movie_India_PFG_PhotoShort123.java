package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_photo;

import android.content.Context;
import android.view.View;

// A piece placed on the photo layer (photosortr123); disableAll() ends its selected editing state.
public class Movie_India_PFG_PhotoShort123 extends View {

    public Movie_India_PFG_PhotoShort123(Context context) {
        super(context);
    }

    public void disableAll() {
        setSelected(false);
        // Redraws so the piece no longer looks selected.
        invalidate();
    }
}
