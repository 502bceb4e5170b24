/*
 * Runs one head-to-head quiz match against an opponent whose answers arrive prerecorded in the
 * GameInfo parcel, from the entrance animation to the result screen. pkReadyinit shows both
 * players and then starts a per-question loop. In each round, setQuestionAndAnswerInfo fills the
 * texts and AnswerCountDown starts an 11-second timer. clickAnswer scores the player's pick, and
 * the timer's ticks reveal the opponent's pick once the remaining time falls to a threshold
 * derived from the opponent's score. The timer's onFinish closes the round and either submits the
 * comma-separated per-question scores through viewModel.GameOver or calls AnswerScaleSmall to
 * animate to the next question, inserting the ShowPop banner after index 3. The game-over observer
 * refreshes the cached user, may show a rank-up popup and picks the win, loss or draw layout.
 */
package com.briviza.poetry.homemodule.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.Gson;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityPkReadyBinding;
import com.briviza.poetry.homemodule.mode.GameInfo;
import com.briviza.poetry.homemodule.mode.GameOverInfo;
import com.briviza.poetry.homemodule.mode.PkReadyVM;
import com.briviza.poetry.loginmodule.mode.UserInfo;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.utils.UserInfoSingle;
import com.briviza.poetry.widget.dialog.CustomPopWindow;
import com.briviza.poetry.widget.dialog.TipDialog;
import com.briviza.poetry.widget.fresco.FrescoUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Rounds are driven by animator listeners, CountDownTimer callbacks and Rx timers rather than a
 * loop, so the fields below carry state between those callbacks. QuestionNum is a zero-based index
 * into both gameInfo.getQuestions() and gameInfo.getPlay2Answer(), and it moves forward only
 * through the ++QuestionNum calls in the two question-transition paths. ScoreSb gets one number
 * plus a comma per question, so a five-question match yields something like 12,0,9,0,24, before
 * the trailing comma is cut at submission.
 */
public class PkReadyActivity extends BaseActivity<ActivityPkReadyBinding, PkReadyVM> implements View.OnClickListener {
    /**
     * 对手答案Wait
     */
    public Disposable WaitDisposable;
    /**
     * 倒计时Wait
     */
    public Disposable CountDownDisposable;
    /**
     * 题数
     */
    public int QuestionNum = 0;
    /**
     * 动画集合
     */
    public AnimatorSet animatorSet;
    /**
     * 答题倒计时
     */
    public CountDownTimer QuestionCountDown;
    /**
     * 游戏中玩家双方数据
     */
    public GameInfo gameInfo;
    /**
     * 文字拼接
     */
    public StringBuffer stringBuffer,ScoreSb;
    /**
     * setSpan用的变量
     */
    public SpannableString spannableStringBuilder;
    /**
     * 声音
     */
    public MediaPlayer GameStartmediaPlayer;
    /**
     * The correct and error players are created once in GameStartPlayAudio and restarted for every
     * pick. GameEndPlayer is created only by the win and loss layouts and stays null after a draw,
     * which is why the toggle handler and onDestroy check it for null.
     */
    public MediaPlayer AnswerCorrectPlayer;
    public MediaPlayer AnswerErrorPlayer;
    public MediaPlayer GameEndPlayer;
    /**
     * 升级带来的popwindow
     */
    public CustomPopWindow UpLevelPopWindow;
    /**
     * 弹框
     */
    public CustomPopWindow customPopWindow;
    /**
     * 升级带来的popwindow的view
     */
    public View UpLevelPopView;
    /**
     * popwindow上的按钮
     */
    public RoundLinearLayout PopUpLevelBtn;
    /**
     * popwindow内部的称号变动
     */
    public TextView PopUpLevelRank;
    /**
     * 双方分数
     */
    public int otherScore = 0, myScore = 0;
    /**
     * 我方回答本题用的时间
     */
    public long MyAnswerTime = 0;
    /**
     * 双方是否答案
     */
    public boolean isMyAnswer = false, isOtherAnswer = false;
    /**
     * 双方是否正确
     */
    private boolean isMyCorrect = false, isOtherCorrect = false;
    /**
     * 是否结束游戏
     */
    private boolean isGameOver = false;
    /**
     * Created in initData and used by goToSmallSoftoware to send the share request; onDestroy
     * unregisters it.
     */
    public IWXAPI api;
    /**
     * 音频播放器
     */
    public SoundPool soundPool;
    /**
     * 声音ID
     */
    public int voiceId, doubleVoiceId;
    /**
     * 倒计时声音的播放流ID
     */
    private int countDownStreamId;
    /**
     * TempOtherAnwser防止积分累加翻倍的BUG
     */
    private boolean TempOtherAnwser = true;
    /**
     * Mirrors the persisted sound preference from initData and the toggle button, and is checked
     * before every MediaPlayer start and SoundPool play.
     */
    public boolean isPlayVoice = true;
    public TipDialog tipDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pk_ready;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // The launching intent must put a GameInfo parcel under the key data; setUserData and
        // every question lookup dereference gameInfo without a null check.
        gameInfo = getBundle().getParcelable("data");
    }
    @Override
    public void initData() {
        // stringBuffer builds the star strings in setUserData, and ScoreSb collects the
        // per-question scores sent to GameOver at the end.
        stringBuffer = new StringBuffer();
        ScoreSb = new StringBuffer();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        binding.pkAnswerEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
        // The order matters here. setUserData needs stringBuffer from above, and
        // GameStartPlayAudio must create the media players before pkReadyinit calls
        // GameStartmediaPlayer.start(). isPlayVoice has to be read from preferences before
        // pkReadyinit checks it.
        setUserData();
        GameStartPlayAudio();
        // The preference defaults to true, so sound is on until the player turns it off with the
        // right title-bar button.
        if (SPUtils.getInstance("game_voice_info_detail").getBoolean("game_voice_info_detail", true)){
            binding.pkAnswerEtb.setRightImageResource(R.mipmap.game_voice_play);
            isPlayVoice = true ;
        }else {
            binding.pkAnswerEtb.setRightImageResource(R.mipmap.game_voice_close);
            isPlayVoice = false ;
        }
        pkReadyinit();
        answerClick();
        viewModel.mGameInfo.observe(this, new Observer<GameInfo>() {
            @Override
            public void onChanged(GameInfo gameInfo) {
            }
        });
        viewModel.mGameOverInfo.observe(this, new Observer<GameOverInfo.UserInfoNewBean>() {
            @Override
            public void onChanged(GameOverInfo.UserInfoNewBean userInfoBean) {
                // The rank comparison runs before the cached user below is overwritten, so it
                // compares the server's new level with the level held before this match.
                if (userInfoBean.getRank_level() > GetLoginData.getRank_level()) {
                    //升级
                    GetPowerPop(userInfoBean.getRank());
                }
                //刷新数据
               UserInfo.UserInfoBean user = UserInfoSingle.getInstance().getUserInfo();
               // Only the match-related fields are copied onto the existing singleton user; the
               // rest of the cached profile is kept. The result is then stored in the singleton
               // and serialized to SharedPreferences as JSON.
               user.setWin(userInfoBean.getWin());
               user.setPlayed(userInfoBean.getPlayed());
               user.setHP(userInfoBean.getHP());
               user.setRank(userInfoBean.getRank());
               user.setRank_level(userInfoBean.getRank_level());
               user.setStars(userInfoBean.getStars());

               //Single存储
               UserInfoSingle.getInstance().setUserInfo(user);
               //序列化缓存
               SPUtils.getInstance("save_user_info").put("save_user_info", new Gson().toJson(UserInfoSingle.getInstance().getUserInfo()));

                // From here on exit() closes the screen without the forfeit dialog. The layout is
                // picked by comparing the locally summed scores, not by any field of the server
                // reply.
                isGameOver = true;
                if (myScore > otherScore) {
                    ResultLayoutWin();
                } else if (myScore < otherScore) {
                    ResultLayoutLoss();
                } else {
                    ResultLayoutDogfall();
                }
            }
        });
        AfterTheGame();

        // Flips the persisted sound preference and the button icon. Turning sound off pauses every
        // player and stops the current countdown stream. Turning it on resumes nothing; it only
        // lets later sounds play.
        binding.pkAnswerEtb.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getInstance("game_voice_info_detail").getBoolean("game_voice_info_detail", true)){
                    binding.pkAnswerEtb.setRightImageResource(R.mipmap.game_voice_close);
                    SPUtils.getInstance("game_voice_info_detail").put("game_voice_info_detail",false);
                    isPlayVoice = false ;
                    // The three players from GameStartPlayAudio are paused without null checks, so
                    // they must have been created; GameEndPlayer exists only after a win or loss
                    // layout.
                    GameStartmediaPlayer.pause();
                    AnswerCorrectPlayer.pause();
                    AnswerErrorPlayer.pause();
                    if (GameEndPlayer!=null)
                    GameEndPlayer.pause();
                    soundPool.stop(countDownStreamId);
                }else {
                    binding.pkAnswerEtb.setRightImageResource(R.mipmap.game_voice_play);
                    SPUtils.getInstance("game_voice_info_detail").put("game_voice_info_detail",true);
                    isPlayVoice = true ;
                }
                // Broadcasts the new sound flag under the token VOICE so that other Messenger
                // subscribers can follow the same setting.
                Messenger.getDefault().send(isPlayVoice, "VOICE");
            }
        });
        // Uses the same score comparison as the result layouts to pick the share thumbnail and
        // title. All three branches open the same mini-program page with the current user id
        // appended to the path.
        binding.pkReadyResultShareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myScore > otherScore) {
                    goToSmallSoftoware("/pages/tabbar/index/index?userId=" + GetLoginData.getUserId(),R.mipmap.pk_small_win,"我在诗词擂台上获胜了，称号" + GetLoginData.getRank() + "，加入挑战金榜题名！");
                } else if (myScore < otherScore) {
                    goToSmallSoftoware("/pages/tabbar/index/index?userId=" + GetLoginData.getUserId(),R.mipmap.pk_small_loss,"我在诗词擂台上失败了，称号" + GetLoginData.getRank() + "，加入挑战帮我复仇！");
                } else {
                    goToSmallSoftoware("/pages/tabbar/index/index?userId=" + GetLoginData.getUserId(),R.mipmap.pk_small_dogfall,"我在诗词擂台上又打平了，棋逢敌手，将遇良才！");
                }
            }
        });
    }
    /**
     * Builds a WeChat mini-program share message and sends it to a chat session through api.
     * webpageUrl is the page that clients unable to open mini-programs show instead, and path is
     * the page inside the mini-program.
     */
    private void goToSmallSoftoware(String Path,int Img,String title){
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://poetry-share.example/api/index/sharepoetry.html?user_id=100000&poetry_id=80115"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";         // 小程序原始id
        miniProgramObj.path = Path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "最全诗词";               // 小程序消息desc
        // The drawable resource is decoded to a bitmap and converted to bytes because
        // WXMediaMessage carries its thumbnail as raw thumbData.
        Bitmap thumbBmp = UiUtils.resourceToBitmap(Img);
        msg.thumbData = UiUtils.bitmapToByteArr(thumbBmp);           // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends the message to a single chat picked by the user in WeChat, rather
        // than to the timeline or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
        api.sendReq(req);
    }
    /**
     * 获得称号Pop
     *
     * @param NewRank
     */
    private void GetPowerPop(String NewRank) {
        // Inflates the rank-up popup, shows it centred over the title bar with the background
        // dimmed to 0.4 alpha at 250 by 314 dp, and then fills and wires its views. The view
        // lookups work after showAtLocation because UpLevelPopView is already inflated.
        UpLevelPopView = LayoutInflater.from(this).inflate(R.layout.pop_pk_up_level, null);
        String Str = "您获得“" + NewRank + "”的称号";
         spannableStringBuilder = new SpannableString(Str);
        UpLevelPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(UpLevelPopView).enableBackgroundDark(true).setBgDarkAlpha(0.4f).size(UiUtils.dip2Px(250.0f), UiUtils.dip2Px(314.0f)).create().showAtLocation(binding.pkAnswerEtb, Gravity.CENTER, 0, 0);
        PopUpLevelBtn = UpLevelPopView.findViewById(R.id.PopUpLevelBtn);
        PopUpLevelRank = UpLevelPopView.findViewById(R.id.PopUpLevelRank);
        // The colour span starts at index 3, the opening quote, and ends just before the first 的.
        // For a rank AB the text 您获得“AB”的称号 has 的 at index 7, so indices 3 to 6 are coloured:
        // “AB”. If the rank itself contains 的, the span stops at that earlier character.
        spannableStringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#9C0004"))), 3, Str.indexOf("的"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        PopUpLevelRank.setText(spannableStringBuilder);
        // The button only dismisses the popup; onDestroy dismisses it as well if it is still open.
        PopUpLevelBtn.setOnClickListener(v -> UpLevelPopWindow.dissmiss());
    }
    /**
     * 游戏后续
     */
    private void AfterTheGame() {
        // Continuing sends the same game_over_continue message that exit() sends after the match
        // and closes this screen, so both ways out signal the same thing to subscribers.
        binding.pkReadyResultContinueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Messenger.getDefault().send("game_over_continue", "game_over_continue");
                finish();
            }
        });
    }

    /**
     * 胜利界面
     */
    private void ResultLayoutWin() {
        // Hides the question area and countdown, shows the result panel, and styles the player's
        // left side with the winning border, colour and label and the opponent's right side with
        // the losing ones.
        binding.pkReadyAnswerLl.setVisibility(ConstraintLayout.GONE);
        binding.pkReadyQuestion.setVisibility(RelativeLayout.GONE);
        binding.pkReadyQuestionFl.setVisibility(FrameLayout.GONE);
        binding.pkAnswerCountDownTv.setVisibility(View.INVISIBLE);
        binding.pkReadyResultLl.setVisibility(View.VISIBLE);
        binding.pkReadyLeftResultTv.setVisibility(View.VISIBLE);
        binding.pkReadyLeftResultScoreTv.setVisibility(View.VISIBLE);
        binding.pkReadyLeftResultScoreTv.setBackgroundResource(R.mipmap.win_score_border);
        binding.pkReadyLeftResultScoreTv.setTextColor(Color.parseColor("#ff490b0e"));
        binding.pkReadyLeftResultTv.setText("胜利");
        binding.pkReadyLeftResultTv.setTextColor(Color.parseColor("#ff490b0e"));
        binding.pkReadyResultWinOrLossIv.setBackgroundResource(R.mipmap.win_icon);
        binding.pkReadyResultPowerTv.setText("体力+1");
        binding.pkReadyResultPowerTv.setTextColor(Color.parseColor("#ff490b0e"));
        binding.pkReadyResultContinueTv.setBackgroundResource(R.mipmap.win_button_bg);
        binding.pkReadyResultShareTv.setBackgroundResource(R.mipmap.win_button_bg);
        binding.pkReadyLeftResultScoreTv.setText("得分:" + myScore);
        binding.pkReadyRightResultScoreTv.setVisibility(View.VISIBLE);
        binding.pkReadyRightResultTv.setVisibility(View.VISIBLE);
        binding.pkReadyRightResultScoreTv.setBackgroundResource(R.mipmap.loss_score_border);
        binding.pkReadyRightResultScoreTv.setTextColor(Color.parseColor("#CFA387"));
        binding.pkReadyRightResultTv.setTextColor(Color.parseColor("#CFA387"));
        binding.pkReadyRightResultTv.setText("失败");
        binding.pkReadyRightResultScoreTv.setText("得分:" + otherScore);

        // A new end-music player is created for each call; it is released in onDestroy and paused
        // by the sound toggle.
        GameEndPlayer = MediaPlayer.create(PkReadyActivity.this, R.raw.game_win_bgm);
        GameEndPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (isPlayVoice) {
            GameEndPlayer.start();
        }
    }

    /**
     * 失败界面
     */
    private void ResultLayoutLoss() {
        // Mirror of ResultLayoutWin: the player's side gets the losing style and the opponent's
        // side the winning one.
        binding.pkReadyAnswerLl.setVisibility(ConstraintLayout.GONE);
        binding.pkReadyQuestion.setVisibility(RelativeLayout.GONE);
        binding.pkReadyQuestionFl.setVisibility(FrameLayout.GONE);
        binding.pkAnswerCountDownTv.setVisibility(View.INVISIBLE);
        binding.pkReadyResultLl.setVisibility(View.VISIBLE);
        binding.pkReadyLeftResultTv.setVisibility(View.VISIBLE);
        binding.pkReadyLeftResultScoreTv.setVisibility(View.VISIBLE);
        binding.pkReadyLeftResultScoreTv.setBackgroundResource(R.mipmap.loss_score_border);
        binding.pkReadyLeftResultScoreTv.setTextColor(Color.parseColor("#CFA387"));
        binding.pkReadyLeftResultTv.setText("失败");
        binding.pkReadyLeftResultTv.setTextColor(Color.parseColor("#CFA387"));
        binding.pkReadyResultWinOrLossIv.setBackgroundResource(R.mipmap.loss_icon);
        // Only the colour of the power text is set here; its text is left as the layout defines
        // it, unlike the win and draw layouts, which set it.
        binding.pkReadyResultPowerTv.setTextColor(Color.parseColor("#CFA387"));
        binding.pkReadyLeftResultScoreTv.setText("得分:" + myScore);
        binding.pkReadyResultContinueTv.setBackgroundResource(R.mipmap.loss_button_bg);
        binding.pkReadyResultShareTv.setBackgroundResource(R.mipmap.loss_button_bg);
        binding.pkReadyRightResultScoreTv.setVisibility(View.VISIBLE);
        binding.pkReadyRightResultTv.setVisibility(View.VISIBLE);
        binding.pkReadyRightResultScoreTv.setBackgroundResource(R.mipmap.win_score_border);
        binding.pkReadyRightResultScoreTv.setTextColor(Color.parseColor("#ff490b0e"));
        binding.pkReadyRightResultTv.setTextColor(Color.parseColor("#ff490b0e"));
        binding.pkReadyRightResultTv.setText("胜利");
        binding.pkReadyRightResultScoreTv.setText("得分:" + otherScore);
        GameEndPlayer = MediaPlayer.create(PkReadyActivity.this, R.raw.game_loss_bgm);
        GameEndPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (isPlayVoice) {
            GameEndPlayer.start();
        }
    }

    /**
     * 平局界面
     */
    private void ResultLayoutDogfall() {
        // Both sides get the winning style and the 平局 label, the power text is cleared and no end
        // music is created, so GameEndPlayer stays null after a draw. The score labels use a
        // full-width colon, while the win and loss layouts use an ASCII colon.
        binding.pkReadyAnswerLl.setVisibility(View.GONE);
        binding.pkReadyQuestion.setVisibility(RelativeLayout.GONE);
        binding.pkReadyQuestionFl.setVisibility(FrameLayout.GONE);
        binding.pkAnswerCountDownTv.setVisibility(View.INVISIBLE);
        binding.pkReadyResultLl.setVisibility(View.VISIBLE);
        binding.pkReadyLeftResultTv.setVisibility(View.VISIBLE);
        binding.pkReadyLeftResultScoreTv.setVisibility(View.VISIBLE);
        binding.pkReadyLeftResultScoreTv.setBackgroundResource(R.mipmap.win_score_border);
        binding.pkReadyLeftResultScoreTv.setTextColor(Color.parseColor("#ff490b0e"));
        binding.pkReadyLeftResultTv.setText("平局");
        binding.pkReadyLeftResultTv.setTextColor(Color.parseColor("#ff490b0e"));
        binding.pkReadyResultWinOrLossIv.setBackgroundResource(R.mipmap.strength);
        binding.pkReadyResultPowerTv.setText("");
        binding.pkReadyResultPowerTv.setTextColor(Color.parseColor("#ff490b0e"));
        binding.pkReadyResultContinueTv.setBackgroundResource(R.mipmap.win_button_bg);
        binding.pkReadyResultShareTv.setBackgroundResource(R.mipmap.win_button_bg);
        binding.pkReadyLeftResultScoreTv.setText("得分：" + myScore);
        binding.pkReadyRightResultScoreTv.setVisibility(View.VISIBLE);
        binding.pkReadyRightResultTv.setVisibility(View.VISIBLE);
        binding.pkReadyRightResultScoreTv.setBackgroundResource(R.mipmap.win_score_border);
        binding.pkReadyRightResultScoreTv.setTextColor(Color.parseColor("#ff490b0e"));
        binding.pkReadyRightResultTv.setTextColor(Color.parseColor("#ff490b0e"));
        binding.pkReadyRightResultTv.setText("平局");
        binding.pkReadyRightResultScoreTv.setText("得分：" + otherScore);
    }


    /**
     * 初始化数据
     */
    private void pkReadyinit() {
        // The top card, bottom card and VS mark animate in together, sharing one interpolator. The
        // rest of the entrance is chained from the VS animation's end, so changing that
        // animation's duration shifts the start of the first question.
        AccelerateDecelerateInterpolator mAccelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        Animation BottomAnimation = AnimationUtils.loadAnimation(this, R.anim.pk_ready_bottom_in);
        BottomAnimation.setInterpolator(mAccelerateDecelerateInterpolator);
        binding.pkReadyBottom.setAnimation(BottomAnimation);

        Animation TopAnimation = AnimationUtils.loadAnimation(this, R.anim.pk_ready_top_in);
        TopAnimation.setInterpolator(mAccelerateDecelerateInterpolator);
        binding.pkReadyTop.setAnimation(TopAnimation);

        Animation VsAnimation = AnimationUtils.loadAnimation(this, R.anim.pk_ready_vs_in);
        VsAnimation.setInterpolator(mAccelerateDecelerateInterpolator);
        binding.pkReadyVs.setAnimation(VsAnimation);

        // The start sound plays alongside the entrance animations only when sound is enabled.
        if(isPlayVoice){
            GameStartmediaPlayer.start();
        }

        VsAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A 500 ms pause after the VS animation, bound to the view model's lifecycle, so
                // the callback is dropped if that lifecycle ends first.
                Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())).compose(RxUtils.applySchedulers())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                ObjectAnimator TopAnimator = ObjectAnimator.ofFloat(binding.pkReadyTop, "translationY", 0, -300);
                                TopAnimator.setDuration(1000);
                                TopAnimator.start();
                                ObjectAnimator BottomAnimator = ObjectAnimator.ofFloat(binding.pkReadyBottom, "translationY", 0, 300);
                                BottomAnimator.setDuration(1000);
                                BottomAnimator.start();
                                // The top card slides up 300 px and the bottom card down 300 px
                                // over 1000 ms, while the whole overlay fades over 1500 ms. Only
                                // the longer fade has a listener, so the next step waits for the
                                // overlay to disappear completely.
                                ObjectAnimator AlphaAnimator = ObjectAnimator.ofFloat(binding.outCl, "alpha", 1, 0);
                                AlphaAnimator.setDuration(1500);
                                AlphaAnimator.start();
                                AlphaAnimator.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // The overlay is removed from layout after the fade so it
                                        // no longer covers the answer area. The side panels then
                                        // slide in with the player on the left and the opponent on
                                        // the right.
                                        binding.pkAnswerEtb.setVisibilityLine(View.VISIBLE);
                                        binding.outCl.setVisibility(View.GONE);
                                        Animation LeftAnimation = AnimationUtils.loadAnimation(PkReadyActivity.this, R.anim.pk_answer_user_info_left_in);
                                        binding.pkReadyAnswerLeftLl.setAnimation(LeftAnimation);
                                        Animation RightAnimation = AnimationUtils.loadAnimation(PkReadyActivity.this, R.anim.pk_answer_user_info_right_in);
                                        binding.pkReadyAnswerRightLl.setAnimation(RightAnimation);
                                        // QuestionNum is still 0 here, so the label reads 第1题
                                        // while it fades out over 1000 ms.
                                        binding.PkReadyQuestionNumTv.setText("第" + (QuestionNum + 1) + "题");
                                        ObjectAnimator AlphaAnimator = ObjectAnimator.ofFloat(binding.PkReadyQuestionNumTv, "alpha", 1, 0);
                                        AnimatorSet numAnimatorSet = new AnimatorSet();
                                        numAnimatorSet.playTogether(AlphaAnimator);
                                        numAnimatorSet.setDuration(1000);
                                        // The answers stay hidden until the label fade ends, so
                                        // the player cannot tap before the first question appears.
                                        binding.pkReadyAnswerLl.setVisibility(ConstraintLayout.GONE);
                                        numAnimatorSet.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                ObjectAnimator ScaleYAnimator = ObjectAnimator.ofFloat(binding.pkReadyQuestion, "scaleY", 0, 1);
                                                ObjectAnimator ScaleXAnimator = ObjectAnimator.ofFloat(binding.pkReadyQuestion, "scaleX", 0, 1);
                                                ObjectAnimator LlAlphaAnimator = ObjectAnimator.ofFloat(binding.pkReadyQuestion, "alpha", 0, 1);
                                                AnimatorSet animatorSet = new AnimatorSet();
                                                animatorSet.playTogether(ScaleYAnimator, ScaleXAnimator, LlAlphaAnimator);
                                                animatorSet.setDuration(600);
                                                animatorSet.start();
                                                binding.pkReadyQuestion.setVisibility(RelativeLayout.VISIBLE);
                                                // The first question is filled with a literal 0
                                                // without advancing QuestionNum; later questions
                                                // advance it with ++QuestionNum in the transition
                                                // paths. The answers are then shown and the first
                                                // countdown starts.
                                                PkReadyActivity.this.setQuestionAndAnswerInfo(0);
                                                binding.pkReadyAnswerLl.setVisibility(ConstraintLayout.VISIBLE);
                                                PkReadyActivity.this.AnswerCountDown();
                                            }
                                        });
                                        numAnimatorSet.start();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                            }
                        });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 点击事件初始化
     */
    private void answerClick() {
        // All four answer boxes share this activity's onClick, which passes the view id to
        // clickAnswer.
        binding.AnswerOneLl.setOnClickListener(this);
        binding.AnswerTwoLl.setOnClickListener(this);
        binding.AnswerThreeLl.setOnClickListener(this);
        binding.AnswerFourLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the four answer-box ids do anything in clickAnswer; any other id falls through the
        // switch.
        clickAnswer(v.getId());
    }

    /**
     * 答案事件
     *
     * @param id
     */
    private void clickAnswer(int id) {
        // Each case checks the matching letter against the current question and scores it, then
        // calls unClick so that only one pick counts per round. CanClick makes the boxes clickable
        // again at the start of the next question.
        switch (id) {
            case R.id.AnswerOneLl:
                setAnswerCorrectAndError(binding.AnswerOne, binding.AnswerOneLl, binding.AnswerOneLeftIv, "A");
                unClick();
                break;
            case R.id.AnswerTwoLl:
                setAnswerCorrectAndError(binding.AnswerTwo, binding.AnswerTwoLl, binding.AnswerTwoLeftIv, "B");
                unClick();
                break;
            case R.id.AnswerThreeLl:
                setAnswerCorrectAndError(binding.AnswerThree, binding.AnswerThreeLl, binding.AnswerThreeLeftIv, "C");
                unClick();
                break;
            case R.id.AnswerFourLl:
                setAnswerCorrectAndError(binding.AnswerFour, binding.AnswerFourLl, binding.AnswerFourLeftIv, "D");
                unClick();
                break;
        }
        //我方答案
        isMyAnswer = true;
        KLog.i("本题的时间：" + MyAnswerTime);
        //对方答完之后我方分数增加之后停止
        binding.pkAnswerLeftScore.setText(String.valueOf(myScore));
        binding.pkAnswerLeftPb.setProgress(myScore);
        // If the opponent's answer was already revealed during this round, the opponent's pick is
        // shown and onFinish is called directly to end the round early. onFinish then cancels the
        // timer itself.
        if (isOtherAnswer && QuestionCountDown != null) {
            setOtherAnswerCorrectAndError();
            QuestionCountDown.onFinish();
        }
    }

    /**
     * 绑定数据
     */
    private void setUserData() {
        // The top entrance card and the left answer panel show the logged-in player; the bottom
        // card and the right panel show player 2 from gameInfo.
        FrescoUtils.getInstance().DisPlaySizeImage(binding.pkReadyTopHead, GetLoginData.getAvatar());
        binding.pkReadyTopName.setText(GetLoginData.getNickName());
        binding.pkReadyTopLv.setText(GetLoginData.getRank());
        // One ★ per star, so a player with 3 stars shows ★★★. The buffer starts empty because
        // initData creates it just before this call.
        for (int i = 0; i < GetLoginData.getStars(); i++) {
            stringBuffer.append("★");
        }
        binding.pkReadyTopStartTv.setText(stringBuffer.toString());

        FrescoUtils.getInstance().DisPlaySizeImage(binding.pkReadyAnswerLeftHead, GetLoginData.getAvatar());
        binding.pkReadyAnswerLeftName.setText(GetLoginData.getNickName());
        binding.pkReadyAnswerLeftLv.setText(GetLoginData.getRank());
        FrescoUtils.getInstance().DisPlaySizeImage(binding.pkReadyBottomHead, gameInfo.getPlayer2Info().getAvatar());
        binding.pkReadyBottomName.setText(gameInfo.getPlayer2Info().getNick_name());
        binding.pkReadyBottomLv.setText(gameInfo.getPlayer2Info().getRank());
        // The buffer is cleared before the opponent's stars are added; without this the opponent's
        // label would start with the player's stars.
        stringBuffer.setLength(0);
        for (int i = 0; i < gameInfo.getPlayer2Info().getStars(); i++) {
            stringBuffer.append("★");
        }
        binding.pkReadyBottomStartTv.setText(stringBuffer.toString());

        FrescoUtils.getInstance().DisPlaySizeImage(binding.pkReadyAnswerRightHead, gameInfo.getPlayer2Info().getAvatar());
        binding.pkReadyAnswerRightName.setText(gameInfo.getPlayer2Info().getNick_name());
        binding.pkReadyAnswerRightLv.setText(gameInfo.getPlayer2Info().getRank());
    }

    /**
     * 对手得分
     */
    private void OtherScore() {
        // Adds the opponent's prerecorded score for the current question, or 0 when play2Answer
        // has no entry at QuestionNum, and updates the right score label and progress bar.
        otherScore += getOtherAnserInfo() != null ? getOtherAnserInfo().getScore() : 0;
        binding.pkAnswerRightScore.setText(String.valueOf(otherScore));
        binding.pkAnswerRightPb.setProgress(otherScore);
    }

    /**
     * 音频初始化
     */
    private void GameStartPlayAudio() {
        // SoundPool.Builder needs API 21 (LOLLIPOP); older devices use the deprecated constructor
        // with the same single stream on STREAM_MUSIC.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            // 传入音频数量
            builder.setMaxStreams(1);
            // AudioAttributes是一个封装音频各种属性的类
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            // 设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            // 加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // 放入音频ID
        voiceId = soundPool.load(this, R.raw.count_down_bgm, 1);
        // load returns sound ids that AnswerCountDown and AnswerScaleSmall later pass to play.
        // Loading is asynchronous, so a play issued before loading finishes can produce no sound.
        doubleVoiceId = soundPool.load(this, R.raw.sword_bgm, 1);
        try {
            // The sword sound is loaded twice: here as a MediaPlayer for the entrance and above
            // into the SoundPool for the double-score banner. Errors while creating these players
            // are printed and swallowed, leaving the player fields as they were.
            GameStartmediaPlayer = MediaPlayer.create(this, R.raw.sword_bgm);
            GameStartmediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AnswerCorrectPlayer = MediaPlayer.create(this, R.raw.answer_correct_bgm);
            AnswerCorrectPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AnswerErrorPlayer = MediaPlayer.create(this, R.raw.answer_error_bgm);
            AnswerErrorPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 答案回显
     *
     * @param correct
     * @param error
     * @param icon
     */
    private void setAnswerCorrectAndError(TextView correct, ConstraintLayout error, ImageView icon, String Answer) {
        // Returns without scoring when QuestionNum is already past the last question index.
        if (QuestionNum > gameInfo.getQuestions().size() - 1) {
            return;
        }
        // The stored answer is compared with the box letter A to D. TextUtils.equals treats two
        // nulls as equal, and any other mismatch counts as wrong.
        if (TextUtils.equals(gameInfo.getQuestions().get(QuestionNum).getAnswer(), Answer)) {
            AnswerCorrect(correct, error, icon);
            //正确
            if (isPlayVoice) {
                AnswerCorrectPlayer.start();
            }
            // Only the last question index scores double. getPkAnswerScore is called with
            // MyAnswerTime, the milliseconds left at the latest tick, so if it returns 12 for that
            // value the last question adds 24 to myScore and appends 24, to ScoreSb.
            if (QuestionNum == gameInfo.getQuestions().size() - 1) {
                //最后一题双倍得分
                myScore += AppUtils.getPkAnswerScore(MyAnswerTime) * 2;
                ScoreSb.append(AppUtils.getPkAnswerScore(MyAnswerTime)* 2);
                ScoreSb.append(",");
            } else {
                    myScore += AppUtils.getPkAnswerScore(MyAnswerTime);
                    ScoreSb.append(AppUtils.getPkAnswerScore(MyAnswerTime));
                    ScoreSb.append(",");
            }
            isMyCorrect = true;
        } else {
            // A wrong pick still appends a 0 entry, keeping ScoreSb at one entry per answered
            // question; onFinish appends the 0 when no pick was made.
            ScoreSb.append(0);
            ScoreSb.append(",");
            //错误
            if (isPlayVoice) {
                AnswerErrorPlayer.start();
            }
            AnswerError(correct, error, icon);
        }
    }

    /**
     * 回显正确答案
     */
    private void setCorrect() {
        // Highlights whichever box matches the correct letter. A stored answer other than A to D
        // highlights nothing.
        if (QuestionNum > gameInfo.getQuestions().size() - 1) {
            return;
        }
        if (TextUtils.equals(gameInfo.getQuestions().get(QuestionNum).getAnswer(), "A")) {
            binding.AnswerOneLl.setBackgroundResource(R.mipmap.pk_answer_correct);
            binding.AnswerOne.setTextColor(UiUtils.getColor(R.color.white));
        } else if (TextUtils.equals(gameInfo.getQuestions().get(QuestionNum).getAnswer(), "B")) {
            binding.AnswerTwoLl.setBackgroundResource(R.mipmap.pk_answer_correct);
            binding.AnswerTwo.setTextColor(UiUtils.getColor(R.color.white));
        } else if (TextUtils.equals(gameInfo.getQuestions().get(QuestionNum).getAnswer(), "C")) {
            binding.AnswerThreeLl.setBackgroundResource(R.mipmap.pk_answer_correct);
            binding.AnswerThree.setTextColor(UiUtils.getColor(R.color.white));
        } else if (TextUtils.equals(gameInfo.getQuestions().get(QuestionNum).getAnswer(), "D")) {
            binding.AnswerFourLl.setBackgroundResource(R.mipmap.pk_answer_correct);
            binding.AnswerFour.setTextColor(UiUtils.getColor(R.color.white));
        }
    }

    /**
     * 对手答案回显
     */
    private void setOtherAnswerCorrectAndError() {
        // Shows the opponent's pick using the right-hand icons, while the player's pick uses the
        // left-hand icons in setAnswerCorrectAndError.
        if (QuestionNum > gameInfo.getQuestions().size() - 1) {
            return;
        }
        // Switches on the opponent's recorded letter for the current index; a letter other than A
        // to D shows nothing.
        switch (gameInfo.getPlay2Answer().get(QuestionNum).getAnswer()) {
            case "A":
                if (TextUtils.equals(gameInfo.getQuestions().get(QuestionNum).getAnswer(), "A")) {
                    //正确
                    AnswerCorrect(binding.AnswerOne, binding.AnswerOneLl, binding.AnswerOneRightIv);
                    // Within this method isOtherAnswer is set only in the branches where the
                    // opponent's letter matches the correct one.
                    isOtherAnswer = true;
                } else {
                    //错误
                    AnswerError(binding.AnswerOne, binding.AnswerOneLl, binding.AnswerOneRightIv);
                }
                break;
            case "B":
                if (TextUtils.equals(gameInfo.getQuestions().get(QuestionNum).getAnswer(), "B")) {
                    //正确
                    AnswerCorrect(binding.AnswerTwo, binding.AnswerTwoLl, binding.AnswerTwoRightIv);
                    isOtherAnswer = true;
                } else {
                    //错误
                    AnswerError(binding.AnswerTwo, binding.AnswerTwoLl, binding.AnswerTwoRightIv);
                }
                break;
            case "C":
                if (TextUtils.equals(gameInfo.getQuestions().get(QuestionNum).getAnswer(), "C")) {
                    //正确
                    AnswerCorrect(binding.AnswerThree, binding.AnswerThreeLl, binding.AnswerThreeRightIv);
                    isOtherAnswer = true;
                } else {
                    //错误
                    AnswerError(binding.AnswerThree, binding.AnswerThreeLl, binding.AnswerThreeRightIv);
                }
                break;
            case "D":
                if (TextUtils.equals(gameInfo.getQuestions().get(QuestionNum).getAnswer(), "D")) {
                    //正确
                    AnswerCorrect(binding.AnswerFour, binding.AnswerFourLl, binding.AnswerFourRightIv);
                    isOtherAnswer = true;
                } else {
                    //错误
                    AnswerError(binding.AnswerFour, binding.AnswerFourLl, binding.AnswerFourRightIv);
                }
                break;
        }
    }

    /**
     * 正确答案
     *
     * @param correct
     * @param error
     * @param icon
     */
    private void AnswerCorrect(TextView correct, ConstraintLayout error, ImageView icon) {
        // The error parameter is the answer box layout and correct is its text view; the box gets
        // the correct background, white text and a visible tick icon.
        icon.setVisibility(View.VISIBLE);
        icon.setBackgroundResource(R.mipmap.pk_answer_yes);
        correct.setTextColor(UiUtils.getColor(R.color.white));
        error.setBackgroundResource(R.mipmap.pk_answer_correct);
    }

    /**
     * 错误答案
     *
     * @param correct
     * @param error
     * @param icon
     */
    private void AnswerError(TextView correct, ConstraintLayout error, ImageView icon) {
        // Same views as AnswerCorrect but with the wrong-answer background and icon, so a box
        // picked by both players shows whichever call ran last.
        icon.setVisibility(View.VISIBLE);
        icon.setBackgroundResource(R.mipmap.pk_answer_wrong);
        error.setBackgroundResource(R.mipmap.pk_answer_error);
        correct.setTextColor(UiUtils.getColor(R.color.white));
    }

    /**
     * 继续答题
     */
    private void CanClick() {
        // Restores all four boxes to the clickable default look and hides all eight marker icons,
        // undoing unClick, AnswerCorrect, AnswerError and setCorrect before the next question.
        binding.AnswerOneLl.setClickable(true);
        binding.AnswerTwoLl.setClickable(true);
        binding.AnswerThreeLl.setClickable(true);
        binding.AnswerFourLl.setClickable(true);
        binding.AnswerOneLl.setBackgroundResource(R.mipmap.pk_answe_box);
        binding.AnswerTwoLl.setBackgroundResource(R.mipmap.pk_answe_box);
        binding.AnswerThreeLl.setBackgroundResource(R.mipmap.pk_answe_box);
        binding.AnswerFourLl.setBackgroundResource(R.mipmap.pk_answe_box);
        binding.AnswerOne.setTextColor(UiUtils.getColor(R.color.black));
        binding.AnswerTwo.setTextColor(UiUtils.getColor(R.color.black));
        binding.AnswerThree.setTextColor(UiUtils.getColor(R.color.black));
        binding.AnswerFour.setTextColor(UiUtils.getColor(R.color.black));
        binding.AnswerOneLl.setBackgroundResource(R.mipmap.pk_answe_box);
        binding.AnswerOneLeftIv.setVisibility(View.GONE);
        binding.AnswerTwoLeftIv.setVisibility(View.GONE);
        binding.AnswerThreeLeftIv.setVisibility(View.GONE);
        binding.AnswerFourLeftIv.setVisibility(View.GONE);
        binding.AnswerOneRightIv.setVisibility(View.GONE);
        binding.AnswerTwoRightIv.setVisibility(View.GONE);
        binding.AnswerThreeRightIv.setVisibility(View.GONE);
        binding.AnswerFourRightIv.setVisibility(View.GONE);
    }

    /**
     * 不可以点击
     */
    private void unClick() {
        // Only clickability is changed; the boxes keep whatever highlight the round gave them
        // until CanClick.
        binding.AnswerOneLl.setClickable(false);
        binding.AnswerTwoLl.setClickable(false);
        binding.AnswerThreeLl.setClickable(false);
        binding.AnswerFourLl.setClickable(false);
    }

    private void AnswerScaleBig() {
        // The four answer boxes grow from zero to full size over 600 ms, all starting together.
        ObjectAnimator AnswerOneScaleYAnimator = ObjectAnimator.ofFloat(binding.AnswerOneLl, "scaleY", 0f, 1f);
        ObjectAnimator AnswerOneScaleXAnimator = ObjectAnimator.ofFloat(binding.AnswerOneLl, "scaleX", 0f, 1f);
        AnswerOneScaleYAnimator.setDuration(600);
        AnswerOneScaleXAnimator.setDuration(600);
        // Each clone keeps the 600 ms duration and the 0 to 1 values and is only retargeted to
        // another box, so all four boxes animate the same way.
        ObjectAnimator AnswerTwoScaleYAnimator = AnswerOneScaleYAnimator.clone();
        ObjectAnimator AnswerTwoScaleXAnimator = AnswerOneScaleXAnimator.clone();
        AnswerTwoScaleYAnimator.setTarget(binding.AnswerTwoLl);
        AnswerTwoScaleXAnimator.setTarget(binding.AnswerTwoLl);
        ObjectAnimator AnswerThreeScaleYAnimator = AnswerOneScaleYAnimator.clone();
        ObjectAnimator AnswerThreeScaleXAnimator = AnswerOneScaleXAnimator.clone();
        AnswerThreeScaleYAnimator.setTarget(binding.AnswerThreeLl);
        AnswerThreeScaleXAnimator.setTarget(binding.AnswerThreeLl);
        ObjectAnimator AnswerFourScaleYAnimator = AnswerOneScaleYAnimator.clone();
        ObjectAnimator AnswerFourScaleXAnimator = AnswerOneScaleXAnimator.clone();
        AnswerFourScaleYAnimator.setTarget(binding.AnswerFourLl);
        AnswerFourScaleXAnimator.setTarget(binding.AnswerFourLl);

        AnswerOneScaleYAnimator.start();
        AnswerOneScaleXAnimator.start();
        AnswerTwoScaleYAnimator.start();
        AnswerTwoScaleXAnimator.start();
        AnswerThreeScaleYAnimator.start();
        AnswerThreeScaleXAnimator.start();
        AnswerFourScaleYAnimator.start();
        AnswerFourScaleXAnimator.start();

    }
    private void ShowPop() {
        LayoutInflater.from(this).inflate(R.layout.item_pk_double, null);
        // Shows the double-score image with a 600 ms bouncing scale and fade-in, holds it through
        // a 1000 ms fade-out, then runs the same next-question steps as the normal path in
        // AnswerScaleSmall.
        ObjectAnimator AnswerOneScaleYAnimator = ObjectAnimator.ofFloat(binding.pkDoubleIv, "scaleY", 0f, 1f);
        ObjectAnimator AnswerOneScaleXAnimator = ObjectAnimator.ofFloat(binding.pkDoubleIv, "scaleX", 0f, 1f);
        ObjectAnimator AnswerOneAlphaAnimator = ObjectAnimator.ofFloat(binding.pkDoubleIv, "alpha", 0f, 1f);
        binding.pkDoubleIv.setVisibility(View.VISIBLE);
        // The question frame is hidden while the banner plays and made visible again in the final
        // callback below.
        binding.pkReadyQuestionFl.setVisibility(FrameLayout.GONE);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(AnswerOneScaleYAnimator, AnswerOneScaleXAnimator, AnswerOneAlphaAnimator);
        animatorSet.setDuration(600);
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The fade-out starts only after the bounce set ends, and its own end listener
                // starts the next question.
                ObjectAnimator AnswerOnealphaAnimator = ObjectAnimator.ofFloat(binding.pkDoubleIv, "alpha", 1f, 0f);
                AnswerOnealphaAnimator.setDuration(1000);
                AnswerOnealphaAnimator.start();
                AnswerOnealphaAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.pkDoubleIv.setVisibility(View.GONE);
                        binding.pkReadyQuestionFl.setVisibility(FrameLayout.VISIBLE);
                        ObjectAnimator ScaleYAnimator = ObjectAnimator.ofFloat(binding.pkReadyQuestion, "scaleY", 0, 1);
                        ObjectAnimator ScaleXAnimator = ObjectAnimator.ofFloat(binding.pkReadyQuestion, "scaleX", 0, 1);
                        ObjectAnimator LlAlphaAnimator = ObjectAnimator.ofFloat(binding.pkReadyQuestion, "alpha", 0, 1);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(ScaleYAnimator, ScaleXAnimator, LlAlphaAnimator);
                        animatorSet.setDuration(600);
                        animatorSet.start();
                        binding.pkReadyQuestion.setVisibility(RelativeLayout.VISIBLE);
                        PkReadyActivity.this.CanClick();
                        PkReadyActivity.this.AnswerScaleBig();
                        PkReadyActivity.this.AnswerCountDown();
                        // QuestionNum is advanced here, so this question and its countdown use the
                        // new index.
                        PkReadyActivity.this.setQuestionAndAnswerInfo(++QuestionNum);
                    }
                });
            }
        });

    }
    /**
     * 答案收起
     */
    private void AnswerScaleSmall() {
        // Shrinks the four answer boxes and the question text to zero. The end of the second set,
        // on the question text, decides what comes next.
        ObjectAnimator AnswerOneScaleYAnimator = ObjectAnimator.ofFloat(binding.AnswerOneLl, "scaleY", 1f, 0f);
        ObjectAnimator AnswerOneScaleXAnimator = ObjectAnimator.ofFloat(binding.AnswerOneLl, "scaleX", 1f, 0f);
        AnswerOneScaleYAnimator.setDuration(600);
        AnswerOneScaleXAnimator.setDuration(600);
        ObjectAnimator AnswerTwoScaleYAnimator = AnswerOneScaleYAnimator.clone();
        ObjectAnimator AnswerTwoScaleXAnimator = AnswerOneScaleXAnimator.clone();
        AnswerTwoScaleYAnimator.setTarget(binding.AnswerTwoLl);
        AnswerTwoScaleXAnimator.setTarget(binding.AnswerTwoLl);
        ObjectAnimator AnswerThreeScaleYAnimator = AnswerOneScaleYAnimator.clone();
        ObjectAnimator AnswerThreeScaleXAnimator = AnswerOneScaleXAnimator.clone();
        AnswerThreeScaleYAnimator.setTarget(binding.AnswerThreeLl);
        AnswerThreeScaleXAnimator.setTarget(binding.AnswerThreeLl);
        ObjectAnimator AnswerFourScaleYAnimator = AnswerOneScaleYAnimator.clone();
        ObjectAnimator AnswerFourScaleXAnimator = AnswerOneScaleXAnimator.clone();
        AnswerFourScaleYAnimator.setTarget(binding.AnswerFourLl);
        AnswerFourScaleXAnimator.setTarget(binding.AnswerFourLl);
        // The animatorSet field is replaced twice in this method; after it returns, the field
        // refers to the question-text set.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(AnswerOneScaleYAnimator, AnswerOneScaleXAnimator, AnswerTwoScaleYAnimator, AnswerTwoScaleXAnimator, AnswerThreeScaleYAnimator, AnswerThreeScaleXAnimator, AnswerFourScaleYAnimator, AnswerFourScaleXAnimator);
        animatorSet.start();

        ObjectAnimator ScaleYAnimator = ObjectAnimator.ofFloat(binding.pkReadyQuestion, "scaleY", 1, 0);
        ObjectAnimator ScaleXAnimator = ObjectAnimator.ofFloat(binding.pkReadyQuestion, "scaleX", 1, 0);
        ObjectAnimator LlAlphaAnimator = ObjectAnimator.ofFloat(binding.pkReadyQuestion, "alpha", 1, 0);
        // This set has the 600 ms duration and the listener; the answer-box set above has its
        // animators' own 600 ms, so both finish together.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(ScaleYAnimator, ScaleXAnimator, LlAlphaAnimator);
        animatorSet.setDuration(600);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After index 3 the double-score sound and banner play before the next question.
                // Double scoring itself depends on the last index in setAnswerCorrectAndError, so
                // the two coincide only for five questions.
                if (QuestionNum==3){
                    if (isPlayVoice)
                    soundPool.play(doubleVoiceId, 1, 1, 1, 0, 1);
                    //ShowPop
                    ShowPop();
                }else {
                    // In the normal path there is a 1 s pause, then the question-number label
                    // shown in onFinish fades over 1000 ms before the next question grows in.
                    Observable.timer(1, TimeUnit.SECONDS).compose(RxUtils.applySchedulers())
                            .compose(PkReadyActivity.this.bindToLifecycle())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    ObjectAnimator AlphaAnimator = ObjectAnimator.ofFloat(binding.PkReadyQuestionNumTv, "alpha", 1, 0);
                                    final AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.playTogether(AlphaAnimator);
                                    animatorSet.setDuration(1000);
                                    animatorSet.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            ObjectAnimator ScaleYAnimator = ObjectAnimator.ofFloat(binding.pkReadyQuestion, "scaleY", 0, 1);
                                            ObjectAnimator ScaleXAnimator = ObjectAnimator.ofFloat(binding.pkReadyQuestion, "scaleX", 0, 1);
                                            ObjectAnimator LlAlphaAnimator = ObjectAnimator.ofFloat(binding.pkReadyQuestion, "alpha", 0, 1);
                                            AnimatorSet animatorSet = new AnimatorSet();
                                            animatorSet.playTogether(ScaleYAnimator, ScaleXAnimator, LlAlphaAnimator);
                                            animatorSet.setDuration(600);
                                            animatorSet.start();
                                            binding.pkReadyQuestion.setVisibility(RelativeLayout.VISIBLE);
                                            PkReadyActivity.this.CanClick();
                                            PkReadyActivity.this.AnswerScaleBig();
                                            PkReadyActivity.this.AnswerCountDown();
                                            // As in ShowPop, the index is advanced only when the
                                            // next question's texts are set, after CanClick, the
                                            // answer animation and the new countdown.
                                            PkReadyActivity.this.setQuestionAndAnswerInfo(++QuestionNum);
                                        }
                                    });
                                    animatorSet.start();
                                }
                            });
                }

            }
        });
        animatorSet.start();
    }
    /**
     * 题目
     *
     * @param Question
     */
    private void setQuestionAndAnswerInfo(int Question) {
        // Indices past the last question leave the previous texts in place.
        if (Question > gameInfo.getQuestions().size() - 1) {
            return;
        }
        binding.pkReadyQuestion.setText(gameInfo.getQuestions().get(Question).getQuestion());
        binding.AnswerOne.setText(gameInfo.getQuestions().get(Question).getA());
        binding.AnswerTwo.setText(gameInfo.getQuestions().get(Question).getB());
        binding.AnswerThree.setText(gameInfo.getQuestions().get(Question).getC());
        binding.AnswerFour.setText(gameInfo.getQuestions().get(Question).getD());
    }

    /**
     * 答题倒计时监听
     */
    private void AnswerCountDown() {
        // Each call creates a new timer that runs 11000 ms with 1000 ms ticks and stores it in
        // QuestionCountDown, so clickAnswer and onDestroy act on the current round's timer.
        binding.pkAnswerCountDownTv.setVisibility(View.VISIBLE);
        QuestionCountDown = new CountDownTimer(11000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Below 4000 ms remaining, each tick starts the countdown sound and keeps its
                // stream id so that onFinish and the sound toggle can stop it.
                if (millisUntilFinished < 4000){
                    if (isPlayVoice)
                    countDownStreamId = soundPool.play(voiceId, 1, 1, 1, 0, 1);
                }
                // Shows whole seconds left by integer division; for example, 7600 ms left shows 7.
                binding.pkAnswerCountDownTv.setText(String.valueOf(millisUntilFinished / 1000));
                // Stores the remaining time, not the elapsed time, and setAnswerCorrectAndError
                // passes it to getPkAnswerScore when the player picks.
                MyAnswerTime = millisUntilFinished;
                //不停监听对方分数
                if (getOtherAnserInfo() == null) {
                    return;
                }
                // getPkOtherAnswerTime turns the opponent's recorded score into a remaining-time
                // threshold; once the countdown falls to or below it, the opponent counts as
                // having answered.
                if (AppUtils.getPkOtherAnswerTime(getOtherAnserInfo().getScore()) >= millisUntilFinished) {
                    // TempOtherAnwser is true at the start of every round and cleared here, so the
                    // opponent's score is added only once even though this branch is reached on
                    // every later tick.
                    if (TempOtherAnwser) {
                        TempOtherAnwser = false;
                        OtherScore();
                    }
                    isOtherAnswer = true;
                    // When the player has already picked, the round ends on this tick: the
                    // opponent's pick is revealed and onFinish runs at once.
                    if (isMyAnswer) {
                        setOtherAnswerCorrectAndError();
                        onFinish();//停止后计算得分
                    }
                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void onFinish() {
                if (isPlayVoice)
                soundPool.stop(countDownStreamId);
                // onFinish is reached either from the timer or directly from onTick and
                // clickAnswer, so it hides the countdown and blocks input itself.
                binding.pkAnswerCountDownTv.setVisibility(View.INVISIBLE);
                unClick();
                // If the player never answered, 0 is appended so that ScoreSb keeps one entry per
                // question. The opponent's choice is then shown when an opponent answer exists
                // for this index.
                if (!isMyAnswer) {
                    ScoreSb.append(0);
                    ScoreSb.append(",");
                    if (getOtherAnserInfo() != null) {
                        setOtherAnswerCorrectAndError();
                    }
                }
                // These round flags must be reset here because the next round's onTick and
                // clickAnswer read them to decide when both sides have answered.
                isMyAnswer = false;
                isOtherAnswer = false;
                TempOtherAnwser = true;
                // Cancelling matters when onFinish was called directly: the timer would otherwise
                // keep ticking and run onFinish a second time.
                if (QuestionCountDown != null) {
                    QuestionCountDown.cancel();
                }
                if (WaitDisposable != null && WaitDisposable.isDisposed()) {
                    WaitDisposable.dispose();
                }
                //点错了或者没点或者超时没点才回显
                if (!isMyCorrect && !isOtherCorrect) {
                    setCorrect();
                }
                // Reset so that the next round starts with both correct flags false.
                isMyCorrect = false;
                isOtherCorrect = false;
                //延时执行---停止动画
              binding.PkReadyQuestionNumTv.setVisibility(View.VISIBLE);
              // QuestionNum has not been advanced yet, so after index 0 this label reads 第2题, the
              // number of the coming question.
              binding.PkReadyQuestionNumTv.setText("第" + (QuestionNum + 2) + "题");
              Observable.timer(1, TimeUnit.SECONDS).compose(PkReadyActivity.this.bindToLifecycle()).compose(RxUtils.applySchedulers())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // On the last index the scores are submitted instead of moving on.
                                // The game-over observer in initData then shows the result layout.
                                if (QuestionNum == gameInfo.getQuestions().size() - 1) {
                                    //结束后置
                                    viewModel.GameOver(gameInfo.getGameId(), ScoreSb.toString().substring(0,ScoreSb.length()-1) , false);
                                    return;
                                }
                                // Otherwise the round closes with the shrink animation, which
                                // leads into the next question.
                                PkReadyActivity.this.AnswerScaleSmall();
                            }
                        });
            }
        }.start();
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        // Releases what this screen created: the round timer, the rank-up popup, the share
        // handles, every media player, the SoundPool and the WeChat registration.
        super.onDestroy();
        if (WaitDisposable != null && WaitDisposable.isDisposed()) {
            WaitDisposable.dispose();
        }
        if (CountDownDisposable != null && CountDownDisposable.isDisposed()) {
            CountDownDisposable.dispose();
        }
        // The timer is cancelled so that no tick or onFinish runs against views after the screen
        // is destroyed.
        if (QuestionCountDown != null) {
            QuestionCountDown.cancel();
            QuestionCountDown = null;
        }
        if (UpLevelPopWindow != null) {
            UpLevelPopWindow.dissmiss();
        }
        // Releases the share API resources held for this activity.
        UMShareAPI.get(this).release();
        GameStartmediaPlayer.stop();
        GameStartmediaPlayer.release();
        AnswerCorrectPlayer.stop();
        AnswerCorrectPlayer.release();
        AnswerErrorPlayer.stop();
        AnswerErrorPlayer.release();
        // GameEndPlayer exists only after a win or loss layout, so it needs this null check.
        if (GameEndPlayer!=null){
            GameEndPlayer.stop();
            GameEndPlayer.release();
        }
        if (soundPool != null)
            soundPool.release();
        if (api != null)
        api.unregisterApp();
    }

    /**
     * 对手答案
     *
     * @return
     */
    private GameInfo.Play2AnswerBean getOtherAnserInfo() {
        // Returns null once QuestionNum passes the end of play2Answer; for example, with four
        // recorded answers index 4 yields null, and callers then add no opponent score and skip
        // the reveal.
        if (QuestionNum > gameInfo.getPlay2Answer().size() - 1) {
            return null;
        }
        return gameInfo.getPlay2Answer().get(QuestionNum);
    }

    /**
     * 退出方法回调
     */
    private void exit() {
        //结束了直接关页面
        if (isGameOver) {
            // After the match, leaving sends the same continue message as the result screen's
            // continue button and closes at once.
            Messenger.getDefault().send("game_over_continue", "game_over_continue");
            finish();
        } else {
            tipDialog = new TipDialog(this);
            tipDialog.setMessage("您本局游戏尚未结束，系统将自动判您本局游戏失败！");
            tipDialog.setConfirmText("强行退出");
            tipDialog.setCancelText("继续游戏");
            tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming submits a forfeit: the score list is all -1 entries and the flag
                    // is true, where the normal finish in onFinish passes false.
                    viewModel.GameOver(gameInfo.getGameId(), "-1,-1,-1,-1,-1", true);
                }
            });
            tipDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();
                }
            });
            tipDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button goes through exit() too, so it either closes a finished match or
        // asks before forfeiting.
        exit();
    }
}
