package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces;

import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemSubCat;

import java.util.ArrayList;

public interface Movie_SubCategoryListener
{
    public void onStart();

    /**
     * Unlike the other listeners, onEnd passes two Movie_ItemSubCat lists and no record count;
     * implementations must handle both lists.
     */
    public void onEnd(String success, String verifyStatus, String message, ArrayList<Movie_ItemSubCat> arrayListImageCat, ArrayList<Movie_ItemSubCat> arrayListTextCat);
}
