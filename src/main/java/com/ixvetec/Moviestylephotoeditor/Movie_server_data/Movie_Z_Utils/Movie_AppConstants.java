package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils;

import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemUser;

public class Movie_AppConstants {
    /** "start" from the home screen, "restart" from the decorator. */
    public static String quoteMode;
    /** The quote picked in Movie_quotes_activity, read by the decorator. */
    public static String selquote;
    /**
     * The empty id means getAPIRequest never sends user_id.
     */
    public static Movie_ItemUser itemUser = new Movie_ItemUser("");
}
