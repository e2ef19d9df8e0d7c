/*
 * Holds one address as given; Movie_Load_OneImages has already encoded its spaces.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item;

/** A sticker image. */
public class Movie_Item_OneImages {
    private final String img_b;

    public Movie_Item_OneImages(String img_b) {
        this.img_b = img_b;
    }

    public String getImageBig() {
        return img_b;
    }
}
