/*
 * Lets the user edit their profile: a list of labelled rows supplied by the view model, an avatar
 * image, and a save action in the title bar. Tapping a row does one of four things: the "性别" row
 * opens a bottom sheet, the "头像" row opens the image picker, "ID" does nothing, and any other row
 * starts AlterUserDetailActivity with the row wrapped in a TempInfo. Values posted to the view
 * model's ALterData are written back into fixed indexes of the adapter's user data. Taps on the
 * avatar header pass channel-specific checks and a runtime permission request before Matisse
 * opens. The picked image returns in onActivityResult, is compressed with Luban, and is then
 * handed to the view model and shown in the avatar view.
 */
package com.briviza.poetry.mymodule.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityAlterUserInfoBinding;
import com.briviza.poetry.findmodule.GifSizeFilter;
import com.briviza.poetry.mymodule.vm.AlterUserInfoVM;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.FileInfoUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.widget.fresco.FrescoUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 编辑个人资料
 */
public class AlterUserInfoActivity extends BaseActivity<ActivityAlterUserInfoBinding, AlterUserInfoVM> {

    /**
     * Passed to Matisse.forResult and compared in onActivityResult; the two must stay the same
     * value or the picked image is never processed.
     */
    public int REQUEST_CODE_CHOOSE = 100;
    /**
     * Reused list of picked paths handed to Luban; it is created in initData, so onActivityResult
     * relies on initData having run first.
     */
    public List<String> adapterImgs;
    /**
     * Rebuilt on every row tap that reaches the detail editor and passed to
     * AlterUserDetailActivity under the key "data".
     */
    public Bundle bundle;
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Recreated on every initSelectSex call; the option listeners read this field when clicked, so
     * they dismiss the sheet created in that same call.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Builds and shows a fresh bottom sheet with two options; each one writes its text into index
     * 3 of the view model's user data list, redraws adapter row 3 so the new value appears, and
     * closes the sheet.
     */
    private void initSelectSex() {
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_view_select_sex, null);
        TextView userInfoMan = view.findViewById(R.id.userInfoMan);
        TextView userInfoWoman = view.findViewById(R.id.userInfoWoman);

        userInfoMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.mUserDataList.set(3, "男");
                viewModel.mAlterUserInfoAdapter.get().notifyItemChanged(3);
                bottomSheetDialog.dismiss();

            }
        });
        userInfoWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.mUserDataList.set(3, "女");
                viewModel.mAlterUserInfoAdapter.get().notifyItemChanged(3);
                bottomSheetDialog.dismiss();
            }
        });


        bottomSheetDialog = new BottomSheetDialog(this);
        // 绑定布局
        bottomSheetDialog.setContentView(view);
        // Only after setContentView does the inflated view sit inside the dialog's sheet
        // container, so its parent is the view the behavior belongs to; before that call the view
        // has no parent.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());

        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the sheet is swiped away, the dialog is dismissed and the behavior is set
                // back to collapsed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                //这是滑动过程中一直调用的
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Label and value pair for one profile row; it is parcelled to AlterUserDetailActivity and is
     * also the type carried by the view model's ALterData.
     */
    public static class TempInfo implements Parcelable {
        public String label;
        public String userValue;

        public TempInfo() {

        }

        /**
         * Reads in the same order writeToParcel writes, label then userValue; changing one order
         * without the other swaps the two values.
         */
        public TempInfo(Parcel in) {
            label = in.readString();
            userValue = in.readString();
        }

        public static final Creator<TempInfo> CREATOR = new Creator<TempInfo>() {
            @Override
            public TempInfo createFromParcel(Parcel in) {
                return new TempInfo(in);
            }

            @Override
            public TempInfo[] newArray(int size) {
                return new TempInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(label);
            dest.writeString(userValue);
        }
    }

    /**
     * Opens Matisse for a single image, with an in-picker camera whose photos go through the
     * FileProvider authority given here, which has to match the provider the app declares. Both
     * listeners only log; the chosen path is read later in onActivityResult under
     * REQUEST_CODE_CHOOSE.
     */
    private void onButtonClick() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.briviza.poetry.fileprovider", "test"))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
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

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Wires every listener once; the adapter click listener and the ALterData observer react
        // only to events that come after this runs.
        adapterImgs = new ArrayList<>();
        binding.alterUserInfoEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Saving is left entirely to the view model; this screen only triggers it.
        binding.alterUserInfoEtb.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.UpdateUserInfo();
            }
        });

        // Shows the stored avatar first; a successful compression later replaces it with the local
        // file.
        FrescoUtils.getInstance().DisPlaySizeImage(binding.alterUserInfoHeadImg, GetLoginData.getAvatar());
        // Gate before the picker. On the "oppo" channel the tap stops with a toast if write access
        // to storage is missing, and on "xm" it stops if a camera rationale would be shown, so for
        // those cases no system request is made from here; otherwise the three permissions are
        // requested together.
        binding.alterUserInfoHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择文件的管理权限
                if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "oppo") &&
                        (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(getApplicationContext(), "本功能需要相机和相册内容存储权限！", Toast.LENGTH_LONG).show();
                    return;
                }
                //选择文件的管理权限
                if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "xm") &&
                        AppUtils.shouldShowRequestPermissionRationale(AlterUserInfoActivity.this, new String[]{Manifest.permission.CAMERA})) {
                    Toast.makeText(getApplicationContext(), "本功能需要相机和相册内容存储权限！", Toast.LENGTH_LONG).show();
                    return;
                }
                RxPermissions rxPermissions = new RxPermissions(AlterUserInfoActivity.this);
                // requestEachCombined emits one merged result, granted only when all three are
                // granted, so the picker opens only with full access; both denial branches show
                // the same toast.
                rxPermissions
                        .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    onButtonClick();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.show("请打开存储权限和相机权限！");
                                } else {
                                    ToastUtils.show("请打开存储权限和相机权限！");
                                }
                            }
                        });
            }
        });
        // Same gate as the avatar image, applied to the whole header row; only the order in which
        // the permissions are requested differs.
        binding.alterUserInfoHeadCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择文件的管理权限
                if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "oppo") &&
                        (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(getApplicationContext(), "本功能需要相机和相册内容存储权限！", Toast.LENGTH_LONG).show();
                    return;
                }
                //选择文件的管理权限
                if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "xm") &&
                        AppUtils.shouldShowRequestPermissionRationale(AlterUserInfoActivity.this, new String[]{Manifest.permission.CAMERA})) {
                    Toast.makeText(getApplicationContext(), "本功能需要相机和相册内容存储权限！", Toast.LENGTH_LONG).show();
                    return;
                }
                RxPermissions rxPermissions = new RxPermissions(AlterUserInfoActivity.this);
                rxPermissions
                        .requestEachCombined(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    onButtonClick();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.show("请打开存储权限和相机权限！");
                                } else {
                                    ToastUtils.show("请打开存储权限和相机权限！");
                                }
                            }
                        });
            }
        });

        // The adapter arrives through an observable field, so the click listener is attached
        // inside this callback each time the view model publishes a new adapter.
        viewModel.mAlterUserInfoAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                viewModel.mAlterUserInfoAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Branches on the label at the tapped position. Although default is
                        // written first, it runs only when no case matches, and it opens the
                        // detail editor with the label and the value at the same position in
                        // getUserData. The "头像" case goes straight to the picker, without the
                        // permission requests used by the header taps.
                        switch (viewModel.mAlterUserInfoAdapter.get().getData().get(position)) {
                            default:
                                bundle = new Bundle();
                                TempInfo tempInfo = new TempInfo();
                                tempInfo.label = viewModel.mAlterUserInfoAdapter.get().getData().get(position);
                                tempInfo.userValue = viewModel.mAlterUserInfoAdapter.get().getUserData().get(position);
                                bundle.putParcelable("data", tempInfo);
                                startActivity(AlterUserDetailActivity.class, bundle);
                                break;
                            case "性别":
                                initSelectSex();
                                break;
                            case "头像":
                                onButtonClick();
                                break;
                            // The "ID" row is read-only, so a tap on it does nothing.
                            case "ID":
                                break;
                        }
                    }
                });
            }
        });

        // Applies an edited value by label to fixed row indexes 0, 1, 2 and 5, and ignores any
        // other label. For example, a TempInfo with label "个性签名" and value "abc" sets
        // getUserData() index 5 to "abc" and redraws row 5.
        viewModel.ALterData.observe(this, new Observer<TempInfo>() {
            @Override
            public void onChanged(TempInfo tempInfo) {
                switch (tempInfo.label) {
                    case "昵称":
                        viewModel.mAlterUserInfoAdapter.get().getUserData().set(0, tempInfo.userValue);
                        viewModel.mAlterUserInfoAdapter.get().notifyItemChanged(0);
                        break;
                    case "字":
                        viewModel.mAlterUserInfoAdapter.get().getUserData().set(1, tempInfo.userValue);
                        viewModel.mAlterUserInfoAdapter.get().notifyItemChanged(1);
                        break;
                    case "号":
                        viewModel.mAlterUserInfoAdapter.get().getUserData().set(2, tempInfo.userValue);
                        viewModel.mAlterUserInfoAdapter.get().notifyItemChanged(2);
                        break;
                    case "个性签名":
                        viewModel.mAlterUserInfoAdapter.get().getUserData().set(5, tempInfo.userValue);
                        viewModel.mAlterUserInfoAdapter.get().notifyItemChanged(5);
                        break;

                }
            }
        });

    }

    /**
     * Reacts only to a successful picker result; cancelled picks and other request codes do
     * nothing after the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // 只压缩本次选择的图片
            adapterImgs.clear();
            // obtainPathResult is read twice; a null result leaves the list empty.
            if (Matisse.obtainPathResult(data) != null) {
                adapterImgs.addAll(Matisse.obtainPathResult(data));
            }

            // Compression reports back through the listener; the upload and the avatar refresh
            // happen only in onSuccess.
            Luban.with(this)
                    .load(adapterImgs)                                   //传入要压缩的图片列表
                    .ignoreBy(100)                                  //忽略不压缩图片的大小
                    .setTargetDir(FileInfoUtils.getLoadPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Keeps empty paths and GIFs out of compression, ignoring case:
                            // "/x/A.GIF" lowercases to "/x/a.gif" and is rejected, while
                            // "/x/a.jpg" passes.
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
                            viewModel.UpdateLoadAvatar(file);
                            FrescoUtils.getInstance().DisPlaySizeImageFile(binding.alterUserInfoHeadImg, file.toString());
                        }


                        @Override
                        public void onError(Throwable e) {
                            // Failure is only logged; the previous avatar stays on screen and
                            // UpdateLoadAvatar is not called.
                            KLog.i("压缩图片失败：" + e.getMessage());
                        }
                    }).launch();    //启动压缩
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_alter_user_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
