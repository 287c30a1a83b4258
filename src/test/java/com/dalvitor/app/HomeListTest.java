/*
 * Home screen tests against NewsServer. They cover the twelve category tabs, the rows of the first
 * tab's first page, switching tabs, pull-down reload, and pull-up paging after a failed attempt.
 * They also cover the default hostname verifier after Constant.ignoreSSLHandshake and the url of
 * the getbok1 request.
 */
package com.dalvitor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.dalvitor.app.adapter.SjbAdapter;
import com.dalvitor.app.lly.net.APi;
import com.dalvitor.app.lly.net.Constant;
import com.dalvitor.stubs.NewsServer;

import org.junit.Test;

import java.io.IOException;
import java.time.Duration;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import retrofit2.Retrofit;

public class HomeListTest extends AppTestBase {

    @Test
    public void startShowsTheTabsAndThePageOfTheFirstTab() {
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(12, tabs.getTabCount());
        assertEquals("快讯", tabs.getTabAt(0).getText());
        assertEquals("区块链", tabs.getTabAt(11).getText());

        // The first tab's first page is expected to hold ten rows.
        assertEquals(10, firstPage().getItemCount());
        // Gives the RecyclerView time to lay out its rows before the test reads its children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(list().getChildCount() >= 2);
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            // Rows are matched to server items by adapter position, not by child index, since the
            // two differ once the list scrolls.
            JsonObject item = server.items("1029").get(list().getChildAdapterPosition(row)).getAsJsonObject();
            assertEquals(item.get("title").getAsString(), ((TextView) row.findViewById(R.id.tv_title)).getText());
            // The row is expected to show the item's source, with 创业家 replaced by 创业优股, followed
            // by a space and a date in four-two-two digit form.
            String source = item.get("source").getAsString().replace("创业家", "创业优股");
            String content = ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
            assertTrue(content, content.matches(source + " \\d{4}-\\d{2}-\\d{2}"));
            int thumbs = item.getAsJsonArray("thumb").size();
            // The picture view must be visible only when the item has exactly one thumb.
            assertEquals(thumbs == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.picUrl).getVisibility());
        }
    }

    @Test
    public void selectingATabReplacesTheListWithItsCategory() {
        firstPage();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // Tab index 2 is expected to load catid 72, which the server serves three items for.
        tabs.getTabAt(2).select();
        waitFor(() -> adapter().getItemCount() == 3);
        assertEquals(server.items("72").get(0).getAsJsonObject().get("title").getAsString(),
                adapter().getDatas().get(0).getTitle());
    }

    @Test
    public void pullingDownReloadsPageOneHalfASecondLater() {
        SjbAdapter before = firstPage();
        // The request count before the drag is recorded, so the reload's request can be found by
        // index afterwards.
        int requests = server.requests.size();
        // A 350 px pull down while the list is at its top. The reload must not be sent yet, so the
        // count is unchanged right after release.
        drag(activity.findViewById(R.id.mRefreshLayout), 50, 400);
        assertEquals(requests, server.requests.size());

        // Advancing the clock 500 ms lets the delayed reload run. The test then waits for a new
        // adapter object, because the reload is expected to install a fresh one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> adapter() != before);
        assertEquals(10, adapter().getItemCount());
        // The first request after the drag must ask for catid 1029 and page 1.
        assertTrue(server.requests.get(requests).matches("/v3/news/list\\?catid=1029&.*page=1"));
    }

    @Test
    public void pullingUpAtTheEndAppendsTheNextPage() throws IOException {
        SjbAdapter before = firstPage();
        RecyclerView list = list();
        // Scrolling to the last row means the list can scroll no further down, so a pull up counts
        // as load-more.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A server that is started and stopped at once gives a url with nothing listening, so the
        // next load-more request fails.
        NewsServer down = new NewsServer();
        Constant.CYB_URL = down.url();
        down.stop();
        drag(activity.findViewById(R.id.mRefreshLayout), 200, 20);
        // After the failure, the load must end and the content's offset must return to 0, or the
        // second drag could not start.
        waitFor(() -> list.getTranslationY() == 0);
        Constant.CYB_URL = server.url();
        drag(activity.findViewById(R.id.mRefreshLayout), 200, 20);
        // With the live server, the next page must be appended to the same adapter, taking it from
        // 10 to 12 rows.
        waitFor(() -> before.getItemCount() == 12);
        assertSame(before, adapter());
        // Index 10 is the first item of page 2, so it must equal the server's eleventh 1029 item.
        assertEquals(server.items("1029").get(10).getAsJsonObject().get("title").getAsString(),
                before.getDatas().get(10).getTitle());
    }

    @Test
    public void ignoreSSLHandshakeKeepsTheHostCheck() throws Exception {
        // After ignoreSSLHandshake, the default hostname verifier must still reject a name that
        // the session does not cover.
        Constant.ignoreSSLHandshake();
        assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().verify("any.host.invalid", SSLContext.getDefault().createSSLEngine().getSession()));
    }

    @Test
    public void getbok1AsksForTheBaseUrl() {
        APi api = new Retrofit.Builder().baseUrl(server.url()).build().create(APi.class);
        // getbok1 is expected to request the base url itself, with no path added.
        assertEquals(server.url(), api.getbok1().request().url().toString());
    }
}
