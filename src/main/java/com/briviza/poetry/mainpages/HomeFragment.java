/*
 * Drives the home tab. initData asks HomeVM for banner and home data, wires the camera, banner and
 * "change" buttons, and observes the view model's LiveData to fill the banner, the essay block and
 * the adapters. In each essay batch, the first article fills the large header view, and its id and
 * title back the header's click. The remaining articles go to the essay adapter. Each change
 * button bumps a page counter on the view model before asking for the next page. Banner clicks are
 * routed by the banner's type.
 */
package com.briviza.poetry.mainpages;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briviza.poetry.BR;
import com.briviza.poetry.BaseApplication;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.FragmentHomeBinding;
import com.briviza.poetry.homemodule.activity.H5CodeActivity;
import com.briviza.poetry.homemodule.mode.HomeBannerInfo;
import com.briviza.poetry.homemodule.mode.HomeInfo;
import com.briviza.poetry.loginmodule.activity.WebActivity;
import com.briviza.poetry.mainpages.vm.HomeVM;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.widget.bdcamera.CameraActivity;
import com.briviza.poetry.widget.fresco.FrescoUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeVM> implements BGABanner.Delegate<LinearLayout, HomeBannerInfo.BannerBean> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Id and title of the article currently shown in the essay header. Either essay observer sets
     * them, and the header click passes them on; both are null until data arrives.
     */
    private String id, title;

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        viewModel.getBanner();
       viewModel.getHomeInfo();
        binding.homeCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when the manifest meta-data channel equals "xm" does the click go through a
                // permission check; on any other channel the camera opens directly.
                if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "xm")){
                    if (!AppUtils.shouldShowRequestPermissionRationale(getActivity(), new String[]{Manifest.permission.CAMERA})) {
                        // requestEach emits one Permission result for each requested name, here
                        // only CAMERA.
                        new RxPermissions(getActivity())
                                .requestEach(android.Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            Intent intent1 = new Intent(getActivity(), CameraActivity.class);
                                            // Started from the hosting activity, so request code
                                            // 100 returns to the activity's onActivityResult
                                            // rather than this fragment's.
                                            getActivity().startActivityForResult(intent1, 100);
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // 用户拒绝了该权限，没有选中『不再询问』，下次还会提示请求权限的对话框
                                            Toast.makeText(BaseApplication.getInstance().getApplicationContext(), "本功能需要相机权限！",
                                                    Toast.LENGTH_LONG).show();

                                        } else {
                                            // 用户拒绝了该权限，并且选中『不再询问』
                                            Toast.makeText(BaseApplication.getInstance().getApplicationContext(), "本功能需要相机权限！",
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                    }
                    // When no request is made, checks the permission as it stands when this click
                    // runs. If it is not granted, a toast is shown instead of opening the camera.
                    else if (ContextCompat.checkSelfPermission(BaseApplication.getInstance().getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(BaseApplication.getInstance().getApplicationContext(), "本功能需要相机权限！",
                                Toast.LENGTH_LONG).show();

                    } else {
                        //权限申请成功，执行操作
                        Intent intent1 = new Intent(getActivity(), CameraActivity.class);
                        getActivity().startActivityForResult(intent1, 100);
                    }
                }else {
                    Intent intent1 = new Intent(getActivity(), CameraActivity.class);
                    getActivity().startActivityForResult(intent1, 100);
                }
            }
        });
        // Lets the banner page through its items on its own.
        binding.homeBanner.setAutoPlayAble(true);
        binding.homeHotPoetryAuthorRcl.setFocusable(false);
        binding.homeRecommendPoetryRcl.setFocusable(false);
        binding.homeBeautifulEssayRcl.setFocusable(false);
        // Banner clicks are delivered to onBannerItemClick below.
        binding.homeBanner.setDelegate(this);
        // Pull-to-refresh and load-more are both off, so new pages arrive only through the change
        // buttons.
        binding.homeSrl.setEnableRefresh(false);
        binding.homeSrl.setEnableLoadMore(false);
        binding.homeBeautifulEssayOnefl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens H5CodeActivity for the header article, using id as "keyWord"; before any
                // data arrives, both values are null.
                Bundle bundle=new Bundle();
                bundle.putString("keyWord",id);
                bundle.putString("title",title);
                startActivity(H5CodeActivity.class,bundle);
            }
        });
        viewModel.mHomeInfo.observe(this, new Observer<HomeInfo>() {
            @Override
            public void onChanged(HomeInfo homeInfo) {
                // Needs at least one article, because index 0 is read for the header and subList
                // starts at 1.
                if(homeInfo.getArtical()!=null&&homeInfo.getArtical().getArtical().size()>0) {
                    id = homeInfo.getArtical().getArtical().get(0).getId();
                    title = homeInfo.getArtical().getArtical().get(0).getTitle();
                    // Page 1 replaces the header text, the header image and the list. Later pages
                    // only append their remaining articles to the adapter and leave the header
                    // text and image as they were.
                    if (viewModel.beatifulPage == 1) {
                        binding.homeBeautifulEssayTv.setText(homeInfo.getArtical().getArtical().get(0).getTitle());
                        FrescoUtils.getInstance().DisPlaySizeImage(binding.homeBeautifulEssaySdv, UrlUtils.getInstance().getImage_url() + homeInfo.getArtical().getArtical().get(0).getImage());
                        // With 5 articles, index 0 fills the header and indices 1 to 4 replace the
                        // list; with 1 article, the list becomes empty.
                        viewModel.mHomeBeautifulEssayAdapter.get().replaceData(homeInfo.getArtical().getArtical().subList(1, homeInfo.getArtical().getArtical().size()));
                    } else {
                        viewModel.mHomeBeautifulEssayAdapter.get().addData(homeInfo.getArtical().getArtical().subList(1, homeInfo.getArtical().getArtical().size()));
                    }
                }
                // A showArtical of 1 shows the essay section; any other value hides it, whether or
                // not articles came back.
                if(homeInfo.getShowArtical()==1){
                    binding.homeBeautifulEssayLl.setVisibility(View.VISIBLE);
                }else {
                    binding.homeBeautifulEssayLl.setVisibility(View.GONE);
                }
            }
        });

        // Unlike mHomeInfo, this path always replaces both the header and the list, and then stops
        // the change button's spinner.
        viewModel.mArticalBeans.observe(this, new Observer<List<HomeInfo.ArticalBeanX.ArticalBean>>() {
            @Override
            public void onChanged(List<HomeInfo.ArticalBeanX.ArticalBean> articalBeans) {
                id=articalBeans.get(0).getId();
               title=articalBeans.get(0).getTitle();
                binding.homeBeautifulEssayTv.setText(articalBeans.get(0).getTitle());
                FrescoUtils.getInstance().DisPlaySizeImage(binding.homeBeautifulEssaySdv, UrlUtils.getInstance().getImage_url() + articalBeans.get(0).getImage());
                viewModel.mHomeBeautifulEssayAdapter.get().replaceData(articalBeans.subList(1,articalBeans.size()));
                binding.homeBeautifulEssayChange.stopAnimation();
            }
        });
        viewModel.mHotAuthorBean.observe(this, new Observer<List<HomeInfo.HotAuthorBeanX.HotAuthorBean>>() {
            @Override
            public void onChanged(List<HomeInfo.HotAuthorBeanX.HotAuthorBean> hotAuthorBeans) {
                viewModel.mHomeHotPoetryAuthorAdapter.get().replaceData(hotAuthorBeans);
                // Stops the animation that the hot-author change click started.
                binding.homeHotAuthorChange.stopAnimation();
            }
        });
        viewModel.mHomeBannerInfo.observe(this, new Observer<HomeBannerInfo>() {
            @Override
            public void onChanged(HomeBannerInfo homeBannerInfo) {
                // A null or empty banner list leaves the banner as it was.
                if(homeBannerInfo==null||homeBannerInfo.getBanner().size()<=0){
                    return;
                }
                // A fresh adapter is set on each emission. fillBannerItem skips null models and
                // loads each image URL as given, without the image base URL that the essay images
                // use.
                binding.homeBanner.setAdapter(new BGABanner.Adapter<LinearLayout, HomeBannerInfo.BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, LinearLayout itemView, @Nullable HomeBannerInfo.BannerBean model, int position) {
                        if(model==null){
                            return;
                        }
                        SimpleDraweeView sdv = itemView.findViewById(R.id.itemBannerImg);
                        FrescoUtils.getInstance().DisPlaySizeImage(sdv,model.getImage());
                    }
                });
                // item_home_banner_fresco is inflated for each item and must contain
                // itemBannerImg, which fillBannerItem looks up.
                binding.homeBanner.setData(R.layout.item_home_banner_fresco, homeBannerInfo.getBanner(), null);
            }
        });
        binding.homeHotAuthorChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter is raised before the fetch, so getHotAuthorChanges sees the new page
                // number.
                viewModel.hotPage++;
                binding.homeHotAuthorChange.startAnimation();
                viewModel.getHotAuthorChanges();

            }
        });
        binding.homeRecommendChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.homeRecommendChange.startAnimation();
                // Same pattern as the hot-author button: raise the page number, then fetch.
                viewModel.RecommendPage++;
                viewModel.getRecommendPoetryByPage();
            }
        });
        binding.homeBeautifulEssayChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.homeBeautifulEssayChange.startAnimation();
                // The mArticalBeans observer is where this button's animation is stopped.
                viewModel.beatifulPage++;
                viewModel.getArticalByPage();
            }
        });

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, LinearLayout itemView, @Nullable HomeBannerInfo.BannerBean model, int position) {
        if(model==null){
            return;
        }
        // Type 1 opens the banner URL in WebActivity; type 2 starts a native screen; any other
        // type does nothing.
        switch (model.getType()){
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("title", "网页");
                bundle.putString("url", model.getUrl());
                startActivity(WebActivity.class, bundle);
                break;
            case 2:
                // The banner's android_page string becomes the intent action, and android_id
                // travels under "keyWord", the same key the essay header uses.
                Intent intent = new Intent(model.getAndroid_page());
                Bundle bundle2 = new Bundle();
                bundle2.putString("keyWord", model.getAndroid_id());
                intent.putExtras(bundle2);
                startActivity(intent);
                break;
        }
    }
}
