/*
 * Hosts a full-screen book reader. The PageLoader from the page view draws pages, and the view
 * model loads the catalogue into a chapter adapter that this class observes. When the loader asks
 * for chapter texts, loadChapter downloads them, stores them through BookRepository and reopens
 * the chapter. The drawer shows the catalogue. Centre taps toggle a menu whose buttons open the
 * drawer or settings, switch night mode or open a share board. When AppUtils.isShowAd() holds, a
 * one-second timer sets up the ad SDKs and a page-ad listener that fills the shared ContentReadAd
 * container. A broadcast receiver forwards battery and time ticks to the loader until onDestroy.
 */
package com.briviza.poetry.readmodule.widget;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityUlNewReadBinding;
import com.briviza.poetry.homemodule.adapter.ScriptureChapterAdapter;
import com.briviza.poetry.homemodule.mode.BookInfo;
import com.briviza.poetry.homemodule.mode.ScriptureChapterListInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.readmodule.Utlis.StringUtils;
import com.briviza.poetry.readmodule.local.BookRepository;
import com.briviza.poetry.readmodule.local.ReadSettingManager;
import com.briviza.poetry.readmodule.model.BookChapterBean;
import com.briviza.poetry.readmodule.model.CollBookBean;
import com.briviza.poetry.readmodule.model.ReadContentInfo;
import com.briviza.poetry.readmodule.service.RemoteRepository;
import com.briviza.poetry.readmodule.widget.page.PageLoader;
import com.briviza.poetry.readmodule.widget.page.PageView;
import com.briviza.poetry.readmodule.widget.page.TxtChapter;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.MD5Utils;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.TTAdManagerHolder;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Implements View.OnClickListener so the menu buttons share one onClick switch keyed by view id.
 */
public class UlNewReadActivity extends BaseActivity<ActivityUlNewReadBinding, UlReadVM> implements View.OnClickListener {
    // 章节位置
    public int chapterPos;
    // 改动章节
    private int CheckChapter = -1;
    // 保存当前阅读主章节
    private int TempCurrentChapter = 0;
    /**
     * Read from the bundle key "data" in initParam. initData calls methods on it directly, so the
     * activity needs this extra to be present.
     */
    public BookInfo.BookInfoBean bookInfoBean;
    /**
     * Fetched again from the catalogue RecyclerView on every chapter change, then used to scroll
     * that list to the current chapter.
     */
    public LinearLayoutManager linearLayoutManager;
    // 广告插入页面
    public LinearLayout ContentReadAd;
    // 广告页面 View
    public View AdPageView;
    /**
     * Stays null until the view model publishes the catalogue adapter, so the chapter-change
     * listener checks it before use.
     */
    public ScriptureChapterAdapter mNewReadCategoryAdapter;
    /**
     * Catalogue list from the bundle key "chapter", handed to the view model in initViewModel.
     */
    private List<ScriptureChapterListInfo.BookCatalog> AllbookCatalogs;
    private long chapterId;
    /**
     * Created in initData from the converted book. errorChapter, onPause and onDestroy assume
     * initData has already set it.
     */
    public PageLoader mPageLoader;
    public Bundle savedInstanceState;
    public List<BookChapterBean> bookChapterBeans;
    /**
     * Holds the last chapter list the loader asked for; onDestroy clears it.
     */
    public List<TxtChapter> requestChaptersAgain;
    /**
     * Set in onSubscribe of the running chapter download so the next loadChapter call can cancel
     * it first.
     */
    private Subscription mChapterSub;
    /**
     * GDT express ad loader built in initGDT. Each time an ad is shown, one more loadAD(1) refills
     * nativeExpressADViews.
     */
    private NativeExpressAD mADManager;
    //gdt 模板广告数据
    public List<NativeExpressADView> nativeExpressADViews;
    //广告组件
    private TTAdNative mTTAdNative;
    public List<TTFeedAd> ttFeedAds;

    /**
     * Index of the next TT express ad in ttNativeExpressAds. It goes back to 0 when a batch runs
     * out.
     */
    private int adPos = 0;
    private boolean isLoadAd = true;
    //穿山甲模板广告
    public List<TTNativeExpressAd> ttNativeExpressAds;
    /**
     * TT ad currently shown in ContentReadAd, kept so it can be destroyed before the next one
     * replaces it.
     */
    private TTNativeExpressAd ttNativeExpressAd;
    /**
     * GDT views keyed by hash code, one per successful load, so onDestroy can destroy them even
     * after nativeExpressADViews has been replaced.
     */
    private SparseArray<NativeExpressADView> mNativeExpressADViewMap = new SparseArray<>();

    /**
     * Views of the feed ad layout, reassigned each time getFeedAd inflates a new layout.
     */
    public TextView mTitle, mDescription, mSource;
    public ImageView mIcon;
    public Button mCreativeButton;
    public Button mStopButton, mRemoveButton;


    /* 初始化当前展示类型 2 模板 */
    private int adType = 2;

    /**
     * Passed to the share action in onClick. Only success, failure and cancel show a toast; start
     * does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("用户取消");
        }
    };
    /**
     * Cover bytes cached on the first share, so later shares in this activity reuse them instead
     * of converting the newly loaded bitmap again.
     */
    public byte[] imgsByte;

    /**
     * Registered in initData and unregistered in onDestroy. The battery level falls back to 0 when
     * the "level" extra is absent.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                //获取当前电量
                int level = intent.getIntExtra("level", 0);
                mPageLoader.updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                mPageLoader.updateTime();
            }
        }
    };


    /**
     * Keeps the saved state in a public field and returns the layout that the data binding
     * inflates.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        return R.layout.activity_ul_new_read;
    }

    @Override
    public int initVariableId() {
        // 数据绑定中 ViewModel 变量的 id
        return BR.viewModel;
    }

    @Override
    public UlReadVM initViewModel() {
        // Reads bookInfoBean and AllbookCatalogs, which initParam fills. The view model only gets
        // real values if initParam has run before this.
        return new UlReadVM(getApplication(), bookInfoBean, AllbookCatalogs);
    }

    @Override
    public void initParam() {
        super.initParam();
        // The keys "data", "chapter" and "position" must match what the launching screen puts into
        // the bundle.
        bookInfoBean = getBundle().getParcelable("data");
        AllbookCatalogs = getBundle().getParcelableArrayList("chapter");
        //chapterPos==-1为不存在书架标识阅读首页
        chapterPos = getBundle().getInt("position", -1);
    }

    /**
     * The order of steps matters here. The loader must exist before the catalogue observer, the
     * setting view and the page listener use it. The ad setup waits on a one-second timer so it
     * does not hold up the first page.
     */
    @Override
    public void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setClick();
        ReadSet();
        // Starts the catalogue load. The result arrives later through mReadCategoryAdapterSing and
        // is handled by the observer below.
        viewModel.loadCategory();

        //设置首页标识
        if (chapterPos != -1) {
            // convertCollBook copies this flag into setHasCp, so it must be set before the loader
            // is created two lines below.
            bookInfoBean.setToFirstPage(true);
        } else {
            bookInfoBean.setToFirstPage(false);
        }
        // convertCollBook sets no chapters on the book; the catalogue observer supplies them once
        // they are loaded.
        mPageLoader = binding.UlReadView.getPageLoader(convertCollBook(bookInfoBean));
        //设置书名
        binding.readingBookName.setText(bookInfoBean.getTitle());
        //更新目录
        viewModel.mReadCategoryAdapterSing.observe(this, new Observer<ScriptureChapterAdapter>() {
            @Override
            public void onChanged(ScriptureChapterAdapter newReadCategoryAdapterr) {
                // The value is read from the LiveData rather than from the argument. A null value
                // leaves the reader unchanged.
                if (viewModel.mReadCategoryAdapterSing.getValue() == null) {
                    return;
                }

                // Chapters are given to the loader's book first, so that refreshChapterList and
                // the jumps below see the full list.
                mPageLoader.getCollBook().setBookChapters(viewModel.bookChapterBeans);
                mNewReadCategoryAdapter = viewModel.mReadCategoryAdapterSing.getValue();
                mNewReadCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // 保护
                        if (position > mPageLoader.getChapterCategory().size() - 1){
                            // Positions past the loader's chapter list are ignored. For example,
                            // with 10 chapters only positions 0 to 9 jump.
                            return;
                        }

                        CheckChapter = position;
                        mPageLoader.skipToChapter(position);

                        // 跳转到指定章节
                        binding.NewUlReadDrawer.closeDrawers();
                        // adapter设置属性
                        mNewReadCategoryAdapter.setChapter(position);
                    }
                });
                // Runs on every new adapter value. When a start position was given, the reader
                // jumps back to it after each refresh.
                mPageLoader.refreshChapterList();
                //目录加载完成的时候显示当前章节
                if (chapterPos != -1) {
                    mPageLoader.skipToChapter(chapterPos);
                }
            }
        });

        /*注册广播*/
        IntentFilter intentFilter = new IntentFilter();
        // ACTION_TIME_TICK is delivered only to receivers registered in code.
        // ACTION_BATTERY_CHANGED is sticky, so registering also delivers the current level at
        // once.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mReceiver, intentFilter);
        // The setting panel gets the same loader, so its changes apply to the open book.
        binding.NewUlReadSettingView.setPageLoader(mPageLoader);

        // 设置章节监听
        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onChapterChange(int pos) {
                // The adapter is still null if the loader reports a chapter before the catalogue
                // arrives. In that case the highlight and the reading record are skipped.
                if (mNewReadCategoryAdapter != null) {
                    mNewReadCategoryAdapter.setChapter(pos);
                }
                TempCurrentChapter = pos;
                // 跳转到当前章节位置
                linearLayoutManager = (LinearLayoutManager) binding.NewUlReadCategoryRcl.getLayoutManager();
                // Puts the current chapter at the top of the catalogue list. For example, pos 12
                // scrolls item 12 to offset 0.
                linearLayoutManager.scrollToPositionWithOffset(pos, 0);
                linearLayoutManager.setStackFromEnd(false);

                if (mNewReadCategoryAdapter != null) {
                    // Uses the adapter item at the loader's chapter index. The adapter list and
                    // the loader's chapter list must therefore keep the same order and length.
                    viewModel.addMyReadRecord(mNewReadCategoryAdapter.getData().get(pos).getId(),mNewReadCategoryAdapter.getData().get(pos).getTitle());
                }
            }

            @Override
            public void requestChapters(List<TxtChapter> requestChapters) {
                requestChaptersAgain = requestChapters;
                // The loader chooses which chapters it lacks. They are fetched for this book's id,
                // and the list is also kept in requestChaptersAgain.
                loadChapter(bookInfoBean.getBook_id(), requestChapters);
            }

            @Override
            public void onCategoryFinish(List<TxtChapter> chapters) {

            }

            @Override
            public void onPageCountChange(int count) {

            }

            @Override
            public void onPageChange(int pos) {

            }
        });
        // 设置中间区域的点击事件
        binding.UlReadView.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                return true;
            }

            @Override
            public void center() {
                if (binding.NewUlReadMenuView.isShowing()) {
                    binding.NewUlReadMenuView.dismiss();
                } else {
                    binding.NewUlReadMenuView.show();
                }
            }

            @Override
            public void prePage() {

            }

            @Override
            public void nextPage() {

            }

            @Override
            public void cancel() {
            }
        });


        // 侧滑栏的打开和关闭问题
        binding.NewUlReadDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // 侧滑栏打开时解锁，关闭时锁定
        binding.NewUlReadDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Unlocking while the drawer is open lets the user swipe it shut. Locking it again
                // on close stops an edge swipe from opening it, so only openDrawer from the
                // catalogue button opens it.
                binding.NewUlReadDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                binding.NewUlReadDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });



        //加载广告,如果展示广告则加载广告,否则不加载
        if (AppUtils.isShowAd()) {

            /*** 广告加载*****/
            Observable.timer(1, TimeUnit.SECONDS).compose(RxUtils.applySchedulers()).subscribe(new Consumer<Long>() {
                // Runs once after the delay. mTTAdNative is created first because loadListAd uses
                // it.
                @Override
                public void accept(Long aLong) throws Exception {
                    //初始化广告
                    TTAdManager ttAdManager = TTAdManagerHolder.get();
                    mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
                    //存储权限：按渠道决定是否申请
                    if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "oppo")) {
                        // For the first channel value, the SDK permission request runs only if
                        // storage write is already granted.
                        boolean hasPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED;
                        if (hasPermission) {
                            TTAdManagerHolder.get().requestPermissionIfNecessary(UlNewReadActivity.this);
                        }
                    } else if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "xm")) {
                        // For the second channel value, the request runs only when AppUtils
                        // reports that no rationale should be shown for storage write.
                        boolean permission = !AppUtils.shouldShowRequestPermissionRationale(UlNewReadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        if (permission) {
                            TTAdManagerHolder.get().requestPermissionIfNecessary(UlNewReadActivity.this);
                        }
                    } else {
                        // Any other channel always makes the request.
                        TTAdManagerHolder.get().requestPermissionIfNecessary(UlNewReadActivity.this);
                    }
                    // The ad page must exist before the listener below is set, since onRequestAd
                    // writes into ContentReadAd and both view getters return AdPageView.
                    addAdPage();
                    // The ad source is chosen here for the first load. onRequestAd checks it again
                    // on each request and uses the matching list.
                    if (AppUtils.getAdType(AdContanst.AD_READ_PAGE) == AdContanst.AD_GTD) {
                        initGDT();
                    } else {
                        loadListAd();
                    }
                    // The page view has no ad listener until this timer fires.
                    binding.UlReadView.setReaderAdListener(new PageView.ReaderAdListener() {

                        @Override
                        public void onRequestAd() {
                            // Shows nothing if the ad switch is off at the moment of the request.
                            if (AppUtils.isShowAd()) {
                                if (AppUtils.getAdType(AdContanst.AD_READ_PAGE) == AdContanst.AD_GTD) {
                                    // The GDT list stays null until the first load succeeds, so no
                                    // ad is placed before then.
                                    if (nativeExpressADViews == null) {
                                        return;
                                    }
                                    if (nativeExpressADViews.size() > 0) {

                                        if (ContentReadAd.getChildCount() > 0) {
                                            ContentReadAd.removeAllViews();
                                        }
                                        // The view at index 0 is added and rendered, and loadAD(1)
                                        // asks for a fresh ad. onADLoaded then replaces the list,
                                        // so a later page gets the newer ad.
                                        ContentReadAd.addView(nativeExpressADViews.get(0));
                                        nativeExpressADViews.get(0).render();
                                        mADManager.loadAD(1);
                                    }
                                } else {
                                    // Covers two cases: no batch has arrived yet, or the batch was
                                    // dropped for a reload. Either way the ad container is left as
                                    // it is.
                                    if (ttNativeExpressAds == null || ttNativeExpressAds.size() == 0) {
                                        return;
                                    }
                                    KLog.i("=============================================================穿山甲onFeedAdLoad" + adPos);
                                    //释放资源（如果之前有缓存过旧的ad）

                                    if (ContentReadAd.getChildCount() > 0) {
                                        // The previous TT ad is destroyed only when the container
                                        // still holds a view, just before that view is removed.
                                        if (ttNativeExpressAd != null) {
                                            ttNativeExpressAd.destroy();
                                        }
                                        ContentReadAd.removeAllViews();
                                    }
                                    ttNativeExpressAd = ttNativeExpressAds.get(adPos);
                                    // The ad is rendered before its express view is added, and
                                    // dislike handling is bound to the same container.
                                    ttNativeExpressAd.render();
                                    ContentReadAd.addView(ttNativeExpressAd.getExpressAdView());
                                    bindDislike(ttNativeExpressAd, true, ContentReadAd);
                                    // Ads are shown in turn. With the three ads asked for in
                                    // loadListAd, pages show index 0, 1, 2, then adPos wraps to 0
                                    // and a new batch is requested. Until that batch arrives, no
                                    // new ad is shown.
                                    adPos++;
                                    if (adPos > ttNativeExpressAds.size() - 1) {
                                        adPos = 0;
                                        isLoadAd = true;
                                        ttNativeExpressAds = null;
                                        loadListAd();
                                    }
                                }

                            }
                        }

                        @Override
                        public View getAdView() {
                            // The ad page and the cover page return the same inflated view, so
                            // whatever onRequestAd last put in ContentReadAd appears on both.
                            return AdPageView;  //返回你自己的广告布局view
                        }

                        @Override
                        public View getCoverPageView() {
                            return AdPageView;  //返回你自己的广告布局view
                        }

                    });

                }
            });
        }
    }

    /**
     * 阅读设置
     */
    private void ReadSet() {
        // The chosen mode position is not used here. Picking a mode just closes both the setting
        // panel and the menu.
        binding.NewUlReadSettingView.setOnPageModeListener(position -> {
            binding.NewUlReadSettingView.dismiss();
            binding.NewUlReadMenuView.dismiss();
        });

    }

    /**
     * 返回键
     */
    private void ExitAddBookRack() {
        // Called from the menu's navigation button; it only finishes the activity.
        finish();
    }

    /**
     * Builds the loader's book from the server record. The id comes from MD5Utils.strToMd5By16 of
     * the book id, so the same book always maps to the same id; book id 42, for example, hashes
     * the string "42". The book is marked non-local, hasCp carries the first-page flag, and both
     * timestamps are the current time. A null bean gives null.
     */
    private CollBookBean convertCollBook(BookInfo.BookInfoBean bean) {
        if (bean == null) return null;
        CollBookBean collBookBean = new CollBookBean();
        collBookBean.set_id(MD5Utils.strToMd5By16(String.valueOf(bean.getBook_id())));
        collBookBean.setTitle(bean.getTitle());
        collBookBean.setAuthor(bean.getAuthor());
        collBookBean.setShortIntro(bean.getDescription());
        collBookBean.setCover(bean.getImage());
        collBookBean.setLocal(false);
        collBookBean.setHasCp(bean.isToFirstPage());
        collBookBean.setLastChapter(String.valueOf("0"));
        collBookBean.setUpdated(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        collBookBean.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        return collBookBean;
    }

    /**
     * The four menu buttons are found by id in the activity layout and all go to onClick. The
     * navigation button closes the reader.
     */
    private void setClick() {
        findViewById(R.id.readShare).setOnClickListener(this);
        findViewById(R.id.read_menu_setting).setOnClickListener(this);
        findViewById(R.id.readBottomNight).setOnClickListener(this);
        findViewById(R.id.reader_catalogue).setOnClickListener(this);
        binding.NewUlReadMenuView.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExitAddBookRack();
            }
        });

    }

    // 处理错误的 Chapter
    public void errorChapter() {
        // The chapter is marked as failed only while the loader's page status is 1; in any other
        // status the error is ignored.
        if (mPageLoader.getPageStatus() == 1) {
            mPageLoader.chapterError();
        }
    }


    // 完成 Chapter
    public void finishChapter() {
        // Reopens the chapter only when the loader exists and its page status is 1 or 4. In any
        // other status, a newly saved chapter is stored without redrawing the page.
        if (mPageLoader == null || (mPageLoader.getPageStatus() != 1 && mPageLoader.getPageStatus() != 4)) {
            return;
        }

        mPageLoader.openChapter();
    }

    /**
     * Builds one RemoteRepository request per chapter, each with its chapter id and the user id.
     * Single.concat runs them one after another and delivers the responses in request order on the
     * main thread. Each response with a body is saved under the book id and the matching title,
     * and then finishChapter tries to open the page.
     */
    public void loadChapter(String bookId, List<TxtChapter> chapters) {
        int size = chapters.size();
        //取消上个加载任务
        if (mChapterSub != null) {
            // Cancelling the previous download drops its remaining chapters, so only the loader's
            // latest request is handled.
            mChapterSub.cancel();
        }
        List<Single<BasicResponse<ReadContentInfo>>> chapterInfos = new ArrayList<>(chapters.size());
        // Titles are queued in request order. Because concat emits in that same order, onNext can
        // pair each response with the title at the head of the queue.
        final ArrayDeque<String> titles = new ArrayDeque<>(chapters.size());
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < size; i++) {
            TxtChapter chapter = chapters.get(i);
            params.clear();
            params.put("chapterid", chapters.get(i).getChapterId());
            params.put("userid", GetLoginData.getUserId());
            chapterInfos.add(RemoteRepository.getInstance().getChapterInfo(params));
            titles.add(chapter.getTitle());
            KLog.i("参数是：====" + params);
        }
        Single.concat(chapterInfos)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BasicResponse<ReadContentInfo>>() {

                    // Starts at the first requested title. It moves one step each time a
                    // response is handled, so it always names the chapter whose response comes
                    // next.
                    private String currentTitle = titles.poll();

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for every response up front. Concat still subscribes to each
                        // request only after the previous one has finished.
                        s.request(Integer.MAX_VALUE);
                        mChapterSub = s;
                    }

                    @Override
                    public void onNext(BasicResponse<ReadContentInfo> chapterInfoBasicResponse) {
                        // A response that is not ok is skipped without calling onError, but the
                        // title queue still moves on.
                        if (chapterInfoBasicResponse.isOk()) {
                            if (chapterInfoBasicResponse.getData() == null) {
                                // An ok response with no body goes to onError with the server
                                // message and is also shown as a toast. The stream itself keeps
                                // running.
                                onError(new Exception(chapterInfoBasicResponse.getMsg()));
                                ToastUtils.show(chapterInfoBasicResponse.getMsg());
                            } else {
                                // Saved before finishChapter is called, so the loader finds the
                                // text when it reopens the chapter.
                                BookRepository.getInstance().saveChapterInfo(bookId, currentTitle, chapterInfoBasicResponse.getData().getChapterInfo().getContent());
                                finishChapter();
                            }
                            KLog.i(chapterInfoBasicResponse.getMsg());
                        }
                        currentTitle = titles.poll();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a failure while currentTitle still names the first requested
                        // chapter marks the page as failed. For example, if chapters A and B are
                        // requested, an error on A's response calls errorChapter but an error on
                        // B's does not.
                        if (chapters.get(0).getTitle().equals(currentTitle)) {
                            errorChapter();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 布局广告页面
     */
    private void addAdPage() {
        // Inflated once by the ad timer; until then both fields are null. Every ad path adds its
        // view into this container.
        AdPageView = LayoutInflater.from(this).inflate(R.layout.content_read_ad, null);
        ContentReadAd = AdPageView.findViewById(R.id.ContentReadAd);
    }

    /**
     * GDT广告
     */
    private void initGDT() {
        // 指定模板宽度为全宽，高度自适应
        ADSize adPosObj = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        // Each successful non-empty load becomes the current list, and its first view is recorded
        // in the map for onDestroy. All other events are ignored.
        mADManager = new NativeExpressAD(this, adPosObj, "YOUR_GDT_APP_ID",
                "YOUR_GDT_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (list != null && list.size() != 0) {
                    nativeExpressADViews = list;
                    mNativeExpressADViewMap.put(list.get(0).hashCode(), list.get(0));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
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
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            }
        });

        // 过滤掉视频广告
        mADManager.setMinVideoDuration(0);
        mADManager.setMaxVideoDuration(0);
        // One ad is requested up front so the first ad page can be filled.
        mADManager.loadAD(1);
    }


    /**
     * TT模板广告请求
     */
    private void loadListAd() {
        //step4:创建feed广告请求类型参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_CODE_ID")
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(350f, 350f)
                .setImageAcceptedSize(640, 320)
                .setAdCount(3)
                .build();
        //step5:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // A failed load is only logged.
            @Override
            public void onError(int code, String message) {
                KLog.i("阅读页面请求广告" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A new batch replaces the old one. adPos was already reset when this load was
                // requested, so showing starts again at index 0.
                KLog.i("阅读页面请求广告成功");
                ttNativeExpressAds = ads;  //保存广告，方便重复展示
            }
        });
    }

    /**
     * 设置不喜欢回调，选择后移除广告
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, LinearLayout adContainer) {
        // Picking a dislike reason empties the whole container, so the ad page stays blank until
        // the next onRequestAd adds an ad.
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                adContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * Inflates the large-picture feed layout, fills its text and images, and adds it to
     * ContentReadAd. That container, not the inflated layout, is registered as the interaction
     * root and as the clickable view, so addAdPage must have run first.
     */
    public void getFeedAd(TTFeedAd ttFeedAd) {
        final View feedView = LayoutInflater.from(this).inflate(R.layout.listitem_ad_large_pic, null);

        mTitle = feedView.findViewById(R.id.tv_listitem_ad_title);
        mDescription = feedView.findViewById(R.id.tv_listitem_ad_desc);
        mSource = feedView.findViewById(R.id.tv_listitem_ad_source);
        ImageView iv = feedView.findViewById(R.id.iv_listitem_image);
        mIcon = feedView.findViewById(R.id.iv_listitem_icon);
        mCreativeButton = feedView.findViewById(R.id.btn_listitem_creative);
        mStopButton = feedView.findViewById(R.id.btn_listitem_stop);
        mRemoveButton = feedView.findViewById(R.id.btn_listitem_remove);
        // Only the first image is loaded, and only when the SDK marks it valid.
        if (ttFeedAd.getImageList() != null && !ttFeedAd.getImageList().isEmpty()) {
            TTImage image = ttFeedAd.getImageList().get(0);
            if (image != null && image.isValid()) {
                Glide.with(this).load(image.getImageUrl()).into(iv);
            }
        }

        //可以被点击的view
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(ContentReadAd);

        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(mCreativeButton);
        ttFeedAd.registerViewForInteraction(ContentReadAd, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
            }
        });

        mTitle.setText(ttFeedAd.getTitle());
        mDescription.setText(ttFeedAd.getDescription());
        // A null source falls back to a fixed label.
        mSource.setText(ttFeedAd.getSource() == null ? "广告来源" : ttFeedAd.getSource());
        TTImage icon = ttFeedAd.getIcon();
        if (icon != null && icon.isValid()) {
            Glide.with(this).load(icon.getImageUrl()).into(mIcon);
        }

        //根据广告交互类型，做相应的显示
        int interactionType = ttFeedAd.getInteractionType();
        // Each listed type keeps the creative button invisible but still taking space, some with a
        // label set. Any other type removes it from the layout with GONE.
        switch (interactionType) {
            case 5:
                mCreativeButton.setVisibility(View.INVISIBLE);
                mCreativeButton.setText("立即拨打");
                break;
            case 4:
                mCreativeButton.setVisibility(View.INVISIBLE);
                break;
            case 3:
            case 2:
                mCreativeButton.setVisibility(View.INVISIBLE);
                mCreativeButton.setText("查看详情");
                break;
            default:
                mCreativeButton.setVisibility(View.GONE);
        }

        ContentReadAd.addView(feedView);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reader_catalogue:
                binding.NewUlReadDrawer.openDrawer(binding.NewUlReadNavigation);
                binding.NewUlReadMenuView.dismiss();
                break;
            case R.id.read_menu_setting:
                binding.NewUlReadMenuView.dismiss();
                binding.NewUlReadSettingView.show();
                break;
            case R.id.readBottomNight:
                // The stored setting and the loader are switched together. The menu icon is then
                // set from the stored value, so the icon always matches the saved setting.
                if (ReadSettingManager.getInstance().isNightMode()) {
                    ReadSettingManager.getInstance().setNightMode(false);
                    mPageLoader.setNightMode(false);
                } else {
                    mPageLoader.setNightMode(true);
                    ReadSettingManager.getInstance().setNightMode(true);
                }
                binding.NewUlReadMenuView.setChangeBottomImg(ReadSettingManager.getInstance().isNightMode());
                break;
            case R.id.readShare:
                // The cover is loaded as a bitmap from the image base URL plus the book's image
                // path. The share board opens only in onResourceReady, so if the cover fails to
                // load, no board appears.
                Glide.with(this).asBitmap().load(UrlUtils.getInstance().getImage_url() + bookInfoBean.getImage()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ShareBoardConfig config = new ShareBoardConfig();
                        config.setShareboardBackgroundColor(UiUtils.getColor(R.color.white));
                        if (imgsByte == null) {
                            imgsByte = UiUtils.bmpToByteArray(resource, false);
                        }
                        UMImage image = new UMImage(UlNewReadActivity.this, imgsByte);//网络图片
                        image.compressStyle = UMImage.CompressStyle.QUALITY;
                        //分享链接
                        UMWeb web = new UMWeb(UrlUtils.getInstance().getUrl() + "api/index/sharebook.html?user_id=" + GetLoginData.getUserId() + "&book_id=" + bookInfoBean.getBook_id());
                        web.setTitle(bookInfoBean.getTitle());//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(bookInfoBean.getDescription());//描述
                        //显示分享框
                        ShareAction shareAction = new ShareAction(UlNewReadActivity.this).withMedia(web);
                        // Limits the share board to the two platforms listed.
                        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                        shareAction.setCallback(shareListener);
                        shareAction.open(config);
                    }
                });
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播
        unregisterReceiver(mReceiver);
        UMShareAPI.get(this).release();

        if (nativeExpressADViews != null) {
            // Clearing only empties the current list. The views themselves are destroyed through
            // the map below, which holds the first view of each load.
            nativeExpressADViews.clear();
        }
        if (mNativeExpressADViewMap != null && mNativeExpressADViewMap.size() > 0) {
            for (int i = 0; i < mNativeExpressADViewMap.size(); i++) {
                if (mNativeExpressADViewMap.get(mNativeExpressADViewMap.keyAt(i)) != null) {
                    mNativeExpressADViewMap.get(mNativeExpressADViewMap.keyAt(i)).destroy();
                }
            }
        }
        if (requestChaptersAgain != null) {
            requestChaptersAgain.clear();
        }
        // The book is closed last, after the ads and the request list are released.
        mPageLoader.closeBook();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the reading position on every pause, so it is kept even if the process is killed
        // before onDestroy.
        mPageLoader.saveRecord();
    }
}
