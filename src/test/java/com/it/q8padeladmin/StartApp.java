/*
 * Launches the app's first activity and moves the main looper past the splash delay so the next
 * screen appears. It then prints the current fragment's name and every visible text, and saves a
 * PNG of the whole window. Native graphics mode is needed so that drawing the decor view yields
 * real pixels.
 */
package com.it.q8padeladmin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.it.q8padeladmin.fragment.SplashFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here (README): Robolectric, the host, launches the launcher activity against the
 * backend stand-in, lets the splash pass, prints the texts on the screen and writes
 * target/screens/start.png. Run it alone: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHarness {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        // Advances the paused main looper's clock by the splash time so the splash's delayed posts
        // fire before the screen is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashFragment.SPLASH_TIME));
        idle();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + current((FragmentActivity) activity).getClass().getSimpleName());
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/start.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getPath());
    }

    /**
     * Walks the view tree depth first. Buttons and edit fields count as TextViews, and an empty
     * TextView prints its hint in brackets, or [null] when it has no hint. The early return skips
     * a hidden or gone group together with all its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
