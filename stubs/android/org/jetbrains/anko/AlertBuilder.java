/*
 * Collects a title, message and two buttons on an AppCompat AlertDialog.Builder and returns its
 * dialog, cast to D, from build or show.
 */
package org.jetbrains.anko;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for anko-commons' AlertBuilder (anko is not served here), written for this project from
 * its callers: the title, message and two buttons of an AppCompat AlertDialog. The getters and
 * setters serve both `title = x` and `setTitleResource(x)` call forms.
 */
public class AlertBuilder<D extends DialogInterface> {
    private final Context context;
    private final AlertDialog.Builder builder;
    private CharSequence title;
    private CharSequence message;

    public AlertBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public CharSequence getTitle() { return title; }
    public void setTitle(CharSequence title) { this.title = title; builder.setTitle(title); }
    /**
     * Throws UnsupportedOperationException, where anko's write-only getters throw its own
     * AnkoException.
     */
    public int getTitleResource() { throw new UnsupportedOperationException("write-only"); }
    public void setTitleResource(int resId) { setTitle(context.getString(resId)); }
    public CharSequence getMessage() { return message; }
    public void setMessage(CharSequence message) { this.message = message; builder.setMessage(message); }
    public int getMessageResource() { throw new UnsupportedOperationException("write-only"); }
    public void setMessageResource(int resId) { setMessage(context.getString(resId)); }

    public void positiveButton(CharSequence text, Function1<? super DialogInterface, Unit> onClicked) {
        builder.setPositiveButton(text, (dialog, which) -> onClicked.invoke(dialog));
    }
    public void positiveButton(int textResId, Function1<? super DialogInterface, Unit> onClicked) {
        positiveButton(context.getString(textResId), onClicked);
    }
    public void negativeButton(CharSequence text, Function1<? super DialogInterface, Unit> onClicked) {
        builder.setNegativeButton(text, (dialog, which) -> onClicked.invoke(dialog));
    }
    public void negativeButton(int textResId, Function1<? super DialogInterface, Unit> onClicked) {
        negativeButton(context.getString(textResId), onClicked);
    }

    @SuppressWarnings("unchecked")
    public D build() { return (D) builder.create(); }

    @SuppressWarnings("unchecked")
    public D show() { return (D) builder.show(); }
}
