/*
 * Holds one ad or link entry. The seven-argument constructor fills the card fields (logo, button
 * name, link, title, description, banner and browser flag). The two-argument one fills only link_q
 * and Qureka_browser_q, which the random link launchers read. Fields that a constructor does not
 * set stay null.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller;

public class ModelCustomAd {

    public String logoUrl,link_q,btn_name,link,title,description,bannerUrl,Qureka_browser_q;

    /**
     * Separate from Qureka_browser_q; each constructor sets only one of the two flags.
     */
    public String Qureka_browser;

    public ModelCustomAd(String logoUrl, String btn_name,  String link, String title, String description, String bannerUrl, String Qureka_browser) {
        this.logoUrl = logoUrl;
        this.btn_name = btn_name;
        this.link = link;
        this.title=title;
        this.description=description;
        this.bannerUrl=bannerUrl;
        this.Qureka_browser=Qureka_browser;
    }

    public ModelCustomAd(String link_q, String Qureka_browser_q) {
        this.link_q = link_q;
        this.Qureka_browser_q = Qureka_browser_q;

    }
    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLink_q() {
        return link_q;
    }

    public String getbtn_name() {
        return btn_name;
    }
    public String getQureka_browser() {
        return Qureka_browser;
    }

    public String getQureka_browser_q() {
        return Qureka_browser_q;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getdescription() {
        return description;
    }

    public String getbannerUrl() {
        return bannerUrl;
    }
}
