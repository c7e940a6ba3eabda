package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/**
 * Stand-in for StfalconImageViewer's image loader callback (the viewer is not served here),
 * written for this project from its callers: puts one image of the list into an ImageView.
 */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
