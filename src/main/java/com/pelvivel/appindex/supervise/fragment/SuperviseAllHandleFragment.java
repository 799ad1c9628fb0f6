/*
 * Lists events for the current role's grid and lets the user tick several of them, one at a time
 * or through a select-all box, then submit them together with text entered in a popup. Two
 * presenters report back to this fragment through EventView and SupEventView. The list presenter
 * fills the adapter. The submit presenter, on success, triggers a reload and sends a local
 * "refresh_event_detail" broadcast for other screens listening for it. The select-all box and the
 * per-row check flags are kept in step through the adapter, and the box's listener is detached
 * whenever the code sets the box itself.
 */
package com.pelvivel.appindex.supervise.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.SupervisePop;
import com.pelvivel.appindex.supervise.adapter.SuperviseAllHandleAdapter;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.EventBean;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.biz1.presenter.supevents.SupEventListPresenter;
import com.pelvivel.biz1.presenter.supevents.SupEventsPresenter;
import com.pelvivel.biz1.view.event.EventView;
import com.pelvivel.biz1.view.supervise.SupEventView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libbase.widgets.XRecyclerView;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class SuperviseAllHandleFragment extends SlbBaseLazyFragmentNew implements EventView, CompoundButton.OnCheckedChangeListener, SupEventView {

    /**
     * Tapping this label starts the submit flow for the checked rows.
     */
    private TextView tv1;
    /**
     * Select-all box. Its listener forwards user changes to the adapter, and it is reset to
     * unchecked whenever new data or an empty result arrives.
     */
    private CheckBox rad_all_select;
    private SuperviseAllHandleAdapter mAdapter;
    private XRecyclerView recyclerView;

    /**
     * Loads the event list, while mEventsPresneter below sends the submission. Both are created in
     * findview and released in onDestroy.
     */
    private SupEventListPresenter mPresneter;
    private SupEventsPresenter mEventsPresneter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supervise_allhandle;
    }

    @Override
    protected void setup(View v, Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        findview(v);
        setClick();
    }

    private void findview(View view) {
        // Both presenters must exist before refreshData runs further down, because it sends the
        // first list request straight away.
        mPresneter = new SupEventListPresenter();
        mPresneter.onCreate(this);
        mEventsPresneter = new SupEventsPresenter();
        mEventsPresneter.onCreate(this);
        tv1 = view.findViewById(R.id.tv1);
        rad_all_select = view.findViewById(R.id.rad_all_select);
        recyclerView = view.findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false));
        mAdapter = new SuperviseAllHandleAdapter(new ArrayList<>());
        // Added as a footer, so it is shown below the rows whatever their count.
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.footer_all_event, null);
        mAdapter.addFooterView(emptyView);
        recyclerView.setAdapter(mAdapter);
        refreshData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The box's listener is removed first so that setChecked below does not reach
                // onCheckedChanged and call changeCheck. It is reattached only after the row has
                // been redrawn.
                rad_all_select.setOnCheckedChangeListener(null);
                EventBean item = (EventBean) mAdapter.getItem(position);
                // Flips the row's own flag in place. The box is then set from the adapter's
                // isCheckAll result, and only this row is redrawn.
                item.check = !item.check;
                rad_all_select.setChecked(mAdapter.isCheckAll());
                mAdapter.notifyItemChanged(position);
                rad_all_select.setOnCheckedChangeListener(SuperviseAllHandleFragment.this);
            }
        });
        rad_all_select.setOnCheckedChangeListener(this);
    }

    private void setClick() {
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> checks = mAdapter.getChecks();
                // With nothing checked the tap does nothing, so no popup opens and no request is
                // sent.
                if (checks.size() <= 0) {
                    return;
                }
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.asCustom(new SupervisePop(getContext(), new SupervisePop.ClickOk() {
                    @Override
                    public void clickOk(String word) {
                        // User and role are read from MMKV at confirm time, not when the fragment
                        // starts. The user id and all org fields come from the role record; only
                        // the name comes from the user record.
                        FgrxxBean3 userInfo = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
                        FgrxxBean3.RoleListBean roleInfo = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
                        String userId = roleInfo.getUserId();
                        String userName = userInfo.getName();
                        String roleCode = roleInfo.getRoleCode();
                        String roleName = roleInfo.getRoleName();
                        String orgId = roleInfo.getGridId();
                        String orgName = roleInfo.getGridName();
                        // The progress dialog stays up until onSupEventSuccess or onSupEventFail
                        // dismisses it.
                        MprogressDialogUtils.showMprogressDialog(getContext(), "提交中...");
                        mEventsPresneter.supEvent("/eventManager/api/mobile/event/v1.0/overseeEventList", checks, word, userId, userName, roleCode, roleName, orgId, orgName);
                    }
                })).show();
            }
        });
    }

    /**
     * Runs for user taps and for setChecked calls made while the listener is attached, and passes
     * the new state to the adapter. CompoundButton calls it only when the checked state actually
     * changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mAdapter.changeCheck(isChecked);
    }

    /**
     * Builds the list query from the stored role. gridId is always sent, and at most one of the
     * town, county, area, basic or micro ids gets the same value, chosen by the grid type; the
     * rest stay empty. For example, gridType "BASIC" or "SPECIAL" fills basicId only, and any
     * other unlisted type fills none. Only page 1 with 20 rows is requested. Without a stored role
     * no request is made and the list keeps what it already shows.
     */
    private void refreshData() {
        FgrxxBean3.RoleListBean roleInfo = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (roleInfo != null) {
            String gridId = roleInfo.getGridId();
            String townId = "TOWN".equals(roleInfo.getGridType()) ? roleInfo.getGridId() : "";
            String countyId = "COUNTY".equals(roleInfo.getGridType()) ? roleInfo.getGridId() : "";
            String areaId = "AREA".equals(roleInfo.getGridType()) ? roleInfo.getGridId() : "";
            String basicId = "";
            if ("SPECIAL".equals(roleInfo.getGridType()) || "BASIC".equals(roleInfo.getGridType())) {
                basicId = roleInfo.getGridId();
            }
            String microId = "";
            if ("MICRO".equals(roleInfo.getGridType())) {
                microId = roleInfo.getGridId();
            }
            mPresneter.getSupEventList("/eventManager/api/mobile/event/v1.0/queryEventInfoListByStatus", null, "2", "", "", gridId, townId, countyId, areaId, basicId, microId, 1, 20);
        }
    }

    /**
     * Replaces the rows with the returned list and clears the box. Because the listener is
     * attached here, clearing a checked box also passes false to changeCheck.
     */
    @Override
    public void onEventSuccess(EventResponse response) {
        mAdapter.setNewData(response.list);
        rad_all_select.setChecked(false);
    }

    /**
     * Empties the list and clears the box before showing the message.
     */
    @Override
    public void onEventNoData(String msg) {
        mAdapter.setNewData(new ArrayList<>());
        rad_all_select.setChecked(false);
        ToastUtils.showLong(msg);
    }

    /**
     * On failure the current rows and their check flags stay as they are.
     */
    @Override
    public void onEventFail(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * After a submit, reloads this list and broadcasts "refresh_event_detail", which
     * SuperviseRecordFragment also registers for to reload its records.
     */
    @Override
    public void onSupEventSuccess() {
        MProgressDialog.dismissProgress();
        refreshData();
        Intent intent = new Intent();
        intent.setAction("refresh_event_detail");
        LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent);
    }

    @Override
    public void onSupEventFail(String msg) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(msg);
    }

    /**
     * Releases both presenters created in findview.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresneter.onDestory();
        mEventsPresneter.onDestory();
    }
}
