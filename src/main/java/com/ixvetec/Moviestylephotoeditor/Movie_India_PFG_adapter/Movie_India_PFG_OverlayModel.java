/*
 * Holds two int values for one overlay: Movie_India_PFG_Overlay_Adapter passes getShow_overlay to
 * setImageResource as a resource id, and getSet_overlay is only stored and returned.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_adapter;

public class Movie_India_PFG_OverlayModel {

    public int  JPE_Zone_show_overlay,JPE_Zone_set_overlay;


    public Movie_India_PFG_OverlayModel(int JPE_Zone_show_overlay, int JPE_Zone_set_overlay) {
        this.JPE_Zone_show_overlay = JPE_Zone_show_overlay;
        this.JPE_Zone_set_overlay = JPE_Zone_set_overlay;
    }

    public int getShow_overlay() {
        return JPE_Zone_show_overlay;
    }
    public int getSet_overlay() {
        return JPE_Zone_set_overlay;
    }
}
