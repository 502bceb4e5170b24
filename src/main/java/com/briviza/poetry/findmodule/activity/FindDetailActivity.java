/*
 * Shows one original post with its author, text, up to three images, time, and like and comment
 * counts, and lets the user comment or reply, like, report and share it. The post comes either as
 * a parcelable bean with a list position or, when from is 2, as an id whose fetched detail
 * transBean copies into the same bean type. Both routes end in initMoreData, which needs that bean
 * set. The view model does the network work and reports back through LiveData with reply targets,
 * new comments and likes. New comments and likes are echoed to the opening list through Messenger
 * with the stored list position, except when from is 2.
 */
package com.briviza.poetry.findmodule.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityFindDetailBinding;
import com.briviza.poetry.findmodule.adapter.FindBoutiqueAdapter;
import com.briviza.poetry.findmodule.mode.CommitInfo;
import com.briviza.poetry.findmodule.mode.FindDetailInfo;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.findmodule.vm.FindDetailVM;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.SoftKeyBoardListener;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.widget.KeyboardLayout;
import com.briviza.poetry.widget.fresco.FrescoUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;

public class FindDetailActivity extends BaseActivity<ActivityFindDetailBinding,
        FindDetailVM> {
    /**
     * Comment count shown on the page; seeded from the bean or the fetched detail, then raised by
     * one for each new comment the view model reports.
     */
    public int CommitCount = 0;
    /**
     * Position of the post in the list that opened this page, sent back through Messenger so that
     * list can update the row.
     */
    public int outPos;
    /**
     * Is -1 when the bundle lacks the key, and 2 when only an id was passed; any other value means
     * a bean and a position were passed. The value -1 and the other non-2 values pick different
     * Messenger tokens.
     */
    public int from;
    public int originalId;
    /**
     * The post being shown; every method after initData reads it, so it must be set before
     * initMoreData runs.
     */
    public FindHomeInfo.OriginaLlistBean originaLlistBean;
    /**
     * Comment picked as the reply target; it stays set until another is picked and is used only
     * while the view model's isParent is not 1.
     */
    public CommitInfo.CommonListBean mCommonListBean;
    /**
     * Only toasts the outcome of a share; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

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
    public GridLayoutManager mGridLayoutManager;
    public Observable.OnPropertyChangedCallback onPropertyChangedCallback;
    /**
     * Full image URLs for the viewer, rebuilt on each image tap.
     */
    public List<String> bigImgs;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_find_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Only one set of keys is read per launch: a from of 2 reads originalId, and any other
        // value reads pos and data.
        from = getBundle().getInt("from", -1);
        if (2 == from) {
            originalId = getBundle().getInt("originalId", -1);
        } else {
            outPos = getBundle().getInt("pos", -1);
            originaLlistBean = getBundle().getParcelable("data");
        }

    }

    @Override
    public void initData() {
        if (null == originaLlistBean) {
            viewModel.viewStatus.set(2);
            // Without a bean, a detail fetch happens only for an id launch with a positive
            // originalId.
            if (2 == from && originalId > 0) {
                viewModel.getOriginalDetail(originalId + "");
                // Each detail emission sets the counts, copies the fetched post into
                // originaLlistBean through transBean, and then runs initMoreData, which reads that
                // bean.
                viewModel.mOriginaDetailBean.observe(this, new Observer<FindDetailInfo.OriginaDetailBean>() {
                    @Override
                    public void onChanged(FindDetailInfo.OriginaDetailBean originaDetailBean) {
                        binding.findHomeBoutiquePraise.setText(String.valueOf(originaDetailBean.getLikes()));
                        binding.findHomeBoutiqueComment.setText(String.valueOf(originaDetailBean.getComments()));
                        transBean(originaDetailBean);
                        initMoreData();
                    }
                });
            }
        } else {
            // With a bean already present, the page is drawn from it at once. The detail fetch
            // only refreshes the like and comment counts, and the count later comments add to.
            if (2 != from) {
                viewModel.getOriginalDetail(originaLlistBean.getId());
                viewModel.mOriginaDetailBean.observe(this, new Observer<FindDetailInfo.OriginaDetailBean>() {
                    @Override
                    public void onChanged(FindDetailInfo.OriginaDetailBean originaDetailBean) {
                        binding.findHomeBoutiquePraise.setText(String.valueOf(originaDetailBean.getLikes()));
                        binding.findHomeBoutiqueComment.setText(String.valueOf(originaDetailBean.getComments()));
                        // When this arrives after initMoreData, it replaces the count seeded
                        // there, so later increments start from the server's number.
                        CommitCount = originaDetailBean.getComments();
                    }
                });
            }
            initMoreData();
        }
    }

    /**
     * Collects pic1, pic2 and pic3 in that order, skipping null or empty ones, so the result holds
     * zero to three relative paths. With pic1 a, pic2 empty and pic3 c it gives [a, c], and
     * adapter positions index this compacted list.
     */
    private List<String> getImgUrls(FindHomeInfo.OriginaLlistBean bean) {
        List<String> url = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:
                    if (!TextUtils.isEmpty(bean.getPic1())) {
                        url.add(bean.getPic1());
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(bean.getPic2())) {
                        url.add(bean.getPic2());
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(bean.getPic3())) {
                        url.add(bean.getPic3());
                    }
                    break;

            }
        }
        return url;
    }

    /**
     * Sets up everything that depends on originaLlistBean: the author id on the view model, the
     * comment fetch, comment sending, keyboard handling, the header views and the LiveData
     * observers.
     */
    private void initMoreData() {
        bigImgs = new ArrayList<>();
        viewModel.UserId = originaLlistBean.getUser_id();
        binding.findDetailEtb.setLeftLayoutClickListener(v -> {
            finish();
        });
        // Three-column manager handed to the image viewer when an image is opened.
        mGridLayoutManager = new GridLayoutManager(this, 3);
        viewModel.getOriginalComments(originaLlistBean.getId());
        binding.findDetailInputEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action posts, and it is consumed even when there is no reply
                // target and nothing is sent; other actions return false so the editor handles
                // them normally.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // An isParent of 1 posts a top-level comment with 0 as the parent comment id
                    // and parent user id. Otherwise the reply goes to the picked comment, with a
                    // reply prefix built from its author's nickname as the last argument.
                    if (viewModel.isParent == 1) {
                        viewModel.doComment("0", "0"
                                , originaLlistBean.getId(), "");
                    } else {
                        if (null != mCommonListBean) {
                            viewModel.doComment(mCommonListBean.getComment_id(), mCommonListBean.getUser_id()
                                    , originaLlistBean.getId(), "回复 " + mCommonListBean.getNick_name());
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        binding.findDetailKd.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                // Closing the keyboard falls back to top-level commenting, so a reply target
                // applies only while the keyboard stays open.
                if (!isActive) {
                    viewModel.isParent = 1;
                }
            }
        });
        setOriginalListBean();
        // Picking a reply records the target and opens the keyboard on the input field.
        viewModel.ReplyListener.observe(this, new Observer<CommitInfo.CommonListBean>() {
            @Override
            public void onChanged(CommitInfo.CommonListBean commonListBean) {
                mCommonListBean = commonListBean;
                showSoftInputFromWindow(binding.findDetailInputEd);
            }
        });
        // Opens the keyboard without touching mCommonListBean; the send mode is whatever isParent
        // holds.
        binding.findHomeBoutiqueComment.setOnClickListener(v -> {
            showSoftInputFromWindow(binding.findDetailInputEd);
        });
        SoftKeyBoardListener.setListener(binding.findDetailInputEd, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // A second keyboard hook: on hide, the input hint goes back to the default prompt
                // text.
                viewModel.commitHint.set("撰写我的评论");
            }
        });
        // Each emission counts as one new comment, whatever value it carries. A from of -1 sends
        // FindDetailToListCommit and any other non-2 value sends FindOriginalDetailToListCommit,
        // both with outPos; a from of 2 changes nothing.
        viewModel.commitCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer commitInfo) {
                if (2 != from) {
                    CommitCount++;
                    binding.findHomeBoutiqueComment.setText(String.valueOf(CommitCount));
                    Messenger.getDefault().send(outPos, -1 == from ? "FindDetailToListCommit" : "FindOriginalDetailToListCommit");
                }
            }
        });
        // Uses the same token choice as for comments but with the Like tokens; the like count
        // shown on the page is not changed here.
        viewModel.likeListener.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer LikeInfo) {
                if (2 != from) {
                    if (-1 == from) {
                        Messenger.getDefault().send(outPos, "FindDetailToListLike");
                    } else {
                        Messenger.getDefault().send(outPos, "FindOriginalDetailToListLike");
                    }

                }
            }
        });
    }

    /**
     * Copies thirteen detail fields into the list bean type, creating the bean when absent, so
     * setOriginalListBean and the handlers read one bean whichever way the page was opened.
     */
    private void transBean(FindDetailInfo.OriginaDetailBean originaDetailBean) {
        if (null == originaLlistBean) {
            originaLlistBean = new FindHomeInfo.OriginaLlistBean();
        }
        originaLlistBean.setAvatar(originaDetailBean.getAvatar());
        originaLlistBean.setComments(originaDetailBean.getComments());
        originaLlistBean.setContent(originaDetailBean.getContent());
        originaLlistBean.setCreate_time(originaDetailBean.getCreate_time());
        originaLlistBean.setId(originaDetailBean.getId());
        originaLlistBean.setIsClick(originaDetailBean.getIsClick());
        originaLlistBean.setLikes(originaDetailBean.getLikes());
        originaLlistBean.setNick_name(originaDetailBean.getNick_name());
        originaLlistBean.setUser_id(originaDetailBean.getUser_id());
        originaLlistBean.setTitle(originaDetailBean.getTitle());
        originaLlistBean.setPic2(originaDetailBean.getPic2());
        originaLlistBean.setPic1(originaDetailBean.getPic1());
        originaLlistBean.setPic3(originaDetailBean.getPic3());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the commitCount observers and frees the share API resources held for this
        // activity.
        viewModel.commitCount.removeObservers(this);
        UMShareAPI.get(this).release();
    }

    public void setOriginalListBean() {

        FrescoUtils.getInstance().DisPlaySizeImage(binding.FindBoutiqueImg, originaLlistBean.getAvatar());
        binding.FindBoutiqueUserName.setText(originaLlistBean.getNick_name());
        binding.FindBoutiqueTitle.setText(originaLlistBean.getTitle());
        binding.FindBoutiqueContent.setText(originaLlistBean.getContent());
        // A non-empty isClick is read as already liked and picks the checked icon.
        if (!TextUtils.isEmpty(originaLlistBean.getIsClick())) {
            Drawable dw = getResources().getDrawable(R.mipmap.find_home_boutique_check_praise);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon would not show.
            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
            binding.findHomeBoutiquePraise.setCompoundDrawables(dw, null, null, null);
        } else {
            Drawable dw = getResources().getDrawable(R.mipmap.find_home_boutique_un_praise);
            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
            binding.findHomeBoutiquePraise.setCompoundDrawables(dw, null, null, null);
        }
        binding.findHomeBoutiquePraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes only while isClick is empty, passing the post id, 1 and the praise view to
                // the view model.
                if (TextUtils.isEmpty(originaLlistBean.getIsClick())) {
                    viewModel.doCommentLikes(originaLlistBean.getId(), 1, binding.findHomeBoutiquePraise);
                } else {
                    ToastUtils.show("您已经点过赞了");
                }
            }
        });
        binding.FindBoutiqueComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These keys and values match what ComplaintActivity.initParam reads.
                Bundle bundle = new Bundle();
                bundle.putString("complaintUserId", originaLlistBean.getUser_id());
                bundle.putString("ListId", originaLlistBean.getId());
                bundle.putString("type", "originaLlist");
                startActivity(ComplaintActivity.class, bundle);
            }
        });
        binding.FindBoutiqueShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBoardConfig config = new ShareBoardConfig();
                config.setShareboardBackgroundColor(UiUtils.getColor(R.color.white));
                UMImage shareImage;
                // The thumbnail is the first image joined to the image base URL, or the app's
                // default share image when pic1 is empty.
                if (TextUtils.isEmpty(originaLlistBean.getPic1())) {
                    shareImage = new UMImage(FindDetailActivity.this, AppUtils.getShareImg());
                } else {
                    shareImage = new UMImage(FindDetailActivity.this, UrlUtils.getInstance().getImage_url() + originaLlistBean.getPic1());
                }
                // The link is the server base URL plus the share page, carrying the logged-in user
                // id and the post id as query parameters.
                UMWeb web = new UMWeb(UrlUtils.getInstance().getUrl() + "api/index/shareoriginal.html?user_id=" + GetLoginData.getUserId() + "&original_id=" + originaLlistBean.getId());
                web.setTitle(originaLlistBean.getTitle());//标题
                web.setThumb(shareImage);  //缩略图
                web.setDescription(originaLlistBean.getContent());//描述
                // The share board is limited to the two listed targets, and results come back to
                // shareListener as toasts.
                new ShareAction(FindDetailActivity.this)
                        .withMedia(web) // 链接
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open(config);
            }
        });
        // The adapter holds relative paths; a tap rebuilds bigImgs as full URLs in the same order,
        // so the tapped position opens the same image in the viewer.
        viewModel.findboutiqueImgsAdapter.set(new FindBoutiqueAdapter.FindBoutiqueImgsAdapter(getImgUrls(originaLlistBean)));
        viewModel.findboutiqueImgsAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bigImgs.clear();
                for (int i = 0; i < getImgUrls(originaLlistBean).size(); i++) {
                    bigImgs.add(UrlUtils.getInstance().getImage_url() + getImgUrls(originaLlistBean).get(i));
                }
                PhotoX.with(view.getContext()).setLayoutManager(mGridLayoutManager)
                        .setPhotoStringList((ArrayList<String>) bigImgs)
                        .setCurrentPosition(position)
                        .enabledAnimation(true)
                        .enabledDragClose(true)
                        .start();
            }
        });
        // The date instance is cast to SimpleDateFormat so its locale pattern can be replaced; the
        // default time zone applies.
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm");
        // create_time is in seconds; multiplying by 1000L keeps the product in long, so
        // 1,600,000,000 becomes 1,600,000,000,000 ms without int overflow.
        binding.FindBoutiqueTime.setText(simpleDateFormat.format(originaLlistBean.getCreate_time() * 1000L));
        binding.findHomeBoutiquePraise.setText(String.valueOf(originaLlistBean.getLikes()));
        binding.findHomeBoutiqueComment.setText(String.valueOf(originaLlistBean.getComments()));
        // Seeds the count that later new comments add to.
        CommitCount = originaLlistBean.getComments();


    }

    /**
     * Makes the field focusable and focuses it before asking for the keyboard, since the input
     * method opens for the focused view; flag 0 requests it with no extra options.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
