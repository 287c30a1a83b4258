/*
 * Opens search from the home screen's ll_sousuo view and checks SearchActivity. A blank keyword
 * must give the empty-keyword toast. A real keyword must send one search request, whose three
 * matches fill the list. The third match must be the first item of category 72. Tapping the first
 * row must start WebViewActivity with that row's url and title.
 */
package com.dalvitor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitor.app.activity.SearchActivity;
import com.dalvitor.app.activity.WebViewActivity;
import com.dalvitor.app.adapter.SjbAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SearchTest extends AppTestBase {

    @Test
    public void searchListsMatchesOfAllCategoriesAndOpensThem() {
        activity.findViewById(R.id.ll_sousuo).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
        EditText keyword = search.findViewById(R.id.et_keyword);
        RecyclerView results = search.findViewById(R.id.rv_search);
        SjbAdapter adapter = (SjbAdapter) results.getAdapter();

        // Two spaces trim to empty, which takes the toast branch of search.
        keyword.setText("  ");
        search.findViewById(R.id.bt_search).performClick();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());

        keyword.setText("咖啡");
        search.findViewById(R.id.bt_search).performClick();
        waitFor(() -> adapter.getItemCount() > 0);
        // The server's reply is expected to hold three matches, taken from more than one category.
        assertEquals(3, adapter.getItemCount());
        assertEquals(server.items("72").get(0).getAsJsonObject().get("title").getAsString(), adapter.getDatas().get(2).getTitle());
        // A single request to the search path is expected, so one search covers all categories
        // rather than one request per category.
        assertEquals(1, server.requests.stream().filter(request -> request.startsWith("/v3/news/search")).count());

        // Lets the list lay out, so a holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The click goes to the row's root view, while SearchActivity sets its listener on
        // ll_item. The test therefore relies on ll_item being the root of item_sjb.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(adapter.getDatas().get(0).getUrl(), open.getStringExtra("url"));
        assertEquals(adapter.getDatas().get(0).getTitle(), open.getStringExtra("title"));
    }
}
