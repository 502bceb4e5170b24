package com.briviza.poetry.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.briviza.poetry.databinding.DialogTipBinding;

/**
 * Confirm dialog on layout dialog_tip: a message, a cancel and a confirm button. Both buttons
 * dismiss the dialog until the caller sets its own listener (which then decides whether to
 * dismiss). The dialog is 80% of the screen width.
 */
public class TipDialog extends Dialog {

    private final DialogTipBinding binding;

    public TipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.DialogCancelRtv.setOnClickListener(v -> dismiss());
        binding.DialogAffirmRtv.setOnClickListener(v -> dismiss());
    }

    public void setMessage(String message) {
        binding.DialogTitle.setText(message);
    }

    public void setCancelText(String text) {
        binding.DialogCancelRtv.setText(text);
    }

    public void setConfirmText(String text) {
        binding.DialogAffirmRtv.setText(text);
    }

    public void setOnCancelClickListener(View.OnClickListener l) {
        binding.DialogCancelRtv.setOnClickListener(l);
    }

    public void setOnConfirmClickListener(View.OnClickListener l) {
        binding.DialogAffirmRtv.setOnClickListener(l);
    }
}
