/*
 * Lets the user write a titled poem with up to three pictures and publish it, keeping a draft in
 * the "PublishWorks" preferences store between visits. initData restores the draft and wires every
 * listener. Drafts are written in onPause until a publish starts. Publishing either posts the text
 * alone or uploads each picture as its own multipart request, merges the uploads and passes the
 * returned urls to the view model's doOriginalPoetry. When the view model reports success through
 * isUpLoad, a poem of suitable length is laid out on a shareable popup card; otherwise the screen
 * closes. Picking goes through the imagePicker observer, a permission request, Matisse and
 * onActivityResult, which compresses the picks with Luban and rebuilds the list with an
 * empty-string "add" slot.
 */
package com.briviza.poetry.findmodule.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityPublishWorksBinding;
import com.briviza.poetry.findmodule.GifSizeFilter;
import com.briviza.poetry.findmodule.adapter.PublishWorksAdapter;
import com.briviza.poetry.findmodule.mode.GlDetailCommitInfo;
import com.briviza.poetry.findmodule.mode.PublishSaveImg;
import com.briviza.poetry.findmodule.vm.PublishWorksVM;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.FileInfoUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.utils.ViewUtils;
import com.briviza.poetry.widget.advancedtextview.VerticalTextView;
import com.briviza.poetry.widget.dialog.CustomPopWindow;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布界面
 */
public class PublishWorksActivity extends BaseActivity<ActivityPublishWorksBinding, PublishWorksVM> {

    /**
     * 是否添加加号头像
     */
    private boolean isAddIcon = true;
    /**
     * 图片的数量
     */
    public int ImgCount;
    /**
     * 匹配图片的Code
     */
    public int REQUEST_CODE_CHOOSE = 100;
    /**
     * 适配器图片list
     */
    public List<String> adapterImgs;
    /**
     * 转发传递的对象
     */
    public GlDetailCommitInfo mGlDetailCommitInfo;
    /**
     * 临时存储的请求对象
     */
    public List<Observable<BasicResponse>> observablesList;
    /**
     * 生成图片pop布局
     */
    public View ShowPopView;
    /**
     * 压缩后图片list
     */
    public List<File> compressImgs;
    /**
     * 保存的图片list
     */
    public List<PublishSaveImg> saveImgs;
    /**
     * 是否保存内容
     */
    private boolean isSaveData = true;
    /**
     * 上传图片完成后的url
     */
    public List<String> TempImgsUrl;
    /**
     * Popup that shows the generated poem card; built in ShowPop and dismissed from its buttons or
     * in onDestroy.
     */
    public CustomPopWindow customPopWindow;
    //生成图片
    public ImageView PopPublishClose, PopPublishQrCode;
    /**
     * These popup views are looked up again by initShowPopView each time ShowPop inflates a new
     * layout, so they always point into the current ShowPopView.
     */
    public TextView PopPublishDownload;
    public TextView PopPublishTitle;
    public VerticalTextView PopPublishContent;
    public ConstraintLayout PopPublishCl;
    /**
     * Collects the line-broken poem text for the card; reset to empty at the start of each
     * isUpLoad callback so an earlier result does not leak in.
     */
    private StringBuffer stringBuffer;
    /**
     * Lets the card be written to storage at most once per activity instance; it is set false on
     * the first granted save.
     */
    private boolean isSave = true;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout whose generated binding class gives the fields used below (PublishWorksEtb,
        // PublishTitle, PublishContent, publishGL).
        return R.layout.activity_publish_works;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the base class hands the view model to the layout.
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Stays null when the launching intent did not put a parcelable under "data"; initData and
        // the isUpLoad callback use null to tell a plain publish from a forwarded one.
        mGlDetailCommitInfo = getBundle().getParcelable("data");
    }

    @Override
    public void initData() {
        // All working lists are created here before the draft is read, because the restore loop
        // below writes into adapterImgs and compressImgs.
        adapterImgs = new ArrayList<>();
        observablesList = new ArrayList<>();
        TempImgsUrl = new ArrayList<>();
        compressImgs = new ArrayList<>();
        stringBuffer = new StringBuffer();
        binding.PublishWorksEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left button just closes the screen; onPause still runs, so the
                // draft is saved on the way out.
                finish();
            }
        });
        //获取保存数据
        viewModel.title.set(SPUtils.getInstance("PublishWorks").getString("PublishWorksTitle"));
        viewModel.content.set(SPUtils.getInstance("PublishWorks").getString("PublishWorksContent"));
        // The stored JSON may be missing, in which case Gson yields null and the restore loop is
        // skipped.
        String imgs = SPUtils.getInstance("PublishWorks").getString("PublishWorksImgs");
        saveImgs = new Gson().fromJson(imgs, new TypeToken<List<PublishSaveImg>>() {
        }.getType());
        if (saveImgs != null) {
            // Walking backwards lets entries whose files were deleted be removed by index without
            // shifting entries not yet visited.
            for (int i = saveImgs.size() - 1; i >= 0; i--) {
                File fileData = new File(saveImgs.get(i).getPath());
                if (!fileData.exists()) {
                    saveImgs.remove(i);
                } else {
                    compressImgs.add(fileData);
                    adapterImgs.add(saveImgs.get(i).getPath());
                }
            }
        }
        // The adapter always holds at most three real paths plus, when there is room, one empty
        // string that the item layout shows as the add button; with nothing restored, the list is
        // just that one empty slot.
        if (adapterImgs.size() == 0) {
            adapterImgs.add("");
            viewModel.mPublishWorksAdapter.set(new PublishWorksAdapter(adapterImgs));
        } else {
            // ImgCount counts only real paths, so it is taken before the empty slot is appended;
            // for example two restored images give ImgCount 2 and a list of three entries.
            ImgCount = adapterImgs.size();
            if (adapterImgs.size() < 3) {
                adapterImgs.add("");
            }
            //初始化适配器
            viewModel.mPublishWorksAdapter.set(new PublishWorksAdapter(adapterImgs));
        }
        /**
         *   listener
         */
        viewModel.mPublishWorksAdapter.get().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemPublishWorksImgCLose:
                        // Starts by assuming no empty slot exists; the loop below clears this if
                        // it finds one.
                        isAddIcon = true;
                        // ImgCount is rebuilt from scratch by the loop, counting each non-empty
                        // entry left after the removal.
                        ImgCount = 0;
                        viewModel.mPublishWorksAdapter.get().remove(position);
                        // compressImgs follows the adapter's image order, but it is short while
                        // compression runs or after an image failed to compress.
                        if (position < compressImgs.size()) {
                            compressImgs.remove(position);
                        }
                        for (int i = 0; i < viewModel.mPublishWorksAdapter.get().getData().size(); i++) {
                            if (TextUtils.isEmpty(viewModel.mPublishWorksAdapter.get().getData().get(i))) {
                                isAddIcon = false;
                            } else {
                                ImgCount++;
                            }
                        }
                        // An add slot is appended only when none is left, which happens after
                        // removing one of three real images; for example three images, one
                        // removed, leaves two paths, no slot, so "" is added and ImgCount is 2.
                        if (isAddIcon) {
                            viewModel.mPublishWorksAdapter.get().addData("");
                        }
                        break;
                }
            }
        });
        //由转发界面传递值
        if (mGlDetailCommitInfo != null) {
            // A forwarded poem overrides any restored draft text, both in the edit fields and in
            // the view model.
            binding.PublishTitle.setText(mGlDetailCommitInfo.getTitle());
            binding.PublishContent.setText(mGlDetailCommitInfo.getContent());
            viewModel.title.set(mGlDetailCommitInfo.getTitle());
            viewModel.content.set(mGlDetailCommitInfo.getContent());

            binding.PublishTitle.setSelection(binding.PublishTitle.getText().toString().length());
            binding.PublishContent.setSelection(binding.PublishContent.getText().toString().length());

            // The publishGL view is hidden for forwarded poems.
            binding.publishGL.setVisibility(View.GONE);

        }
        // Puts the cursor at the end of whatever text the fields now hold, whether it came from
        // the draft or the forwarded poem.
        binding.PublishTitle.setSelection(binding.PublishTitle.getText().toString().length());
        binding.PublishContent.setSelection(binding.PublishContent.getText().toString().length());

        //上传诗词
        RxView.clicks(binding.PublishWorksEtb.getRightLayout())
                //3秒内只允许点击1次
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        KLog.i(viewModel.content.get());
                        // Title is checked before content, so only one toast shows when both are
                        // empty.
                        if (TextUtils.isEmpty(viewModel.title.get())) {
                            ToastUtils.show("请输入标题");
                        } else if (TextUtils.isEmpty(viewModel.content.get())) {
                            ToastUtils.show("请输入内容");
                        } else {
                            //防重复添加
                            isSaveData = false;
                            // The draft is wiped before the request starts; with isSaveData false,
                            // onPause will not write it back while the upload runs or after the
                            // screen closes.
                            clearSaveData();
                            UiUtils.hideInput(PublishWorksActivity.this);
                            //--------只发文字
                            if (viewModel.mPublishWorksAdapter.get().getData().size() == 1 && TextUtils.isEmpty(viewModel.mPublishWorksAdapter.get().getData().get(0))) {
                                viewModel.doOriginalPoetry(new ArrayList<String>());
                            }
                            //--------发图片
                            else {
                                // Both lists are reused across taps, so they are emptied first;
                                // onComplete compares their sizes and stale entries would break
                                // that check.
                                observablesList.clear();
                                TempImgsUrl.clear();
                                for (int i = 0; i < viewModel.mPublishWorksAdapter.get().getData().size(); i++) {
                                    //过滤掉空图片
                                    if (!TextUtils.isEmpty(viewModel.mPublishWorksAdapter.get().getData().get(i).toString())) {
                                        File file = new File(viewModel.mPublishWorksAdapter.get().getData().get(i));
                                        // Each request is a form with the user id and the image
                                        // file under "attach", sent as image/jpeg whatever the
                                        // file's real type.
                                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                                .setType(MultipartBody.FORM)
                                                .addFormDataPart("userid", GetLoginData.getUserId());
                                        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
                                        builder.addFormDataPart("attach", file.getName(), body);
                                        //临时存储的请求对象
                                        Observable<BasicResponse> observable = IdeaApi.getApiService().UpdateLoadOriginalImages(builder.build().parts())
                                                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                                                .compose(RxUtils.applySchedulers());
                                        observablesList.add(observable);
                                    }
                                }
                                //创建Observable的状态集合
                                Observable[] observables = new Observable[observablesList.size()];
                                for (int i = 0; i < observablesList.size(); i++) {
                                    observables[i] = observablesList.get(i);
                                }
                                //请求合并
                                Observable mergeArrayObservable = Observable.mergeArray(observables);
                                isSaveData = false;
                                mergeArrayObservable.compose(RxUtils.applySchedulers())
                                        .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                                        .subscribe(new NewDefaultObserver<BasicResponse>() {
                                            @Override
                                            public void onSuccess(BasicResponse response) {
                                                // The response data is turned into a string before
                                                // isOk is checked.
                                                String ret = response.getData().toString();
                                                if (response.isOk()) {
                                                    //截取图片名字
                                                    KLog.i("裁剪图片字符串" + ret);
                                                    // Keeps the text between the first "=" and the final
                                                    // character; for example "{k=v}" yields "v". Urls
                                                    // are added in the order uploads finish, not the
                                                    // order of the pictures.
                                                    String imgUrl = ret.substring(ret.indexOf("=") + 1, ret.length() - 1);
                                                    KLog.i("裁剪图片" + imgUrl);
                                                    TempImgsUrl.add(imgUrl);
                                                }

                                            }

                                            @Override
                                            public void onFail(Throwable throwable) {
                                                // Shows the error message; under merge, an error
                                                // ends the stream, so onComplete and the post do not
                                                // follow.
                                                ToastUtils.show(throwable.getMessage());
                                            }

                                            @Override
                                            public void onComplete() {
                                                super.onComplete();
                                                // Under merge, completion arrives only after every
                                                // upload has completed, so the post goes out once,
                                                // and only when every upload returned a url.
                                                if (TempImgsUrl.size() == observablesList.size()) {
                                                    viewModel.doOriginalPoetry(TempImgsUrl);
                                                } else {
                                                    ToastUtils.show("图片上传失败，请重试");
                                                }
                                            }
                                        });
                            }
                        }

                    }
                });
        viewModel.isUpLoad.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A forwarded poem also drops the separate "PublishGLWorks" draft keys once it has
                // been published.
                if (mGlDetailCommitInfo != null) {
                    SPUtils.getInstance("PublishGLWorks").remove("PublishGLWorksTitle");
                    SPUtils.getInstance("PublishGLWorks").remove("PublishGLWorksContent");
                }
                stringBuffer.setLength(0);
                // Tells other screens listening on this message to refresh after a successful
                // publish.
                Messenger.getDefault().sendNoMsg("publish_to_parent_refresh");
                // Newlines become commas so the length test and the splitting below treat the poem
                // as one run of text.
                String content = viewModel.content.get().replace("\n", ",");
                //不符合生成图片条件时直接关闭
                if (content.length() >= 64 || content.length() < 20 || viewModel.title.get().length() > 10) {
                    if (mGlDetailCommitInfo != null) {
                        // For a forwarded poem the detail and write screens are closed too and
                        // "main" is sent, so the user lands back on the main screen.
                        AppManager.getAppManager().finishActivity(GlDetailActivity.class);
                        AppManager.getAppManager().finishActivity(GLWriteActivity.class);
                        Messenger.getDefault().sendNoMsg("main");
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    /**
                     * 画图：每7个字换行
                     */
                    if (AppUtils.isPunctuation(content)) {
                        String[] contentArrays = AppUtils.PublishStrSplit(content);
                        if (contentArrays != null && contentArrays.length > 0) {
                            for (int i = 0; i < contentArrays.length; i++) {
                                String[] stringArray = contentArrays[i].split("");
                                for (int j = 0; j < stringArray.length; j++) {
                                    stringBuffer.append(stringArray[j]);
                                    // A line break follows every element whose index is a nonzero
                                    // multiple of seven, so long pieces are wrapped into columns
                                    // for the vertical text view.
                                    if (j != 0) {
                                        if (j % 7 == 0) {
                                            stringBuffer.append("\n");
                                        }
                                    }
                                }
                                stringBuffer.append("\n");
                            }
                        }
                    } else {
                        String[] stringArrays = content.split("");
                        for (int k = 0; k < stringArrays.length; k++) {
                            stringBuffer.append(stringArrays[k]);
                            if (k != 0) {
                                if (k % 7 == 0) {
                                    stringBuffer.append("\n");
                                }
                            }
                        }
                    }

                    // A piece whose length ends exactly on a wrap point gets two breaks in a row;
                    // folding them keeps empty columns off the card.
                    String retStr = stringBuffer.toString().replace("\n\n", "\n");
                    // Line count chooses the card: up to 4 lines use the first layout, 5 to 8 the
                    // second, and more than 8 close the screen without a card.
                    if (retStr.split("\n").length <= 4) {
                        // nextInt(2) gives 0 or 1, picking at random between the layout's own
                        // background and its alternative.
                        ShowPop(1, new Random().nextInt(2), retStr);
                    } else if (retStr.split("\n").length <= 8) {
                        ShowPop(2, new Random().nextInt(2), retStr);
                    } else {
                        if (mGlDetailCommitInfo != null) {
                            AppManager.getAppManager().finishActivity(GlDetailActivity.class);
                            AppManager.getAppManager().finishActivity(GLWriteActivity.class);
                            Messenger.getDefault().sendNoMsg("main");
                            finish();
                        } else {
                            finish();
                        }
                    }
                }

            }
        });
        viewModel.imagePicker.observe(this, integer -> {
                    // On the "oppo" channel the picker is refused outright, with a toast, while
                    // storage write permission is not yet granted.
                    if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "oppo") && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getApplicationContext(), "本功能需要相机和相册内容存储权限！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // On the "xm" channel the picker is refused when the system reports that a
                    // rationale should be shown for storage write permission.
                    if (
                            TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "xm")
                                    && AppUtils.shouldShowRequestPermissionRationale(PublishWorksActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                            ) {
                        Toast.makeText(getApplicationContext(), "本功能需要相机和相册内容存储权限！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    //相机权限
                    RxPermissions rxPermissions = new RxPermissions(PublishWorksActivity.this); // 申请相机权限
                    // requestEachCombined emits a single result for all three permissions, granted
                    // only when every one of them is granted, so the picker opens at most once per
                    // request.
                    rxPermissions.requestEachCombined(Manifest.permission.CAMERA
                            , Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (permission.granted) {
                                        KLog.i("请求了两次权限");
                                        onButtonClick();
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        ToastUtils.show("请打开存储权限和相机权限！");
                                    } else {
                                        ToastUtils.show("请打开存储权限和相机权限！");
                                    }
                                }
                            });
                }
        );

    }

    /**
     * 显示创建图片Pop
     *
     * @param type
     */
    private void ShowPop(int type, int bgType, String content) {
        switch (type) {
            case 1:
                // Each case inflates a fresh layout and rebinds the popup view fields before they
                // are used; a type other than 1 or 2 leaves them unset.
                ShowPopView = LayoutInflater.from(this).inflate(R.layout.pop_publish_one, null);
                initShowPopView();
                // With bgType 0 the layout's default background stays; 1 swaps in the alternative
                // image.
                if (bgType == 1) {
                    PopPublishCl.setBackgroundResource(R.mipmap.publish_one_one_bg);
                }
                break;
            case 2:
                ShowPopView = LayoutInflater.from(this).inflate(R.layout.pop_publish_two, null);
                initShowPopView();
                if (bgType == 1) {
                    PopPublishCl.setBackgroundResource(R.mipmap.publish_two_two_bg);
                }
                break;
        }
        // Closing the card ends the publish flow the same way as the no-card path: it closes the
        // detail and write screens, sends "main" and finishes this activity.
        PopPublishClose.setOnClickListener(v -> {
            customPopWindow.dissmiss();
            AppManager.getAppManager().finishActivity(GlDetailActivity.class);
            AppManager.getAppManager().finishActivity(GLWriteActivity.class);
            Messenger.getDefault().sendNoMsg("main");
            finish();
        });
        // The card is 250 by 300 dp, centered over the title bar, with the rest of the screen
        // dimmed to 0.4 alpha.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(ShowPopView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.4f)
                .size(UiUtils.dip2Px(250), UiUtils.dip2Px(300))
                .create()
                .showAtLocation(binding.PublishWorksEtb, Gravity.CENTER, 0, 0);
        // Text is set after the popup is shown; the content is the line-broken string built in the
        // isUpLoad callback.
        PopPublishContent.setText(content);
        PopPublishTitle.setText(viewModel.title.get());
        PopPublishDownload.setOnClickListener(v -> {
            // Both buttons are hidden before the view is captured so they do not appear in the
            // saved picture.
            PopPublishClose.setVisibility(View.INVISIBLE);
            PopPublishDownload.setVisibility(View.INVISIBLE);
            try {
                RxPermissions rxPermissions = new RxPermissions(PublishWorksActivity.this);
                rxPermissions.requestEach(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (isSave) {
                                isSave = false;
                                // The card's view is written as a JPEG named by the current time
                                // in milliseconds under the app's load path.
                                ViewUtils.saveView(PublishWorksActivity.this, ShowPopView, FileInfoUtils.getLoadPath() + System.currentTimeMillis() + ".jpg");
                                ToastUtils.showLong("保存图片成功，赶紧去朋友圈分享吧！");
                            }

                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The popup is dismissed as soon as the permission request is subscribed, without
            // waiting for its result.
            customPopWindow.dissmiss();
        });

    }

    private void initShowPopView() {
        // All six views are looked up by id inside the inflated card, so both card layouts must
        // define each of these ids.
        PopPublishClose = ShowPopView.findViewById(R.id.PopPublishClose);
        PopPublishDownload = ShowPopView.findViewById(R.id.PopPublishDownload);
        PopPublishTitle = ShowPopView.findViewById(R.id.PopPublishTitle);
        PopPublishContent = ShowPopView.findViewById(R.id.PopPublishContent);
        PopPublishQrCode = ShowPopView.findViewById(R.id.PopPublishQrCode);
        PopPublishCl = ShowPopView.findViewById(R.id.PopPublishCl);

    }

    private void onButtonClick() {
        // Free slots are three minus the real images already chosen; for example two images leave
        // one pick, and a full set returns without opening the picker.
        int i = 3 - ImgCount;
        if (i == 0) {
            return;
        }
        Matisse.from(PublishWorksActivity.this)
                .choose(MimeType.ofImage(), false)
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.briviza.poetry.fileprovider", "test"))
                .maxSelectable(i)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .setOnSelectedListener((uriList, pathList) -> {
                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                })
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(0)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isChecked -> {
                    Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                })
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {

                if (Matisse.obtainPathResult(data) != null) {
                    // New paths are appended after the existing entries, which at this point still
                    // include the empty add slot.
                    adapterImgs.addAll(Matisse.obtainPathResult(data));
                }

                // compressImgs is rebuilt from the whole list, not just the new picks, so it is
                // emptied first; results arrive later through onSuccess, after this method has
                // returned.
                compressImgs.clear();
                Luban.with(this)
                        .load(adapterImgs)                                   //传人要压缩的图片列表
                        .ignoreBy(100)                                  //忽略不压缩图片的大小
                        .setTargetDir(FileInfoUtils.getLoadPath())                        //设置压缩后文件存储位置
                        .filter(new CompressionPredicate() {            //设置压缩规则
                            @Override
                            public boolean apply(String path) {
                                // Empty add slots and .gif files are excluded from compression.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                KLog.i("压缩图片：开始压缩");
                            }
                            @Override
                            public void onSuccess(File file) {
                                KLog.i("压缩图片成功：" + file);
                                compressImgs.add(file);
                            }
                            @Override
                            public void onError(Throwable e) {
                                // A failed image is only logged, so compressImgs can end up
                                // shorter than the list of real paths.
                                KLog.i("压缩图片失败：" + e.getMessage());

                            }
                        }).launch();
                // The empty slot is stripped, walking backwards so removal by index is safe,
                // before the count is taken and a single slot is re-added.
                for (int i = adapterImgs.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(adapterImgs.get(i))) {
                        adapterImgs.remove(i);
                    }
                }
                ImgCount = adapterImgs.size();
                if (adapterImgs.size() < 3) {
                    adapterImgs.add("");
                }
                //刷新适配器
                viewModel.mPublishWorksAdapter.get().replaceData(adapterImgs);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (customPopWindow != null) {
            // Dismisses the card if it is still open so the popup does not outlive the activity.
            customPopWindow.dissmiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isSaveData turns false once publishing starts, so after that a pause does not store the
        // draft again.
        if (isSaveData) {
            saveData();
        }
    }

    /**
     * 保存内容
     */
    private void saveData() {
        // Title and content are stored exactly as they are, empty text included, so the next visit
        // restores them.
        SPUtils.getInstance("PublishWorks").put("PublishWorksTitle", viewModel.title.get());
        SPUtils.getInstance("PublishWorks").put("PublishWorksContent", viewModel.content.get());
        // The image list is written when non-empty and removed otherwise. It is read back in
        // initData as PublishSaveImg entries.
        if (compressImgs != null && compressImgs.size() > 0) {
            SPUtils.getInstance("PublishWorks").put("PublishWorksImgs", new Gson().toJson(compressImgs));
        } else {
            SPUtils.getInstance("PublishWorks").remove("PublishWorksImgs");
        }
    }

    /**
     * 清除发布页面保存的数据
     */
    private void clearSaveData() {
        SPUtils.getInstance("PublishWorks").remove("PublishWorksTitle");
        SPUtils.getInstance("PublishWorks").remove("PublishWorksContent");
        SPUtils.getInstance("PublishWorks").remove("PublishWorksImgs");
        // After the three key removals, clear() empties the whole "PublishWorks" store, including
        // any other keys kept there.
        SPUtils.getInstance("PublishWorks").clear();
    }
}
