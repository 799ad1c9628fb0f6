package com.pelvivel.appcommon.multigraphupload;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.pelvivel.appcommon.pictureselector.FullyGridLayoutManager;
import com.pelvivel.appcommon.pictureselector.GridImageAdapter;
import com.pelvivel.appcommon.pictureselector.PictureSelectionUtils;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.biz1.bean.FloginBean1;
import com.pelvivel.biz1.bean.notice.FPyq1Bean;
import com.pelvivel.biz1.bean.notice.UploadBeanYewu;
import com.pelvivel.biz1.presenter.notice.FPyqSavePresenter;
import com.pelvivel.biz1.presenter.notice.FossFilePresenter;
import com.pelvivel.biz1.view.notice.FPyqSaveView;
import com.pelvivel.biz1.view.notice.FossFileView;
import com.pelvivel.libutils.data.MmkvUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发朋友圈：写文字、选最多 9 张图片，发布时逐张上传图片，再把文字与图片地址一起保存，成功后关闭。
 * 页面视图在代码里搭建。
 */
public class MultigraphAct1 extends AppCompatActivity implements FossFileView, FPyqSaveView {

    /** 保存动态 */
    public static final String PATH_SAVE = "/zhdj/moments/save";
    private static final int MAX_IMAGES = 9;

    private EditText etContent;
    private GridImageAdapter mAdapter;
    private FossFilePresenter fossFilePresenter;
    private FPyqSavePresenter fPyqSavePresenter;
    /** 待上传的图片与已上传得到的附件 */
    private final List<LocalMedia> pending = new ArrayList<>();
    private final List<FPyq1Bean> uploaded = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = dp(16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        etContent = new EditText(this);
        etContent.setHint("这一刻的想法...");
        etContent.setGravity(Gravity.TOP | Gravity.START);
        etContent.setMinLines(4);
        root.addView(etContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        mAdapter = new GridImageAdapter(this, new ArrayList<LocalMedia>());
        mAdapter.setSelectMax(MAX_IMAGES);
        recyclerView.setAdapter(mAdapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button btnPublish = new Button(this);
        btnPublish.setText("发布");
        btnPublish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLp.topMargin = pad;
        root.addView(btnPublish, btnLp);
        setContentView(root);

        PictureSelectionUtils.setContext(this);
        PictureSelectionUtils.showfengge2(this);
        fossFilePresenter = new FossFilePresenter();
        fossFilePresenter.onCreate(this);
        fPyqSavePresenter = new FPyqSavePresenter();
        fPyqSavePresenter.onCreate(this);

        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PictureSelector.create(MultigraphAct1.this)
                        .openPreview()
                        .setImageEngine(PictureSelectionUtils.imageEngine)
                        .setSelectorUIStyle(PictureSelectionUtils.selectorStyle)
                        .setLanguage(PictureSelectionUtils.language)
                        .startActivityPreview(position, false, mAdapter.getData());
            }

            @Override
            public void openPicture() {
                PictureSelectionUtils.getIntoAlbum(MultigraphAct1.this, mAdapter, MAX_IMAGES, 0)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                mAdapter.getData().clear();
                                mAdapter.getData().addAll(result);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    private void publish() {
        if (TextUtils.isEmpty(etContent.getText().toString().trim()) && mAdapter.getData().isEmpty()) {
            ToastUtils.showShort("请输入内容或选择图片");
            return;
        }
        MprogressDialogUtils.showMprogressDialog(this, "发布中...");
        pending.clear();
        pending.addAll(mAdapter.getData());
        uploaded.clear();
        uploadNext();
    }

    /**
     * 还有图片就上传下一张，传完后保存动态
     */
    private void uploadNext() {
        if (pending.isEmpty()) {
            // 动态记在登录用户名下
            FloginBean1 user = MmkvUtils.getInstance().get_common_json("loginuserInfo", FloginBean1.class);
            fPyqSavePresenter.getPyqSave(PATH_SAVE, user == null ? "" : user.getUserId(), etContent.getText().toString().trim(), uploaded);
            return;
        }
        File file = new File(pending.get(0).getAvailablePath());
        fossFilePresenter.getOssFile(MmkvUtils.getInstance().get_common("OSSuploadUrl"), file);
    }

    @Override
    public void OnossFileSuccess(UploadBeanYewu data) {
        LocalMedia media = pending.remove(0);
        FPyq1Bean bean = new FPyq1Bean();
        bean.setUrl(data.url);
        bean.setName(data.name);
        bean.setType(PictureMimeType.isHasVideo(media.getMimeType()) ? "video" : "image");
        uploaded.add(bean);
        uploadNext();
    }

    @Override
    public void OnossFileNodata(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    @Override
    public void OnossFileFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    @Override
    public void OnPyqSaveSuccess(Object data) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong("发布成功");
        finish();
    }

    @Override
    public void OnPyqSaveNodata(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    @Override
    public void OnPyqSaveFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    @Override
    protected void onDestroy() {
        fossFilePresenter.onDestory();
        fPyqSavePresenter.onDestory();
        super.onDestroy();
    }

    @Override
    public String getIdentifier() {
        return getClass().getName();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
