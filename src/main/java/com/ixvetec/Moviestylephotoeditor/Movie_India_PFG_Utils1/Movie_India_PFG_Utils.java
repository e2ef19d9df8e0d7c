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
     * Appends matching paths to the static IMAGEALLARY list and returns null, so callers must read
     * that list instead of the result.
     */
    public  static ArrayList<String> listAllImages(File file) {
        File[] listFile = file.listFiles();
        if (listFile != null) {
            // Walks the directory listing from last entry to first, so paths are appended in
            // reverse listing order.
            for (int length = listFile.length - 1; length >= 0; length--) {
                String file2 = listFile[length].toString();
                File file3 = new File(file2);
                // Files of 1024 bytes or less are skipped; the extension test is a substring match
                // anywhere in the path, not a suffix check.
                if (file3.length() > 1024 && (file3.toString().contains(".jpg") || file3.toString().contains(".png") || file3.toString().contains(".jpeg") || file3.toString().contains(".gif"))) {
                    IMAGEALLARY.add(file2);
                }
            }
        } else {
            // listFiles() gives null when the path is not a readable directory; nothing is added
            // then.
            System.out.println("Empty Folder");
        }
        return null;
    }
}
