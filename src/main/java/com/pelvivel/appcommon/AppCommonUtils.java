package com.pelvivel.appcommon;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvivel.libutils.data.MmkvUtils;
import com.pelvivel.liblocations.LocationBean;

import java.util.List;

/**
 * 公共小工具：首页背景色/文字色、定位城市名、清空 Activity 的 Fragment、网络图片按压态。
 */
public class AppCommonUtils {

    /** 首页背景色（颜色串，如 #FFFFFF） */
    private static final String KEY_BG = "app_bg_color";
    /** 首页文字色 */
    private static final String KEY_TEXT_BG = "app_text_color";
    private static final String DEFAULT_BG = "#FFFFFF";

    public static String get_bg() {
        return MmkvUtils.getInstance().get_common(KEY_BG, DEFAULT_BG);
    }

    public static void sett_bg(String colour) {
        MmkvUtils.getInstance().set_common(KEY_BG, colour);
    }

    public static void settext_bg(String colour) {
        MmkvUtils.getInstance().set_common(KEY_TEXT_BG, colour);
    }

    /**
     * 最近一次定位（MmkvUtils "location"）所在城市，没有定位时为 ""。
     */
    public static String get_location_cityname() {
        LocationBean bean = MmkvUtils.getInstance().get_common_json("location", LocationBean.class);
        if (bean == null || bean.getCity() == null) {
            return "";
        }
        return bean.getCity();
    }

    /**
     * 移除 Activity 里已添加的全部 Fragment。
     */
    public static void clearFragments(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fragments) {
            ft.remove(f);
        }
        ft.commitNowAllowingStateLoss();
    }

    /**
     * 给 ImageView 装上由两张网络图组成的选择器：平时显示 url1，按下时显示 url2。
     * url1 先直接显示，两张都到后换成选择器。
     */
    public static void addSeletorFromNet(String url1, String url2, final ImageView iv) {
        final Drawable[] loaded = new Drawable[2];
        Glide.with(iv).load(url1).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                loaded[0] = resource;
                iv.setImageDrawable(resource);
                applySelector(iv, loaded);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        Glide.with(iv).load(url2).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                loaded[1] = resource;
                applySelector(iv, loaded);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void applySelector(ImageView iv, Drawable[] loaded) {
        if (loaded[0] == null || loaded[1] == null) {
            return;
        }
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, loaded[1]);
        selector.addState(new int[]{}, loaded[0]);
        iv.setImageDrawable(selector);
    }
}
