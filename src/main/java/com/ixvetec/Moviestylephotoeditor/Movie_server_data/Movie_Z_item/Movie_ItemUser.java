package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item;

/**
 * The current user. The app has no sign-in, so the id is empty and getAPIRequest leaves it out.
 */
public class Movie_ItemUser {
    private final String id;

    public Movie_ItemUser(String id) {
        // Fixed at construction; there is no setter.
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
