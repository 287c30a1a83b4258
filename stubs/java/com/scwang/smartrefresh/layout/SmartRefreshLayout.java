/*
 * Stand-in for the SmartRefreshLayout library (version 1 API), which no registry here serves: a small
 * pull layout around one scrolling child. A pull down while the child is at its top calls onRefresh,
 * a pull up while it is at its end calls onLoadMore; the content stays pulled until finishRefresh()
 * or finishLoadMore().
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The setters here return nothing, while the library's setters return the layout for chaining.
     */
    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        settle();
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        settle();
    }

    private void settle() {
        if (!refreshing && !loading) {
            content().setTranslationY(0);
        }
    }

    private View content() {
        return getChildAt(0);
    }

    // The pull's distance: positive down while the content is at its top, negative up at its end,
    // else 0.
    private float pull(MotionEvent event) {
        float dy = event.getY() - downY;
        if (dy > 0 && !content().canScrollVertically(-1) || dy < 0 && !content().canScrollVertically(1)) {
            return dy;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return !refreshing && !loading && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(pull(event)) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pull = pull(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return !refreshing && !loading;
            case MotionEvent.ACTION_MOVE:
                // This stub only shifts the content by half the pull; the library also shows a
                // header or footer view in the gap.
                content().setTranslationY(pull / 2);
                return true;
            case MotionEvent.ACTION_UP:
                if (pull >= triggerDistance && refreshListener != null) {
                    refreshing = true;
                    content().setTranslationY(triggerDistance / 2);
                    refreshListener.onRefresh(this);
                } else if (pull <= -triggerDistance && loadMoreListener != null) {
                    loading = true;
                    content().setTranslationY(-triggerDistance / 2);
                    loadMoreListener.onLoadMore(this);
                } else {
                    content().setTranslationY(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                content().setTranslationY(0);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
