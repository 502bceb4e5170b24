/*
 * Loads template (express) ads from the TT ad SDK and places them either into list adapters or
 * straight into a container view. Each list loader sizes its request from the list length, renders
 * every returned ad, hands each one to the first placeholder row that still lacks an ad, and
 * refreshes the adapter when a render succeeds. The single loaders instead append the rendered
 * view to a given container and bind a dislike callback that empties it. Every loader on one
 * instance shares the key counter, the ad map, the rendered-view map and the shown-ad count.
 * TTAdManagerHolder.init must run before construction, and no loader may be called after
 * release(), which destroys the stored ads and clears the native loader.
 */
package com.briviza.poetry.utils.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.homemodule.adadapter.AdScriptureAdapter;
import com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.homemodule.mode.ScriptureListInfo;
import com.briviza.poetry.mymodule.adadapter.AdReadHistoryAdapter;
import com.briviza.poetry.mymodule.mode.ReadHistoryInfo;
import com.briviza.poetry.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * @desc 广告加载类
 */
public class AdUtil {

    /**
     * Manager taken from TTAdManagerHolder in the constructor and set to null by release().
     */
    public TTAdManager ttAdManager;
    /**
     * Loader that every load method calls; it is null after release(), so any load after release()
     * fails.
     */
    private TTAdNative mTTAdNative;
    /**
     * The load methods and bindDislike cast this to Activity, so the constructor must be given an
     * Activity, not just any Context.
     */
    public Context context;
    /**
     * List ads and single ads use keys from ttAdpos. release() destroys every ad
     * stored here.
     */
    private SparseArray<TTNativeExpressAd> mTTNativeExpressAdMap = new SparseArray<>();//展示的广告对象集合
    /**
     * Key counter for mTTNativeExpressAdMap. Every stored ad increments it before use, so keys
     * start at 2: the first two ads this instance stores get keys 2 and 3, whichever loader
     * fetched them.
     */
    private int ttAdpos = 1;//广告中查找定位
    /**
     * Rendered ad views keyed by their hashCode. The list render callbacks look a view up here to
     * tell its first successful render from a later one, and add it afterwards.
     */
    private SparseArray<View> adView = new SparseArray<>();// 广告view的id  view
    /**
     * Counts list renders that caused a full notifyDataSetChanged. It is shared by all four list
     * loaders and never reset, so only the first two successful list renders of this instance, in
     * any lists, do a full refresh.
     */
    private int showAdCount = 0;//界面中已经展示广告的个数

    /**
     * The TT SDK must already be initialised, because initListAd calls TTAdManagerHolder.get(),
     * which throws a RuntimeException otherwise.
     */
    public AdUtil(Context context) {
        this.context = new WeakReference<>(context).get();
        initListAd();
    }

    /**
     * 动态渲染时dislike事件
     */
    private void bindDislike(TTNativeExpressAd ad, ViewGroup viewGroup, boolean customStyle) {
        // The dislike UI is attached to the Activity cast from context. Choosing any dislike
        // reason removes every child of the given group, taking away the ad view and anything else
        // in it.
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                viewGroup.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 列表中广告
     */
    private void initListAd() {
        //step2:创建TTAdNative对象
        ttAdManager = TTAdManagerHolder.get();
        // The native loader is built from the application context rather than from the Activity
        // held in context.
        mTTAdNative = ttAdManager.createAdNative(context.getApplicationContext());
    }

    /**
     * 加载发现精品列表中的广告
     */
    public void loadFindListAd(List<FindHomeInfo.OriginaLlistBean> mData, AdFindBoutiqueAdapter mAdapter) {

        // The request size grows with list length in steps of AppUtils.getListAdCount(): fewer
        // rows than one step ask for 0 ads, fewer than two steps ask for 1, otherwise 2. With a
        // step of 10, 9 rows give 0, 15 rows give 1 and 25 rows give 2.
        int adCount;
        if (mData.size() < AppUtils.getListAdCount()) {
            adCount = 0;
        } else {
            if (mData.size() < AppUtils.getListAdCount() * 2) {
                adCount = 1;
            } else
                adCount = 2;
        }

        //模板
        float expressViewWidth = AppUtils.getDeviceWidth((Activity) context);
        // px2Dip turns the device width from pixels into the unit passed as the express view
        // width; the height is passed as 0.
        expressViewWidth = AppUtils.px2Dip(expressViewWidth);

        // Image size and express width are set per request; setAdCount receives the 0, 1 or 2
        // chosen above.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setAdCount(adCount)
                .build();

        // Results arrive asynchronously in this listener; a failure is only logged, so the
        // placeholder rows stay without ads.
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.i("广告获取失败原因：" + message + "  code==" + code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result, or a null adapter, ends the callback before any key is
                // taken or any ad is stored.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (mAdapter == null) return;

                // For each ad: take a new key, start rendering, store the ad so release() can
                // destroy it, then attach it to a placeholder row.
                for (int i = 0; i < ads.size(); i++) {
                    ttAdpos += 1;
                    TTNativeExpressAd ad = ads.get(i);
                    ad.render();
                    mTTNativeExpressAdMap.put(ttAdpos, ads.get(i));
                    // 把广告放到第一个还没有广告的占位条目上
                    for (int m = 0; m < mAdapter.getData().size(); m++) {
                        // A placeholder here is a row whose id is empty and which holds no ad yet.
                        // If no such row is left, the ad stays in the map but no row shows it.
                        if (TextUtils.isEmpty(mAdapter.getData().get(m).getId()) && mAdapter.getData().get(m).getTtNativeExpressAd() == null) {
                            mAdapter.getData().get(m).setTtNativeExpressAd(ads.get(i));
                            break;
                        }
                    }

                    // The interaction listener is set after render() has already been called on
                    // this ad.
                    ads.get(i).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // The first two successful renders of this instance redraw the whole
                            // adapter. Later ones notify only placeholder rows, with payload "1"
                            // and the position shifted by the header count: with one header, the
                            // row at data index 4 is adapter position 5. The adView check does not
                            // depend on m, so a view seen before notifies no rows, and a new view
                            // notifies every placeholder row.
                            if (showAdCount < 2) {
                                showAdCount++;
                                mAdapter.notifyDataSetChanged();
                                KLog.i("添加列表广告=============================");
                            } else {
                                for (int m = 0; m < mAdapter.getData().size(); m++) {
                                    if (TextUtils.isEmpty(mAdapter.getData().get(m).getId()) && adView.get(view.hashCode()) == null) {
                                        mAdapter.notifyItemChanged(m + mAdapter.getHeaderLayoutCount(), "1");
                                    }
                                }
                            }
                            // Recording the view after the checks makes any later render success
                            // of the same view count as a repeat.
                            adView.put(view.hashCode(), view);
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as loadFindListAd for poetry search results, except that a placeholder row is one
     * with an empty title and the log line is written once per notified row.
     */
    public void loadListAd(List<PublicPoetryDetailInfo> mData, TempSearchResultAdapter mAdapter) {

        int adCount2;
        // Same count rule as loadFindListAd: 0 ads below one step of getListAdCount(), 1 below two
        // steps, otherwise 2.
        if (mData.size() < AppUtils.getListAdCount()) {
            adCount2 = 0;
        } else {
            if (mData.size() < AppUtils.getListAdCount() * 2) {
                adCount2 = 1;
            } else
                adCount2 = 2;
        }

        //模板
        float expressViewWidth = AppUtils.getDeviceWidth((Activity) context);
        expressViewWidth = AppUtils.px2Dip(expressViewWidth);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setAdCount(adCount2)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.i("广告获取失败原因：" + message + "  code==" + code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (mAdapter == null) return;

                for (int i = 0; i < ads.size(); i++) {
                    ttAdpos += 1;
                    TTNativeExpressAd ad = ads.get(i);
                    ad.render();
                    mTTNativeExpressAdMap.put(ttAdpos, ads.get(i));
                    for (int m = 0; m < mAdapter.getData().size(); m++) {
                        // An empty title, not an empty id, marks the placeholder row for this
                        // adapter.
                        if (TextUtils.isEmpty(mAdapter.getData().get(m).getTitle()) && mAdapter.getData().get(m).getTtNativeExpressAd() == null) {
                            mAdapter.getData().get(m).setTtNativeExpressAd(ads.get(i));
                            break;
                        }
                    }

                    ads.get(i).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // showAdCount is shared with the other list loaders, so if two renders
                            // already happened in another list, this list only gets per-row
                            // notifications.
                            if (showAdCount < 2) {
                                showAdCount++;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                for (int m = 0; m < mAdapter.getData().size(); m++) {
                                    if (TextUtils.isEmpty(mAdapter.getData().get(m).getTitle()) && adView.get(view.hashCode()) == null) {
                                        mAdapter.notifyItemChanged(m + mAdapter.getHeaderLayoutCount(), "1");
                                        // Logged once for each placeholder row notified.
                                        KLog.i("添加列表广告=============================");
                                    }
                                }
                            }
                            adView.put(view.hashCode(), view);
                        }
                    });
                }
            }
        });
    }


    /**
     * Same flow as loadListAd for read-history rows, with a log of how many ads came back. Here
     * the ad is attached to a row before render() is called and before it is stored in the map.
     */
    public void loadReadHistoryListAd(List<ReadHistoryInfo.ReadRecordBean> mData, AdReadHistoryAdapter mAdapter) {

        int adCount3;
        if (mData.size() < AppUtils.getListAdCount()) {
            adCount3 = 0;
        } else {
            if (mData.size() < AppUtils.getListAdCount() * 2) {
                adCount3 = 1;
            } else
                adCount3 = 2;
        }

        //模板
        float expressViewWidth = AppUtils.getDeviceWidth((Activity) context);
        expressViewWidth = AppUtils.px2Dip(expressViewWidth);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setAdCount(adCount3)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.i("广告获取失败原因：" + message + "  code==" + code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // Logged before the adapter check, so the count appears even when the adapter is
                // null.
                KLog.i("广告获取成功：" + ads.size());

                if (mAdapter == null) return;

                for (int i = 0; i < ads.size(); i++) {
                    ttAdpos += 1;

                    // The row gets the ad before rendering starts; the placeholder test is again
                    // an empty title with no ad yet.
                    for (int m = 0; m < mAdapter.getData().size(); m++) {
                        if (TextUtils.isEmpty(mAdapter.getData().get(m).getTitle()) && mAdapter.getData().get(m).getTtNativeExpressAd() == null) {
                            mAdapter.getData().get(m).setTtNativeExpressAd(ads.get(i));
                            break;
                        }
                    }

                    ads.get(i).render();
                    // Stored under the key taken at the top of this loop pass, so release() can
                    // destroy it.
                    mTTNativeExpressAdMap.put(ttAdpos, ads.get(i));

                    ads.get(i).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // The same two-full-refresh budget applies, counted across every list
                            // this instance has loaded.
                            if (showAdCount < 2) {
                                showAdCount++;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                for (int m = 0; m < mAdapter.getData().size(); m++) {
                                    if (TextUtils.isEmpty(mAdapter.getData().get(m).getTitle()) && adView.get(view.hashCode()) == null) {
                                        mAdapter.notifyItemChanged(m + mAdapter.getHeaderLayoutCount(), "1");
                                    }
                                }
                            }

                            adView.put(view.hashCode(), view);
                        }
                    });
                }
            }
        });
    }


    /**
     * 诗词详情列表 下方广告
     */
    public void loadScriptureListAd(List<ScriptureListInfo.BooklistBean> mData, AdScriptureAdapter mAdapter) {

        // Same count rule as the other list loaders; see loadFindListAd for a worked example.
        int adCount4;
        if (mData.size() < AppUtils.getListAdCount()) {
            adCount4 = 0;
        } else {
            if (mData.size() < AppUtils.getListAdCount() * 2) {
                adCount4 = 1;
            } else
                adCount4 = 2;
        }

        //模板
        float expressViewWidth = AppUtils.getDeviceWidth((Activity) context);
        expressViewWidth = AppUtils.px2Dip(expressViewWidth);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setAdCount(adCount4)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.i("广告获取失败原因：" + message + "  code==" + code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (mAdapter == null) return;

                for (int i = 0; i < ads.size(); i++) {
                    ttAdpos += 1;
                    TTNativeExpressAd ad = ads.get(i);
                    ad.render();
                    mTTNativeExpressAdMap.put(ttAdpos, ads.get(i));
                    for (int m = 0; m < mAdapter.getData().size(); m++) {
                        // Rows with an empty title and no ad are the placeholders for scripture
                        // lists.
                        if (TextUtils.isEmpty(mAdapter.getData().get(m).getTitle()) && mAdapter.getData().get(m).getTtNativeExpressAd() == null) {
                            mAdapter.getData().get(m).setTtNativeExpressAd(ads.get(i));
                            break;
                        }
                    }

                    ads.get(i).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // Once two full refreshes have happened on this instance, only
                            // placeholder rows are notified, with payload "1".
                            if (showAdCount < 2) {
                                showAdCount++;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                for (int m = 0; m < mAdapter.getData().size(); m++) {
                                    if (TextUtils.isEmpty(mAdapter.getData().get(m).getTitle()) && adView.get(view.hashCode()) == null) {
                                        mAdapter.notifyItemChanged(m + mAdapter.getHeaderLayoutCount(), "1");
                                        KLog.i("添加列表广告=============================");
                                    }
                                }
                            }
                            adView.put(view.hashCode(), view);
                        }
                    });
                }
            }
        });
    }


    /**
     * 加载单个view
     */
    public void loadSingleAd(ViewGroup container) {
        //模板
        float expressViewWidth = AppUtils.getDeviceWidth((Activity) context);
        // Single ads use the same width as list ads but always request exactly one ad.
        expressViewWidth = AppUtils.px2Dip(expressViewWidth);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setAdCount(1)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.i("广告获取失败原因：" + message + "  code==" + code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the result is used.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.render();
                // Each single ad gets its own key, so every one is destroyed by release().
                ttAdpos += 1;
                // Storing it lets release() destroy the ad along with the list ads.
                mTTNativeExpressAdMap.put(ttAdpos, ads.get(0));
                /*动态渲染时dislike事件*/
                bindDislike(ad, container, true);
                ads.get(0).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Each successful render appends the view to the container; the dislike
                        // callback bound above is what empties the container.
                        container.addView(view);
                        // Single ads are recorded in adView but never change showAdCount.
                        adView.put(view.hashCode(), view);
                    }
                });
            }
        });
    }

    /**
     * 加载单个view
     */
    public void loadSingleBigAd(ViewGroup container) {
        //模板
        float expressViewWidth = AppUtils.getDeviceWidth((Activity) context);
        // Differs from loadSingleAd only in the code id string set on the slot.
        expressViewWidth = AppUtils.px2Dip(expressViewWidth);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BIG_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setAdCount(1)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.i("广告获取失败原因：" + message + "  code==" + code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.render();
                // As in loadSingleAd, each big ad gets its own key in the map.
                ttAdpos += 1;
                // The key comes from the same counter as every other ad of this instance.
                mTTNativeExpressAdMap.put(ttAdpos, ads.get(0));
                /*动态渲染时dislike事件*/
                bindDislike(ad, container, true);
                ads.get(0).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // As in loadSingleAd, every render success appends the view to the
                        // container.
                        container.addView(view);
                        adView.put(view.hashCode(), view);
                    }
                });
            }
        });
    }



    /**
     * Walks the map by index with keyAt and destroys each stored ad, then clears the manager and
     * loader. No load method may be called afterwards, since each one uses mTTNativeExpressAd's
     * loader mTTAdNative.
     */
    public void release() {
        // The null and size checks let release() run when no ad was ever loaded.
        if (mTTNativeExpressAdMap != null && mTTNativeExpressAdMap.size() > 0) {
            for (int i = 0; i < mTTNativeExpressAdMap.size(); i++) {
                // Reading by index reaches every key, however sparse.
                TTNativeExpressAd ad = mTTNativeExpressAdMap.get(mTTNativeExpressAdMap.keyAt(i));
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
        ttAdManager = null;
        mTTAdNative = null;
    }
}
