/*
 * Builds a settings panel pinned to the bottom of a full-size FrameLayout and wires its controls
 * to ReadSettingManager. Each handler writes the setting first, then passes it to the optional
 * PageLoader and, for page mode, to the listener. The constructor inflates the binding, fills the
 * page-mode button array and then runs the four init steps. Brightness and page mode load their
 * saved values before their listeners are attached, so loading them triggers no handler.
 * Brightness goes from the slider or buttons through setBrightness, the settings, the auto
 * checkbox and applyBrightness to the window's attributes.
 */
package com.briviza.poetry.readmodule.widget.newMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.databinding.DialogNewReadSettingBinding;
import com.briviza.poetry.readmodule.local.ReadSettingManager;
import com.briviza.poetry.readmodule.widget.page.PageLoader;
import com.briviza.poetry.readmodule.widget.page.PageMode;
import com.briviza.poetry.utils.UiUtils;

/**
 * Reader settings panel (dialog_new_read_setting) at the foot of the screen, hidden until show():
 * brightness (window brightness or the system's), text size, background and page mode. Each change
 * is kept by ReadSettingManager and applied to the page loader; a tap beside the panel closes it.
 * The context must be the Activity, whose window brightness is set.
 */
public class NewSettingView extends FrameLayout {

    public interface OnPageModeListener {
        /**
         * A page mode was chosen; position is its PageMode ordinal (the button's place).
         */
        void onPageMode(int position);
    }

    private final DialogNewReadSettingBinding binding;
    /**
     * The index in this array is the page-mode number stored by ReadSettingManager and the
     * PageMode ordinal given to the loader, so its order must match PageMode's.
     */
    private final RadioButton[] pageModeButtons;
    /**
     * May be null until setPageLoader is called; changes are still saved to the settings but reach
     * no loader until then.
     */
    private PageLoader mPageLoader;
    private OnPageModeListener mPageModeListener;

    public NewSettingView(@NonNull Context context) {
        this(context, null);
    }

    public NewSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching, then added with bottom gravity, so the panel sits at the
        // foot and the rest of this FrameLayout is the tap-to-close area.
        binding = DialogNewReadSettingBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Taps on the panel stay there; taps beside it close it.
        binding.getRoot().setClickable(true);
        setOnClickListener(v -> dismiss());
        setVisibility(GONE);

        // Must be filled before initPageMode, which indexes it.
        pageModeButtons = new RadioButton[]{binding.NewReadPageSimulation, binding.NewReadPageCover,
                binding.NewReadPageSlide, binding.NewReadPageScroll, binding.NewReadPageNone};
        initBrightness();
        initTextSize();
        initBackground();
        initPageMode();
    }

    public void setPageLoader(PageLoader pageLoader) {
        mPageLoader = pageLoader;
    }

    public void setOnPageModeListener(OnPageModeListener listener) {
        mPageModeListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    private void initBrightness() {
        ReadSettingManager settings = ReadSettingManager.getInstance();
        // Progress and checkbox are set before their listeners exist, so loading saved values
        // writes nothing back; applyBrightness then sets the window to the saved state once.
        binding.NewReadBrightness.setProgress(settings.getBrightness());
        binding.readSettingCbBrightnessAuto.setChecked(settings.isBrightnessAuto());
        applyBrightness();
        binding.NewReadBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress inside setBrightness also fires this with fromUser false; the check
                // stops it from calling setBrightness again.
                if (fromUser) {
                    setBrightness(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Steps of 25, clamped in setBrightness: 10 - 25 = -15 becomes 0, and 240 + 25 = 265
        // becomes the slider's maximum.
        binding.readSettingBrightnessMinus.setOnClickListener(v -> setBrightness(binding.NewReadBrightness.getProgress() - 25));
        binding.readSettingIvBrightnessPlus.setOnClickListener(v -> setBrightness(binding.NewReadBrightness.getProgress() + 25));
        binding.readSettingCbBrightnessAuto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ReadSettingManager.getInstance().setBrightnessAuto(isChecked);
            applyBrightness();
        });
    }

    /**
     * Chosen brightness (0-255) replaces the system's.
     */
    private void setBrightness(int brightness) {
        // Clamped to the slider's range, so the stored value and the slider always agree.
        brightness = Math.max(0, Math.min(brightness, binding.NewReadBrightness.getMax()));
        binding.NewReadBrightness.setProgress(brightness);
        ReadSettingManager.getInstance().setBrightness(brightness);
        // Unchecking calls applyBrightness through the listener; when already unchecked apply here.
        if (binding.readSettingCbBrightnessAuto.isChecked()) {
            binding.readSettingCbBrightnessAuto.setChecked(false);
        } else {
            applyBrightness();
        }
    }

    private void applyBrightness() {
        ReadSettingManager settings = ReadSettingManager.getInstance();
        // Casting getContext() to Activity fails unless the view was created with an Activity
        // context.
        WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
        // A window brightness of 0 would blank the screen, so the lowest used is 1/255.
        params.screenBrightness = settings.isBrightnessAuto()
                ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                : Math.max(1, settings.getBrightness()) / 255f;
        ((Activity) getContext()).getWindow().setAttributes(params);
    }

    private void initTextSize() {
        binding.readSettingTvFont.setText(String.valueOf(ReadSettingManager.getInstance().getTextSize()));
        binding.readSettingTvFontMinus.setOnClickListener(v -> changeTextSize(-1));
        binding.readSettingTvFontPlus.setOnClickListener(v -> changeTextSize(1));
    }

    private void changeTextSize(int step) {
        // Out-of-range sizes are refused rather than clamped, so a press at TEXT_SIZE_MIN or
        // TEXT_SIZE_MAX does nothing.
        int size = ReadSettingManager.getInstance().getTextSize() + step;
        if (size < ReadSettingManager.TEXT_SIZE_MIN || size > ReadSettingManager.TEXT_SIZE_MAX) {
            return;
        }
        ReadSettingManager.getInstance().setTextSize(size);
        binding.readSettingTvFont.setText(String.valueOf(size));
        if (mPageLoader != null) {
            mPageLoader.setTextSize(size);
        }
    }

    private void initBackground() {
        binding.readSettingRvBg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.readSettingRvBg.setAdapter(new BgAdapter());
    }

    private void initPageMode() {
        int mode = ReadSettingManager.getInstance().getPageMode();
        // A stored mode outside the array leaves no button checked; the check is set before the
        // listener is attached, so it triggers no callback.
        if (mode >= 0 && mode < pageModeButtons.length) {
            pageModeButtons[mode].setChecked(true);
        }
        // Finds the button whose id matches checkedId and uses its index; an id that matches no
        // button, as when the group is cleared, does nothing.
        binding.NewReadPageRg.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < pageModeButtons.length; i++) {
                if (pageModeButtons[i].getId() == checkedId) {
                    // Order: saved first, then applied to the loader, then reported, so the
                    // listener sees the stored mode.
                    ReadSettingManager.getInstance().setPageMode(i);
                    if (mPageLoader != null) {
                        mPageLoader.setPageMode(PageMode.values()[i]);
                    }
                    if (mPageModeListener != null) {
                        mPageModeListener.onPageMode(i);
                    }
                    return;
                }
            }
        });
    }

    /**
     * The background swatches of ReadSettingManager.BG_COLORS; the chosen one has a dark ring.
     */
    private class BgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each swatch is a plain 36dp square View with a 14dp right gap; its shape and colour
            // come from the drawable set in onBindViewHolder.
            View swatch = new View(parent.getContext());
            int size = UiUtils.dip2Px(36);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.rightMargin = UiUtils.dip2Px(14);
            swatch.setLayoutParams(params);
            // ViewHolder is abstract, so an empty anonymous subclass is needed.
            return new RecyclerView.ViewHolder(swatch) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only the swatch whose index equals the stored background gets the dark 2dp ring; the
            // others get a light 1dp ring.
            boolean chosen = position == ReadSettingManager.getInstance().getPageBg();
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(ReadSettingManager.BG_COLORS[position]);
            drawable.setStroke(UiUtils.dip2Px(chosen ? 2 : 1), chosen ? 0xFF490B0E : 0xFFDDDDDD);
            holder.itemView.setBackground(drawable);
            holder.itemView.setOnClickListener(v -> {
                // Reads the position at click time, not the bound position, so the index stays
                // right if the holder is reused.
                int index = holder.getAdapterPosition();
                ReadSettingManager.getInstance().setPageBg(index);
                if (mPageLoader != null) {
                    mPageLoader.setBgColor(index);
                }
                // Rebinds every swatch, so the ring moves from the old choice to the new one.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // One swatch per colour in BG_COLORS, so the list index is the colour index.
            return ReadSettingManager.BG_COLORS.length;
        }
    }
}
