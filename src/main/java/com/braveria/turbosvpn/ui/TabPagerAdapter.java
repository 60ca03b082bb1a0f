/*
 * Backs a tabbed pager with two parallel lists, one of fragments and one of titles. addPage
 * appends to both together, so index i gives tab i's page and its title. Pages added after the
 * pager has read the count need notifyDataSetChanged before they appear.
 */
package com.braveria.turbosvpn.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pageFragments = new ArrayList<>();
    private final List<String> pageTitles = new ArrayList<>();

    @Override
    public int getCount() {
        return this.pageFragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // An index outside 0 to getCount() - 1 throws IndexOutOfBoundsException, and the same
        // holds for getPageTitle.
        return this.pageFragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.pageTitles.get(i);
    }

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Both lists grow together here, which keeps their sizes and indexes matched; adding to either
     * list elsewhere would break that pairing.
     */
    public void addPage(Fragment fragment, String str) {
        this.pageFragments.add(fragment);
        this.pageTitles.add(str);
    }
}
