/*
 * Base RecyclerView adapter over DataBean rows, each inflated from item_sjb; a subclass fills a
 * row in onBindView, reading its item from getDatas. updateData swaps in a copy of the given list,
 * and addAll appends to the current one. Neither of them notifies the RecyclerView, so callers
 * must call a notify method afterwards.
 */
package com.dalvitor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitor.app.R;
import com.dalvitor.app.data.SchqInfo;
import com.dalvitor.common.base.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SjbAdapter extends RecyclerView.Adapter<BaseRecyclerHolder> {

    private Context context;
    private List<SchqInfo.ContentBean.DataBean> datas = new ArrayList<>();

    public SjbAdapter(Context context) {
        this.context = context;
    }

    public List<SchqInfo.ContentBean.DataBean> getDatas() {
        return datas;
    }

    public void updateData(List<SchqInfo.ContentBean.DataBean> list) {
        // Copying means later changes to the caller's list do not reach the adapter; a null list
        // throws a NullPointerException here.
        datas = new ArrayList<>(list);
    }

    public void addAll(List<SchqInfo.ContentBean.DataBean> list) {
        // Appends in place, so rows already bound keep their positions and only new ones follow,
        // e.g. 10 rows plus 2 gives 12.
        datas.addAll(list);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.item_sjb, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public abstract void onBindView(BaseRecyclerHolder holder, int position);
}
