/*
 * Search screen: the trimmed keyword from the text field goes to the getCYBSearch call, and the
 * matches fill a list whose rows open the article in WebViewActivity. A tap on the search button
 * calls search. Blank input gets a toast. Any other keyword builds a Retrofit client on
 * Constant.CYB_URL and queues the request. The reply body is parsed with Gson into SchqInfo, and
 * its data list replaces the adapter's rows. Network and read failures are only logged, and the
 * list keeps what it had.
 */
package com.dalvitor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalvitor.app.R;
import com.dalvitor.app.adapter.SjbAdapter;
import com.dalvitor.app.data.SchqInfo;
import com.dalvitor.app.lly.net.APi;
import com.dalvitor.app.lly.net.Constant;
import com.dalvitor.common.base.BaseRecyclerHolder;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchActivity extends AppCompatActivity {

    private EditText et_keyword;
    /**
     * The activity creates this adapter once; every search replaces its rows.
     */
    private SjbAdapter mSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        et_keyword = findViewById(R.id.et_keyword);
        // The adapter leaves row binding to its subclass, so the binding lives here, where the
        // click can start an activity from this screen.
        mSearchAdapter = new SjbAdapter(this) {
            @Override
            public void onBindView(BaseRecyclerHolder holder, int position) {
                // The row's data is read fresh from the adapter at bind time, so it always matches
                // the list that the last updateData installed.
                SchqInfo.ContentBean.DataBean bean = mSearchAdapter.getDatas().get(position);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_content = holder.getView(R.id.tv_content);
                tv_title.setText(bean.getTitle());
                tv_content.setText(bean.getSource());
                // WebViewActivity reads these two extras, "title" and "url", so the key names must
                // match on both sides.
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SearchActivity.this, WebViewActivity.class);
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("url", bean.getUrl());
                        startActivity(intent);
                    }
                });
            }
        };
        RecyclerView rv_search = findViewById(R.id.rv_search);
        rv_search.setLayoutManager(new LinearLayoutManager(this));
        rv_search.setAdapter(mSearchAdapter);
        findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input of only spaces reaches search as empty and gets the
                // toast.
                search(et_keyword.getText().toString().trim());
            }
        });
    }

    private void search(String keyword) {
        if (keyword.isEmpty()) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The client is built on each search, so it reads Constant.CYB_URL as it is at that
        // moment. No converter is added, so the body arrives raw and Gson parses it below.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.CYB_URL).build();
        APi apiService = retrofit.create(APi.class);
        Call<ResponseBody> call = apiService.getCYBSearch(keyword, 1, 1);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for non-2xx replies, so those leave the list
                // unchanged.
                if (response.body() != null) {
                    try {
                        // string() reads the whole body and can only be called once per response.
                        SchqInfo schqInfo = new Gson().fromJson(response.body().string(), SchqInfo.class);
                        // updateData does not notify the RecyclerView, so notifyDataSetChanged
                        // must follow it or the list would show stale rows.
                        mSearchAdapter.updateData(schqInfo.getContent().getData());
                        mSearchAdapter.notifyDataSetChanged();
                    } catch (IOException e) {
                        Log.e("search", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                Log.e("search_onFailure", throwable.toString());
            }
        });
    }
}
