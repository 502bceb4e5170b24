/*
 * Shows one poem fetched by id and offers a row of menu actions: original text, analysis, reading
 * aloud, comments, correction, favorite, author and share. initData asks the view model for the
 * poem and observes the result. If the poem has a media URL, a MediaPlayer is prepared for that
 * file. Otherwise a speech synthesizer is built, and batchSpeak splits the poem into utterances.
 * The read item's selected state (item view 2) works as the play/pause switch, while isPlay
 * records whether a reading has begun. Finish messages from the synthesizer come back through
 * mainHandler, which counts them against bags to reset the read item once the whole poem has been
 * spoken.
 */
package com.briviza.poetry.homemodule.activity;

import android.Manifest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.Observer;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityPoetryDetailBinding;
import com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.homemodule.vm.PoetryDetailVM;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.utils.bdaudio.control.InitConfig;
import com.briviza.poetry.utils.bdaudio.control.MySyntherizer;
import com.briviza.poetry.utils.bdaudio.control.NonBlockSyntherizer;
import com.briviza.poetry.utils.bdaudio.listener.UiMessageListener;
import com.briviza.poetry.utils.bdaudio.util.Auth;
import com.briviza.poetry.utils.bdaudio.util.AutoCheck;
import com.briviza.poetry.utils.bdaudio.util.IOfflineResourceConst;
import com.briviza.poetry.utils.bdaudio.util.OfflineResource;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * The activity registers itself as the buffering, prepared and completion listener of the
 * MediaPlayer that playAudio creates, so those callbacks arrive on the methods below.
 */
public class PoetryDetailActivity extends BaseActivity<ActivityPoetryDetailBinding, PoetryDetailVM>
        implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {
    /**
     * Set by initParam from the "keyWord" extra. It is used to fetch the poem, to toggle the
     * favorite, and in the correction bundle and the share link.
     */
    public String poetryId;
    public TtsMode ttsMode = IOfflineResourceConst.DEFAULT_SDK_TTS_MODE;
    public String appId, appKey, secretKey;
    /**
     * This is evaluated once, when the field is initialised from the starting value of ttsMode, so
     * assigning ttsMode later does not change it. When it is false, offline model files are added
     * to the synthesis parameters.
     */
    public boolean isOnlineSDK = TtsMode.ONLINE.equals(ttsMode);
    /**
     * Passed as the voice type to OfflineResource by getParams_2.
     */
    public String offlineVoice = "M";
    public Bundle bundle;
    public OfflineResource offlineResource;
    /**
     * Created by playAudio only when the poem has a media URL. It is null before that and after
     * stop().
     */
    public MediaPlayer mediaPlayer;

    /**
     * Set to true by play() and batchSpeak, and cleared by mainHandler after the last utterance
     * and by onUserLeaveHint. While it is true, a read tap resumes the synthesizer instead of
     * building a new batch.
     */
    private boolean isPlay = false;

    /**
     * Built by initialTts. It is null until the poem arrives without a media URL, and again after
     * onUserLeaveHint releases it.
     */
    public MySyntherizer synthesizer;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_poetry_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // initData passes this id to getPoetryDetail, so it has to be set before initData runs.
        poetryId = getBundle().getString("keyWord");
    }

    /**
     * Only the synthesizer is stopped and released here, and only when it exists. Nulling it makes
     * the next batchSpeak rebuild it, and clearing isPlay makes the next read tap start from the
     * title again.
     */
    @Override
    public void onUserLeaveHint() {
        Log.d("aeon", "onUserLeaveHint");
        super.onUserLeaveHint();
        if (synthesizer != null) {
            synthesizer.stop();
            synthesizer.release();
            synthesizer = null;
            isPlay = false;
            // Sends the value 1 under the "SendFragmentIcon" token through the MVVMHabit
            // Messenger, to whatever receiver registered for that token.
            Messenger.getDefault().send(1, "SendFragmentIcon");
        }
    }

    /**
     * Holds one bag per poem utterance, with the three headers excluded. Only its size is read, by
     * mainHandler, so it must stay in step with the poem entries in texts.
     */
    public List<SpeechSynthesizeBag> bags;

    /**
     * Counts synthesizer finish messages against bags.size(). See the handler in initData.
     */
    private int bdSynthesizerPos = -2;
    /**
     * The id suffix for merged long-text segments. It starts at 3 so that the first segment
     * follows the header ids a0 to a2, and it goes up by one per segment.
     */
    private int batchPos = 3;
    private boolean isInitTTs = false;

    /**
     * Reads the poem aloud. Three header texts get the ids a0 to a2, then the body is split on
     * "<br>" with "<p>" removed. isPlay is set first so that a later read click resumes instead of
     * starting over. synthesizer is created again here when it is null, as after
     * onUserLeaveHint released it.
     */
    private void batchSpeak(PublicPoetryDetailInfo privatePoetryInfo) {

        isPlay = true;
        List<String> split = Arrays.asList(privatePoetryInfo.getContent().split("<br>"));
        if (split == null) {
            return;
        }
        List<Pair<String, String>> texts = new ArrayList<Pair<String, String>>();
        bags = new ArrayList<SpeechSynthesizeBag>();
        // The three header entries get no bag, so texts.size() is always bags.size() + 3. The
        // finish counter in mainHandler relies on this.
        texts.add(new Pair<String, String>(
                privatePoetryInfo.getTitle() + "，，，，，，", "a0"));
        texts.add(new Pair<String, String>(
                privatePoetryInfo.getDynasty() + "          ", "a1"));
        texts.add(new Pair<String, String>(
                privatePoetryInfo.getAuthor() + "，，，，，，", "a2"));
        if (split.size() > 30) {// 长文本按每30句合并成一段朗读
            for (int i = 0; i < split.size(); i++) {
                SpeakstringBuffer.append(split.get(i).replace("<p>", ""));
                // A segment closes when i is a multiple of 30 or is the last index. Its text entry
                // takes the id "a" + batchPos, while its bag takes i as its id. setLength(0)
                // empties the shared buffer for the next segment.
                if (i % 30 == 0 || i == split.size() - 1) {
                    texts.add(new Pair<String, String>(
                            SpeakstringBuffer.toString(), "a" + (batchPos)));
                    bags.add(getSpeechSynthesizeBag(SpeakstringBuffer.toString(), i + ""));
                    batchPos++;
                    SpeakstringBuffer.setLength(0);
                }
            }

        } else {
            for (int i = 0; i < split.size(); i++) {
                // Empty lines are skipped in both lists, but the ids keep the line index. For
                // lines ["x", "", "y"] the entries are a3 and a5, and bags holds two items, which
                // matches the two poem entries.
                if (!TextUtils.isEmpty(split.get(i))) {
                    texts.add(new Pair<String, String>(
                            split.get(i).replace("<p>", ""), "a" + (i + 3)));
                    bags.add(getSpeechSynthesizeBag(split.get(i).replace("<p>", ""), i + 3 + ""));
                }
            }
        }


        // initialTts needs mainHandler and the credentials, so batchSpeak only works after
        // initData has set them.
        if (synthesizer == null) {
            initialTts();
        }
        synthesizer.batchSpeak(texts);

    }

    /**
     * Pairs an utterance text with its utterance id in a bag for the synthesis SDK.
     */
    private SpeechSynthesizeBag getSpeechSynthesizeBag(String text, String id) {
        SpeechSynthesizeBag speechSynthesizeBag = new SpeechSynthesizeBag();
        speechSynthesizeBag.setText(text);
        speechSynthesizeBag.setUtteranceId(id);

        return speechSynthesizeBag;
    }


    /**
     * Created in initData. It is reused for every merged segment and emptied after each one, so
     * batchSpeak must not run before initData.
     */
    private StringBuffer SpeakstringBuffer;// 封装需阅读内容

    /**
     * mainHandler is created first because initialTts hands it to both the UiMessageListener and
     * the synthesizer. The TTS credentials are also read before the poem observer can call
     * initialTts.
     */
    @Override
    public void initData() {
        // 使用UI线程，用来发送信息
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == UiMessageListener.MSG_SPEECH_FINISH) {
                    KLog.i("播放完毕");
                    // MSG_SPEECH_FINISH is logged as playback finished. bdSynthesizerPos starts at -2
                    // and is compared before it is incremented, so the check on the m-th message
                    // sees m - 3. The read item is cleared once m reaches bags.size() + 3, that
                    // is, after the three headers plus one utterance per bag. With 4 poem lines
                    // this happens on the 7th message, where the check sees 4 >= 4. The count and
                    // isPlay then start over (-3, which the increment below makes the starting -2),
                    // so the next tap reads the poem again.
                    if (bdSynthesizerPos >= bags.size()) {
                        viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(2).setSelected(false);
                        isPlay = false;
                        bdSynthesizerPos = -3;
                    }
                    bdSynthesizerPos++;

                }

                super.handleMessage(msg);
            }
        };

        // requestEach reports each permission on its own. A granted one does nothing. A denial
        // where a rationale should be shown closes the activity, and a denial marked never ask
        // again leaves it open.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.CHANGE_WIFI_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            finish();
                            // Denied permission without ask never again

                        }
                    }
                });

        // appId, appKey and secretKey feed the InitConfig that getInitConfig builds.
        appId = Auth.getInstance(this).getAppId();
        appKey = Auth.getInstance(this).getAppKey();
        secretKey = Auth.getInstance(this).getSecretKey();

        SpeakstringBuffer = new StringBuffer();
        binding.poetryDetailEtb.setTitle("诗词详情");
        // The left button of the title bar closes the detail screen.
        binding.poetryDetailEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The request is fired before the observer is attached. The result reaches onChanged
        // through the single live event.
        viewModel.getPoetryDetail(poetryId);
        viewModel.publicPoetryDetailInfoSingleLiveEvent.observe(this, new Observer<PublicPoetryDetailInfo>() {
            @Override
            public void onChanged(PublicPoetryDetailInfo privatePoetryInfo) {
                // The favorite item (item view 4) starts in the selected state that the server
                // reports.
                if (privatePoetryInfo.isIs_favorites()) {
                    viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(4).setSelected(true);
                } else {
                    viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(4).setSelected(false);
                }

                // A non-empty media URL means recorded audio is prepared, and no synthesizer is
                // built in that case. An empty URL builds the synthesizer now, so the first read
                // tap can speak straight away.
                if (!TextUtils.isEmpty(viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue().getMedia_url())) {
                    playAudio();
                } else {
                    initialTts();
                }
                // The notes are HTML and are shown in the analysis text view, which isShowSx
                // toggles.
                binding.PoetryDetailSxTv.setText(Html.fromHtml(privatePoetryInfo.getNotes()));
            }
        });
        viewModel.poetryDetailMenuAdapterSingleLiveEvent.observe(this, new Observer<PoetryDetailMenuAdapter>() {
            @Override
            public void onChanged(PoetryDetailMenuAdapter poetryDetailMenuAdapter) {
                // Waits 800 ms after the adapter is published, then selects the first item
                // (original text) if its item views exist.
                Observable.timer(800, TimeUnit.MILLISECONDS)
                        .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                        .compose(RxUtils.applySchedulers()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (viewModel.poetryDetailMenuAdapterSingleLiveEvent.getValue().getItemViews() != null &&
                                viewModel.poetryDetailMenuAdapterSingleLiveEvent.getValue().getItemViews().size() > 0) {
                            viewModel.poetryDetailMenuAdapterSingleLiveEvent.getValue().getItemViews().get(0).setSelected(true);
                        }
                    }
                });

            }
        });

        // Each time the adapter field changes, a fresh click listener is installed on the current
        // adapter. The switch matches on the label text, while selection is handled through fixed
        // item view indexes: 0 original, 1 analysis, 2 read, 4 favorite.
        viewModel.mPoetryDetailMenuAdapter.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                viewModel.mPoetryDetailMenuAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (int i = 0; i < viewModel.mPoetryDetailMenuAdapter.get().getItemViews().size(); i++) {
                        }
                        switch (viewModel.mPoetryDetailMenuAdapter.get().getData().get(position)) {
                            // Original text: selects item 0, hides the analysis and deselects item
                            // 1.
                            case "原文":

                                viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(0).setSelected(true);
                                viewModel.isShowSx.set(false);
                                viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(1).setSelected(false);
                                break;
                            // Analysis needs a login. Otherwise the login screen opens and the
                            // selection is left unchanged.
                            case "赏析":
                                if (AppUtils.isLogin()) {

                                    viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(1).setSelected(true);
                                    viewModel.isShowSx.set(true);
                                    viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(0).setSelected(false);
                                } else {
                                    startActivity(LoginActivity.class);
                                }


                                break;
                            case "朗读":
                                if (AppUtils.isLogin()) {
                                    // When the read item is selected, a tap pauses playback,
                                    // either the MediaPlayer or the synthesizer depending on
                                    // whether the poem has a media URL. When it is not selected,
                                    // the tap selects it and plays.
                                    if (viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(2).isSelected()) {
                                        viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(2).setSelected(false);
                                        if (!TextUtils.isEmpty(viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue().getMedia_url())) {
                                            pause();
                                        } else {

                                            if (synthesizer != null) {
                                                synthesizer.pause();
                                            }
                                        }
                                    } else {

                                        viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(2).setSelected(true);
                                        if (viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue() != null) {
                                            if (!TextUtils.isEmpty(viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue().getMedia_url())) {
                                                play();
                                            } else {
                                                // When isPlay is true, a paused reading resumes at
                                                // its current utterance. When it is false,
                                                // batchSpeak rebuilds the utterance list from the
                                                // loaded poem.
                                                if (isPlay) {
                                                    if (synthesizer != null) {
                                                        synthesizer.resume();
                                                    }
                                                } else {
                                                    batchSpeak(viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue());
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    startActivity(LoginActivity.class);
                                }

                                break;
                            // Comments: opens the comment screen with the loaded poem's id and
                            // title.
                            case "评论":
                                if (viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("poetryid", viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue().getId());
                                    bundle.putString("title", viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue().getTitle());
                                    startActivity(PoetryCommentActivity.class, bundle);
                                }

                                break;
                            case "勘误":
                                if (viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue() != null) {
                                    // This line assigns the activity's bundle field, because the
                                    // local of the same name above is scoped to its if block.
                                    bundle = new Bundle();
                                    bundle.putString("poetryid", poetryId);
                                    startActivity(CorrectActivity.class, bundle);
                                }
                                break;
                            case "收藏":
                                if (AppUtils.isLogin()) {
                                    // The favorite item is toggled locally before doMyFavorites
                                    // sends the request for poetryId.
                                    if (viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(4).isSelected()) {
                                        viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(4).setSelected(false);

                                    } else {
                                        viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(4).setSelected(true);
                                    }
                                    viewModel.doMyFavorites(poetryId);
                                } else {
                                    startActivity(LoginActivity.class);
                                }
                                break;
                            case "作者":
                                if (AppUtils.isLogin()) {
                                    if (viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue() != null) {
                                        bundle = new Bundle();
                                        // Author: the whole loaded poem object is passed as a
                                        // Parcelable under "data".
                                        bundle.putParcelable("data", viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue());
                                        startActivity(AuthorActivity.class, bundle);
                                    }
                                } else {
                                    startActivity(LoginActivity.class);
                                }
                                break;
                            case "分享":
                                if (viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue() != null) {
                                    ShareBoardConfig config = new ShareBoardConfig();
                                    config.setShareboardBackgroundColor(UiUtils.getColor(R.color.white));
                                    UMImage image = new UMImage(PoetryDetailActivity.this, AppUtils.getShareImg());
                                    // The share link is built from the server base URL with the
                                    // current user id and poetryId as query parameters. The
                                    // description is the poem body with the <br> and <p> tags
                                    // removed.
                                    UMWeb web = new UMWeb(UrlUtils.getInstance().getUrl() + "api/index/sharepoetry.html?user_id=" + GetLoginData.getUserId() + "&poetry_id=" + poetryId);
                                    web.setTitle(viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue().getTitle());//标题
                                    web.setThumb(image);  //缩略图
                                    web.setDescription(viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue().getContent().replace("<br>", "").replace("<p>", ""));//描述
                                    // Only two share targets are listed. shareListener reports the
                                    // outcome with a toast.
                                    new ShareAction(PoetryDetailActivity.this).withMedia(web)
                                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .setCallback(shareListener).open(config);

                                }
                                break;
                        }


                    }
                });
            }
        });
    }

    /**
     * Shows a toast for success, failure or cancellation of a share. Nothing happens on start.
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

    /**
     * Prepares the recorded audio asynchronously. Any exception, such as a bad data source, is
     * printed and swallowed, and mediaPlayer keeps the new instance.
     */
    private void playAudio() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // The file URL is the image base URL followed by the poem's media path.
            mediaPlayer.setDataSource(UrlUtils.getInstance().getImage_url() + viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue().getMedia_url());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Logs the current position and the duration on each buffering update.
        KLog.i("缓冲更新cur: " + mediaPlayer.getCurrentPosition() + " , dur: " + mediaPlayer.getDuration());
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }


    /**
     * Marks reading as started, then starts the player if one exists. A tap before preparation has
     * finished reaches start() as well.
     */
    public void play() {
        isPlay = true;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Releases the player and nulls it, so any later play() or pause() does nothing. onDestroy
     * calls this.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Clearing the read item means the next tap calls play() again. On a MediaPlayer that has
     * finished, start() plays from the beginning.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(2).setSelected(false);
    }

    /**
     * Created in initData. It receives the synthesizer's messages through UiMessageListener and is
     * nulled in onDestroy.
     */
    public Handler mainHandler;


    /**
     * Returns null when the OfflineResource constructor throws IOException, which is logged.
     */
    public OfflineResource createOfflineResource(String voiceType) {
        OfflineResource offlineResource = null;
        try {

            offlineResource = new OfflineResource(this, voiceType);
        } catch (IOException e) {
            e.printStackTrace();
            KLog.i("【error】:copy files from assets failed." + e.getMessage());
        }
        return offlineResource;
    }

    /**
     * Builds the synthesis parameters and an InitConfig with the stored credentials and mode. It
     * starts AutoCheck on that config and returns the config without waiting for the check.
     */
    public InitConfig getInitConfig(SpeechSynthesizerListener listener) {
        Map<String, String> params = getParams_2();

        InitConfig initConfig;

        initConfig = new InitConfig(appId, appKey, secretKey, ttsMode, params, listener);

        AutoCheck.getInstance(getApplicationContext()).check(initConfig, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Messages with what == MSG_CHECKED carry the AutoCheck instance, and its debug message
                // is read while holding that instance's lock.
                if (msg.what == AutoCheck.MSG_CHECKED) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        KLog.i(autoCheck.obtainDebugMessage());
                    }
                }
            }

        });
        return initConfig;
    }

    /**
     * The speaker, volume, speed and pitch are passed as strings. The offline text and speech
     * model paths are added only when isOnlineSDK is false.
     */
    public Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<String, String>();
        // 发音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "106");
        // 设置合成的音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "10");
        // 设置合成的语速
        params.put(SpeechSynthesizer.PARAM_SPEED, "4");
        // 设置合成的语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");

        if (!isOnlineSDK) {
            // 离线资源文件
            OfflineResource offlineResource = createOfflineResource(offlineVoice);
            // 声学模型文件路径 (离线引擎使用)
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,
                    offlineResource.getModelFilename());
        }
        return params;
    }


    /**
     * Each call builds a new NonBlockSyntherizer and assigns it to synthesizer. The same
     * mainHandler goes to the listener and the synthesizer, so finish messages reach the counter
     * in initData.
     */
    public void initialTts() {
        LoggerProxy.printable(true); // 日志打印在logcat中
        InitConfig initConfig = getInitConfig(new UiMessageListener(mainHandler));
        synthesizer = new NonBlockSyntherizer(this, initConfig, mainHandler);

    }

    public SpeechSynthesizer mSpeechSynthesizer;


    private void initTTs() {
        isInitTTs = true;
        // 获取语音合成对象实例
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        // 设置context
        mSpeechSynthesizer.setContext(this);
        // 设置app_id
        mSpeechSynthesizer.setAppId(appId);
        // 设置在线授权的APIKey和secret key
        mSpeechSynthesizer.setApiKey(appKey, secretKey);
        mSpeechSynthesizer.auth(ttsMode);//身份验证
        if (!isOnlineSDK) {
            // 离线资源文件
            offlineResource = createOfflineResource(offlineVoice);
        }
        bags = new ArrayList<SpeechSynthesizeBag>();

        if (!isOnlineSDK) {
            mSpeechSynthesizer.loadModel(offlineResource.getModelFilename(),
                    offlineResource.getTextFilename());
        }


        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);//此处设置合成模式
        // 发音人
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "106");
        // 设置合成音量
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "10");
        // 设置合成音频语速
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "4");
        // 设置合成器音调
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");

        // 离线资源文件
        if (!isOnlineSDK) {
            mSpeechSynthesizer
                    .setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE,
                            offlineResource.getTextFilename());
            mSpeechSynthesizer
                    .setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,
                            offlineResource.getModelFilename());
        }

        // 初始化tts
        mSpeechSynthesizer.initTts(ttsMode);

        mSpeechSynthesizer.setSpeechSynthesizerListener(new SpeechSynthesizerListener() {
            @Override
            public void onSynthesizeStart(String s) {

            }

            @Override
            public void onSynthesizeDataArrived(String s, byte[] bytes, int i, int i1) {

            }

            @Override
            public void onSynthesizeFinish(String s) {

            }

            @Override
            public void onSpeechStart(String s) {

            }

            @Override
            public void onSpeechProgressChanged(String s, int i) {

            }

            @Override
            public void onSpeechFinish(String s) {
                viewModel.mPoetryDetailMenuAdapter.get().getItemViews().get(2).setSelected(false);

            }

            @Override
            public void onError(String s, SpeechError speechError) {

            }
        });
    }

    private void loadModel(String voice) {
        this.offlineVoice = voice;
        createOfflineResource(voice);
    }

    /**
     * The player is released, and the synthesizer is released if present. Then all pending
     * messages and callbacks on mainHandler are removed, so no finish message touches the menu
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stop();
        if (synthesizer != null) {
            synthesizer.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }

    public static void main(String[] args) {
        System.out.print("" + 1);
        System.out.println(1);
    }
}
