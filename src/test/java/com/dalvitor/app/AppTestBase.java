/*
 * Shared Robolectric setup for the app tests. Each test gets a fresh NewsServer, whose url goes
 * into the static Constant.CYB_URL before MainActivity is built, and the server is stopped after
 * the test. The helpers poll the main looper until a condition holds, find the home list and its
 * adapter, play a vertical drag, and pop the next Intent the activity started.
 */
package com.dalvitor.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitor.app.activity.MainActivity;
import com.dalvitor.app.adapter.SjbAdapter;
import com.dalvitor.app.lly.net.Constant;
import com.dalvitor.stubs.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Starts the news-server stand-in, points Constant.CYB_URL at it and starts MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected NewsServer server;
    protected MainActivity activity;

    @Before
    public void startApp() throws IOException {
        server = new NewsServer();
        // This is set before the activity is built, so the requests the app creates from
        // Constant.CYB_URL during setup already use this server.
        Constant.CYB_URL = server.url();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds, for 10 s at the most. */
    protected static void waitFor(BooleanSupplier done) {
        // A 10 s deadline from now; passing it fails the test with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the main-looper tasks that are now due, so work posted to the main thread while
            // waiting gets done. The 5 ms sleep gives other threads time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected RecyclerView list() {
        return activity.findViewById(R.id.mRecyclerView);
    }

    protected SjbAdapter adapter() {
        // Null until the home screen sets an adapter on the list; firstPage checks for that.
        return (SjbAdapter) list().getAdapter();
    }

    /** Waits for the first page of the home list. */
    protected SjbAdapter firstPage() {
        // adapter() is re-read on every check because the list's adapter can be replaced, as the
        // pull-down test shows.
        waitFor(() -> adapter() != null && adapter().getItemCount() > 0);
        return adapter();
    }

    /** A drag from y to toY inside the view. */
    protected static void drag(View view, float y, float toY) {
        // Four events at x=10 with made-up times of 0, 10, 20 and 30 ms. The midpoint move splits
        // the drag into two steps, e.g. y=50 to toY=400 moves to 225 and then to 400.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, (y + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, toY, 0));
        // Runs whatever the gesture posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        // Pops the Intent of the next activity that MainActivity asked to start, or null if there
        // is none. Tests build that activity from the Intent themselves.
        return shadowOf(activity).getNextStartedActivity();
    }
}
