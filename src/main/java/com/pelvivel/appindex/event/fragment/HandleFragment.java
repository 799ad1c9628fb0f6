/*
 * Runs a two-step form for handling one event: step one takes a handling description, media in two
 * picture grids and, when the event's ifTurn flag is set, a grid chosen from a tree popup; step
 * two lets the user pick participating units and department units from tabs. The tabs come from
 * the role stored under "roleInfo". findView creates five presenters with this fragment as their
 * view and onDestroy releases them, and their callbacks fill the unit adapters, switch the empty
 * views and build the grid popup. After the user confirms, media from both grids are uploaded one
 * at a time, each upload success advancing pos, and once the last upload returns sumbit sends the
 * form, the uploaded image list and the selected units. A successful submit broadcasts a refresh
 * and finishes the host activity.
 */
package com.pelvivel.appindex.event.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelvivel.appcommon.pictureselector.FullyGridLayoutManager;
import com.pelvivel.appcommon.pictureselector.GridImageAdapter;
import com.pelvivel.appcommon.pictureselector.PictureSelectionUtils;
import com.pelvivel.appcommon.pictureselector.PictureSelectionUtils2;
import com.pelvivel.appcommon.treelist.Node;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.event.EventSelUnitAdapter;
import com.pelvivel.appindex.regularvisits.pop.VisitRegionPop;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.biz1.bean.event.EventUnits;
import com.pelvivel.biz1.bean.event.ImageBean;
import com.pelvivel.biz1.bean.notice.UploadBeanYewu;
import com.pelvivel.biz1.bean.regularvisits.VisNetworkBean;
import com.pelvivel.biz1.presenter.event.EventActionPresenter1;
import com.pelvivel.biz1.presenter.event.EventUnitForDepartPresenter;
import com.pelvivel.biz1.presenter.event.EventUnitsPresenter;
import com.pelvivel.biz1.presenter.notice.FossFilePresenter;
import com.pelvivel.biz1.presenter.regularvisits.VisNetsorkPresenter;
import com.pelvivel.biz1.view.event.EventActionView;
import com.pelvivel.biz1.view.event.EventUnitDepartView;
import com.pelvivel.biz1.view.event.EventUnitsView;
import com.pelvivel.biz1.view.notice.FossFileView;
import com.pelvivel.biz1.view.regularvisits.VisNetworkView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.google.android.material.tabs.TabLayout;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HandleFragment extends SlbBaseLazyFragmentNewCate implements FossFileView, View.OnClickListener, EventActionView, EventUnitsView, EventUnitDepartView, VisNetworkView {

    /**
     * Step-one button: checks the form and then switches to step two through NextStatus.
     */
    private ShadowLayouts btnSumbit;
    /**
     * Step-two button: opens a confirm dialog, then starts the upload chain or submits directly.
     */
    private ShadowLayouts btnSumbit1;
    /**
     * Shows the name of the chosen grid; when ifTurn is set, step one stays blocked while this
     * text is empty.
     */
    private TextView tv_sswwg;
    private ConstraintLayout cl_wwg;
    /**
     * Built on the first successful grid-tree fetch and reused on later taps, so the tree is
     * fetched only until that first success.
     */
    private VisitRegionPop visitRegionPop;
    private EventResponse eventBean;
    private EditText edt_contetn;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerView1;
    private GridImageAdapter mAdapter;
    private GridImageAdapter mAdapter1;
    /**
     * Last album result for the first grid; onClick only checks it for null and reads the picked
     * items from the adapter.
     */
    private ArrayList<LocalMedia> selectImgresult;
    private ArrayList<LocalMedia> selectImgresult1;
    /**
     * Select max for both grid adapters, album limit for the first grid, and the size
     * MyExternalPreviewEventListener checks after a delete.
     */
    private static int maxSelectNum = 9;
    private static int maxSelectVideoNum = 1;
    private EventActionPresenter1 mPresenter;
    private FossFilePresenter filePresenter;
    /**
     * Index of the next file in getFiles() to upload; reset to 0 before each chain and moved
     * forward only by OnossFileSuccess.
     */
    private int pos;
    /**
     * Upload results, added in the same order as getFiles(); a new list is made for each confirmed
     * submit that has media.
     */
    private ArrayList<ImageBean> imageBeans;
    /**
     * Read from the fragment arguments and passed unchanged to eventAction.
     */
    private String handleCondition;
    private TextView tv_one;
    private TextView tv_two;
    private LinearLayout ll_one;
    private NestedScrollView nltow;

    private TabLayout rcyDepGroup;
    private RecyclerView rcyCydw;
    private RecyclerView rcyUnitgroup;
    private EmptyViewNewNew emptyCydw;
    private EmptyViewNewNew emtpyDepgroup;
    private EditText edt_search;
    private ShadowLayouts sl_search;
    private EventSelUnitAdapter selUnitAdapter;
    private EventSelUnitAdapter unitAdapter;
    private EventUnitsPresenter eventUnitsPresenter;
    private String eventId;
    private String gridId;
    private String parentGridId;
    private EventUnitForDepartPresenter eventUnitForDepartPresenter;
    /**
     * Parallel to the tabs of rcyDepGroup: entry i holds the query path for tab i, and all three
     * lists are appended together in findView.
     */
    private List<String> tabUrls = new ArrayList<>();
    /**
     * Task grid type for each tab, kept at the same index as tabUrls and the tab itself.
     */
    private List<String> taskGridTypes = new ArrayList<>();
    private VisNetsorkPresenter visNetsorkPresenter;
    /**
     * Flat list of tree nodes filled by getItem and handed to the grid popup.
     */
    private List<Node> allVis;
    /**
     * Grid id of the leaf picked in the popup; null until a grid is chosen, and sent as the last
     * argument of eventAction.
     */
    String actualGridId;
    /**
     * findView must run before click, because click attaches listeners to views and to mAdapter
     * and mAdapter1, which findView creates; in the other order those fields would still be null.
     */
    @Override
    protected void setup(View convertView, @Nullable Bundle bundle) {
        super.setup(convertView, bundle);
        findView(convertView);
        click();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_handle;
    }

    @Override
    protected void onReceiveMsg(Intent intent) {

    }

    @Override
    protected void updateArgumentsData(Object o) {

    }

    /**
     * Needs the "handleCondition" and "bean" arguments, and reads eventBean.info directly, so both
     * the bean and its info must be present.
     */
    private void findView(View convertView) {
        handleCondition = getArguments().getString("handleCondition");
        eventBean = (EventResponse) getArguments().getSerializable("bean");
        // The stored role supplies the grid id used for both gridId and parentGridId in the
        // department queries, and it decides which tabs are built.
        FgrxxBean3.RoleListBean roleBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        filePresenter = new FossFilePresenter();
        // Each presenter gets this fragment as its view, so its results come back through the
        // callback methods further down.
        filePresenter.onCreate(this);
        mPresenter = new EventActionPresenter1();
        mPresenter.onCreate(this);
        eventUnitsPresenter = new EventUnitsPresenter();
        eventUnitsPresenter.onCreate(this);
        eventUnitForDepartPresenter = new EventUnitForDepartPresenter();
        eventUnitForDepartPresenter.onCreate(this);
        visNetsorkPresenter = new VisNetsorkPresenter();
        visNetsorkPresenter.onCreate(this);
        tv_sswwg = convertView.findViewById(R.id.tv_sswwg);
        cl_wwg = convertView.findViewById(R.id.cl_wwg);
        btnSumbit = convertView.findViewById(R.id.btn_sumbit);
        btnSumbit1 = convertView.findViewById(R.id.btn_sumbit_tow);
        mRecyclerView = convertView.findViewById(R.id.recycler);
        mRecyclerView1 = convertView.findViewById(R.id.recycler1);
        edt_contetn = convertView.findViewById(R.id.edt_contetn);

        tv_one = convertView.findViewById(R.id.tv_one);
        tv_two = convertView.findViewById(R.id.tv_two);
        ll_one = convertView.findViewById(R.id.ll_one);
        nltow = convertView.findViewById(R.id.nltow);

        rcyDepGroup = convertView.findViewById(R.id.rcy_depgroup);
        rcyCydw = convertView.findViewById(R.id.rcy_cydw);
        emptyCydw = convertView.findViewById(R.id.emtpy_cydw);
        edt_search = convertView.findViewById(R.id.edt_search);
        sl_search = convertView.findViewById(R.id.sl_search);
        eventId = eventBean.info.eventId;
        gridId = roleBean.getGridId();
        parentGridId = roleBean.getGridId();

        // ifTurn decides both whether the grid-selection row shows and whether onClick requires a
        // grid.
        if (eventBean.info.ifTurn) {
            cl_wwg.setVisibility(View.VISIBLE);
        } else {
            cl_wwg.setVisibility(View.GONE);
        }
        emptyCydw.notices("暂无数据", "出了点问题", "正在加载…", "");
        emptyCydw.bind(rcyCydw);
        // Retry shows loading again and repeats only the participating-units request.
        emptyCydw.setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                emptyCydw.loading();
                eventUnitsPresenter.getUnits(eventBean.info.eventId);
            }
        });
        emtpyDepgroup = convertView.findViewById(R.id.emtpy_depgroup);
        rcyUnitgroup = convertView.findViewById(R.id.rcy_unitgroup);
        // Tabs are added in a fixed order and each one adds a path and a task type at the same
        // index. For example, CITY with MICRO gives two tabs (dept, unit), COUNTY gives two (dept,
        // grid), TOWN gives only dept, and any other type gives none.
        if (roleBean != null) {
            String gridAttribute = roleBean.getGridAttribute();
            String gridType = roleBean.getGridType();
            if ((gridAttribute.equals("CITY") && (gridType.equals("MICRO") || gridType.equals("BASIC") || gridType.equals("AREA"))) || gridType.equals("TOWN") || gridType.equals("COUNTY")) {
                rcyDepGroup.addTab(rcyDepGroup.newTab().setText("市直职能部门"));
                tabUrls.add("/eventManager/api/mobile/task/v1.0/query/functional/department");
                taskGridTypes.add("dept");
            }
            if (gridAttribute.equals("CITY") && (gridType.equals("MICRO") || gridType.equals("BASIC") || gridType.equals("AREA"))) {
                rcyDepGroup.addTab(rcyDepGroup.newTab().setText("下沉职能部门"));
                tabUrls.add("/eventManager/api/mobile/task/v1.0/query/sinking/department");
                taskGridTypes.add("unit");
            }
            if (gridType.equals("COUNTY")) {
                rcyDepGroup.addTab(rcyDepGroup.newTab().setText("镇街职能部门"));
                tabUrls.add("/eventManager/api/mobile/task/v1.0/queryTownGridList/data");
                taskGridTypes.add("grid");
            }
        }
        emtpyDepgroup.notices("暂无数据", "出了点问题", "正在加载…", "");
        emtpyDepgroup.bind(rcyUnitgroup);
        // Retry repeats the query for whichever tab is selected, reading the current search text.
        emtpyDepgroup.setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                loadTabUnit();
            }
        });
        // The label given here is the key getWhistleUnitList later uses to read the selected
        // participating units.
        selUnitAdapter = new EventSelUnitAdapter("参与单位");
        rcyCydw.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        rcyCydw.setAdapter(selUnitAdapter);
        // unitAdapter exists only when at least one tab was built; otherwise it stays null, the
        // three department getters return null and loadTabUnit does nothing.
        if (rcyDepGroup.getTabCount() > 0) {
            // The label of the tab selected at this point becomes the adapter's key.
            unitAdapter = new EventSelUnitAdapter(rcyDepGroup.getTabAt(rcyDepGroup.getSelectedTabPosition()).getText().toString());
            rcyUnitgroup.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
            rcyUnitgroup.setAdapter(unitAdapter);
        } else {
            // With no tabs there is nothing to search, so the search box is hidden and the
            // department list shows its no-data state.
            edt_search.setVisibility(View.GONE);
            edt_search.setVisibility(View.GONE);
            emtpyDepgroup.nodata();
        }
        // Both picture-selector helpers need a context before click() opens albums or previews
        // through them.
        PictureSelectionUtils.setContext(requireContext());
        PictureSelectionUtils2.setContext(requireContext());


        FullyGridLayoutManager manager = new FullyGridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Change animations are turned off so the notifyItem calls made after album picks and
        // preview deletes don't run change animations on the cells.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Three columns with 8dp gaps; the false flag leaves out spacing at the outer edges.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                DensityUtil.dip2px(requireContext(), 8), false));
        // The first grid starts empty and allows up to maxSelectNum items.
        mAdapter = new GridImageAdapter(requireContext(), new ArrayList<>());
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);


        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView1.setLayoutManager(manager1);
        RecyclerView.ItemAnimator itemAnimator1 = mRecyclerView1.getItemAnimator();
        if (itemAnimator1 != null) {
            ((SimpleItemAnimator) itemAnimator1).setSupportsChangeAnimations(false);
        }
        mRecyclerView1.addItemDecoration(new GridSpacingItemDecoration(3,
                DensityUtil.dip2px(requireContext(), 8), false));
        // The second grid uses the same select max as the first, although its album opens with
        // limits of 1.
        mAdapter1 = new GridImageAdapter(requireContext(), new ArrayList<>());
        mAdapter1.setSelectMax(maxSelectNum);
        mRecyclerView1.setAdapter(mAdapter1);

        // Runs last, after the adapters and empty views it updates have been set up.
        doNetwork();
    }

    /**
     * Participating units and the current tab's departments are requested together; each result
     * reaches its own callback and empty view.
     */
    private void doNetwork() {
        emptyCydw.loading();
        loadTabUnit();
        eventUnitsPresenter.getUnits(eventId);
    }

    /**
     * Uses the selected tab position to pick the query path, the task type and the tab label, and
     * passes the search text as a filter, so a search applies only to the current tab.
     */
    private void loadTabUnit() {
        // The guard is needed because with no tabs the selected position is -1, and
        // tabUrls.get(-1) would throw.
        if (rcyDepGroup.getTabCount() > 0) {
            emtpyDepgroup.loading();
            eventUnitForDepartPresenter.getUnitsForDepart(
                    tabUrls.get(rcyDepGroup.getSelectedTabPosition())
                    , eventId, gridId, parentGridId
                    , taskGridTypes.get(rcyDepGroup.getSelectedTabPosition())
                    , edt_search.getText().toString()
                    , rcyDepGroup.getTabAt(rcyDepGroup.getSelectedTabPosition()).getText().toString());
        }
    }

    /**
     * The two submit buttons and the grid text share onClick; the search button, the tabs and the
     * two grids get their own listeners.
     */
    private void click() {
        btnSumbit.setOnClickListener(this);
        btnSumbit1.setOnClickListener(this);
        tv_sswwg.setOnClickListener(this);
        // Hides the keyboard and then reloads the current tab, filtered by the search box text.
        sl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(getActivity());
                loadTabUnit();
            }
        });
        // Only a newly selected tab triggers a reload; tapping the current tab again does nothing.
        rcyDepGroup.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadTabUnit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tapping a cell opens a full preview of the first grid's data at that position; deletes
        // made in the preview come back through MyExternalPreviewEventListener.
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PictureSelector.create(requireContext())
                        .openPreview()
                        .setImageEngine(PictureSelectionUtils.imageEngine)
                        .setVideoPlayerEngine(PictureSelectionUtils.videoPlayerEngine)
                        .setSelectorUIStyle(PictureSelectionUtils.selectorStyle)
                        .setLanguage(PictureSelectionUtils.language)
                        .isAutoVideoPlay(true)
                        .isLoopAutoVideoPlay(false)
                        .isPreviewFullScreenMode(false)
                        .isVideoPauseResumePlay(false)
                        .isPreviewZoomEffect(PictureSelectionUtils.chooseMode != SelectMimeType.ofAudio(),
                                mRecyclerView)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener())
                        .startActivityPreview(position, true, mAdapter.getData());

            }

            @Override
            public void openPicture() {
                // Opens the album with the first adapter, the limits 9 and 1 and the first-grid
                // result listener.
                PictureSelectionUtils.getIntoAlbum(requireContext(), mAdapter, maxSelectNum, maxSelectVideoNum)
                        .forResult(new MeOnResultCallbackListener());
            }
        });

        mAdapter1.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PictureSelector.create(requireContext())
                        .openPreview()
                        .setImageEngine(PictureSelectionUtils2.imageEngine)
                        .setVideoPlayerEngine(PictureSelectionUtils2.videoPlayerEngine)
                        .setSelectorUIStyle(PictureSelectionUtils2.selectorStyle)
                        .setLanguage(PictureSelectionUtils2.language)
                        .isAutoVideoPlay(true)
                        .isLoopAutoVideoPlay(false)
                        .isPreviewFullScreenMode(false)
                        .isVideoPauseResumePlay(false)
                        .isPreviewZoomEffect(PictureSelectionUtils2.chooseMode != SelectMimeType.ofVideo(),
                                mRecyclerView1)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener1())
                        .startActivityPreview(position, true, mAdapter1.getData());

            }

            @Override
            public void openPicture() {
                // The second grid's album opens with limits of 1 and 1, and its results go to
                // MeOnResultCallbackListener1.
                PictureSelectionUtils2.getIntoAlbum(requireContext(), mAdapter1, 1, 1)
                        .forResult(new MeOnResultCallbackListener1());
            }
        });

        PictureSelectionUtils.showfengge2(requireContext());
        PictureSelectionUtils2.showfengge2(requireContext());
    }



    /**
     * Passes first-grid album picks to analyticalSelectResults; a cancel is only logged.
     */
    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            analyticalSelectResults(result);
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * For each picked item with a zero width or height, the size is read from the file according
     * to its image or video type, and the details are logged. The first adapter's data is then
     * replaced with the new result.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(requireContext(), media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(requireContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            Log.i(TAG, "文件名: " + media.getFileName());
            Log.i(TAG, "是否压缩:" + media.isCompressed());
            Log.i(TAG, "压缩:" + media.getCompressPath());
            Log.i(TAG, "初始路径:" + media.getPath());
            Log.i(TAG, "绝对路径:" + media.getRealPath());
            Log.i(TAG, "是否裁剪:" + media.isCut());
            Log.i(TAG, "裁剪路径:" + media.getCutPath());
            Log.i(TAG, "是否开启原图:" + media.isOriginal());
            Log.i(TAG, "原图路径:" + media.getOriginalPath());
            Log.i(TAG, "沙盒路径:" + media.getSandboxPath());
            Log.i(TAG, "水印路径:" + media.getWatermarkPath());
            Log.i(TAG, "视频缩略图:" + media.getVideoThumbnailPath());
            Log.i(TAG, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
            Log.i(TAG, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            Log.i(TAG, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
            Log.i(TAG, "文件时长: " + media.getDuration());

        }
        // Adapter changes are posted to the UI thread whatever thread the callback runs on.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Storing the result lets the null check in onClick pass once a pick has been
                // made.
                selectImgresult = result;
                // A full result means the grid had no add cell, so one more row is removed. For
                // example, with max 9, three old items and nine picked, 4 rows are removed and 9
                // inserted; with five picked, 3 are removed and 5 inserted.
                boolean isFull = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();
                mAdapter.notifyItemRangeRemoved(0, isFull ? oldSize + 1 : oldSize);
                mAdapter.getData().clear();

                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });

    }

    /**
     * Marks step one done, highlights the step-two number, hides the first panel and shows the
     * second scroll view.
     */
    public void NextStatus() {
        tv_one.setText("√");
        tv_two.setTextColor(getResources().getColor(R.color.white));
        tv_two.setBackgroundResource(R.drawable.bg_xuhao);
        ll_one.setVisibility(View.GONE);
        nltow.setVisibility(View.VISIBLE);
    }

    /**
     * The step-one checks run in order: description, then first-grid media, then the grid choice
     * when ifTurn is set. Only when all pass does NextStatus run, and the second grid is never
     * required.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sumbit) {
            if (TextUtils.isEmpty(edt_contetn.getText().toString())) {
                ToastUtils.show("请输入办理说明");
                return;
            }
            // Both checks are needed: after every item is deleted in preview, selectImgresult is
            // still set but the adapter data is empty, so the user stays blocked.
            if (selectImgresult == null || mAdapter.getData().isEmpty()) {
                ToastUtils.show("请上传办理图片");
                return;
            }
            if (eventBean.info.ifTurn) {
                if (TextUtils.isEmpty(tv_sswwg.getText().toString())) {
                    ToastUtils.show("请选择网格");
                    return;
                } else {
                    NextStatus();
                }
            } else {
                NextStatus();
            }
        } else if (v.getId() == R.id.tv_sswwg) {
            // The first tap asks for the grid tree. onVisNetsorkSuccess builds the popup without
            // showing it, and later taps show the stored popup.
            if (visitRegionPop != null) {
                visitRegionPop.show();
            } else {
                visNetsorkPresenter.getVisNetwork("/interviewManageApi/api/manage/support/v1.0/listGridTree");
            }
        } else if (v.getId() == R.id.btn_sumbit_tow) {
            // Confirming with media in either grid shows a progress dialog and starts the upload
            // chain at index 0 with no result yet. With no media it submits at once, without the
            // progress dialog.
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
                    .asConfirm("提示", "是否确认提交？", "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if (getFiles() != null && getFiles().size() > 0) {
                                        MprogressDialogUtils.showMprogressDialog(requireContext(), "提交中...");
                                        imageBeans = new ArrayList<>();
                                        pos = 0;
                                        uploadFile(pos, null);
                                    } else {
                                        sumbit();
                                    }
                                }
                            }, null, false)
                    .show();

        }
    }

    /**
     * Returns the participating units the user selected, read from selUnitAdapter by the key it
     * was created with; null before the adapter exists.
     */
    public List<EventUnits.EventUnitBean> getWhistleUnitList() {
        if (selUnitAdapter != null) {
            return selUnitAdapter.getSelList("参与单位");
        } else {
            return null;
        }
    }

    /**
     * All three department getters ask the same unitAdapter, each with one tab label, and return
     * null when no tab was built.
     */
    public List<EventUnits.EventUnitBean> getMunicipalUnitList() {
        if (unitAdapter != null) {
            return unitAdapter.getSelList("市直职能部门");
        } else {
            return null;
        }
    }

    public List<EventUnits.EventUnitBean> getSinkingUnitListList() {
        if (unitAdapter != null) {
            return unitAdapter.getSelList("下沉职能部门");
        } else {
            return null;
        }
    }

    public List<EventUnits.EventUnitBean> getGridListList() {
        if (unitAdapter != null) {
            return unitAdapter.getSelList("镇街职能部门");
        } else {
            return null;
        }
    }

    /**
     * Joins the first grid's items, then the second's. This order fixes the upload order and what
     * pos indexes: with three images and one video, indices 0–2 come from the first grid and 3 is
     * the video.
     */
    public List<LocalMedia> getFiles() {
        ArrayList<LocalMedia> mAdapterData = mAdapter != null ? mAdapter.getData() : new ArrayList<>();
        ArrayList<LocalMedia> mAdapter1Data = mAdapter1 != null ? mAdapter1.getData() : new ArrayList<>();
        List<LocalMedia> list = new ArrayList<>(mAdapterData);
        list.addAll(mAdapter1Data);
        return list;
    }

    /**
     * The list is keyed with the type passed back by the presenter before it replaces the
     * adapter's data.
     */
    @Override
    public void onEventUnitDepartSuccess(EventUnits eventUnits, String type) {
        emtpyDepgroup.success();
        unitAdapter.setNewData(unitAdapter.setKey(type, eventUnits.data));
    }

    @Override
    public void onEventUnitDepartNodata(String message) {
        emtpyDepgroup.nodata();
    }

    @Override
    public void onEventUnitDepartFail(String message) {
        emtpyDepgroup.errorNet();
    }

    /**
     * Replaces the participating-unit list and clears the loading state.
     */
    @Override
    public void onEventUnitsSuccess(EventUnits eventUnits) {
        emptyCydw.success();
        selUnitAdapter.setNewData(eventUnits.data);
    }

    @Override
    public void onEventUnitsNodata(String message) {
        emptyCydw.nodata();
    }

    @Override
    public void onEventUnitsFail(String message) {
        emptyCydw.errorNet();
    }

    /**
     * Flattens the tree into allVis through getItem and builds the popup anchored under tv_sswwg.
     * The popup callbacks color the text while it is open, and only a leaf node can be chosen; a
     * node with children shows a toast instead.
     */
    @Override
    public void onVisNetsorkSuccess(List<VisNetworkBean> visNetworkBeans) {
        allVis = new ArrayList<>();
        getItem(visNetworkBeans, allVis, false);
        visitRegionPop = (VisitRegionPop) new XPopup.Builder(getContext())
                .atView(tv_sswwg)
                .isViewMode(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        // Marks the text selected and colors it while the popup is open; onDismiss
                        // undoes both.
                        tv_sswwg.setSelected(true);
                        tv_sswwg.setTextColor(ContextCompat.getColor(requireContext(), com.pelvivel.common.R.color.colorE31320));


                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                        tv_sswwg.setSelected(false);
                        tv_sswwg.setTextColor(ContextCompat.getColor(requireContext(), com.pelvivel.common.R.color.color333333));

                    }
                })
                .asCustom(new VisitRegionPop(getContext(), allVis, new VisitRegionPop.OnSelitemClick() {
                    @Override
                    public void onselItemClic(Node node) {
                        if (node.getChildren() != null && node.getChildren().size() > 0) {
                            ToastUtils.show("请选择下属网格");
                        } else {
                            handleRegion(node);
                        }
                    }
                }));
    }

    /**
     * The cast holds because getItem builds every Node with a VisNetworkBean as its bean.
     */
    private void handleRegion(Node node) {
        tv_sswwg.setText(node.getName());
        VisNetworkBean visNetworkBean = (VisNetworkBean) node.bean;
        actualGridId = visNetworkBean.gridId;
    }

    @Override
    public void onVisNetsorkFail(String message) {

    }

    /**
     * Walks the tree for the grid that matches the stored role's grid id. Nodes on the way down
     * are not added; once the match is found, it and its whole subtree are added (children recurse
     * with xz true), it is marked checked, and its later siblings are skipped. For example, with
     * root R over A and B and the role on A, only A and its descendants end up in nodes.
     */
    private void getItem(List<VisNetworkBean> visNetworkBeans, List<Node> nodes, boolean xz) {
        FgrxxBean3.RoleListBean roleBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        for (int k = 0; k < visNetworkBeans.size(); k++) {

            VisNetworkBean firstGrid = visNetworkBeans.get(k);

            // Each node gets a copy that leaves out children, so a node's bean holds only that
            // grid's own fields.
            VisNetworkBean visNetworkBean1 = new VisNetworkBean();
            visNetworkBean1.parentId = firstGrid.parentId;
            visNetworkBean1.gridId = firstGrid.gridId;
            visNetworkBean1.gridName = firstGrid.gridName;
            visNetworkBean1.gridTypeCode = firstGrid.gridTypeCode;
            visNetworkBean1.diyCode = firstGrid.diyCode;
            Node bean1 = new Node<>(firstGrid.gridId, firstGrid.parentId, firstGrid.gridName, visNetworkBean1);

            if (firstGrid.gridId.equals(roleBean.getGridId()) || xz) {
                nodes.add(bean1);
                if (firstGrid.children != null && firstGrid.children.size() > 0) {
                    getItem(firstGrid.children, nodes, true);
                }
                if (firstGrid.gridId.equals(roleBean.getGridId())) {
                    bean1.setChecked(true);
                    break;
                } else {
                    xz = true;
                }
            } else {
                if (firstGrid.children != null && firstGrid.children.size() > 0) {
                    getItem(firstGrid.children, nodes, xz);
                }
            }
        }
    }

    /**
     * Starts as uploadFile(0, null) and is called again from OnossFileSuccess. When a result is
     * given it belongs to file i-1, and its type comes from that file's mime type. Then file i is
     * uploaded, or sumbit runs once i reaches the count. With two files: upload 0, record it at
     * i=1 and upload 1, record it at i=2 and submit.
     */
    private void uploadFile(int i, UploadBeanYewu info) {
        if (info != null) {
            List<LocalMedia> files = getFiles();
            LocalMedia media = files.get(i > 0 ? i - 1 : 0); // 获取图片类型
            ImageBean imageBean = new ImageBean();
            imageBean.url = info.url;
            imageBean.name = info.name;
            imageBean.imageType = PictureMimeType.isHasVideo(media.getMimeType()) ? "video" : "image";
            imageBeans.add(imageBean);
        }
        // getFiles() is rebuilt on every step, so both grids must stay unchanged while the chain
        // runs, or indices would shift.
        if (i < getFiles().size()) {
            LocalMedia localMedia = getFiles().get(i);
            String url = localMedia.getAvailablePath();
            File file = new File(url);
            // The upload target address is read from storage under "OSSuploadUrl".
            filePresenter.getOssFile(MmkvUtils.getInstance().get_common("OSSuploadUrl"), file);
        } else {
            sumbit();
        }
    }

    /**
     * Builds the request from the stored user and role, the description, the event fields, the
     * four unit selections, imageBeans and actualGridId. With no media, imageBeans keeps whatever
     * it held before, null if no upload ever ran.
     */
    private void sumbit() {
        FgrxxBean3 fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        FgrxxBean3.RoleListBean roleBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        String name = fgrxxBean.getName();
        String phone = fgrxxBean.getTelephone();

        String dealDesc = edt_contetn.getText().toString();
        String dealResult = eventBean.eventState;
        String eventcode = eventBean.info.eventId;
        String eventsampleCode = eventBean.info.typeId;
        String eventsampleName = eventBean.info.typeName;

        String roleCode = roleBean.getRoleCode();
        String roleName = roleBean.getRoleName();
        String userId = roleBean.getUserId();
        // This local gridId is re-read from the role and shadows the field of the same name.
        String gridId = roleBean.getGridId();

        List<EventUnits.EventUnitBean> whistleUnitList = getWhistleUnitList();
        List<EventUnits.EventUnitBean> municipalUnitList = getMunicipalUnitList();
        List<EventUnits.EventUnitBean> sinkingUnitListList = getSinkingUnitListList();
        List<EventUnits.EventUnitBean> gridListList = getGridListList();
        mPresenter.eventAction("/eventManager/api/mobile/event/v1.0/eventTransfer", name, phone, dealDesc, handleCondition, dealResult, eventcode, eventsampleCode, eventsampleName, roleCode, roleName, userId, gridId, imageBeans, "", whistleUnitList, municipalUnitList, sinkingUnitListList, gridListList, actualGridId);
    }

    /**
     * Closes the progress dialog, sends the "refresh_event_detail" local broadcast and finishes
     * the activity.
     */
    @Override
    public void onEventActionSuccess() {
        MProgressDialog.dismissProgress();
        Intent intent1 = new Intent();
        intent1.setAction("refresh_event_detail");
        LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent1);
        requireActivity().finish();
    }

    /**
     * The user stays on step two, and confirming again restarts the uploads from index 0 with a
     * fresh imageBeans list.
     */
    @Override
    public void onEventActionNoData(String message) {
        ToastUtils.show(message);
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onEventActiondFail(String message) {
        ToastUtils.show(message);
        MProgressDialog.dismissProgress();
    }

    /**
     * Pre-increment moves pos to the next file, so uploadFile gives this result to file pos-1.
     */
    @Override
    public void OnossFileSuccess(UploadBeanYewu response) {
        uploadFile(++pos, response);
    }

    /**
     * The chain stops here; no more files are uploaded and sumbit is not called.
     */
    @Override
    public void OnossFileNodata(String msg) {
        ToastUtils.show(msg);
        MProgressDialog.dismissProgress();
    }

    @Override
    public void OnossFileFail(String msg) {
        ToastUtils.show(msg);
        MProgressDialog.dismissProgress();
    }

    /**
     * Each presenter given onCreate(this) in findView is released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        filePresenter.onDestory();
        mPresenter.onDestory();
        eventUnitsPresenter.onDestory();
        eventUnitForDepartPresenter.onDestory();
        visNetsorkPresenter.onDestory();
    }

    /**
     * Deletes made in the first grid's preview remove the item from mAdapter as well.
     */
    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        @Override
        public void onPreviewDelete(int position) {
            mAdapter.remove(position);
            mAdapter.notifyItemRemoved(position);
            // A full grid shows its add cell again after one is deleted.
            if (mAdapter.getData().size() == maxSelectNum - 1) {
                mAdapter.notifyItemInserted(maxSelectNum - 1);
            }
        }

        @Override
        public boolean onLongPressDownload(android.content.Context context, LocalMedia media) {
            return false;
        }
    }


    /**
     * Deletes in the second grid's preview remove the item only; no add cell is re-inserted here.
     */
    private class MyExternalPreviewEventListener1 implements OnExternalPreviewEventListener {

        @Override
        public void onPreviewDelete(int position) {
            mAdapter1.remove(position);
            mAdapter1.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(android.content.Context context, LocalMedia media) {
            return false;
        }
    }


    /**
     * Passes second-grid album picks to analyticalSelectResults1; a cancel is only logged.
     */
    private class MeOnResultCallbackListener1 implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            analyticalSelectResults1(result);
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Does the same work as analyticalSelectResults for the second grid. Since its album allows
     * one item and its select max is 9, isFull stays false: with one old item and one picked, 1
     * row is removed and 1 inserted.
     */
    private void analyticalSelectResults1(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(requireContext(), media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(requireContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            Log.i(TAG, "文件名: " + media.getFileName());
            Log.i(TAG, "是否压缩:" + media.isCompressed());
            Log.i(TAG, "压缩:" + media.getCompressPath());
            Log.i(TAG, "初始路径:" + media.getPath());
            Log.i(TAG, "绝对路径:" + media.getRealPath());
            Log.i(TAG, "是否裁剪:" + media.isCut());
            Log.i(TAG, "裁剪路径:" + media.getCutPath());
            Log.i(TAG, "是否开启原图:" + media.isOriginal());
            Log.i(TAG, "原图路径:" + media.getOriginalPath());
            Log.i(TAG, "沙盒路径:" + media.getSandboxPath());
            Log.i(TAG, "水印路径:" + media.getWatermarkPath());
            Log.i(TAG, "视频缩略图:" + media.getVideoThumbnailPath());
            Log.i(TAG, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
            Log.i(TAG, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            Log.i(TAG, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
            Log.i(TAG, "文件时长: " + media.getDuration());

        }
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectImgresult1 = result;
                boolean isFull = result.size() == mAdapter1.getSelectMax();
                int oldSize = mAdapter1.getData().size();
                mAdapter1.notifyItemRangeRemoved(0, isFull ? oldSize + 1 : oldSize);
                mAdapter1.getData().clear();

                mAdapter1.getData().addAll(result);
                mAdapter1.notifyItemRangeInserted(0, result.size());
            }
        });

    }
}
