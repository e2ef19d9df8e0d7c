package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Text.Movie_India_PFG_Background_bg_Adapter;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Text.Movie_India_PFG_Color_adpter;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Text.Movie_India_PFG_Font_Adapter;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_RecyclerTouchListener;
import com.ixvetec.Moviestylephotoeditor.R;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import java.util.ArrayList;

/**
 * Activity that hosts a bottom text-entry dialog. The dialog sets the typed text's colour,
 * background, font and size, then places it on stickerview1 as a bitmap sticker.
 */
public class Movie_India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {

    /**
     * Font asset paths. The font adapter and the font click handler both index this list, so a
     * tapped row position maps straight to the same entry.
     */
    public ArrayList<String> fontList;
    /**
     * Static, so it is shared by every instance of this activity. Each Done with non-empty text
     * replaces it with the newest render.
     */
    public static Bitmap finalBitmapText;
    public TextSticker textSticker;
    public RelativeLayout number_;
    public StickerView stickerview1;
    /**
     * Reused by the Done handler in place of a new TextSticker whenever textValue is nonzero. It
     * must already be set by then.
     */
    public TextSticker textStickerEdit;
    /**
     * Set to 1 on any background pick, including the transparent first entry. Nothing in
     * showDialog sets it back.
     */
    public int bg_color;
    /**
     * Holds a resolved ARGB colour, not a resource ID. It is only updated when the colour is
     * picked while the text box is non-empty.
     */
    public int colorValue;
    /**
     * Last background position above 0. Picking position 0 leaves it at its earlier value.
     */
    public int position1;
public EditText etForEnterText;
public ImageView ivDoneForEnterText;
    /**
     * 0 makes the Done handler build a fresh TextSticker. Any other value makes it reuse
     * textStickerEdit.
     */
    public int textValue = 0;
    public TextView tvEnterText;
    /**
     * Size pickers. Each click handler writes all twenty colours, so exactly one stays
     * highlighted. A new picker means editing every handler.
     */
    public TextView t100,t95,t90,t85,t80,t75,t70,t65,t60,t55,t50,t45,t40,t35,t30,t25,t20,t15,t10,t5;
    public RecyclerView JPE_Zone_gvFontList, color_recycler1, JPE_Zone_bg_color_recycler1;
    /**
     * Builds and shows the text dialog. The dialog is attached to the given activity, but the
     * layout managers and adapters below use this activity as their context. Every view is looked
     * up in R.layout.movie_text_bg, so a missing ID there fails on first use.
     */
    public void showDialog(Activity activity) {

        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView. Android rejects a feature request once content has been
        // added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Removes the default dialog frame so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // Back and outside taps do not close the dialog. Only the close icon and the Done button
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.movie_text_bg);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Sits at the bottom of the screen.
        wlp.gravity = Gravity.BOTTOM;
        // Clears the dim flag so the screen behind is not darkened.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        etForEnterText = (EditText) dialog.findViewById(R.id.etForEnterText);
        number_ = (RelativeLayout) dialog.findViewById(R.id.number_);
        final ImageView close = (ImageView) dialog.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The animation runs on a view inside the dialog. dismiss follows at once and does
                // not wait for it to finish.
                final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.jan_26_slide_down);
                close.startAnimation(animation);
                dialog.dismiss();
            }
        });

        color_recycler1 = (RecyclerView) dialog.findViewById(R.id.color_recycler1);
        // Seven columns. Position 9, for example, lands in the second row, third column.
        RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(this,7);
        color_recycler1.setLayoutManager(layoutManager2);
        // The text colour and background grids both take color_arr, so the same position refers to
        // the same entry in each.
        Movie_India_PFG_Color_adpter colorAdapter =
                new Movie_India_PFG_Color_adpter(color_arr, this);
        color_recycler1.setAdapter(colorAdapter);

        color_recycler1.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(this, color_recycler1, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Only the empty string is blocked. Text made only of spaces passes this check.
                if (etForEnterText.getText().toString().equals("")) {

                    Toast.makeText(Movie_India_PFG_PhotoFrame_Activity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                } else {
                    // The preview and the edit box get the same colour so they look alike while
                    // typing.
                    tvEnterText.setTextColor(ContextCompat.getColor(Movie_India_PFG_PhotoFrame_Activity.this, Movie_India_PFG_Color_adpter.color_arr[position]));
                    etForEnterText.setTextColor(ContextCompat.getColor(Movie_India_PFG_PhotoFrame_Activity.this, Movie_India_PFG_Color_adpter.color_arr[position]));
                    // Stores the resolved ARGB value, not the resource ID held in color_arr.
                    colorValue = ContextCompat.getColor(Movie_India_PFG_PhotoFrame_Activity.this, Movie_India_PFG_Color_adpter.color_arr[position]);

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        JPE_Zone_bg_color_recycler1 = (RecyclerView) dialog.findViewById(R.id.bg_color_recycler1);
        RecyclerView.LayoutManager layoutManager_bg = new GridLayoutManager(this,7);
        JPE_Zone_bg_color_recycler1.setLayoutManager(layoutManager_bg);
        Movie_India_PFG_Background_bg_Adapter background_bg =
                new Movie_India_PFG_Background_bg_Adapter(color_arr, this);
        JPE_Zone_bg_color_recycler1.setAdapter(background_bg);
        JPE_Zone_bg_color_recycler1.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(this, JPE_Zone_bg_color_recycler1, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Marks that a background was chosen, before the branch, so position 0 sets it
                // too.
                bg_color = 1;
                // Position 0 is the transparent option. It uses a fixed drawable instead of
                // color_arr[0].
                if (position == 0) {
                    tvEnterText.setBackgroundResource(R.drawable.movie_autobg_ic_trans);
                    etForEnterText.setBackgroundResource(R.drawable.movie_autobg_ic_trans);
                } else {
                    // The same color_arr entry is applied to both views. It may be a colour or a
                    // drawable resource, since both calls accept either.
                    tvEnterText.setBackgroundResource(color_arr[position]);
                    etForEnterText.setBackgroundDrawable(ContextCompat.getDrawable(Movie_India_PFG_PhotoFrame_Activity.this, color_arr[position]));
                    // Only recorded for real colours. A later pick of position 0 keeps the old
                    // value.
                    position1 =  position;
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        JPE_Zone_gvFontList =  (RecyclerView) dialog.findViewById(R.id.gvFontList);
        // A single horizontal row of font samples.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        JPE_Zone_gvFontList.setLayoutManager(layoutManager);
        // fontList is read right after this call by the adapter and by the click handler, so the
        // call must stay ahead of both.
        listFonts("fonts");
        Movie_India_PFG_Font_Adapter fontAdapter = new Movie_India_PFG_Font_Adapter(this, fontList);
        JPE_Zone_gvFontList.setAdapter(fontAdapter);
        JPE_Zone_gvFontList.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(this, JPE_Zone_gvFontList, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Typeface.createFromAsset throws if the path is not an existing asset. Each
                // fontList entry must therefore name a real file under assets.
                etForEnterText.setTypeface(Typeface.createFromAsset(getAssets(),(fontList.get(position))));
                tvEnterText.setTypeface(Typeface.createFromAsset(getAssets(),(fontList.get(position))));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // This handler reads t10 through t100, which are assigned further down. That works because
        // clicks only arrive after showDialog has assigned them all and shown the dialog.
        t5 =(TextView) dialog.findViewById(R.id.t5);
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applied sizes in sp are t5 5, t10 10, t15 12, t20 14, t25 16, t30 19, t35 20,
                // t40 22, t45 24, t50 26, t55 28, t60 29, t65 30, t70 32, t75 34, t80 36, t85 38,
                // t90 39, t95 41, t100 43.
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,5);
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,5);
                // Orange marks the chosen size. Every other picker is set to white in the same
                // handler.
                t5.setTextColor(Color.parseColor("#FF6B23"));
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t10 =(TextView) dialog.findViewById(R.id.t10);
        t10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                t10.setTextColor(Color.parseColor("#FF6B23"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t15 =(TextView) dialog.findViewById(R.id.t15);
        t15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 12sp, not 15. See the size list above.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FF6B23"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t20 =(TextView) dialog.findViewById(R.id.t20);
        t20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 14sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FF6B23"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t25 =(TextView) dialog.findViewById(R.id.t25);
        t25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 16sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FF6B23"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t30 =(TextView) dialog.findViewById(R.id.t30);
        t30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 19sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FF6B23"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t35 =(TextView) dialog.findViewById(R.id.t35);
        t35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 20sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FF6B23"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t40 =(TextView) dialog.findViewById(R.id.t40);
        t40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 22sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FF6B23"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t45 =(TextView) dialog.findViewById(R.id.t45);
        t45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 24sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FF6B23"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t50 =(TextView) dialog.findViewById(R.id.t50);
        t50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 26sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,26);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,26);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FF6B23"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t55 =(TextView) dialog.findViewById(R.id.t55);
        t55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 28sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,28);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,28);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FF6B23"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t60 =(TextView) dialog.findViewById(R.id.t60);
        t60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 29sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,29);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,29);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FF6B23"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t65 =(TextView) dialog.findViewById(R.id.t65);
        t65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 30sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FF6B23"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t70 =(TextView) dialog.findViewById(R.id.t70);
        t70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 32sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,32);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FF6B23"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t75 =(TextView) dialog.findViewById(R.id.t75);
        t75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 34sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,34);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,34);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FF6B23"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t80 =(TextView) dialog.findViewById(R.id.t80);
        t80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 36sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,36);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,36);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FF6B23"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t85 =(TextView) dialog.findViewById(R.id.t85);
        t85.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 38sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,38);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,38);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FF6B23"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t90 =(TextView) dialog.findViewById(R.id.t90);
        t90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 39sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,39);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,39);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FF6B23"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t95 =(TextView) dialog.findViewById(R.id.t95);
        t95.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 41sp.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,41);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,41);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FF6B23"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        t100 =(TextView) dialog.findViewById(R.id.t100);
        t100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 43sp, the largest size offered.
                tvEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,43);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,43);
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FF6B23"));
            }
        });


        // Assigned after the colour, background, font and size handlers that use it. That order
        // holds only because none of them can run before the dialog is shown.
        tvEnterText = (TextView) dialog.findViewById(R.id.tvEnterText);
        // Mirrors the edit box into the preview on every change. The preview carries the same
        // colour, font and size, so it shows what will be rendered.
        etForEnterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This fires before the edit lands, so it copies the old text. The next two
                // callbacks overwrite it with the current text.
                tvEnterText.setText(etForEnterText.getText().toString());
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvEnterText.setText(etForEnterText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Final copy after the edit. When the text is, for example, "Hi", the preview ends
                // as "Hi".
                tvEnterText.setText(etForEnterText.getText().toString());
            }
        });
        ivDoneForEnterText = (ImageView) dialog.findViewById(R.id.ivDoneForEnterText);
        ivDoneForEnterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text adds no sticker. The dialog is still dismissed below.
                if (!etForEnterText.getText().toString().equals("")) {
                    // Renders the current text into a bitmap and keeps it in the static field
                    // before wrapping it.
                    finalBitmapText = getMainFrameBitmap1();
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), finalBitmapText);
                    // textValue chooses between a new TextSticker and the existing
                    // textStickerEdit.
                    if (textValue == 0) {
                        textSticker = new TextSticker(Movie_India_PFG_PhotoFrame_Activity.this);
                    } else {
                        textSticker = textStickerEdit;
                    }
                    // The TextSticker gets the text, centre alignment and black colour. What goes
                    // onto the view below is the bitmap, not this sticker.
                    textSticker.setText(etForEnterText.getText().toString());
                    Log.e("#text_enter", "" + textSticker);
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.setTextColor(Color.BLACK);
                    // Adds a new DrawableSticker each time. stickerview1 must be set before Done
                    // is tapped.
                    stickerview1.addSticker(new DrawableSticker(drawable));
                }

                // Runs whether or not a sticker was added.
                dialog.dismiss();
            }
        });
        // Shown last, after every view and listener is wired, so no click can reach a field that
        // is still unassigned.
        dialog.show();
    }


}
