package com.briviza.poetry.readmodule.widget.page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.briviza.poetry.R;
import com.briviza.poetry.readmodule.Utlis.StringUtils;
import com.briviza.poetry.readmodule.local.BookRepository;
import com.briviza.poetry.readmodule.local.ReadSettingManager;
import com.briviza.poetry.readmodule.model.BookChapterBean;
import com.briviza.poetry.readmodule.model.CollBookBean;
import com.briviza.poetry.readmodule.model.NewBookRecordBean;
import com.briviza.poetry.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the chapters of a book in pages and draws the current page for its PageView.
 *
 * The chapter list comes from the book's chapters (refreshChapterList). A chapter's text is read
 * from BookRepository; a chapter not stored yet is asked for through
 * OnPageChangeListener.requestChapters, and the screen calls openChapter() when it has stored it.
 * Each chapter shown for the first time in a row is reported by onChapterChange.
 */
public class PageLoader {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_ERROR = 2;
    /**
     * The chapter has no text.
     */
    public static final int STATUS_EMPTY = 3;
    /**
     * The current chapter is laid out and a page of it is shown.
     */
    public static final int STATUS_FINISH = 4;
    /**
     * The book has no chapters.
     */
    public static final int STATUS_CATEGORY_EMPTY = 5;

    public interface OnPageChangeListener {
        void onChapterChange(int pos);

        /**
         * Asks for the texts of chapters that are not stored yet, the current chapter first.
         */
        void requestChapters(List<TxtChapter> requestChapters);

        void onCategoryFinish(List<TxtChapter> chapters);

        void onPageCountChange(int count);

        void onPageChange(int pos);
    }

    private final PageView mPageView;
    private final CollBookBean mCollBook;
    private OnPageChangeListener mPageChangeListener;

    private List<TxtChapter> mChapterList = new ArrayList<>();
    private boolean isChapterListPrepare;
    private int mStatus = STATUS_LOADING;

    private int mCurChapterPos;
    private List<TxtPage> mCurPageList;
    /**
     * The page shown; null unless the status is STATUS_FINISH.
     */
    private TxtPage mCurPage;
    /**
     * The page to show when the current chapter is laid out; Integer.MAX_VALUE means its last page.
     */
    private int mPendingPagePos;
    /**
     * The saved reading position, used once when the book opens.
     */
    private NewBookRecordBean mRecord;
    private int mReportedChapter = -1;

    /**
     * Where the running turn started, for pageCancel.
     */
    private int mCancelChapterPos;
    private List<TxtPage> mCancelPageList;
    private TxtPage mCancelPage;

    private final DisplayMetrics mMetrics;
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int mMarginWidth;
    private final int mMarginHeight;
    private int mViewWidth;
    private int mViewHeight;
    private int mVisibleWidth;
    private int mVisibleHeight;
    private float mTextSize;
    private float mTitleSize;
    /**
     * Space below a line of a paragraph, and below the last line of a paragraph.
     */
    private float mTextInterval;
    private float mTextPara;
    private float mTitleInterval;
    private float mTitlePara;

    private boolean isNightMode;
    private int mBgIndex;
    private int mBgColor;
    private int mBattery;

    PageLoader(PageView pageView, CollBookBean collBook) {
        mPageView = pageView;
        mCollBook = collBook;
        mMetrics = pageView.getResources().getDisplayMetrics();
        mMarginWidth = (int) toPx(TypedValue.COMPLEX_UNIT_DIP, 16);
        mMarginHeight = (int) toPx(TypedValue.COMPLEX_UNIT_DIP, 30);
        mTitlePaint.setFakeBoldText(true);
        mTipPaint.setTextSize(toPx(TypedValue.COMPLEX_UNIT_SP, 12));

        ReadSettingManager settings = ReadSettingManager.getInstance();
        isNightMode = settings.isNightMode();
        mBgIndex = settings.getPageBg();
        applyTextSize(settings.getTextSize());
        applyColors();

        mRecord = BookRepository.getInstance().getBookRecord(collBook.get_id());
        if (mRecord != null) {
            mCurChapterPos = mRecord.getChapter();
            mPendingPagePos = mRecord.getPagePos();
        }
    }

    public CollBookBean getCollBook() {
        return mCollBook;
    }

    public List<TxtChapter> getChapterCategory() {
        return mChapterList;
    }

    public int getPageStatus() {
        return mStatus;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    /**
     * Takes the book's chapters as the chapter list. Without a start chapter (CollBookBean.hasCp)
     * the saved reading position is opened; with one the screen follows with skipToChapter.
     */
    public void refreshChapterList() {
        List<BookChapterBean> beans = mCollBook.getBookChapters();
        if (beans == null) {
            return;
        }
        List<TxtChapter> chapters = new ArrayList<>();
        for (BookChapterBean bean : beans) {
            chapters.add(new TxtChapter(bean.getBookId(), bean.getTitle(), bean.getChapterId()));
        }
        mChapterList = chapters;
        isChapterListPrepare = true;
        if (mPageChangeListener != null) {
            mPageChangeListener.onCategoryFinish(mChapterList);
        }
        if (!mCollBook.isHasCp()) {
            mCurChapterPos = Math.max(0, Math.min(mCurChapterPos, mChapterList.size() - 1));
            mRecord = null;
            loadCurChapter(true);
            mPageView.drawCurPage();
        }
    }

    /**
     * Opens a chapter at its first page (at the saved page when it is the saved chapter and the
     * book has just opened).
     */
    public void skipToChapter(int pos) {
        if (!isChapterListPrepare) {
            return;
        }
        mCurChapterPos = Math.max(0, Math.min(pos, mChapterList.size() - 1));
        mPendingPagePos = mRecord != null && mRecord.getChapter() == pos ? mRecord.getPagePos() : 0;
        mRecord = null;
        loadCurChapter(true);
        mPageView.drawCurPage();
    }

    /**
     * A chapter was stored: shows the current chapter if it was waiting for its text.
     */
    public void openChapter() {
        if (mStatus == STATUS_FINISH || !isChapterListPrepare) {
            return;
        }
        loadCurChapter(false);
        mPageView.drawCurPage();
    }

    /**
     * The current chapter could not be fetched.
     */
    public void chapterError() {
        mStatus = STATUS_ERROR;
        mPageView.drawCurPage();
    }

    public void setNightMode(boolean nightMode) {
        isNightMode = nightMode;
        applyColors();
        mPageView.drawCurPage();
    }

    public void setTextSize(int sp) {
        applyTextSize(sp);
        relayout();
    }

    public void setBgColor(int index) {
        mBgIndex = index;
        applyColors();
        mPageView.drawCurPage();
    }

    public void setPageMode(PageMode pageMode) {
        mPageView.setPageMode(pageMode);
    }

    /**
     * The battery level (0-100) shown at the foot of the page.
     */
    public void updateBattery(int level) {
        mBattery = level;
        mPageView.drawCurPage();
    }

    /**
     * Draws the page again so its clock shows the new minute.
     */
    public void updateTime() {
        mPageView.drawCurPage();
    }

    /**
     * Keeps the reading position of the book (chapter and page).
     */
    public void saveRecord() {
        if (!isChapterListPrepare || mChapterList.isEmpty()) {
            return;
        }
        TxtChapter chapter = mChapterList.get(mCurChapterPos);
        BookRepository.getInstance().saveBookRecord(new NewBookRecordBean(mCollBook.get_id(), mCurChapterPos,
                mCurPage == null ? 0 : mCurPage.position, chapter.getChapterId(), chapter.getTitle(), mCollBook.getTitle()));
    }

    public void closeBook() {
        isChapterListPrepare = false;
        mChapterList = new ArrayList<>();
        mCurPageList = null;
        mCurPage = null;
        mPageChangeListener = null;
    }

    /**
     * Moves to the next page, into the next chapter after the last page; false at the end of the
     * book.
     */
    boolean next() {
        if (mStatus == STATUS_FINISH && mCurPage.position + 1 < mCurPageList.size()) {
            keepCancelState();
            showPage(mCurPageList.get(mCurPage.position + 1));
            return true;
        }
        if (!isChapterListPrepare || mCurChapterPos + 1 >= mChapterList.size()) {
            return false;
        }
        keepCancelState();
        mCurChapterPos++;
        mPendingPagePos = 0;
        loadCurChapter(true);
        mPageView.drawNextPage();
        return true;
    }

    /**
     * Moves to the previous page, to the last page of the previous chapter before the first page;
     * false at the start of the book.
     */
    boolean prev() {
        if (mStatus == STATUS_FINISH && mCurPage.position > 0) {
            keepCancelState();
            showPage(mCurPageList.get(mCurPage.position - 1));
            return true;
        }
        if (!isChapterListPrepare || mCurChapterPos <= 0) {
            return false;
        }
        keepCancelState();
        mCurChapterPos--;
        mPendingPagePos = Integer.MAX_VALUE;
        loadCurChapter(true);
        mPageView.drawNextPage();
        return true;
    }

    /**
     * The turn was taken back: the page before it is current again.
     */
    void pageCancel() {
        mCurChapterPos = mCancelChapterPos;
        if (mCancelPage != null) {
            mCurPageList = mCancelPageList;
            mCurPage = mCancelPage;
            mStatus = STATUS_FINISH;
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageCountChange(mCurPageList.size());
                mPageChangeListener.onPageChange(mCurPage.position);
            }
            reportChapter();
        } else {
            // The chapter had no page shown (loading or failed): it is asked for again.
            mPendingPagePos = 0;
            loadCurChapter(true);
        }
    }

    private void keepCancelState() {
        mCancelChapterPos = mCurChapterPos;
        mCancelPageList = mCurPageList;
        mCancelPage = mCurPage;
    }

    private void showPage(TxtPage page) {
        mCurPage = page;
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(page.position);
        }
        mPageView.drawNextPage();
    }

    void prepareDisplay(int w, int h) {
        mViewWidth = w;
        mViewHeight = h;
        mVisibleWidth = w - 2 * mMarginWidth;
        mVisibleHeight = h - 2 * mMarginHeight;
        relayout();
    }

    /**
     * Lays out the current chapter again (new size or text size), staying on the same page number.
     */
    private void relayout() {
        if (isChapterListPrepare && (mStatus == STATUS_FINISH || mStatus == STATUS_LOADING)) {
            if (mCurPage != null) {
                mPendingPagePos = mCurPage.position;
            }
            loadCurChapter(false);
        }
        mPageView.drawCurPage();
    }

    /**
     * Makes mCurChapterPos the current chapter: lays it out when its text is stored and the view has
     * its size, else waits for it. With request, missing texts (this chapter and the next) are asked
     * for.
     */
    private void loadCurChapter(boolean request) {
        mCurPageList = null;
        mCurPage = null;
        if (mChapterList.isEmpty()) {
            mStatus = STATUS_CATEGORY_EMPTY;
            return;
        }
        TxtChapter chapter = mChapterList.get(mCurChapterPos);
        String text = BookRepository.getInstance().getChapterInfo(chapter.getBookId(), chapter.getTitle());
        if (request) {
            requestChapters(mCurChapterPos, mCurChapterPos + 1);
        }
        if (text == null || !mPageView.isPrepare()) {
            mStatus = STATUS_LOADING;
            return;
        }
        List<TxtPage> pages = layoutPages(chapter.getTitle(), text);
        if (pages.isEmpty()) {
            mStatus = STATUS_EMPTY;
            return;
        }
        mCurPageList = pages;
        mCurPage = pages.get(Math.max(0, Math.min(mPendingPagePos, pages.size() - 1)));
        mStatus = STATUS_FINISH;
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageCountChange(pages.size());
            mPageChangeListener.onPageChange(mCurPage.position);
        }
        reportChapter();
    }

    /**
     * Asks for the chapters from..to (within the book) whose text is not stored.
     */
    private void requestChapters(int from, int to) {
        if (mPageChangeListener == null) {
            return;
        }
        List<TxtChapter> chapters = new ArrayList<>();
        for (int i = from; i <= to && i < mChapterList.size(); i++) {
            TxtChapter chapter = mChapterList.get(i);
            if (!BookRepository.getInstance().hasChapter(chapter.getBookId(), chapter.getTitle())) {
                chapters.add(chapter);
            }
        }
        if (!chapters.isEmpty()) {
            mPageChangeListener.requestChapters(chapters);
        }
    }

    private void reportChapter() {
        if (mCurChapterPos != mReportedChapter) {
            mReportedChapter = mCurChapterPos;
            if (mPageChangeListener != null) {
                mPageChangeListener.onChapterChange(mCurChapterPos);
            }
        }
    }

    /**
     * Splits a chapter in pages: the title (centred, bold) and then the paragraphs of the text, one
     * per text line, each indented by two full-width spaces. No page when the text is empty.
     */
    private List<TxtPage> layoutPages(String title, String text) {
        List<TxtPage> pages = new ArrayList<>();
        List<String> paragraphs = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            paragraph = paragraph.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
            if (!paragraph.isEmpty()) {
                paragraphs.add("\u3000\u3000" + paragraph);
            }
        }
        if (paragraphs.isEmpty()) {
            return pages;
        }
        paragraphs.add(0, title == null ? "" : title.trim());

        List<String> lines = new ArrayList<>();
        List<Float> baselines = new ArrayList<>();
        int titleLines = 0;
        float used = 0;
        for (int i = 0; i < paragraphs.size(); i++) {
            boolean isTitle = i == 0;
            TextPaint paint = isTitle ? mTitlePaint : mTextPaint;
            float size = isTitle ? mTitleSize : mTextSize;
            float interval = isTitle ? mTitleInterval : mTextInterval;
            String rest = paragraphs.get(i);
            while (rest.length() > 0) {
                if (used + size > mVisibleHeight && !lines.isEmpty()) {
                    pages.add(new TxtPage(pages.size(), titleLines, lines, baselines));
                    lines.clear();
                    baselines.clear();
                    titleLines = 0;
                    used = 0;
                }
                int count = Math.max(1, paint.breakText(rest, true, mVisibleWidth, null));
                lines.add(rest.substring(0, count));
                baselines.add(mMarginHeight + used + size);
                if (isTitle) {
                    titleLines++;
                }
                used += size + interval;
                rest = rest.substring(count);
            }
            used += (isTitle ? mTitlePara : mTextPara) - interval;
        }
        if (!lines.isEmpty()) {
            pages.add(new TxtPage(pages.size(), titleLines, lines, baselines));
        }
        return pages;
    }

    /**
     * Draws the current page, or the state of the current chapter, with the chapter title at the top
     * and the time, battery and page number at the foot.
     */
    void drawPage(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mBgColor);
        float tipTop = mMarginHeight - toPx(TypedValue.COMPLEX_UNIT_DIP, 10);
        float tipBottom = mViewHeight - toPx(TypedValue.COMPLEX_UNIT_DIP, 12);
        if (isChapterListPrepare && !mChapterList.isEmpty()) {
            CharSequence title = TextUtils.ellipsize(String.valueOf(mChapterList.get(mCurChapterPos).getTitle()),
                    mTipPaint, mVisibleWidth, TextUtils.TruncateAt.END);
            canvas.drawText(title, 0, title.length(), mMarginWidth, tipTop, mTipPaint);
        }
        if (mStatus == STATUS_FINISH) {
            for (int i = 0; i < mCurPage.lines.size(); i++) {
                String line = mCurPage.lines.get(i);
                float y = mCurPage.baselines.get(i);
                if (i < mCurPage.titleLines) {
                    canvas.drawText(line, mMarginWidth + (mVisibleWidth - mTitlePaint.measureText(line)) / 2, y, mTitlePaint);
                } else {
                    canvas.drawText(line, mMarginWidth, y, mTextPaint);
                }
            }
            String pageTip = (mCurPage.position + 1) + "/" + mCurPageList.size();
            canvas.drawText(pageTip, mViewWidth - mMarginWidth - mTipPaint.measureText(pageTip), tipBottom, mTipPaint);
        } else {
            String tip = statusTip();
            canvas.drawText(tip, (mViewWidth - mTextPaint.measureText(tip)) / 2, mViewHeight / 2f, mTextPaint);
        }
        String status = StringUtils.dateConvert(System.currentTimeMillis(), "HH:mm") + "  电量 " + mBattery + "%";
        canvas.drawText(status, mMarginWidth, tipBottom, mTipPaint);
    }

    /**
     * The text of the page shown (its lines joined by line breaks), or the state of the chapter
     * while no page is shown; PageView gives it as its content description.
     */
    String getPageText() {
        return mStatus == STATUS_FINISH ? TextUtils.join("\n", mCurPage.lines) : statusTip();
    }

    private String statusTip() {
        switch (mStatus) {
            case STATUS_ERROR:
                return "加载失败";
            case STATUS_EMPTY:
                return "文章内容为空";
            case STATUS_CATEGORY_EMPTY:
                return "目录列表为空";
            default:
                return "正在拼命加载中...";
        }
    }

    private void applyTextSize(int sp) {
        mTextSize = toPx(TypedValue.COMPLEX_UNIT_SP, sp);
        mTitleSize = toPx(TypedValue.COMPLEX_UNIT_SP, sp + 4);
        mTextInterval = mTextSize / 2;
        mTextPara = mTextSize * 0.8f;
        mTitleInterval = mTitleSize * 0.4f;
        mTitlePara = mTitleSize * 1.2f;
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
    }

    private void applyColors() {
        int textColor = isNightMode ? 0xFF8A8A8A : 0xFF333333;
        mTextPaint.setColor(textColor);
        mTitlePaint.setColor(textColor);
        mTipPaint.setColor(isNightMode ? 0xFF5E5E5E : 0xFF8F8F8F);
        if (isNightMode) {
            mBgColor = UiUtils.getColor(R.color.night_top_bottom_bg);
        } else {
            mBgColor = ReadSettingManager.BG_COLORS[Math.max(0, Math.min(mBgIndex, ReadSettingManager.BG_COLORS.length - 1))];
        }
    }

    private float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, mMetrics);
    }
}
