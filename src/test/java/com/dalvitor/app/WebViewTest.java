/*
 * Taps the first home row and checks that the WebViewActivity it starts shows the title of the
 * first 1029 item and loads its url.
 */
package com.dalvitor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.dalvitor.app.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebViewTest extends AppTestBase {

    @Test
    public void tappingARowOpensItsPage() {
        firstPage();
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();

        JsonObject item = server.items("1029").get(0).getAsJsonObject();
        assertEquals(item.get("title").getAsString(), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = page.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the url instead of fetching it, and
        // getLastLoadedUrl reads that record.
        assertEquals(item.get("url").getAsString(), shadowOf(webView).getLastLoadedUrl());
    }
}
