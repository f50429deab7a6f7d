/*
 * Serves as a manual launcher rather than a check: it makes no assertions, and fails only if the
 * activity, the view dump or the image write throws.
 */
package com.braterio.showroomg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the stand-in API server, points
 * the app at it, starts the app from the manifest's launcher activity under Robolectric, prints
 * what the first screen shows and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestHost {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the manifest at run time, so changing the launcher
        // activity needs no change here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Fifty rounds of idling the main looper and sleeping 100 ms give background work about
        // five seconds to post its results before the screen is read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + context.getClass().getSimpleName() + " -> " + launcher.getSimpleName());
        print(root, "");
        // Uses the decor view's laid-out size; createBitmap throws if the width or height is 0,
        // and the NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and the target directory has to exist
        // already.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Ids are printed by resource entry name, and views without an id print none.
        String id = view.getId() != View.NO_ID ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
