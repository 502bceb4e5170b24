/*
 * Shows the detail page for one poem and routes its bottom-menu actions. initParam reads the poem
 * from the fragment arguments, and initViewModel passes that poem to PoetryDetailChildVM, so the
 * arguments have to be read first. initData asks the view model for the full detail and then
 * registers observers on its LiveData fields. Those observers keep the menu icons in step with
 * playback and favorite state, and run the action for whichever menu label is posted to selectStr.
 * Menu items are reached by fixed position: 0 is original text, 1 is appreciation, 2 is read aloud
 * and 4 is favorite. Some actions notify other components through Messenger tokens instead of
 * calling them directly.
 */
package com.briviza.poetry.homemodule.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.FragmentPoetryDetailChildBinding;
import com.briviza.poetry.homemodule.activity.AuthorActivity;
import com.briviza.poetry.homemodule.activity.CorrectActivity;
import com.briviza.poetry.homemodule.activity.PoetryCommentActivity;
import com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.homemodule.vm.PoetryDetailChildVM;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

public class PoetryDetailChildFragment extends BaseFragment<FragmentPoetryDetailChildBinding, PoetryDetailChildVM> {
    /**
     * Bundle keys for newInstance: param1 carries the poem as a Parcelable, and param2 carries an
     * int.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int mParam2;
    private PublicPoetryDetailInfo mPublicPoetryDetailInfo;

    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;


    /**
     * Reassigned with a new Bundle each time the author or correction screen is opened, so extras
     * from one launch never reach the other.
     */
    public Bundle bundle;
    public boolean isCreate = false;
    public boolean isHasLaodOnce = false;
    /**
     * The poem travels in the arguments Bundle rather than a field, so the framework can restore
     * it when it recreates the fragment.
     */
    public static PoetryDetailChildFragment newInstance(PublicPoetryDetailInfo param1, int param2) {
        PoetryDetailChildFragment fragment = new PoetryDetailChildFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // The reply arrives later through publicPoetryDetailInfoSingleLiveEvent, which the
        // observer below handles.
        viewModel.getPoetryDetail();
        load();

        // When speech ends, the read-aloud item at index 2 is deselected so its icon returns to
        // the idle state.
        viewModel.speakFinish.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (viewModel.mPoetryDetailMenuAdapter.get() != null && viewModel.mPoetryDetailMenuAdapter.get().getItemViews() != null && viewModel.mPoetryDetailMenuAdapter.get().getItemViews().size() > 0) {
                    viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(2).setSelected(false);
                }
            }
        });
        // Clears the read-aloud icon at index 2 in the same way as speakFinish, here when
        // stopBaiduTts fires.
        viewModel.stopBaiduTts.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (viewModel.mPoetryDetailMenuAdapter.get() != null && viewModel.mPoetryDetailMenuAdapter.get().getItemViews() != null && viewModel.mPoetryDetailMenuAdapter.get().getItemViews().size() > 0) {
                    viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(2).setSelected(false);
                }
            }
        });
        // On a PoetryScroller event the read-aloud icon is cleared; this check needs at least four
        // menu items.
        viewModel.PoetryScroller.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (viewModel.mPoetryDetailMenuAdapter.get() != null && viewModel.mPoetryDetailMenuAdapter.get().getItemViews() != null
                        && viewModel.mPoetryDetailMenuAdapter.get().getItemViews().size() > 3) {
                    viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(2).setSelected(false);
                }
            }
        });
        // Runs once the detail has loaded. It needs at least six menu items, then copies the
        // server's favorite flag onto item 4 and selects the original-text item 0 as the starting
        // view.
        viewModel.publicPoetryDetailInfoSingleLiveEvent.observe(this, new Observer<PublicPoetryDetailInfo>() {
            @Override
            public void onChanged(PublicPoetryDetailInfo publicPoetryDetailInfo) {
                if (viewModel.mPoetryDetailMenuAdapter.get() != null && viewModel.mPoetryDetailMenuAdapter.get().getItemViews() != null
                        && viewModel.mPoetryDetailMenuAdapter.get().getItemViews().size() > 5) {
                    if (publicPoetryDetailInfo.isIs_favorites()) {
                        viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(4).setSelected(true);
                    } else {
                        viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(4).setSelected(false);
                    }
                    viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(0).setSelected(true);
                }
                // Notes are HTML, and Html.fromHtml turns the tags into styled text. Null or empty
                // notes show the fixed no-appreciation text instead.
                if (!TextUtils.isEmpty(publicPoetryDetailInfo.getNotes())) {
                    binding.PoetryDetailSxTv.setText(Html.fromHtml(publicPoetryDetailInfo.getNotes()));
                } else {
                    binding.PoetryDetailSxTv.setText("暂无赏析");
                }
            }
        });

        viewModel.poetryDetailMenuAdapterSingleLiveEvent.observe(this, new Observer<PoetryDetailMenuAdapter>() {
            @Override
            public void onChanged(PoetryDetailMenuAdapter poetryDetailMenuAdapter) {

            }
        });
        // The selected menu label arrives as a string and is matched against exact text. A label
        // that matches no case does nothing, and nothing runs until the adapter has items.
        viewModel.selectStr.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                if (viewModel.mPoetryDetailMenuAdapter.get() != null && viewModel.mPoetryDetailMenuAdapter.get().getItemViews() != null && viewModel.mPoetryDetailMenuAdapter.get().getItemViews().size() != 0) {
                    switch (str) {
                        case "赏析":
                            // Appreciation needs a login. Without one, the login screen opens and
                            // the selected items stay as they are.
                            if (AppUtils.isLogin()) {
                                // 展开收起赏析
                                Messenger.getDefault().sendNoMsg("PoetryAd");
                                viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(1).setSelected(true);
                                // Items 0 and 1 work as a two-way toggle with the original-text
                                // case: isShowSx chooses which panel the layout shows.
                                viewModel.isShowSx.set(true);
                                viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(0).setSelected(false);
                            } else {
                                startActivity(LoginActivity.class);
                            }
                            break;
                        case "作者":
                            if (AppUtils.isLogin()) {
                                // Nothing happens until the detail has loaded. Speech is stopped
                                // through "speakStop" before the author screen opens with the
                                // loaded detail.
                                if (viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue() != null) {
                                    Messenger.getDefault().sendNoMsg("speakStop");
                                    bundle = new Bundle();
                                    bundle.putParcelable("data", viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue());
                                    startActivity(AuthorActivity.class, bundle);
                                }
                            } else {
                                startActivity(LoginActivity.class);
                            }
                            break;
                        case "分享":
                            if (viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue() != null) {
                                // The share link is the base URL plus the current user id and the
                                // argument poem's id. The description drops "<br>" and "<p>" tags,
                                // so content "<p>line1<br>line2" becomes "line1line2".
                                ShareBoardConfig config = new ShareBoardConfig();
                                config.setShareboardBackgroundColor(UiUtils.getColor(R.color.white));
                                UMImage image = new UMImage(getActivity(), AppUtils.getShareImg());//这里传字符串用此方法
                                UMWeb umWeb = new UMWeb(UrlUtils.getInstance().getUrl() + "api/index/sharepoetry.html?user_id=" + GetLoginData.getUserId() + "&poetry_id=" + mPublicPoetryDetailInfo.getId());
                                umWeb.setTitle(viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue().getTitle());
                                umWeb.setThumb(image);
                                umWeb.setDescription(viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue().getContent().replace("<br>", "").replace("<p>", ""));
                                // The share board lists only the two WEIXIN targets, and
                                // shareListener reports how the share ended.
                                new ShareAction(getActivity()).withMedia(umWeb)
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setCallback(shareListener).open(config);
                            }
                            break;
                        case "收藏":
                            // The favorite icon flips locally before doMyFavorites is called, so
                            // it shows the new state straight away. When the detail reloads, the
                            // server value sets it again.
                            if (AppUtils.isLogin()) {
                                if (viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(4).isSelected()) {
                                    viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(4).setSelected(false);
                                } else {
                                    viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(4).setSelected(true);
                                }
                                viewModel.doMyFavorites();
                            } else {
                                startActivity(LoginActivity.class);
                            }
                            break;
                        case "评论":
                            // Needs no login. The id and title come from the argument poem, not
                            // from the loaded detail.
                            Bundle mBundle = new Bundle();
                            mBundle.putString("poetryid", mPublicPoetryDetailInfo.getId());
                            mBundle.putString("title", mPublicPoetryDetailInfo.getTitle());
                            startActivity(PoetryCommentActivity.class, mBundle);
                            break;
                        case "勘误":
                            // Opens the correction screen only after the detail has loaded,
                            // passing the poem id under "poetryid".
                            if (viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue() != null) {
                                bundle = new Bundle();
                                bundle.putString("poetryid", mPublicPoetryDetailInfo.getId());
                                startActivity(CorrectActivity.class, bundle);
                            }
                            break;
                        case "朗读":
                            // Sends the loaded detail under the "Poetry_Child" token to start or
                            // stop reading, then toggles item 2. The speakFinish and stopBaiduTts
                            // observers clear it again when playback ends.
                            if (AppUtils.isLogin()) {
                                Messenger.getDefault().send(viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue(), "Poetry_Child");
                                if (viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(2).isSelected()) {
                                    viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(2).setSelected(false);
                                } else {
                                    viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(2).setSelected(true);
                                }

                            } else {
                                startActivity(LoginActivity.class);
                            }
                            break;
                        // Switches back to the original-text panel, the reverse of the
                        // appreciation case.
                        case "原文":
                            viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(0).setSelected(true);
                            viewModel.isShowSx.set(false);
                            viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(1).setSelected(false);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Reports only the outcome: success, failure and cancel each show a toast, and onStart does
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            ToastUtils.show("分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            ToastUtils.show("用户取消");
        }
    };

    @Override
    public void initParam() {
        // isCreate becomes true the first time arguments are processed.
        isCreate = true;
        if (getArguments() != null) {
            mPublicPoetryDetailInfo = getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the title from the argument poem, so arguments that lack param1 would fail here.
        KLog.i("onResume==" + mPublicPoetryDetailInfo.getTitle());
    }


    /**
     * Called on every visibility change, and load also runs from initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        load();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_poetry_detail_child;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public PoetryDetailChildVM initViewModel() {
        // The view model receives the argument poem, which is why initParam has to have run before
        // this point.
        return new PoetryDetailChildVM(getActivity().getApplication(), mPublicPoetryDetailInfo);
    }

    private void load() {
    }
}
