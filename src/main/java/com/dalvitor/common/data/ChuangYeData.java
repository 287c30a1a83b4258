/*
 * Singleton store of built-in articles in two lists: cyData with one entry and qtData with two.
 * Both are filled once, in the private constructor. The getters hand out the field lists
 * themselves, so a change made through one caller is seen by every other.
 */
package com.dalvitor.common.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own short articles. Each content is the title, a ';', then the body.
 */
public class ChuangYeData {

    /**
     * Built when the class is initialised, so both lists are full before any getter can run.
     */
    public static final ChuangYeData INSTANCE = new ChuangYeData();

    private final List<CyData> cyData = new ArrayList<>();
    private final List<CyData> qtData = new ArrayList<>();

    private ChuangYeData() {
        // BannerTest expects the banner's fourth slide, position 3, to open this article, with its
        // title before the ';' and the body after it.
        cyData.add(new CyData("小本创业的四个起步建议;" +
                "先从自己熟悉的行业做起，熟悉的行业意味着更少的试错成本。\n\n" +
                "启动资金要留出半年的周转，不要把全部积蓄一次投入。\n\n" +
                "先做小规模的试卖，用真实的订单验证需求，再决定是否扩大。\n\n" +
                "记清每一笔收支，账目清楚才能及时发现问题。"));
        qtData.add(new CyData("社区团购的机会在哪里;" +
                "社区团购把附近居民的日常需求集中起来，由团长统一下单、统一配送。\n\n" +
                "想要做好，关键是选对品类：生鲜、日用品这类高频消费品最适合起步。"));
        qtData.add(new CyData("年轻人为什么爱上了露营;" +
                "露营让城市里的年轻人用不高的花费就能亲近自然。\n\n" +
                "对创业者来说，从装备租赁做起投入最小，也最容易积累第一批客户。"));
    }

    public List<CyData> getCyData() {
        return cyData;
    }

    public List<CyData> getQtData() {
        return qtData;
    }
}
