package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvetec.Moviestylephotoeditor.R;

/**
 * Shows one quote alone; the quote list starts it with the quote under the extra "text".
 */
public class Movie_India_PFG_QuotesShowActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_quotes_show);
        TextView tv_quote_show = findViewById(R.id.tv_quote_show);
        // Without the extra, getStringExtra gives null and the view shows no text.
        tv_quote_show.setText(getIntent().getStringExtra("text"));
    }
}
