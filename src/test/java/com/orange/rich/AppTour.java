/*
 * Takes one first-run path through the app in Robolectric with native graphics, turning the app's
 * own activity starts into built activities with follow. swipeLeft and tap send real touch events,
 * so the ViewPager and the enter button react as they would to a finger. shot lays out and draws
 * each screen at display size and writes a numbered PNG. dir, reached and shots are shared across
 * shot calls, so the numbering and the screen list run in call order. Old PNGs are deleted before
 * the first shot.
 */
package com.orange.rich;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.orange.rich.ui.activity.GuideActivity;
import com.orange.rich.ui.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): starts the stand-in server, launches the manifest's launcher
 * activity on a first run, follows each activity that the app starts (Start, Guide, swipe to the
 * last page, enter, Login), prints the screens reached in order and saves a PNG of each in
 * target/screens/. Not a test: `mvn -B test` leaves it out (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {
    /**
     * The path is relative to the working directory the tour runs in.
     */
    private final File dir = new File("target/screens");
    /**
     * Screen class names in the order reached, with consecutive repeats collapsed, so all guide
     * pages count as one screen.
     */
    private final List<String> reached = new ArrayList<>();
    /**
     * A count of shots taken, used as the file-name prefix.
     */
    private int shots;

    @Test
    public void tour() throws Exception {
        System.out.println("stand-in server: " + StandIn.server().baseUrl());
        // listFiles returns null when the folder does not exist yet; the loop checks for that, and
        // only .png files are deleted.
        File[] old = dir.listFiles((d, name) -> name.endsWith(".png"));
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The launcher activity is read from the manifest's launch intent, not fixed in the code.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        shot(Robolectric.buildActivity(launcher, launch).setup().get(), "");

        GuideActivity guide = follow(GuideActivity.class);
        shot(guide, "page1");
        ViewPager pager = guide.vp;
        // Counting starts at 1 because one swipe should move the pager by exactly one page. The
        // error message reports the page 1-based, as the file names do.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            swipeLeft(guide);
            if (pager.getCurrentItem() != page) {
                throw new AssertionError("the swipe left the guide on page " + (pager.getCurrentItem() + 1));
            }
            shot(guide, "page" + (page + 1));
        }
        // The fragment at the current item is the last guide page, and its enter view is tapped
        // with touch events instead of performClick.
        GuideActivity.GuideFragment last = (GuideActivity.GuideFragment) guide.fragments.get(pager.getCurrentItem());
        tap(guide, last.enter);

        shot(follow(LoginActivity.class), "");
        System.out.println("screens reached: " + String.join(" -> ", reached));
    }

    /** Lets the app's time run (its delays, its answers from the server) until it starts an activity, then builds that one. */
    private static <A extends Activity> A follow(Class<A> type) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The deadline is 15 seconds of wall-clock time. Each round advances 100 ms of looper time
        // and then sleeps 10 ms for real, so answers from other threads can post to the main
        // looper.
        long end = System.currentTimeMillis() + 15000;
        while (app.peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return StandIn.follow(type);
    }

    /** A finger drawn from the right edge to the left across the middle of the screen. */
    private static void swipeLeft(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The finger moves along the vertical middle of the decor view.
        float y = root.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, root.getWidth() * 0.9f, y, 0));
        // Ten moves of 8% each take the finger from 90% of the width to 10% (0.9 − 0.08 × 10 =
        // 0.1). One 16 ms frame of looper time runs before each move.
        for (int step = 1; step <= 10; step++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    root.getWidth() * (0.9f - 0.08f * step), y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, root.getWidth() * 0.1f, y, 0));
        // One second lets the pager settle on the new page before the current item is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A finger put down and lifted on the middle of the view. */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        // The offset in the window plus half the view's size gives the view's centre in window
        // coordinates.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 50 ms between down and up keeps this a short tap.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private void shot(Activity activity, String part) throws Exception {
        StandIn.await(() -> true);
        View root = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Measuring exactly at the display's pixel size makes the drawing fill the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        dir.mkdirs();
        String screen = activity.getClass().getSimpleName();
        // A name is added only when it differs from the last one.
        if (reached.isEmpty() || !reached.get(reached.size() - 1).equals(screen)) {
            reached.add(screen);
        }
        shots++;
        // For example, shot 3 of GuideActivity with part "page2" is saved as
        // "03-GuideActivity-page2.png"; an empty part adds no suffix.
        String name = String.format("%02d-%s%s.png", shots, screen, part.isEmpty() ? "" : "-" + part);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The printed number is the size of reached, so every guide page shows the same screen
        // number.
        System.out.println("screen " + reached.size() + ": " + screen + (part.isEmpty() ? "" : " (" + part + ")") + " -> " + file.getPath());
    }
}
