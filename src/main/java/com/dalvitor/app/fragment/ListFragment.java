/*
 * Shows a news list for whichever category tab is selected, under an auto-playing image banner,
 * with pull-to-refresh and load-more. initView builds the fixed tab table, requests page 1 of the
 * starting type, sets up the banner and the search entry, then adds the tabs. getInfo fetches one
 * page over Retrofit and parses it with Gson. A page-1 result rebuilds the adapter through
 * setAdapter, and any later page is appended. The shared fields mType and page link tab selection,
 * refresh and load-more, and a response for a type that is no longer current is dropped.
 */
package com.dalvitor.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dalvitor.app.R;
import com.dalvitor.app.activity.BannerDetailActivity;
import com.dalvitor.app.activity.SearchActivity;
import com.dalvitor.app.activity.WebViewActivity;
import com.dalvitor.app.adapter.SjbAdapter;
import com.dalvitor.app.data.SchqInfo;
import com.dalvitor.app.lly.net.APi;
import com.dalvitor.app.lly.net.Constant;
import com.dalvitor.common.base.BaseFragment;
import com.dalvitor.common.base.BaseRecyclerHolder;
import com.dalvitor.common.bean.LeftListBean;
import com.dalvitor.common.data.ChuangYeData;
import com.dalvitor.common.data.CyData;
import com.dalvitor.common.view.RoundCornerImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements OnBannerListener so that taps on banner slides arrive in OnBannerClick, which is
 * registered in initBanner.
 */
public class ListFragment extends BaseFragment implements OnBannerListener {

    /**
     * Set in onCreateView and used by initView for every view lookup, so initView must run after
     * onCreateView.
     */
    private View rootView;
    private RecyclerView mRecyclerView;
    /**
     * Assigned only in setAdapter, so it stays null until the first page-1 response arrives; the
     * append branch in getInfo depends on it being set.
     */
    private SjbAdapter mZiXunAdapter;
    ViewPager viewPager;
    Banner mBanner;
    String type, after;
    private SmartRefreshLayout mRefreshLayout;
    TabLayout mTabLayout;
    /**
     * Full article text passed to the detail screen when banner slide 0 is tapped.
     */
    String bannerContent01 = "当下10个最有创意的创业项目;" +
            "创业是创业者及创业搭档对他们拥有的资源或通过努力对能够拥有的资源进行优化整合，从而创造出更大经济或社会价值的过程。" +
            "创业是一种需要创业者及其创业搭档组织经营管理、运用服务、技术、器物作业的思考、推理和判断的行为。" +
            "下面为大家带来10个最有创意的创业项目，快来看看吧。\n" +
            "\n" +
            "　　创业的好点子Top1：出租光头\n" +
            "\n" +
            "　　提供自己头颅来卖广告。客户在他的光头上文上公司标志、广告或口号，因此可能创造了一种最奇怪的广告形式。理了光头，制作了广告牌，开始揽生意，随着社会的进步，现在广告越来越受到商家的重视，如果广告打得不显眼，很容易让人忘记。将广告打在头上，就会与众不同，这样一来会吸引广大市民的好奇心，很容易让人记住。\n" +
            "\n" +
            "　　创业的好点子Top2：民俗风情饰品店\n" +
            "\n" +
            "　　春节期间民俗风大盛，独具慧眼开家民俗用品专卖店，挖掘有丰富文化内涵的民俗产品，既能让人们的春节过得丰富多彩，20个无需学历技术小本创业项目推荐!同时也是另辟蹊径创业。在货品组织上，可以中国的民俗用品为主，如大红牡丹土布、蓝印花布、蜡染制品、苗绣背包等。此外，也可经营一些国外的民俗饰品或摆设，如泰国丝绸、尼泊尔银饰、越南木雕等，丰富商品种类。\n" +
            "\n" +
            "　　经营诀窍：经营民俗风情饰品店有两点很重要，一是知名度，建议多在当地的时尚媒体上露露脸，以吸引人气;二是店址选择很重要，最好选在时尚小店较为集中的地段或旅游点，才能保证客流量。此外，目前流行DIY风潮，经营者可考虑增加饰品设计或制作的服务，吸引一部分时尚人士。\n" +
            "\n" +
            "　　创业的好点子Top3：植物盆景店\n" +
            "\n" +
            "　　目前，香草盆景是一项前景诱人的产业，在花卉市场上还是奇缺的抢手货。随着人们保健意识的不断增强，香草盆景的市场将会越来越大，这一天然绿色无公害香味品，满足了人们返璞归真的心理。香草盆景可分为三类：第一类闻香类：中华香草、香水草、香兰草等;第二类闻香理气类：七里香、薰衣草、西洋甘菊等;第三类杀菌驱虫类：蚊净香草、香蜂花、藿香等。\n" +
            "\n" +
            "　　创业的好点子Top4：风刻硬材店\n" +
            "\n" +
            "　　碑石图文雕刻制品，如平面浮雕壁画、路碑、纪念碑、墓碑、牌匾等等，广泛用于建筑装饰、商业门店招牌、原先林、公墓及市政建设等。千百年来，原先石雕刻制品为大众所喜爱，但因其采用锤子、凿子的手工操作，加工时间长，20个无需学历技术小本创业项目推荐!劳动强度大，技艺要求高，远远无法满足当今雕刻制品量大、速度快、质量高、图文精细、规范等众多需求。\n" +
            "\n" +
            "　　近年来开发的数控、电脑、激光雕刻机组使雕刻又因具有投资高(少则几万元，多则几十万元)，体积大(只能固定经营)，材料大小有限制，技术难度大(必须懂得电脑才会变得快速)等众多因素制约。\n" +
            "\n" +
            "　　创业的好点子Top5：网上教育\n" +
            "\n" +
            "　　网络的发展也引发了教育领域的一场革命，远程教育受到学校的重视;也引起了学生们的兴趣，这就是现在正方兴未艾的虚拟大学。在互联网的帮助下，你可以不用去学校，坐在家中的电脑前就能拿到一张大学文凭，这得得益于电子图书和网络教室的出现。\n" +
            "\n" +
            "　　网络远和教育对于职业教育来说也是一个福音。大部分成年人白天要上班，晚上如果再去参加什么业余培训之类的活动对这些人的体力和意志都是一个考验。但有了网络之后，想接受培训就成为一件很容易的事了，也可以选择让哪些著名教授对你进行培训，网上学校并不需要占地面积很大的校舍，自然也不需要很大的基础建设投入，只要在网上建立自己的网站，聘请一些著名教授、专家到自己的网上学校来任教，再经过相关工商教育部门的批准就可以营业了，网上教育的巨大潜力正等待着那些有远见卓识者的垂青!\n" +
            "\n" +
            "　　创业的好点子Top6：豆浆商机\n" +
            "\n" +
            "　　现代人对健康的要求越来越高，而豆浆的好处更无需赘述。特别是现磨新鲜的豆浆更是受到人们的喜爱。现磨豆浆没有大家想象的那么复杂，无论什么口味的，其实都只有火候和原料调配比例上的差别，极易掌握。\n" +
            "\n" +
            "　　开豆浆店对于摊位的大小要求不高，如果你手头比较宽裕，可以开个专门的豆浆店，搭配早点来卖，更可自行研发不同口味的豆浆。如果资金紧缺，那么完全可以自己在家开个豆浆作坊，将做好的豆浆配送到其他早餐店或者在白领上班、学生上学的必经之处开个豆浆摊位。完成这些你只需要购买几个简单的设备即可\n" +
            "\n" +
            "　　创业的好点子Top7：宠物当“月老”\n" +
            "\n" +
            "　　“纯种迷你红贵宾GG，聪明伶俐，现已一岁多，该是交女朋友的时候了，希望有合适的'纯种贵宾MM速来征婚哦。”一岁多就要征婚?仔细看才知道，原来这是为宠物“征婚”。出生于1984年的周文博就是它们的“月老”。\n" +
            "\n" +
            "　　宠物族这个群体相对稳定、人数不少，且经济基础雄厚，都很舍得在宠物身上花钱。所以“宠物红娘”这个创业点子不愁没有市场。据周介绍，在其网站的促成下，有个山西的藏獒主人就不远千里飞赴厦门。\n" +
            "\n" +
            "　　创业的好点子Top8：离婚公司\n" +
            "\n" +
            "　　近年来，上海市出现了一种专门从事婚姻评估的离婚公司，专为正在离婚的夫妇提供服务。公司主要业务是为准备离婚的夫妻进行婚姻评估，提供法律咨询，同时还为刚刚离婚的人士进行心理诊断。\n" +
            "\n" +
            "　　创业的好点子Top9：宠物殡仪\n" +
            "\n" +
            "　　在广州，有一家专门为宠物提供殡仪服务的“殡仪馆”。首先是上门收集宠物的照片、玩具等遗物，把宠物的尸体运回店里，由专门的美容师为其化妆。然后布置灵堂，举行入棺仪式。最后，再运出择地安葬。这项服务深受一些宠物爱好者的喜爱。\n" +
            "\n" +
            "　　创业的好点子Top10：声音美容\n" +
            "\n" +
            "　　传统的形象美容已越来越不能满足现代人的生活需求，改善声音正在成为人们重塑形象的追求。目前在一些地方出现的声音美容，主要是让专业人员教会人们如何控制和护理声音。如在什么时候如何处理语调、哪个地方应注意口型的变化等等。在做声音美容的顾客中，一般以节目主持人和学生、教师以及公关接待人员居多。\n" +
            "\n";
    /**
     * Pairs of tab title and the type string sent to the API; the list order gives the tab order
     * and each tab's tag index.
     */
    private ArrayList<LeftListBean> topList = new ArrayList<LeftListBean>();
    /**
     * Starts at "1029", the "快讯" entry, the first tab.
     */
    String mType = "1029";
    /**
     * Last page loaded successfully. Refresh and tab selection reset it to 1, and getInfo stores
     * page_num here only on success. Example: after page 3 loads, page is 3 and load-more asks for
     * 4; if that request fails, page stays 3 and the next load-more asks for 4 again.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the attach flag has no effect, so the inflated layout itself is
        // returned and kept for initView.
        rootView = inflater.inflate(R.layout.fragment_list, null, true);
        return rootView;
    }


    @Override
    public void initView() {
        mTabLayout = rootView.findViewById(R.id.tablayout);
        // These two ids come from the org.devio.hi.ui resource class, so fragment_list must
        // contain views with those ids.
        mRecyclerView = rootView.findViewById(org.devio.hi.ui.R.id.mRecyclerView);
        mRefreshLayout = rootView.findViewById(org.devio.hi.ui.R.id.mRefreshLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        mBanner = rootView.findViewById(R.id.mBanner);

        // onTabSelected finds the type by comparing titles, so titles must be unique; a repeated
        // title would start one request per match.
        topList.add(new LeftListBean("快讯", "1029", true));
        topList.add(new LeftListBean("推荐", "0", false));
        topList.add(new LeftListBean("生意", "72", false));
        topList.add(new LeftListBean("独角兽", "30", false));
        topList.add(new LeftListBean("巨头", "88", false));
        topList.add(new LeftListBean("职场", "92", false));
        topList.add(new LeftListBean("学习", "1002", false));
        topList.add(new LeftListBean("生活", "95", false));
        topList.add(new LeftListBean("出行", "52", false));
        topList.add(new LeftListBean("文娱", "62", false));
        topList.add(new LeftListBean("金融", "58", false));
        topList.add(new LeftListBean("区块链", "82", false));

        // First load happens before any tab exists; it uses the initial mType, and because it is
        // page 1 the result goes through setAdapter.
        getInfo(mType, 1);
        initBanner();
        rootView.findViewById(R.id.ll_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        // Tabs are built last, in topList order, after the first request is already in flight.
        inTopList();


    }

    /**
     * Builds four slides. The image list mixes a drawable resource id with URL strings, which is
     * why it is typed as Object and drawn by MyLoader. Only the first title is non-empty. Slide
     * positions 0 to 3 match the cases in OnBannerClick, and slides advance every 3000 ms.
     */
    private void initBanner() {
        ArrayList<Object> storeImages = new ArrayList<>();
        ArrayList<String> storeTitle = new ArrayList<>();
        storeImages.add(R.mipmap.banner_02);
        storeImages.add("https://www.qncyw.com/upload/2021/07/01/20210701161656689953.png");
        storeImages.add("https://www.qncyw.com/upload/2021/08/17/20210817165217994175.jpg");
        storeImages.add("https://www.qncyw.com/upload/2021/07/23/20210723083155884671.jpg");

        storeTitle.add("精选海量创业项目点击进入");
        storeTitle.add("");
        storeTitle.add("");
        storeTitle.add("");
        mBanner.setBannerStyle(2);
        mBanner.setImageLoader(new MyLoader());
        mBanner.setImages(storeImages);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setBannerTitles(storeTitle);
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6)
                .setOnBannerListener(this)
                .start();

    }

    //设置轮播要显示的图片view
    private class MyLoader extends ImageLoader {
        /**
         * Glide's load takes the raw Object, so both the Integer resource id of slide 0 and the
         * URL strings of slides 1 to 3 are handled; centerInside fits the whole image in the view
         * without cropping.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path)
                    .centerInside()
                    .into(imageView);

        }
    }


    @Override
    public void OnBannerClick(int position) {
        List<CyData> cyData = ChuangYeData.INSTANCE.getCyData();
        List<CyData> qtData = ChuangYeData.INSTANCE.getQtData();
        if (position == 0) {
            Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
            intent.putExtra("content", bannerContent01);
            getActivity().startActivity(intent);
        }
        if (position == 1) {
            Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
            intent.putExtra("content", qtData.get(0).getContent());
            getActivity().startActivity(intent);
        }
        if (position == 2) {
            Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
            intent.putExtra("content", qtData.get(1).getContent());
            getActivity().startActivity(intent);
        }
        if (position == 3) {
            Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
            intent.putExtra("content", cyData.get(0).getContent());
            getActivity().startActivity(intent);
        }
    }

    /**
     * Creates a new anonymous adapter on every call and discards the old one along with its items;
     * this is how tab switches and refreshes clear the list before the new page is shown.
     */
    private void setAdapter(List<SchqInfo.ContentBean.DataBean> list) {
        mZiXunAdapter = new SjbAdapter(getActivity()) {
            @Override
            public void onBindView(BaseRecyclerHolder holder, int position) {
                // Reads the item from the adapter's own data rather than from the list parameter,
                // so items appended later by load-more are bound as well.
                SchqInfo.ContentBean.DataBean bean = mZiXunAdapter.getDatas().get(position);
                CardView card = holder.getView(R.id.ll_item);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_content = holder.getView(R.id.tv_content);
                RoundCornerImageView picUrl = holder.getView(R.id.picUrl);
                RoundCornerImageView picUrl2 = holder.getView(R.id.picUrl2);
                RoundCornerImageView picUrl3 = holder.getView(R.id.picUrl3);
                RoundCornerImageView picUrl4 = holder.getView(R.id.picUrl4);
                LinearLayout ll_ivlist = holder.getView(R.id.ll_ivlist);
                tv_title.setText(bean.getTitle());
                // each item is shown three hours older than the one before it
                String dateToString = SchqFragment.getDateToString(System.currentTimeMillis() - position * 3 * DateUtils.HOUR_IN_MILLIS, "yyyy-MM-dd");
                String source = bean.getSource();
                // One source name is shown under a different label; every other source is shown
                // unchanged.
                if (source.equals("创业家")) {
                    source = "创业优股";
                }
                // Example: the item at position 8 has 8 × 3 = 24 hours subtracted, so it shows the
                // date one day before the current time.
                tv_content.setText(source + " " + dateToString);
                // Picks a thumbnail layout from the list size. With 0 both image areas are hidden,
                // with 1 there is a single cropped image with an error placeholder, and with 3
                // there is a row of three. Only these three counts change the views.
                List<String> thumb = bean.getThumb();
                if (thumb.size() == 0) {
                    picUrl.setVisibility(View.GONE);
                    ll_ivlist.setVisibility(View.GONE);
                }
                if (thumb.size() == 1) {
                    picUrl.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(thumb.get(0))
                            .error(R.mipmap.bg_home_defult)
                            .centerCrop()
                            .into(picUrl);
                    ll_ivlist.setVisibility(View.GONE);
                }
                if (thumb.size() == 3) {
                    picUrl.setVisibility(View.GONE);
                    ll_ivlist.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(thumb.get(0)).centerCrop().into(picUrl2);
                    Glide.with(getActivity()).load(thumb.get(1)).centerCrop().into(picUrl3);
                    Glide.with(getActivity()).load(thumb.get(2)).centerCrop().into(picUrl4);
                }
                // A card tap opens the article in WebViewActivity, passing the item's title and
                // url.
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("url", bean.getUrl());
                        startActivity(intent);
                    }
                });
            }


        };
        // Data is loaded into the adapter before it is attached, so the first layout pass already
        // has the rows.
        mZiXunAdapter.updateData(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mZiXunAdapter);
        mZiXunAdapter.notifyDataSetChanged();
    }

    @Override
    public void setListener() {
        // Waits 500 ms on a Handler for the current thread's looper, then reloads page 1 of the
        // current type; the page-1 result rebuilds the adapter.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getInfo(mType, page);
                    }
                }, 500);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page moves on only once the next page has loaded.
                getInfo(mType, page + 1);
            }
        });
    }


    private void getInfo(String ctype, int page_num) {
        // No converter factory is added, so the call returns a raw ResponseBody and the JSON is
        // parsed by hand with Gson below. The two fixed arguments are passed unchanged on every
        // request.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.CYB_URL).build();
        APi apiService = retrofit.create(APi.class);
        Call<ResponseBody> call = apiService.getCYBinfo(ctype, "0", 0, page_num);
        //得到call对象后，可以进行网络请求返回
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both indicators are stopped before the stale check, so the spinner also ends
                // when the result is discarded.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Drops results for a type the user has left. Example: a request for "72" is in
                // flight, then the "30" tab is chosen; when the "72" response arrives, mType is
                // "30", so it returns here.
                if (!ctype.equals(mType)) {
                    return;
                }
                // With no body nothing changes, and page keeps its old value.
                if (response != null && response.body() != null) {
                    try {
                        // string() reads the whole body and can throw IOException, which the catch
                        // below logs.
                        String json = response.body().string();
                        Log.e("jsonllycyyg", json);
                        Gson gson = new Gson();
                        SchqInfo schqInfo = gson.fromJson(json, SchqInfo.class);
                        List<SchqInfo.ContentBean.DataBean> data = schqInfo.getContent().getData();
                        // Page 1 replaces the list; any other page is appended to the existing
                        // adapter.
                        if (page_num == 1) {
                            setAdapter(data);
                        } else {
                            mZiXunAdapter.addAll(data);
                            mZiXunAdapter.notifyDataSetChanged();
                        }
                        // Recorded only after the data has been applied, so a failed or dropped
                        // request never advances paging.
                        page = page_num;
                    } catch (IOException e) {
                        Log.e("jsonllycyyg", e.toString());
                        e.printStackTrace();
                    }
                }
            }

            //请求失败时回调
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // page is left unchanged, so the next load-more retries the same page number.
                Log.e("jsonlly_onFailure", throwable.toString());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Adds one tab per topList entry, tagged with its index. The indicator height of 0 hides the
     * underline, and scrollable mode lets the twelve tabs overflow the screen width.
     */
    private void inTopList() {
        for (int i = 0; i < topList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setTag(i);
            tab.setText(topList.get(i).getTitle());
            mTabLayout.addTab(tab);
        }
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // 设置Tab监听事件
        mTabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab resets paging to 1, so its result replaces the list through
                // setAdapter instead of appending.
                String tabTitle = tab.getText().toString();
                after = "";
                page = 1;
                // Matches on the tab's title text rather than its tag, then requests page 1 of the
                // matching type.
                for (int i = 0; i < topList.size(); i++) {
                    LeftListBean topListBean = topList.get(i);
                    if (tabTitle.equals(topListBean.getTitle())) {
                        mType = topListBean.getType();
                        getInfo(mType, page);
                    }

                }

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

}
