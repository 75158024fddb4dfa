/*
 * Launches whatever activity the manifest marks as the launcher, loading it by class name from the
 * package's launch intent. It then prints each row of that activity's list as its index and text.
 * The tall h2000dp screen lets every row be laid out, so every row is printed.
 */
package com.solnobex.ghostsounds.scaryhorrorsounds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The README's example, not a test: Robolectric starts the launcher activity that the manifest
 * declares, and this prints the rows that its list shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName throws ClassNotFoundException if the manifest's name has no class, which
        // is why start declares it.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's text is its last view: the settings row's word, or the sound's title.
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            System.out.println(i + ": " + ((TextView) row.getChildAt(row.getChildCount() - 1)).getText());
        }
    }
}
