package com.example.sotujie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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

    /** A page that a site under maintenance sends instead of its data. */
    static final String MAINTENANCE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>维护中</title></head><body><p>网站正在维护，请稍后再来。</p></body></html>";

    interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps with the site unreachable: the proxy points at a closed port. */
    static void offline(Steps steps) throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        through(port, steps);
    }

    /** Runs the steps with the site answering every request with this body. */
    static void replying(String body, Steps steps) throws Exception {
        try (ServerSocket site = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Thread answers = new Thread(() -> {
                while (true) {
                    try (Socket client = site.accept()) {
                        BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                        for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
                            // the request is not needed
                        }
                        client.getOutputStream().write(("HTTP/1.1 200 OK\r\nConnection: close\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            answers.setDaemon(true);
            answers.start();
            through(site.getLocalPort(), steps);
        }
    }

    private static void through(int port, Steps steps) throws Exception {
        String was = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(port));
        try {
            steps.run();
        } finally {
            System.setProperty("http.proxyPort", was);
        }
    }

    /** A screen started as Myual starts it, with the view tag as url11. */
    static <T extends Activity> T open(Class<T> screen, String url11) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("url11", url11)).setup().get();
    }

    /** The screen that the activity started last, built from the Intent it produced. */
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        return build(shadowOf(from).getNextStartedActivity());
    }

    /** The screen that the Intent names, created and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T build(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of the shown views, one a line. */
    static String texts(Activity screen) {
        StringBuilder out = new StringBuilder();
        for (View view : shown(screen.getWindow().getDecorView())) {
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
        }
        return out.toString();
    }

    /** The shown pictures under a view that a tap leads on from, in order. */
    static List<View> pictures(View root) {
        List<View> found = new ArrayList<>();
        for (View view : shown(root)) {
            if (view instanceof ImageView && view.getTag() != null) {
                found.add(view);
            }
        }
        return found;
    }

    /** Taps the shown view with this text, as a user would. */
    static void tap(Activity screen, String text) {
        for (View view : shown(screen.getWindow().getDecorView())) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static List<View> shown(View view) {
        List<View> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            out.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
