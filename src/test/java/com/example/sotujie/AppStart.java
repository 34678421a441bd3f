package com.example.sotujie;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, on the content server stand-in, and prints what its first
 * screen shows. Not part of the test run: {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Site.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> screen = Class.forName(found.activityInfo.name).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(screen, launcher).setup().get();
        System.out.println(RuntimeEnvironment.getApplication().getClass().getSimpleName() + " started "
                + screen.getSimpleName() + ", which shows:\n" + Site.texts(first));
    }
}
