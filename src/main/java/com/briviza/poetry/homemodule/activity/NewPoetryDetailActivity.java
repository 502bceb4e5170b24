/*
 * Shows a swipeable list of poem details and reads the current poem aloud. A poem with a media URL
 * is streamed through MediaPlayer; a poem without one is spoken by speech synthesis. Values from
 * the launching bundle seed the pager. The view model's LiveData carries more-page results,
 * play/pause taps, stop requests and ad-show requests, and observers here act on them. Playback
 * state lives in isPlay and isFirstPlay, which page swipes, completion and stop requests reset
 * together so the next tap starts from scratch. Synthesizer events come back through mainHandler,
 * where the last utterance id ends playback and broadcasts a finish message.
 */
package com.briviza.poetry.homemodule.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityNewPoetryDetailBinding;
import com.briviza.poetry.homemodule.fragment.MyOpenPagerAdapter;
import com.briviza.poetry.homemodule.fragment.PoetryDetailChildFragment;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.homemodule.vm.NewPoetryDetailVM;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.TTAdManagerHolder;
import com.briviza.poetry.utils.bdaudio.control.InitConfig;
import com.briviza.poetry.utils.bdaudio.control.MySyntherizer;
import com.briviza.poetry.utils.bdaudio.control.NonBlockSyntherizer;
import com.briviza.poetry.utils.bdaudio.listener.UiMessageListener;
import com.briviza.poetry.utils.bdaudio.util.Auth;
import com.briviza.poetry.utils.bdaudio.util.IOfflineResourceConst;
import com.briviza.poetry.utils.bdaudio.util.OfflineResource;
import com.briviza.poetry.widget.stretch.OnStretchListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * @describe: 看古诗详情
 */

public class NewPoetryDetailActivity extends BaseActivity<ActivityNewPoetryDetailBinding, NewPoetryDetailVM> implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Adapter actually attached to the stretch pager; later pages are appended to it one item at a
     * time from the publicPoetryDetails observer.
     */
    public MyOpenPagerAdapter mMyOpenPagerAdapter;
    /**
     * Most recently loaded express interstitial ad, replaced by each successful load and shown on
     * readAd events when the ad type is not AD_GTD.
     */
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;

    /**
     * Interstitial ad used for the AD_GTD ad type; getIAD destroys any previous instance before
     * creating another.
     */
    private UnifiedInterstitialAD iad;
    public Bundle bundle;
    /**
     * Null whenever no recording is loaded; stop() releases and clears it, and playAudio builds a
     * fresh one for each first play.
     */
    public MediaPlayer mediaPlayer;
    public List<Fragment> fragments;
    public RepetitionAdapter mRepetitionAdapter;
    //用于新加载更多数据
    public List<PublicPoetryDetailInfo> publicPoetryDetailInfos;

    //首次进入activity的时候的索引
    private int VpPosition;
    public View leftView;
    public View rightView;
    //用于加载更多时页面数
    private int page;
    //判断是哪个页面返回的数据
    public int fromType;

    //上一个页面传递过来的数据，获取哪个页面数据需要使用
    private String otherData;
    //上一个界面传过来的keyWord
    private String keyWord;
    //百度语音
    public String appId;
    public String appKey;
    public String secretKey;
    /**
     * Reused accumulator for long-poem chunks; it is created in initData and emptied after every
     * flush, so it must exist before batchSpeak runs.
     */
    private StringBuffer SpeakstringBuffer;
    /**
     * Spoken segments as (text, utteranceId) pairs; its size is what MSG_SPEECH_FINISH compares
     * each finished id against.
     */
    public List<Pair<String, String>> texts;
    public List<SpeechSynthesizeBag> bags;
    public SpeechSynthesizer mSpeechSynthesizer;
    public PublicPoetryDetailInfo mPublicPoetryDetailInfo;
    public MySyntherizer synthesizer;
    // 主控制的ui  Handler
    public Handler mainHandler;
    public TtsMode ttsMode = IOfflineResourceConst.DEFAULT_SDK_TTS_MODE;
    /**
     * Computed once from the initial ttsMode, so assigning ttsMode later does not change it; every
     * offline-model branch follows this flag.
     */
    public boolean isOnlineSDK = TtsMode.ONLINE.equals(ttsMode);
    // 离线发音选择
    public String offlineVoice = "M";
    /**
     * True while the user wants sound; each play/pause tap toggles it, and onPrepared only starts
     * the stream while it is still true.
     */
    private boolean isPlay = false;
    /**
     * True when the next play tap must start from the beginning with a new synthesis or a new
     * MediaPlayer, rather than resume; cleared once a first play begins.
     */
    private boolean isFirstPlay = true;
    // 离线资源文件
    public OfflineResource offlineResource;
    /**
     * Utterance id counter; batchSpeak resets it to 3 so the first body segment gets id a4, after
     * the header ids a0 to a2.
     */
    private int batchPos = 3;
    private boolean isInitTTs = false;
    /**
     * Time the express ad render began, read only by the render timing logs.
     */
    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;

    /**
     * 批量播放
     *
     * @param publicPoetryDetailInfo 播放内容
     */
    private void batchSpeak(PublicPoetryDetailInfo publicPoetryDetailInfo) {
        // Marks playback active and restarts the id counter, so each batch numbers its body
        // segments from a4.
        isPlay = true;
        batchPos = 3;

        // TTs播放
        List<String> s = Arrays.asList(publicPoetryDetailInfo.getContent().split("<br>"));
        if (s == null) {
            return;
        }
        // texts and bags are replaced rather than cleared, so a new batch never mixes with ids
        // from an earlier poem.
        texts = new ArrayList<Pair<String, String>>();
        bags = new ArrayList<>();
        //利用Pair数组传递信息给UI线程，如果下一步是合成，则Pair的第一个值为要合成的文字，第二个值为对应的utteranceId
        Pair<String, String> textPair = new Pair<String, String>(publicPoetryDetailInfo.getTitle() + "，，，，，，", "a" + "0");
        // Title, dynasty and author are always the first three segments, with ids a0, a1 and a2,
        // padded with trailing commas or spaces.
        texts.add(textPair);
        textPair = new Pair<String, String>(publicPoetryDetailInfo.getDynasty() + "          ", "a" + "1");
        texts.add(textPair);
        textPair = new Pair<String, String>(publicPoetryDetailInfo.getAuthor() + "          ", "a" + "2");
        texts.add(textPair);

        if (s.size() > 30) {
            //若一首古诗超过30句   则按30句分割播放
            for (int i = 0; i < s.size(); i++) {
                String text = s.get(i);
                // Tags are stripped from each line before joining; blank lines add no text but
                // still count toward the 30-line boundary.
                SpeakstringBuffer.append(AppUtils.removeHtmlTag(text).trim());
                if (i != 0 && i % 30 == 0) {
                    textPair = new Pair<String, String>(SpeakstringBuffer.toString(), "a" + ++batchPos);
                    texts.add(textPair);
                    //利用SpeechSynthesizeBag传递信息给传统线程
                    bags.add(getSpeechSynthesizeBag(SpeakstringBuffer.toString(), String.valueOf(i)));
                    SpeakstringBuffer.setLength(0);
                }
            }
            // Lines after the last multiple of 30 form the final segment, and the buffer is
            // emptied so the next call starts clean.
            textPair = new Pair<String, String>(SpeakstringBuffer.toString(), "a" + ++batchPos);
            texts.add(textPair);
            SpeakstringBuffer.setLength(0);
        } else {
            for (int i = 0; i < s.size(); i++) {
                if (!TextUtils.isEmpty(s.get(i).trim())) {
                    // In the short path, ids count up one per spoken line from a4 as in the long
                    // path, so the last line's id reaches texts.size() and ends playback; skipped
                    // blank lines take no id.
                    textPair = new Pair<String, String>(s.get(i).replace("<p>", "").replace("</p>",""), "a" + ++batchPos);
                    texts.add(textPair);
                    //利用SpeechSynthesizeBag传递信息给传统线程
                    bags.add(getSpeechSynthesizeBag(s.get(i).replace("<p>", ""), String.valueOf(i + 3)));
                }
            }
        }

        // The pairs are spoken in list order; each finished id comes back to mainHandler as
        // MSG_SPEECH_FINISH.
        synthesizer.batchSpeak(texts);
    }

    /**
     * 生成SpeechSynthesizeBag
     *
     * @param text
     * @param utteranceId
     */
    private SpeechSynthesizeBag getSpeechSynthesizeBag(String text, String utteranceId) {
        // Holder pairing a segment's text with its utterance id.
        SpeechSynthesizeBag speechSynthesizeBag = new SpeechSynthesizeBag();
        speechSynthesizeBag.setText(text);
        speechSynthesizeBag.setUtteranceId(utteranceId);
        return speechSynthesizeBag;
    }

    /**
     * 直接使用SpeechSynthesizer初始化引擎
     */
    private void initTTs() {
        // Configures the engine singleton directly. The app id and keys are set before auth and
        // initTts. In offline mode the model files come from the resource built just below, which
        // is null if createOfflineResource hit an IOException.
        isInitTTs = true;
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(this);
        mSpeechSynthesizer.setAppId(appId);
        mSpeechSynthesizer.setApiKey(appKey, secretKey);
        mSpeechSynthesizer.auth(ttsMode);
        if (!isOnlineSDK) {
            offlineResource = createOfflineResource(offlineVoice);
        }
        bags = new ArrayList<>();
        if (!isOnlineSDK) {
            mSpeechSynthesizer.loadModel(offlineResource.getModelFilename(), offlineResource.getTextFilename());
        }
        // Speaker, volume, speed and pitch are passed as strings; these values differ from those
        // getParams_2 gives the controller built by initialTts.
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "106");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "10");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "4");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");
        if (!isOnlineSDK) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
        }
        mSpeechSynthesizer.initTts(ttsMode);
        // Every callback here is empty, so this engine reports no progress or completion to
        // mainHandler.
        mSpeechSynthesizer.setSpeechSynthesizerListener(new SpeechSynthesizerListener() {
            @Override
            public void onSynthesizeStart(String utteranceId) {
            }

            @Override
            public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress, int engineType) {
            }

            @Override
            public void onSynthesizeFinish(String utteranceId) {
            }

            @Override
            public void onSpeechStart(String utteranceId) {
            }

            @Override
            public void onSpeechProgressChanged(String utteranceId, int progress) {
            }

            @Override
            public void onSpeechFinish(String utteranceId) {
            }

            @Override
            public void onError(String utteranceId, SpeechError speechError) {
            }
        });
    }

    @Override
    public void initData() {

        // Without the list read in initParam, nothing is set up: no handler, adapters, observers
        // or ads.
        if (publicPoetryDetailInfos == null) {
            return;
        }
        fragments = new ArrayList<>();

        // Handler() binds to the Looper of the thread that constructs it, so synthesizer messages
        // are handled on that thread.
        mainHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Case MSG_READY speaks the poem last stored by speakListener. initialTts only
                    // builds the synthesizer and does not speak, so the first play after it starts
                    // speaking here.
                    case MySyntherizer.MSG_READY:
                        if (mPublicPoetryDetailInfo != null) {
                            batchSpeak(mPublicPoetryDetailInfo);
                        }
                        break;
                    case UiMessageListener.MSG_SPEECH_FINISH:
                        int pos;
                        try {
                            // Utterance ids look like a4; the prefix is stripped and the rest
                            // parsed. A non-numeric id counts as 0, which never reaches the size
                            // of a built texts list, since that list holds at least the three
                            // header pairs.
                            pos = Integer.valueOf(msg.obj.toString().replace("a", ""));
                        } catch (Exception e) {
                            pos = 0;
                        }
                        // Returning here skips super.handleMessage; texts stays null until the
                        // first batchSpeak.
                        if (texts == null) {
                            return;
                        }
                        KLog.i("播放监听bdSynthesizerPos=" + pos + "   texts.size()==" + texts.size());
                        // Example: three header pairs plus two poem lines give texts.size() 5 and
                        // ids a0, a1, a2, a4, a5. Finishing a4 does nothing; finishing a5 resets
                        // both flags and broadcasts speak_finish.
                        if (pos >= texts.size()) {
                            isFirstPlay = true;
                            isPlay = false;
                            Messenger.getDefault().send("播放完毕", "speak_finish");
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };

        // Credentials are read before any synthesizer is built, because getInitConfig passes these
        // fields on.
        appId = Auth.getInstance(this).getAppId();
        appKey = Auth.getInstance(this).getAppKey();
        secretKey = Auth.getInstance(this).getSecretKey();
        SpeakstringBuffer = new StringBuffer();

        // The ad type is checked again when an ad is shown, so each branch only prepares the
        // matching SDK's ad.
        if (AppUtils.isShowAd()){
            if (AppUtils.getAdType(AdContanst.AD_LIST) == AdContanst.AD_GTD) {
                initGDT();
                iad.loadAD();
            }else {
                //今日头条
                //step1:初始化sdk
                mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
                //step5:创建广告请求参数AdSlot,具体参数含义参考文档
                loadExpressAd();
            }
        }

        //空页面点击加载
        leftView = LayoutInflater.from(this).inflate(R.layout.item_pager_left, null);
        //显示点击加载
        rightView = LayoutInflater.from(this).inflate(R.layout.item_pager_right, null);

        // Both adapters receive the same publicPoetryDetailInfos list instance; only
        // mMyOpenPagerAdapter is attached to the pager.
        mRepetitionAdapter = new RepetitionAdapter(getSupportFragmentManager(), fragments, publicPoetryDetailInfos);
        mMyOpenPagerAdapter = new MyOpenPagerAdapter(getSupportFragmentManager(), publicPoetryDetailInfos);
        binding.poetryStretchPager.setAdapter(mMyOpenPagerAdapter);
        viewModel.speakStop.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A stop request fully releases the synthesizer, so the next play tap rebuilds it
                // through initialTts; nothing happens if none exists.
                if (synthesizer != null) {
                    synthesizer.stop();
                    synthesizer.release();
                    synthesizer = null;
                    isPlay = false;
                    isFirstPlay = true;
                }
            }
        });

        // Only the right-side view is set; the same rightView also shows the no-data tip when an
        // empty page arrives.
        binding.poetryStretchPager.setRefreshView(null, rightView);
        binding.poetryStretchPager.setOnStretchListener(new OnStretchListener() {
            @Override
            public void onScrolled(int direction, int distance) {
                KLog.i("ViewPager加载更多onScrolled");
            }

            @Override
            public void onRelease(int state) {
                KLog.i("ViewPager加载更多onRelease");

            }

            @Override
            public void onRefresh(int currentPosition, int totalPosition) {
                KLog.i("ViewPager加载更多onRefresh");
                // page is incremented before each request, so with the bundle default of 0 the
                // first refresh asks for page 1. A fromType outside 1 to 5 loads nothing and
                // leaves page unchanged. Results arrive through publicPoetryDetails.
                switch (fromType) {
                    case 1:
                        page++;
                        viewModel.getRecommendPoetryByPage(page);
                        break;
                    case 2:
                        page++;
                        viewModel.getSearchList(keyWord, page);
                        break;
                    case 3:
                        page++;
                        viewModel.MyFavoriteList(page);
                        break;
                    case 4:
                        page++;
                        viewModel.getPoetryList(page, otherData, keyWord);
                        break;
                    case 5:
                        page++;
                        viewModel.getSchoolPoetryList(page, keyWord);
                        break;
                }
            }
        });
        // Called after the adapter is attached, so the starting index from the bundle already
        // exists.
        binding.poetryStretchPager.setCurrentItem(VpPosition);


        viewModel.readAd.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // An ad is shown only if one has been created; otherwise the event is ignored.
                if (AppUtils.getAdType(AdContanst.AD_LIST) == AdContanst.AD_GTD) {
                    if (iad != null) {
                        iad.show();
                    }
                } else {
                    if (mTTAd != null) {
                        mTTAd.showInteractionExpressAd(NewPoetryDetailActivity.this);
                    }
                }
            }
        });

        viewModel.publicPoetryDetails.observe(this, new Observer<List<PublicPoetryDetailInfo>>() {
            @Override
            public void onChanged(@Nullable List<PublicPoetryDetailInfo> publicPoetryDetailInfoList) {
                // An empty page is taken as the end of the list and shown as a tip in rightView;
                // otherwise each item is appended to the adapter in order.
                if (publicPoetryDetailInfoList.size() == 0) {
                    TextView tvTips = rightView.findViewById(R.id.tv_tips);
                    tvTips.setText("暂无数据");
                    return;
                }
                for (int i = 0; i < publicPoetryDetailInfoList.size(); i++) {
                    mMyOpenPagerAdapter.addData(publicPoetryDetailInfoList.get(i));
                }
            }
        });

        binding.poetryStretchPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping resets both flags, stops and releases the recording, and stops but keeps
                // the synthesizer. A play tap on the new page therefore calls batchSpeak directly
                // if the synthesizer survives.
                isFirstPlay = true;
                isPlay = false;
                stop();
                if (synthesizer != null) {
                    synthesizer.stop();
                }
                Messenger.getDefault().send("滑动页面", "poetry_scroller");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.poetryDetailEtb.setTitle("诗词详情");
        binding.poetryDetailEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewModel.speakListener.observe(this, new Observer<PublicPoetryDetailInfo>() {
            @Override
            public void onChanged(PublicPoetryDetailInfo publicPoetryDetailInfo) {
                // The poem is stored first because MSG_READY reads it after the synthesizer
                // finishes starting.
                mPublicPoetryDetailInfo = publicPoetryDetailInfo;
                // Each tap toggles isPlay. Poems with an empty media URL use speech synthesis,
                // others use MediaPlayer. Example for a synthesized poem: tap 1 builds the
                // synthesizer and speech starts on MSG_READY, tap 2 pauses it, tap 3 resumes it.
                if (isPlay) {
                    if (TextUtils.isEmpty(publicPoetryDetailInfo.getMedia_url())){
                        if (synthesizer != null) {
                            synthesizer.pause();
                        }
                    }else {
                        pause();
                    }
                    isPlay = false;
                } else {   // 播放
                    isPlay = true;
                    if (TextUtils.isEmpty(publicPoetryDetailInfo.getMedia_url())){
                        if (isFirstPlay) {
                            if (synthesizer == null) {
                                initialTts();
                            } else {
                                batchSpeak(publicPoetryDetailInfo);
                            }
                            isFirstPlay = false;
                        } else {
                            if (synthesizer == null) {
                                return ;
                            }else {
                                synthesizer.resume();
                            }
                        }
                    }else {
                        if (isFirstPlay) {
                            isFirstPlay = false;
                            // Playback starts in onPrepared once the stream is ready.
                            playAudio(publicPoetryDetailInfo);
                        } else {
                            // Resumes the player that playAudio prepared and a pause left in
                            // place.
                            play();
                        }
                    }
                }
            }
        });
    }

    private void playAudio(PublicPoetryDetailInfo publicPoetryDetailInfo){
        // A poem without a media URL is left to speech synthesis.
        if (TextUtils.isEmpty(publicPoetryDetailInfo.getMedia_url())){
            return;
        }
        try {
            // Any earlier player is released first, so at most one MediaPlayer exists at a time.
            stop();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // The stored media path is appended to the base URL from UrlUtils.
            String url = UrlUtils.getInstance().getImage_url() + publicPoetryDetailInfo.getMedia_url();
            mediaPlayer.setDataSource(url);
            // prepareAsync() returns at once; onPrepared starts the player if play is still wanted.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure such as a bad data source is only logged; the new player stays assigned
            // but never prepares, so no sound plays.
            e.printStackTrace();
        }
    }

    @Override
    public void onUserLeaveHint() {
        // A user-initiated leave, such as pressing Home, tears down the synthesizer and tells the
        // fragment to reset its icon. A streaming recording is not stopped here, and nothing is
        // sent when no synthesizer exists.
        Log.d("aeon", "onUserLeaveHint");
        super.onUserLeaveHint();
        if (synthesizer != null) {
            synthesizer.stop();
            synthesizer.release();
            synthesizer = null;
            isPlay = false;
            isFirstPlay = true;
            Messenger.getDefault().send(1, "SendFragmentIcon");
        }
    }

    /**
     * 初始化引擎，需要的参数均在InitConfig类里
     */
    public void initialTts() {
        // 设置初始化参数
        // 此处可以改为 含有您业务逻辑的SpeechSynthesizerListener的实现类
        LoggerProxy.printable(true); // 日志打印在logcat中
        // Synthesizer events are posted to mainHandler, which handles the MSG_READY and
        // MSG_SPEECH_FINISH messages.
        SpeechSynthesizerListener listener = new UiMessageListener(mainHandler);
        InitConfig config = getInitConfig(listener);
        // The synthesizer stays non-null until a stop request, a leave hint or destroy releases
        // it, which keeps later taps on the pause/resume path.
        synthesizer = new NonBlockSyntherizer(this, config, mainHandler);

    }

    // 获取Map格式的合成参数，用于开放平台SDK版参数设置
    public Map<String, String> getParams_2() {
        // Speaker 0 and speed 3 here apply to the controller built by initialTts, not to the
        // engine set up in initTTs.
        Map<String, String> params = new HashMap<String, String>();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0"); // 设置在线发声音人
        params.put(SpeechSynthesizer.PARAM_VOLUME, "10"); // 设置合成的音量
        params.put(SpeechSynthesizer.PARAM_SPEED, "3"); // 设置合成的语速
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");

        // A new offline resource is created on each call, and only its two file paths are used.
        if (!isOnlineSDK) {
            // 离线资源文件
            OfflineResource offlineResource = createOfflineResource(offlineVoice);
            // 文本模型文件路径 (离线引擎使用)
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
            // 声学模型文件路径 (离线引擎使用)
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
        }

        return params;
    }

    public InitConfig getInitConfig(SpeechSynthesizerListener listener) {
        // Called by initialTts each time a synthesizer is rebuilt, so the parameters are
        // recomputed on every rebuild.
        Map<String, String> params = getParams_2();
        return new InitConfig(appId, appKey, secretKey, ttsMode, params, listener);
    }

    /**
     * 用于获得离线资源文件
     *
     * @param offlineVoice 离线发音
     * @return 离线资源
     */
    public OfflineResource createOfflineResource(String offlineVoice) {
        // Returns null when construction throws IOException, so callers must cope with a null
        // result.
        OfflineResource offlineResource = null;
        try {
            offlineResource = new OfflineResource(this, offlineVoice);
        } catch (IOException e) {
            e.printStackTrace();
            KLog.i("【error】:copy files from assets failed." + e.getMessage());
        }
        return offlineResource;
    }

    private void loadModel(String model) {
        // Only offlineVoice changes, which affects later resource builds; the resource created
        // here is not kept.
        offlineVoice = model;
        createOfflineResource(model);
    }

    /**
     * 播放
     */
    public void play() {
        // isPlay is set even when no player exists, in which case nothing starts.
        isPlay = true;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void stop() {
        // The field is cleared after release, so later pause and play calls do nothing until
        // playAudio creates a new player.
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

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        KLog.i("缓冲更新cur: " + mediaPlayer.getCurrentPosition() + " , dur: " + mediaPlayer.getDuration());
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The parameter shadows the field. Starting only while isPlay is true means a pause tap
        // during preparation keeps the stream silent.
        if (isPlay) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Resetting isFirstPlay makes the next tap call playAudio, which releases this finished
        // player and prepares a new one.
        Messenger.getDefault().send("media播放完毕", "Media_finish");
        isPlay = false;
        isFirstPlay = true;
    }

    @Override
    public void onDestroy() {
        // Media, synthesizer, share API, pager fragments and both ad objects are released here,
        // with super.onDestroy last.
        stop();
        if (synthesizer != null) {
            synthesizer.release();
        }
        UMShareAPI.get(this).release();
        if (mainHandler != null) {
            // Pending MSG_READY and MSG_SPEECH_FINISH messages are dropped before the handler is
            // nulled, so none run on a destroyed activity.
            mainHandler.removeCallbacksAndMessages(null);
        }
        mainHandler = null;
        if (mMyOpenPagerAdapter != null) {
            mMyOpenPagerAdapter.removeFragment();
        }
        if (mTTAd != null){
            mTTAd.destroy();
        }
        if (iad != null){
            iad.destroy();
        }
        super.onDestroy();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_new_poetry_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Defaults are pos 0, page 0 and fromType 1; keyword and otherData may be null. A missing
        // data list makes initData return early.
        publicPoetryDetailInfos = getBundle().getParcelableArrayList("data");
        VpPosition = getBundle().getInt("pos", 0);
        page = getBundle().getInt("page", 0);
        keyWord = getBundle().getString("keyword");
        fromType = getBundle().getInt("fromType", 1);
        otherData = getBundle().getString("otherData");
    }

    /**
     * getItemPosition returns POSITION_NONE, so notifyDataSetChanged after addData makes the pager
     * rebuild every page instead of reusing existing fragments.
     */
    public class RepetitionAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> repetitionFragments; // repetitionFragments Adapter需要展示的 Fragment 集合
        private List<PublicPoetryDetailInfo> titles; // repetitionFragments Adapter需要展示的 Fragment 的 对应的标题

        public RepetitionAdapter(@NonNull FragmentManager fm,
                                 @NonNull List<Fragment> repetitionFragments, List<PublicPoetryDetailInfo> titles) {

            super(fm);
            this.repetitionFragments = repetitionFragments;
            this.titles = titles;
        }

        /**
         * This constructor leaves titles null, so getCount and addData need the three-argument
         * form.
         */
        public RepetitionAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public void addData(PublicPoetryDetailInfo publicPoetryDetailInfo) {
            // titles is the list passed in, so adding here also grows that list for every other
            // holder of it.
            titles.add(publicPoetryDetailInfo);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for each position from the poem at that index.
            return PoetryDetailChildFragment.newInstance(titles.get(position), position);
        }
    }

    private void initGDT() {
        iad = getIAD();
    }

    private UnifiedInterstitialAD getIAD() {
        // Any existing ad is closed and destroyed first, so only one interstitial is live.
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        iad = new UnifiedInterstitialAD(this, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                // Reloading on close keeps an ad ready for the next readAd event.
                iad.loadAD();
            }
        });
        return iad;
    }

    /**
     * 去请求今日头条广告
     */
    private void loadExpressAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_CODE_ID") //广告id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(350, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)//这个参数设置即可，不影响模板广告的size
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves mTTAd as it was.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // startTime is set just before render so the render callbacks can log the elapsed
                // milliseconds.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    /**
     * 绑定广告监听
     */

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                // Dismissing the ad loads a new one, which replaces mTTAd once it arrives.
                loadExpressAd();
            }

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
            }
        });
        //设置下载监听，仅下载类广告（交互类型4）
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag flips once on the first progress callback and is never reset.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

}
