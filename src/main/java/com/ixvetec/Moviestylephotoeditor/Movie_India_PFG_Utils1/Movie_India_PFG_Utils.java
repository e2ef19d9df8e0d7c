/*
 * Holds static values that other code reads and writes: an image-path list, a path string, two
 * bitmaps and three counters. It also provides a scanner that appends the image files of one
 * folder to that shared list.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

public class Movie_India_PFG_Utils {

    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();
    public static String IMAGE_PATH = "";
    public static Bitmap RESULT_BITMAP = null;
    public static Bitmap IMAGE_FOR_SHARE = null;
    public static int frm_int = 0;
    public static int down_int = 0;
    public static int pass_int = 0;
    /**
     * Walks the listing from last to first and keeps files over 1024 bytes whose path contains
     * .jpg, .png, .jpeg or .gif. Results go into IMAGEALLARY, which this method does not clear,
     * and it always returns null.
     */
    public  static ArrayList<String> listAllImages(File directory) {
        File[] listFile = directory.listFiles();
        if (listFile != null) {
            for (int i = listFile.length - 1; i >= 0; i--) {
                File imageFile = listFile[i];
                if (imageFile.length() > 1024 && (imageFile.toString().contains(".jpg") || imageFile.toString().contains(".png") || imageFile.toString().contains(".jpeg") || imageFile.toString().contains(".gif"))) {
                    IMAGEALLARY.add(imageFile.toString());
                }
            }
        } else {
            // listFiles returns null when the path is not a readable directory.
            System.out.println("Empty Folder");
        }
        return null;
    }
}
