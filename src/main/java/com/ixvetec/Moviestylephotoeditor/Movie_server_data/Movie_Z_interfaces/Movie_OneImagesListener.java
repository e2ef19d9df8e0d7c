package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces;

import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_Item_OneImages;

import java.util.ArrayList;

/**
 * Callback for a request that loads Movie_Item_OneImages; onEnd delivers the status strings,
 * message, result list and the total record count.
 */
public interface Movie_OneImagesListener
{
    public void onStart();

    public void onEnd(String success, String verifyStatus, String message, ArrayList<Movie_Item_OneImages> arrayListImages, int totalRecords);
}
