/*
 * Shows one image full-screen in the shared container layout. The URL comes from the "imageUrl"
 * intent extra and is loaded by Glide, with the default head drawable shown as the placeholder
 * while it loads.
 */
package com.pelvivel.appmy;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvivel.appcommon.SlbBase;

/**
 * 我的头像：显示个人资料页点头像时传来的 "imageUrl"；由 PersonalDataFragment 按 action
 * <包名>.hs.act.slbapp.MySettingMyPhotoAct 打开。没有头像地址时显示默认头像。
 */
public class MySettingMyPhotoAct extends SlbBase {

    private ImageView iv_photo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_content;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        iv_photo = new ImageView(this);
        // FIT_CENTER scales the whole image to fit the frame and keeps its aspect ratio.
        iv_photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((FrameLayout) findViewById(R.id.container_framelayout)).addView(iv_photo,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("imageUrl"))
                .placeholder(com.pelvivel.common.R.drawable.icon_head_temp1)
                .into(iv_photo);
    }
}
