package com.aurelhubert.ahbottomnavigation;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Stand-in for AHBottomNavigation's menu adapter (its support-design dependency is not served
 * here), written for this project from its callers (ui/MainActivity): it reads a menu resource
 * and puts one tab per visible menu item into the bar; getMenuItem gives the item of a tab.
 */
public class AHBottomNavigationAdapter {
    private final Menu menu;

    public AHBottomNavigationAdapter(Activity activity, int menuRes) {
        menu = new PopupMenu(activity, new View(activity)).getMenu();
        activity.getMenuInflater().inflate(menuRes, menu);
    }

    public void setupWithBottomNavigation(AHBottomNavigation navigation) {
        navigation.removeAllItems();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            navigation.addItem(new AHBottomNavigationItem(String.valueOf(item.getTitle()), item.getIcon()));
        }
    }

    /** The menu item of the tab at position (tabs count only the visible items). */
    public MenuItem getMenuItem(int position) {
        int tab = -1;
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible() && ++tab == position) return menu.getItem(i);
        }
        throw new IndexOutOfBoundsException("no tab " + position);
    }
}
