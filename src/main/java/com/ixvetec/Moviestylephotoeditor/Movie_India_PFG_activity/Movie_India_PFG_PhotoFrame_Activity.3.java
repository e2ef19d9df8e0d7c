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
 * This activity opens a text editor dialog. The user types text and picks its color, background,
 * font and size. On confirm the text is rendered to a bitmap and added to stickerview1 as a
 * drawable sticker.
 */
public class Movie_India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {
    /**
     * This field is static, so all instances of the activity share one value. It holds the bitmap
     * from the most recent confirmed text and is null until then.
     */
    public static Bitmap finalBitmapText = null;
    public RelativeLayout number_;
    /**
     * This stays 0 until a background swatch is tapped. From then on it is 1, including after the
     * transparent swatch is picked.
     */
    public int bg_color;
    public ImageView ivDoneForEnterText;
    public EditText etForEnterText;
    public TextView JPE_Zone_Quotes;
    public TextSticker textSticker, textStickerEdit;
    /**
     * This holds the index of the last non-transparent background picked. Picking the transparent
     * swatch at position 0 leaves it unchanged.
     */
    public int position1;
    public RecyclerView color_recycler1, JPE_Zone_bg_color_recycler1, JPE_Zone_gvFontList;
    public TextView t5, t10, t15, t20, t25, t30, t35, t40, t45, t50, t55, t60, t65, t70, t75, t80, t85, t90, t95, t100;
    /**
     * textValue chooses, when done is tapped, between building a new TextSticker (0) and reusing
     * textStickerEdit (any other value). colorValue stays 0 until a text color is picked.
     */
    public int colorValue, textValue = 0;
    public ArrayList<String> fontList;
    public StickerView stickerview1;
    /**
     * This builds and shows the bottom text editor. pos is the starting text for both the edit
     * field and the preview. Every call rebinds the view fields below to the new dialog's views,
     * so handlers always act on the latest dialog.
     */
    public void showDialog_Quote(final Activity activity, String pos) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel off, Back and outside taps do nothing. The dialog closes only through the
        // close button or the done button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.movie_text_bg);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // The dialog sits at the bottom of the screen. Clearing FLAG_DIM_BEHIND keeps the canvas
        // behind it undimmed, so the user can still see the frame while editing.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        etForEnterText = dialog.findViewById(R.id.etForEnterText);
        JPE_Zone_Quotes = dialog.findViewById(R.id.Quotes);
        ivDoneForEnterText = dialog.findViewById(R.id.ivDoneForEnterText);
        color_recycler1 = dialog.findViewById(R.id.color_recycler1);
        ImageView close = dialog.findViewById(R.id.close);
        number_ = dialog.findViewById(R.id.number_);

        // This value does not survive setup, because the preview text is set to pos just before
        // the dialog is shown.
        JPE_Zone_Quotes.setText("123456");
        // String concatenation turns a null pos into the literal text "null" in the edit field.
        etForEnterText.setText("" + pos);
        Log.e("#Quotes_print", "" + pos);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation myAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.jan_26_slide_down);
                close.startAnimation(myAnimation);

                // Closing discards the typed text and style choices without adding a sticker.
                dialog.dismiss();
            }
        });
        // Both swatch grids use 7 columns, so a palette of 14 colors fills two rows.
        color_recycler1.setLayoutManager(new GridLayoutManager(Movie_India_PFG_PhotoFrame_Activity.this, 7));
        Movie_India_PFG_Color_adpter color_adpter = new Movie_India_PFG_Color_adpter(color_arr, Movie_India_PFG_PhotoFrame_Activity.this);
        color_recycler1.setAdapter(color_adpter);
        color_recycler1.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(Movie_India_PFG_PhotoFrame_Activity.this, color_recycler1, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // A text color is applied only when text is present. With empty text a toast is
                // shown and neither the preview nor the stored color changes.
                if (etForEnterText.getText().toString().equals("")) {
                    Toast.makeText(Movie_India_PFG_PhotoFrame_Activity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                } else {
                    // color_arr holds color resource IDs, not ARGB values, so each entry is
                    // resolved through ContextCompat.getColor before use. colorValue keeps the
                    // resolved ARGB int.
                    JPE_Zone_Quotes.setTextColor(ContextCompat.getColor(Movie_India_PFG_PhotoFrame_Activity.this, Movie_India_PFG_Color_adpter.color_arr[position]));
                    etForEnterText.setTextColor(ContextCompat.getColor(Movie_India_PFG_PhotoFrame_Activity.this, Movie_India_PFG_Color_adpter.color_arr[position]));
                    colorValue = ContextCompat.getColor(Movie_India_PFG_PhotoFrame_Activity.this, Movie_India_PFG_Color_adpter.color_arr[position]);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        JPE_Zone_bg_color_recycler1 = dialog.findViewById(R.id.bg_color_recycler1);
        GridLayoutManager horizontalLayoutManager1 = new GridLayoutManager(Movie_India_PFG_PhotoFrame_Activity.this, 7);
        JPE_Zone_bg_color_recycler1.setLayoutManager(horizontalLayoutManager1);
        Movie_India_PFG_Background_bg_Adapter bg_adpter = new Movie_India_PFG_Background_bg_Adapter(color_arr, Movie_India_PFG_PhotoFrame_Activity.this);
        JPE_Zone_bg_color_recycler1.setAdapter(bg_adpter);

        JPE_Zone_bg_color_recycler1.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(Movie_India_PFG_PhotoFrame_Activity.this, JPE_Zone_bg_color_recycler1, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                bg_color = 1;

                // Position 0 is the transparent swatch and uses a dedicated drawable instead of an
                // entry from color_arr.
                if (position == 0) {
                    JPE_Zone_Quotes.setBackgroundResource(R.drawable.movie_autobg_ic_trans);
                    etForEnterText.setBackgroundResource(R.drawable.movie_autobg_ic_trans);

                } else {
                    // Outside position 0, the same color_arr entry is used as a drawable resource
                    // for both the preview and the edit field, so the two always show the same
                    // background.
                    JPE_Zone_Quotes.setBackgroundResource(color_arr[position]);
                    etForEnterText.setBackgroundDrawable(ContextCompat.getDrawable(Movie_India_PFG_PhotoFrame_Activity.this, color_arr[position]));
                    position1 = position;
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The font list scrolls horizontally in a single row.
        JPE_Zone_gvFontList = dialog.findViewById(R.id.gvFontList);
        JPE_Zone_gvFontList.setLayoutManager(new LinearLayoutManager(Movie_India_PFG_PhotoFrame_Activity.this, RecyclerView.HORIZONTAL, false));
        // The adapter and the tap handler below both read fontList. It must hold asset paths by
        // the time the adapter is built and for as long as the dialog is open.
        listFonts("fonts");
        Movie_India_PFG_Font_Adapter adapter = new Movie_India_PFG_Font_Adapter(Movie_India_PFG_PhotoFrame_Activity.this, fontList);
        JPE_Zone_gvFontList.setAdapter(adapter);
        JPE_Zone_gvFontList.addOnItemTouchListener(new Movie_India_PFG_RecyclerTouchListener(Movie_India_PFG_PhotoFrame_Activity.this, JPE_Zone_gvFontList, new Movie_India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Each entry is loaded as a path under the app's assets. A path that does not
                // exist there makes Typeface.createFromAsset throw. A new Typeface is created on
                // every tap, for the edit field and the preview separately.
                etForEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
                JPE_Zone_Quotes.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        // The button names do not match the sizes they set. Only t5 and t10 apply their own
        // number; from t15 on the size grows more slowly, ending at 43sp for t100. Examples: t15
        // gives 12sp, t50 gives 26sp and t90 gives 39sp. Each handler also turns its own button
        // #FF6B23 and the other nineteen white, so exactly one button is highlighted after any
        // tap.
        t5 = dialog.findViewById(R.id.t5);
        // This handler and the next few refer to t10 through t100 before those fields are assigned
        // below. That works because handlers only run after dialog.show(), and by then every tN
        // has been looked up. A size button whose lookup is dropped would throw on the first tap
        // of any other size button.
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sizes are in sp, so they follow the user's system font scale.
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5f);
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5f);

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
        t10 = dialog.findViewById(R.id.t10);
        t10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);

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
        // The t15 button applies 12sp, not 15sp.
        t15 = dialog.findViewById(R.id.t15);
        t15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);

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
        t20 = dialog.findViewById(R.id.t20);
        t20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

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
        t25 = dialog.findViewById(R.id.t25);
        t25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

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
        t30 = dialog.findViewById(R.id.t30);
        t30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);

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
        t35 = dialog.findViewById(R.id.t35);
        t35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);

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
        t40 = dialog.findViewById(R.id.t40);
        t40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);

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
        t45 = dialog.findViewById(R.id.t45);
        t45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);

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
        t50 = dialog.findViewById(R.id.t50);
        t50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);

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
        t55 = dialog.findViewById(R.id.t55);
        t55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);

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
        t60 = dialog.findViewById(R.id.t60);
        t60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29f);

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
        t65 = dialog.findViewById(R.id.t65);
        t65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);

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
        t70 = dialog.findViewById(R.id.t70);
        t70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);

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
        t75 = dialog.findViewById(R.id.t75);
        t75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34f);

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
        t80 = dialog.findViewById(R.id.t80);
        t80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f);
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
        t85 = dialog.findViewById(R.id.t85);
        t85.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38f);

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
        t90 = dialog.findViewById(R.id.t90);
        t90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 39f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 39f);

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
        t95 = dialog.findViewById(R.id.t95);
        t95.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 41f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 41f);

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
        t100 = dialog.findViewById(R.id.t100);
        t100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 43f);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 43f);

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
        // This replaces the fixed preview text set earlier, so the preview starts out matching the
        // edit field.
        JPE_Zone_Quotes.setText(pos);

        // The watcher is attached only to the edit field, so setting the preview's text does not
        // call back into it. All three callbacks copy the field's current text. In
        // beforeTextChanged the field still holds the old text, and the two later callbacks bring
        // the preview up to the new text.
        etForEnterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                JPE_Zone_Quotes.setText(etForEnterText.getText().toString());
                // This logs on every keystroke at ASSERT priority, so the typed text appears in
                // logcat whatever the log level filter.
                android.util.Log.println(Log.ASSERT, "tvEnterText", etForEnterText.getText().toString() + "--");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                JPE_Zone_Quotes.setText(etForEnterText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                JPE_Zone_Quotes.setText(etForEnterText.getText().toString());
            }
        });
        ivDoneForEnterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text adds nothing. The dialog is still dismissed below on both paths.
                if (!etForEnterText.getText().toString().equals("")) {
                    // The rendered bitmap is stored in the static field as well as wrapped for the
                    // sticker. A later confirm from any instance overwrites it.
                    finalBitmapText = getMainFrameBitmap_Quotes();

                    BitmapDrawable drawable = new BitmapDrawable(getResources(), finalBitmapText);
                    // A textValue of 0 means a new TextSticker is created. Any other value reuses
                    // textStickerEdit, which must then be non-null, or setText below throws.
                    if (textValue == 0) {
                        textSticker = new TextSticker(Movie_India_PFG_PhotoFrame_Activity.this);
                    } else {
                        textSticker = textStickerEdit;

                    }
                    // The text, alignment and black color set here go only to textSticker. The
                    // sticker added to stickerview1 is built from the rendered bitmap, so these
                    // settings do not change what appears on the view.
                    textSticker.setText(etForEnterText.getText().toString());
                    Log.e("#Qutes_ent", "Hello" + String.valueOf(textSticker));
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.setTextColor(Color.BLACK);
                    // stickerview1 is not assigned in this method. It must be set before the user
                    // taps done with non-empty text.
                    stickerview1.addSticker(new DrawableSticker(drawable));


                }
                // Done always closes the dialog, whether or not a sticker was added.
                dialog.dismiss();
            }
        });
        // The dialog is shown only after every view lookup and listener is in place, so no tap can
        // reach a handler whose fields are still unset.
        dialog.show();
    }

}
