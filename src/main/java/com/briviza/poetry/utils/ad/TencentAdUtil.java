/*
 * Loads native express ads and places them either into list adapters or directly into a ViewGroup.
 * Each list loader picks 0, 1 or 2 ads from the list length and builds or reuses one shared ad
 * manager tied to its adapter. It attaches each loaded ad to the first data item with an empty
 * title and no ad view, renders it, and refreshes the adapter when rendering succeeds. The single
 * loaders build a fresh manager on each call and add the rendered view to the given container.
 * Every loaded view is kept in a SparseArray so release() can destroy them, and release() also
 * drops the manager so the next load builds a new one.
 */
package com.briviza.poetry.utils.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.homemodule.adadapter.AdScriptureAdapter;
import com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.homemodule.mode.ScriptureListInfo;
import com.briviza.poetry.mymodule.adadapter.AdReadHistoryAdapter;
import com.briviza.poetry.mymodule.mode.ReadHistoryInfo;
import com.briviza.poetry.utils.AppUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;

public class TencentAdUtil {
    /**
     * The one ad manager shared by all loaders; whichever loader built it last owns it, and its
     * listener is bound to that loader's adapter or container.
     */
    private NativeExpressAD mADManager;

    /**
     * The adapter whose listener the current manager was built with, or null when the manager
     * came from a single-ad loader.
     */
    private Object mListAdapter;

    /**
     * Context passed to every NativeExpressAD built in this class.
     */
    public Context context;

    /**
     * Counts render successes from the list loaders of this instance; the first two cause a full
     * adapter refresh, later ones a per-item refresh.
     */
    private int showAdCount = 0;

    /**
     * Every ad view loaded by any loader, keyed by the view's hashCode, so release() can destroy
     * them; a view put again under the same key keeps a single entry.
     */
    private SparseArray<NativeExpressADView> mNativeExpressADViewMap = new SparseArray<>();


    /**
     * The context read back from the weak reference is stored in the public field and used for
     * each ad manager built later.
     */
    public TencentAdUtil(Context mContext) {
        WeakReference<Context> contextWeakReference = new WeakReference<>(mContext);
        context = contextWeakReference.get();
    }

    /**
     * Requests ads for the find list. A change of adapter drops the manager so the new one gets a
     * listener bound to this adapter; mList only decides how many ads to ask for, while placement
     * scans the adapter's own data.
     */
    public void loadFindListAd(List<FindHomeInfo.OriginaLlistBean> mList, final AdFindBoutiqueAdapter mAdFindBoutiqueAdapter) {
        if (mListAdapter != mAdFindBoutiqueAdapter) {
            mADManager = null;
            mListAdapter = mAdFindBoutiqueAdapter;
        }
        // Number of ads to request depends on how many list pages are filled
        int num = 0;
        // With getListAdCount() returning 10, a list of 9 items asks for 0 ads, 15 items for 1,
        // and 20 or more for 2, so the count is capped at 2 however long the list grows.
        if (mList.size() < AppUtils.getListAdCount()) {
            num = 0;
        } else if (mList.size() < 2 * AppUtils.getListAdCount()) {
            num = 1;
        } else {
            num = 2;
        }

        // -1 and -2 are the SDK's full-width and auto-height size values, so the ad spans the row
        // and takes its own height.
        ADSize mListADSize = new ADSize(-1, -2);

        // The manager is built only when none exists for this adapter, so later calls with the
        // same adapter reuse it and its listener until release() clears it. A manager left by
        // another adapter, loadSingleAd or loadSingleBigAd is replaced.
        if (mADManager == null) {
            mADManager = new NativeExpressAD(context, mListADSize, "YOUR_TENCENT_APP_ID", "YOUR_LIST_POS_ID", new NativeExpressAD.NativeExpressADListener() {

                public void onNoAD(AdError adError) {

                }

                // Runs once the requested ads arrive; each ad is rendered and stored in the view
                // map even when no free placeholder item exists, in which case it is attached to
                // no item.
                public void onADLoaded(List<NativeExpressADView> adViews) {

                    for (int i = 0; i < adViews.size(); i++) {
                        // Attach the ad to the first empty placeholder item
                        for (int j = 0; j < mAdFindBoutiqueAdapter.getData().size(); j++) {
                            // An item counts as free only while its title is empty and it holds no
                            // ad view, so successive ads fill different items in list order.
                            if (TextUtils.isEmpty(mAdFindBoutiqueAdapter.getData().get(j).getTitle()) && mAdFindBoutiqueAdapter.getData().get(j).getNativeExpressADView() == null) {
                                mAdFindBoutiqueAdapter.getData().get(j).setNativeExpressADView(adViews.get(i));
                                break;
                            }
                        }
                        // render() reports back through onRenderSuccess or onRenderFail on this
                        // same listener, which is where the list gets refreshed.
                        adViews.get(i).render();

                        mNativeExpressADViewMap.put(adViews.get(i).hashCode(), adViews.get(i));
                    }
                }

                // The adapter is refreshed here rather than in onADLoaded, once the view has
                // rendered.
                public void onRenderSuccess(NativeExpressADView adView) {


                    // While fewer than two renders have succeeded, the whole list is rebound;
                    // after that only items holding this exact view are notified. For example, the
                    // first two successes call notifyDataSetChanged, and the third finds its item
                    // at data index 5 and, with one header, notifies position 6.
                    if (showAdCount < 2) {
                        showAdCount++;
                        mAdFindBoutiqueAdapter.notifyDataSetChanged();
                    } else {
                        for (int j = 0; j < mAdFindBoutiqueAdapter.getData().size(); j++) {
                            if (TextUtils.isEmpty(mAdFindBoutiqueAdapter.getData().get(j).getTitle()) && mAdFindBoutiqueAdapter.getData().get(j).getNativeExpressADView() == adView) {
                                // Data indices are shifted by the header count to become adapter
                                // positions, and the payload "1" lets the adapter do a partial
                                // bind of that item. The loop does not break, so every item
                                // holding this view is notified.
                                mAdFindBoutiqueAdapter.notifyItemChanged(j + mAdFindBoutiqueAdapter.getHeaderLayoutCount(), "1");
                                KLog.i("\u6dfb\u52a0\u5217\u8868\u5e7f\u544a=============================");
                            }
                        }

                    }

                }

                public void onRenderFail(NativeExpressADView adView) {

                }

                public void onADExposure(NativeExpressADView adView) {
                }

                public void onADClicked(NativeExpressADView adView) {
                }

                public void onADClosed(NativeExpressADView adView) {

                }

                public void onADLeftApplication(NativeExpressADView adView) {
                }

                public void onADOpenOverlay(NativeExpressADView adView) {
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView adView) {

                }
            });
        }

        // These settings are applied on every call, to a reused manager too, before loadAD starts
        // the request.
        mADManager.setMinVideoDuration(0);
        mADManager.setMaxVideoDuration(0);
        mADManager.loadAD(num);
    }

    /**
     * Same flow as loadFindListAd, bound to the search result adapter; switching from any other
     * adapter or from a single loader makes a new manager.
     */
    public void loadPoetryListAd(List<PublicPoetryDetailInfo> mList, final TempSearchResultAdapter mSearchResultAdapter) {
        if (mListAdapter != mSearchResultAdapter) {
            mADManager = null;
            mListAdapter = mSearchResultAdapter;
        }
        // Number of ads to request depends on how many list pages are filled
        int num = 0;
        if (mList.size() < AppUtils.getListAdCount()) {
            num = 0;
        } else if (mList.size() < 2 * AppUtils.getListAdCount()) {
            num = 1;
        } else {
            num = 2;
        }

        ADSize mListADSize = new ADSize(-1, -2);

        if (mADManager == null) {
            mADManager = new NativeExpressAD(context, mListADSize, "YOUR_TENCENT_APP_ID", "YOUR_LIST_POS_ID", new NativeExpressAD.NativeExpressADListener() {

                public void onNoAD(AdError adError) {

                }

                public void onADLoaded(List<NativeExpressADView> adViews) {

                    for (int i = 0; i < adViews.size(); i++) {
                        // Attach the ad to the first empty placeholder item
                        for (int j = 0; j < mSearchResultAdapter.getData().size(); j++) {
                            if (TextUtils.isEmpty(mSearchResultAdapter.getData().get(j).getTitle()) && mSearchResultAdapter.getData().get(j).getNativeExpressADView() == null) {
                                mSearchResultAdapter.getData().get(j).setNativeExpressADView(adViews.get(i));
                                break;
                            }
                        }
                        adViews.get(i).render();
                        mNativeExpressADViewMap.put(adViews.get(i).hashCode(), adViews.get(i));
                    }
                }

                public void onRenderSuccess(NativeExpressADView adView) {


                    // showAdCount is shared with the other list loaders, so renders from an
                    // earlier list count toward the two full refreshes.
                    if (showAdCount < 2) {
                        showAdCount++;
                        mSearchResultAdapter.notifyDataSetChanged();
                    } else {
                        for (int j = 0; j < mSearchResultAdapter.getData().size(); j++) {
                            if (TextUtils.isEmpty(mSearchResultAdapter.getData().get(j).getTitle()) && mSearchResultAdapter.getData().get(j).getNativeExpressADView() == adView) {
                                mSearchResultAdapter.notifyItemChanged(j + mSearchResultAdapter.getHeaderLayoutCount(), "1");
                                KLog.i("\u6dfb\u52a0\u5217\u8868\u5e7f\u544a=============================");
                            }
                        }

                    }

                }

                public void onRenderFail(NativeExpressADView adView) {

                }

                public void onADExposure(NativeExpressADView adView) {
                }

                public void onADClicked(NativeExpressADView adView) {
                }

                public void onADClosed(NativeExpressADView adView) {

                }

                public void onADLeftApplication(NativeExpressADView adView) {
                }

                public void onADOpenOverlay(NativeExpressADView adView) {
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView adView) {

                }
            });
        }

        mADManager.setMinVideoDuration(0);
        mADManager.setMaxVideoDuration(0);
        mADManager.loadAD(num);
    }

    /**
     * Same flow as loadFindListAd for the read history adapter and its items.
     */
    public void loadReadHistoryListAd(List<ReadHistoryInfo.ReadRecordBean> mList, final AdReadHistoryAdapter mAdReadHistoryAdapter) {
        if (mListAdapter != mAdReadHistoryAdapter) {
            mADManager = null;
            mListAdapter = mAdReadHistoryAdapter;
        }
        // Number of ads to request depends on how many list pages are filled
        int num = 0;
        if (mList.size() < AppUtils.getListAdCount()) {
            num = 0;
        } else if (mList.size() < 2 * AppUtils.getListAdCount()) {
            num = 1;
        } else {
            num = 2;
        }

        ADSize mListADSize = new ADSize(-1, -2);

        if (mADManager == null) {
            mADManager = new NativeExpressAD(context, mListADSize, "YOUR_TENCENT_APP_ID", "YOUR_LIST_POS_ID", new NativeExpressAD.NativeExpressADListener() {

                public void onNoAD(AdError adError) {

                }

                public void onADLoaded(List<NativeExpressADView> adViews) {

                    for (int i = 0; i < adViews.size(); i++) {
                        // Attach the ad to the first empty placeholder item
                        for (int j = 0; j < mAdReadHistoryAdapter.getData().size(); j++) {
                            if (TextUtils.isEmpty(mAdReadHistoryAdapter.getData().get(j).getTitle()) && mAdReadHistoryAdapter.getData().get(j).getNativeExpressADView() == null) {
                                mAdReadHistoryAdapter.getData().get(j).setNativeExpressADView(adViews.get(i));
                                break;
                            }
                        }
                        adViews.get(i).render();
                        mNativeExpressADViewMap.put(adViews.get(i).hashCode(), adViews.get(i));
                    }
                }

                public void onRenderSuccess(NativeExpressADView adView) {


                    if (showAdCount < 2) {
                        showAdCount++;
                        mAdReadHistoryAdapter.notifyDataSetChanged();
                    } else {
                        for (int j = 0; j < mAdReadHistoryAdapter.getData().size(); j++) {
                            if (TextUtils.isEmpty(mAdReadHistoryAdapter.getData().get(j).getTitle()) && mAdReadHistoryAdapter.getData().get(j).getNativeExpressADView() == adView) {
                                mAdReadHistoryAdapter.notifyItemChanged(j + mAdReadHistoryAdapter.getHeaderLayoutCount(), "1");
                                KLog.i("\u6dfb\u52a0\u5217\u8868\u5e7f\u544a=============================");
                            }
                        }

                    }

                }

                public void onRenderFail(NativeExpressADView adView) {

                }

                public void onADExposure(NativeExpressADView adView) {
                }

                public void onADClicked(NativeExpressADView adView) {
                }

                public void onADClosed(NativeExpressADView adView) {

                }

                public void onADLeftApplication(NativeExpressADView adView) {
                }

                public void onADOpenOverlay(NativeExpressADView adView) {
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView adView) {

                }
            });
        }

        mADManager.setMinVideoDuration(0);
        mADManager.setMaxVideoDuration(0);
        mADManager.loadAD(num);
    }

    /**
     * Same flow as loadFindListAd for the scripture adapter and its items.
     */
    public void loadScriptureListAd(List<ScriptureListInfo.BooklistBean> mList, final AdScriptureAdapter mAdScriptureAdapter) {
        if (mListAdapter != mAdScriptureAdapter) {
            mADManager = null;
            mListAdapter = mAdScriptureAdapter;
        }

        // Number of ads to request depends on how many list pages are filled
        int num = 0;
        if (mList.size() < AppUtils.getListAdCount()) {
            num = 0;
        } else if (mList.size() < 2 * AppUtils.getListAdCount()) {
            num = 1;
        } else {
            num = 2;
        }

        ADSize mListADSize = new ADSize(-1, -2);

        if (mADManager == null) {
            mADManager = new NativeExpressAD(context, mListADSize, "YOUR_TENCENT_APP_ID", "YOUR_LIST_POS_ID", new NativeExpressAD.NativeExpressADListener() {

                public void onNoAD(AdError adError) {

                }

                public void onADLoaded(List<NativeExpressADView> adViews) {

                    for (int i = 0; i < adViews.size(); i++) {
                        // Attach the ad to the first empty placeholder item
                        for (int j = 0; j < mAdScriptureAdapter.getData().size(); j++) {
                            if (TextUtils.isEmpty(mAdScriptureAdapter.getData().get(j).getTitle()) && mAdScriptureAdapter.getData().get(j).getNativeExpressADView() == null) {
                                mAdScriptureAdapter.getData().get(j).setNativeExpressADView(adViews.get(i));
                                break;
                            }
                        }
                        adViews.get(i).render();
                        mNativeExpressADViewMap.put(adViews.get(i).hashCode(), adViews.get(i));
                    }
                }

                public void onRenderSuccess(NativeExpressADView adView) {


                    if (showAdCount < 2) {
                        showAdCount++;
                        mAdScriptureAdapter.notifyDataSetChanged();
                    } else {
                        for (int j = 0; j < mAdScriptureAdapter.getData().size(); j++) {
                            if (TextUtils.isEmpty(mAdScriptureAdapter.getData().get(j).getTitle()) && mAdScriptureAdapter.getData().get(j).getNativeExpressADView() == adView) {
                                mAdScriptureAdapter.notifyItemChanged(j + mAdScriptureAdapter.getHeaderLayoutCount(), "1");
                                KLog.i("\u6dfb\u52a0\u5217\u8868\u5e7f\u544a=============================");
                            }
                        }

                    }

                }

                public void onRenderFail(NativeExpressADView adView) {

                }

                public void onADExposure(NativeExpressADView adView) {
                }

                public void onADClicked(NativeExpressADView adView) {
                }

                public void onADClosed(NativeExpressADView adView) {

                }

                public void onADLeftApplication(NativeExpressADView adView) {
                }

                public void onADOpenOverlay(NativeExpressADView adView) {
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView adView) {

                }
            });
        }

        mADManager.setMinVideoDuration(0);
        mADManager.setMaxVideoDuration(0);
        mADManager.loadAD(num);
    }


    /**
     * Shows at most one ad in viewGroup. A new manager is built on every call, replacing any list
     * manager, whose views stay in the view map until release().
     */
    public void loadSingleAd(final ViewGroup viewGroup) {

        ADSize mListADSize = new ADSize(-1, -2);
        // Clearing the adapter makes the next list load see a different adapter and build its own
        // manager instead of reusing this one, whose listener targets viewGroup.
        mListAdapter = null;
        mADManager = new NativeExpressAD(context, mListADSize, "YOUR_TENCENT_APP_ID", "YOUR_SINGLE_POS_ID", new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Only the first ad is used; a null or empty list leaves viewGroup untouched.
                if (list != null && list.size() != 0) {
                    list.get(0).render();
                    mNativeExpressADViewMap.put(list.get(0).hashCode(), list.get(0));

                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {


            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {


            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                // The view is added only after it renders; views from earlier calls are not
                // removed here, so each successful call adds one more child.
                viewGroup.addView(nativeExpressADView);
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }

        });

        mADManager.setMinVideoDuration(0);
        mADManager.setMaxVideoDuration(0);
        // Requests one ad, matching the single view this listener handles.
        mADManager.loadAD(1);
    }

    /**
     * Same as loadSingleAd but with the big placement id; it also replaces the shared manager and
     * clears the list adapter.
     */
    public void loadSingleBigAd(final ViewGroup viewGroup) {

        ADSize mListADSize = new ADSize(-1, -2);
        mListAdapter = null;
        mADManager = new NativeExpressAD(context, mListADSize, "YOUR_TENCENT_APP_ID", "YOUR_SINGLE_BIG_POS_ID", new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (list != null && list.size() != 0) {
                    list.get(0).render();
                    mNativeExpressADViewMap.put(list.get(0).hashCode(), list.get(0));
                }

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {


            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {


            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                viewGroup.addView(nativeExpressADView);
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }

        });

        mADManager.setMinVideoDuration(0);
        mADManager.setMaxVideoDuration(0);
        mADManager.loadAD(1);
    }


    /**
     * Destroys all loaded ad views and drops the ad manager.
     */
    public void release() {
        // Views from every loader, list and single alike, are destroyed here, since all of them
        // share this map.
        if (mNativeExpressADViewMap != null && mNativeExpressADViewMap.size() > 0) {
            for (int i = 0; i < mNativeExpressADViewMap.size(); i++) {
                if (mNativeExpressADViewMap.get(mNativeExpressADViewMap.keyAt(i)) != null) {
                    mNativeExpressADViewMap.get(mNativeExpressADViewMap.keyAt(i)).destroy();
                }
            }
        }
        // Dropping the manager makes the next list call build a new one even with the same
        // adapter, because mListAdapter is kept and the null check alone triggers the rebuild.
        mADManager = null;
    }

}
