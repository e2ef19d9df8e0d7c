/*
 * Holds one frame row from the server. The constructor takes fifteen values but keeps only six:
 * id, both image addresses, views, downloads and ad_on_off. views and the approval flag can change
 * after construction, while the other fields are final.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item;

/** A frame: img_b is the big (preview) image, img_b1 the small one the editor uses. */
public class Movie_ItemImages {
    private final String id, img_b, img_b1, total_download, ad_on_off;
    private String views;
    private Boolean isApproved = false;

    public Movie_ItemImages(String id, String cate_id, String caat_name, String img_b, String img_b1, String quotes,
                            String quotes_likes, Boolean isLike, Boolean isFav, String quotes_views, String total_download,
                            String bg, String font, String font_color, String ad_on_off) {
        // Arguments match by position. cate_id, caat_name, quotes, the like and favourite flags,
        // bg and the font fields are accepted and discarded, so callers must still pass them in
        // this order.
        this.id = id;
        this.img_b = img_b;
        this.img_b1 = img_b1;
        this.views = quotes_views;
        this.total_download = total_download;
        this.ad_on_off = ad_on_off;
    }

    public String getId() {
        return id;
    }

    public String getImageBig() {
        return img_b;
    }

    public String getImageSmall() {
        return img_b1;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getDownloads() {
        return total_download;
    }

    public String getAd_on_off() {
        return ad_on_off;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }
}
