package com.ixvetec.Moviestylephotoeditor.Movie_server_adapter;

import android.app.Activity;

import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemImages;

import java.util.ArrayList;

/**
 * All / trending / premium frame grid adapter: the frame rows of Movie_Adapter_ImageEditor.
 */
public class Movie_Adapter_tre_pre_all extends Movie_Adapter_ImageEditor {

    /**
     * Adds nothing to Movie_Adapter_ImageEditor; all four arguments pass through unchanged.
     */
    public Movie_Adapter_tre_pre_all(Activity activity, boolean bool, ArrayList<Movie_ItemImages> arrayList, ArrayList<Movie_ItemImages> arrayListTemp) {
        super(activity, bool, arrayList, arrayListTemp);
    }
}
