/*
 * Checks the home banner. It covers the first slide's title bar and article. As looper time
 * passes, auto-play is expected to advance the pager, and the title bar hides on a slide without a
 * title. The slide at position 3 is expected to open the cyData article, split into title and
 * body.
 */
package com.dalvitor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvitor.app.activity.BannerDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class BannerTest extends AppTestBase {

    @Test
    public void slidesAutoPlayAndOpenTheirArticles() {
        Banner banner = activity.findViewById(R.id.mBanner);
        // The child order follows Banner's constructor: the pager is added first, the title
        // TextView second.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        TextView title = (TextView) banner.getChildAt(1);
        assertEquals("精选海量创业项目点击进入", title.getText().toString());
        assertEquals("当下10个最有创意的创业项目", openSlide(pager, 0)[0]);

        // Moves the looper clock 3 s ahead so the Banner's posted auto-play step runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        // The title bar is expected to be hidden at slide 1, so that slide's title must be empty
        // or missing; showTitle then sets GONE.
        assertEquals(View.GONE, title.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(3, pager.getCurrentItem());
        String[] article = openSlide(pager, 3);
        assertEquals("小本创业的四个起步建议", article[0]);
        assertTrue(article[1].startsWith("先从自己熟悉的行业做起"));
    }

    /** Taps the slide and returns the title and body that its detail screen shows. */
    private String[] openSlide(ViewPager pager, int position) {
        // Each slide's ImageView carries its position as its tag, so findViewWithTag finds it. The
        // view exists only while the pager keeps that page, which is why slide 3 is opened only
        // after the pager reaches it.
        pager.findViewWithTag(position).performClick();
        // Built from the Intent that the click started; Robolectric does not launch it by itself.
        BannerDetailActivity detail = Robolectric.buildActivity(BannerDetailActivity.class, nextStarted()).setup().get();
        return new String[]{((TextView) detail.findViewById(R.id.tv_title)).getText().toString(),
                ((TextView) detail.findViewById(R.id.tv_content)).getText().toString()};
    }
}
