package com.aurelhubert.ahbottomnavigation;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for AHBottomNavigation's item (its support-design dependency is not served here),
 * written for this project from its callers: the title and icon of one tab of the bar.
 */
public class AHBottomNavigationItem {
    private final String title;
    private final Drawable drawable;

    public AHBottomNavigationItem(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public String getTitle() { return title; }

    public Drawable getDrawable() { return drawable; }
}
