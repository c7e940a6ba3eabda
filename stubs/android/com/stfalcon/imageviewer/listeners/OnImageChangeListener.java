package com.stfalcon.imageviewer.listeners;

/**
 * Stand-in for StfalconImageViewer's page listener (the viewer is not served here), written for
 * this project from its callers: told the position of the image that becomes the one shown.
 */
public interface OnImageChangeListener {
    void onImageChange(int position);
}
