/*
 * Keeps id, name, image and ad_on_off out of the seven constructor values. cate_id, date and
 * details are discarded, and nothing changes after construction.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item;

/** A category (frame, sticker or text) as the server lists it. */
public class Movie_ItemSubCat {
    private final String id, name, image, ad_on_off;

    public Movie_ItemSubCat(String id, String cate_id, String name, String image, String ad_on_off, String date, String details) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.ad_on_off = ad_on_off;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageBig() {
        return image;
    }

    public String getAd_on_off() {
        return ad_on_off;
    }
}
