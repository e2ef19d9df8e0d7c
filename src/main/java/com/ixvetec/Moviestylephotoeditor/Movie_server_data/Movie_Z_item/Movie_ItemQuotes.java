/*
 * Keeps six of the sixteen constructor values: id, the quote text, likes, views, font and colour.
 * The category, image, like and favourite flags, download count and background are discarded.
 * views and isApproved can change afterwards, and isApproved starts false.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item;

/** A text quote with its font (a file in assets fonts/quotes/), colour and counts. */
public class Movie_ItemQuotes {
    private final String id, quote, likes, font, font_color;
    private String views;
    private Boolean isApproved = false;

    /**
     * Arguments match by position. The quote text is the eighth argument, after three unnamed
     * strings s1 to s3, so a shifted argument stores the wrong text without any error.
     */
    public Movie_ItemQuotes(String id, String cate_id, String caat_name, String img_b, String s1, String s2, String s3,
                            String quotes, String quotes_likes, Boolean isLike, Boolean isFav, String quotes_views,
                            String total_download, String bg, String font, String font_color) {
        this.id = id;
        this.quote = quotes;
        this.likes = quotes_likes;
        this.views = quotes_views;
        this.font = font;
        this.font_color = font_color;
    }

    public String getId() {
        return id;
    }

    public String getQuote() {
        return quote;
    }

    public String getLikes() {
        return likes;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getFont() {
        return font;
    }

    public String getFontColor() {
        return font_color;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }
}
