/*
 * Supplies the fragments of a tab pager: positions 0 to 10 each get a new Movie_Page1 built with a
 * fixed string key and the activity, and getCount reports the tab total passed in. The keys are
 * not consecutive; for example, position 3 maps to "9" and position 8 to "15".
 */
package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvetec.Moviestylephotoeditor.Movie_fragment.Movie_Page1;

public class Movie_TabLayoutAdapter extends FragmentPagerAdapter {

    /**
     * Must be at most 11, because getItem returns null for any position past 10.
     */
    public int mTotalTabs;
    public Activity mContext;

    public Movie_TabLayoutAdapter(Activity context, FragmentManager fragmentManager, int totalTabs) {
        super(fragmentManager);
        mContext = context;
        mTotalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call, and only the key string differs between tabs.
        switch (position) {
            case 0:
                return new Movie_Page1("1", mContext);
            case 1:
                return new Movie_Page1("2", mContext);
            case 2:
                return new Movie_Page1("3", mContext);
            case 3:
                return new Movie_Page1("9", mContext);
            case 4:
                return new Movie_Page1("10", mContext);
            case 5:
                return new Movie_Page1("11", mContext);
            case 6:
                return new Movie_Page1("12", mContext);
            case 7:
                return new Movie_Page1("13", mContext);
            case 8:
                return new Movie_Page1("15", mContext);
            case 9:
                return new Movie_Page1("16", mContext);
            case 10:
                return new Movie_Page1("17", mContext);

            default:
                return null;
        }
    }


    @Override
    public int getCount() {
        return mTotalTabs;
    }

}
