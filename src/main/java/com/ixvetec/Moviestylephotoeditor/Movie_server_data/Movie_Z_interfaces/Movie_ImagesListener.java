/*
 * Declares a two-method callback for a request that yields Movie_ItemImages results.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces;

import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemImages;

import java.util.ArrayList;

public interface Movie_ImagesListener
{
    public void onStart();

    /**
     * Delivers both status strings, the message, the image list and a total record count in one
     * call.
     */
    public void onEnd(String success, String verifyStatus, String message, ArrayList<Movie_ItemImages> arrayListImages, int totalRecords);
}
