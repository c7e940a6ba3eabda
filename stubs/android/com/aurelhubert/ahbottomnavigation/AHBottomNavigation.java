/*
 * Builds every tab again whenever an item is added or all are removed, and repaints colours,
 * badges and badge margins on each setter call. It lays the tabs out in a horizontal LinearLayout,
 * where the library's bar is a FrameLayout. Each tab always shows its title, with no compact mode
 * that hides inactive titles.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AHBottomNavigation (its support-design dependency is not served here), written
 * for this project from its callers (ui/MainActivity): a horizontal LinearLayout of tabs (icon and
 * title), the selected one in the accent colour, each with a notification badge. A tap on a tab
 * asks the tab-selected listener, and the tab becomes selected when the listener returns true.
 * The bar does not hide on scroll, so setBehaviorTranslationEnabled only keeps its flag.
 */
public class AHBottomNavigation extends LinearLayout {

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem = 0;
    private int accentColor = Color.parseColor("#009688");
    private int inactiveColor = Color.parseColor("#747474");
    private Drawable notificationBackground;
    private int notificationMarginLeftActive;
    private int notificationMarginLeftInactive;
    private boolean behaviorTranslationEnabled = true;

    public AHBottomNavigation(Context context) { this(context, null); }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        notifications.add("");
        createTabs();
    }

    public void removeAllItems() {
        items.clear();
        notifications.clear();
        currentItem = 0;
        createTabs();
    }

    public int getItemsCount() { return items.size(); }

    public AHBottomNavigationItem getItem(int position) { return items.get(position); }

    public int getCurrentItem() { return currentItem; }

    public void setCurrentItem(int position) { setCurrentItem(position, true); }

    /** Selects the tab at position, telling the listener first if useCallback is true. */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) return;
        boolean wasSelected = position == currentItem;
        if (useCallback && tabSelectedListener != null && !tabSelectedListener.onTabSelected(position, wasSelected)) return;
        currentItem = position;
        updateTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) { this.tabSelectedListener = listener; }

    public int getAccentColor() { return accentColor; }

    public void setAccentColor(int color) { accentColor = color; updateTabs(); }

    public int getInactiveColor() { return inactiveColor; }

    public void setInactiveColor(int color) { inactiveColor = color; updateTabs(); }

    public boolean isBehaviorTranslationEnabled() { return behaviorTranslationEnabled; }

    public void setBehaviorTranslationEnabled(boolean enabled) { behaviorTranslationEnabled = enabled; }

    /** Shows title in the badge of the tab at position; an empty or null title hides the badge. */
    public void setNotification(String title, int position) {
        if (position < 0 || position >= items.size()) return;
        notifications.set(position, title == null ? "" : title);
        updateTabs();
    }

    public String getNotification(int position) { return notifications.get(position); }

    public void setNotificationBackground(Drawable drawable) { notificationBackground = drawable; updateTabs(); }

    /** The badge's left margin from the tab's centre, when the tab is selected and when it is not. */
    public void setNotificationMarginLeft(int activeMargin, int inactiveMargin) {
        notificationMarginLeftActive = activeMargin;
        notificationMarginLeftInactive = inactiveMargin;
        updateTabs();
    }

    private void createTabs() {
        removeAllViews();
        tabViews.clear();
        Context context = getContext();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            AHBottomNavigationItem item = items.get(i);
            FrameLayout tab = new FrameLayout(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.getDrawable() == null ? null : item.getDrawable().mutate());
            int size = dp(24);
            column.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            column.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            TextView badge = new TextView(context);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setTextColor(Color.WHITE);
            badge.setGravity(Gravity.CENTER);
            badge.setPadding(dp(4), 0, dp(4), 0);
            tab.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            tab.setOnClickListener(v -> setCurrentItem(position, true));
            addView(tab, new LayoutParams(0, dp(56), 1f));
            tabViews.add(tab);
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabViews.size(); i++) {
            FrameLayout tab = (FrameLayout) tabViews.get(i);
            boolean selected = i == currentItem;
            int color = selected ? accentColor : inactiveColor;
            LinearLayout column = (LinearLayout) tab.getChildAt(0);
            ImageView icon = (ImageView) column.getChildAt(0);
            if (icon.getDrawable() != null) icon.getDrawable().setTint(color);
            ((TextView) column.getChildAt(1)).setTextColor(color);
            tab.setSelected(selected);
            TextView badge = (TextView) tab.getChildAt(1);
            String text = notifications.get(i);
            badge.setText(text);
            badge.setVisibility(text.isEmpty() ? GONE : VISIBLE);
            if (notificationBackground != null) {
                Drawable.ConstantState state = notificationBackground.getConstantState();
                badge.setBackground(state != null ? state.newDrawable().mutate() : notificationBackground);
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badge.getLayoutParams();
            lp.leftMargin = selected ? notificationMarginLeftActive : notificationMarginLeftInactive;
            badge.setLayoutParams(lp);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
