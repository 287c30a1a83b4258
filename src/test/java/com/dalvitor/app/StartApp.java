/*
 * Waits for the first page and then prints the tab titles on one line. Next it prints one "title |
 * content" line per row on screen, then the adapter's row count. It asserts nothing, so it fails
 * only if the first page does not arrive within waitFor's 10 s.
 */
package com.dalvitor.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.time.Duration;

/**
 * The start: `mvn -B test -Dtest=StartApp` runs MainActivity in Robolectric against the news-server
 * stand-in and prints what the home screen shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        firstPage();
        // Lets the RecyclerView lay out, so getChildCount counts the rows on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        StringBuilder tabTitles = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabTitles.append(' ').append(tabs.getTabAt(i).getText());
        }
        System.out.println(tabTitles);
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.tv_title)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_content)).getText());
        }
        // The adapter count includes rows off screen, so it can exceed the number of rows printed
        // above.
        System.out.println("Rows loaded: " + adapter().getItemCount());
    }
}
