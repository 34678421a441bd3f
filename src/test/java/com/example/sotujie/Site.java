package com.example.sotujie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import contentserver.ContentServer;

/** The content server stand-in, started once for the run, and the steps a user's tap takes. */
final class Site {
    private Site() {
    }

    /** Starts the stand-in unless this JVM's proxy already points at it. */
    static void start() {
        try {
            if (System.getProperty("http.proxyPort") == null) {
                ContentServer.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A screen started as Myual starts it, with the view tag as url11. */
    static <T extends Activity> T open(Class<T> screen, String url11) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("url11", url11)).setup().get();
    }

    /** The screen that the activity started last, built from the Intent it produced. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of the shown views, one a line. */
    static String texts(Activity screen) {
        StringBuilder out = new StringBuilder();
        collect(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
