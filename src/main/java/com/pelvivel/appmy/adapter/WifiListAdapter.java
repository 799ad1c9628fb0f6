/*
 * Shows Wi-Fi scan results as RecyclerView rows, each with the SSID, a signal icon picked from the
 * signal level, and a status label. The list is filled by refreshList, which copies into the
 * adapter's own list and redraws, or replaced outright by setmScanResult. On every bind,
 * onBindViewHolder asks BaseWiFiManager for the current connection and WifiDatabaseUtils for saved
 * networks, so each label reflects the state at the moment that row is drawn. Clicks are passed,
 * with the bound position, to the listener registered through setOnItemClickLitener.
 */
package com.pelvivel.appmy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.appmy.R;
import com.pelvivel.appmy.wifilibrary.BaseWiFiManager;
import com.pelvivel.appmy.wifilibrary.WiFiManager;
import com.pelvivel.appmy.wifilibrary.util.WifiDatabaseUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.ViewHolder> {
    private static final String TAG = "WifiListAdapter1";
    public String lianjie_content;
    private Context mContext;
    /**
     * Backing rows; it starts as an empty list so getItemCount and refreshList work before any
     * scan arrives.
     */
    private List<ScanResult> mScanResult;
    private OnItemClickLitener mOnItemClickLitener;
    private int postion = -1;

    public WifiListAdapter(Context context) {
        mContext = context;
        mScanResult = new ArrayList<>();
    }

    /**
     * A null list is ignored, so the current rows stay in place; otherwise the adapter's list is
     * cleared and refilled in place, and then every row is redrawn because no per-item diff is
     * computed.
     */
    public void refreshList(List<ScanResult> resultList) {
        if (resultList != null) {
            Log.i(TAG, "refreshData 1 : " + resultList.size());
            mScanResult.clear();
            mScanResult.addAll(resultList);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Stores the caller's list itself and does not notify the RecyclerView, so a later refreshList
     * clears and refills that same caller-owned list; a null list shows zero rows.
     */
    public void setmScanResult(List<ScanResult> mScanResult) {
        this.mScanResult = mScanResult;
    }

    public void setLianjie_content(String lianjie_content) {
        this.lianjie_content = lianjie_content;
    }

    @Override
    public int getItemCount() {
        return mScanResult == null ? 0 : mScanResult.size();
    }

    /**
     * Returns Object, so callers cast to ScanResult; an index outside the list throws.
     */
    public Object getItem(int i) {
        return mScanResult.get(i);
    }

    /**
     * Maps each bound position to the holder last bound there; binding the same position again
     * overwrites the entry.
     */
    SparseArray<ViewHolder> mSparseArray = new SparseArray<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wifi1, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Child views are looked up once here and cached in the holder, so binding does not search
        // the view tree again.
        viewHolder.mSsidTv = view.findViewById(R.id.ssid_tv);
        viewHolder.img_level = view.findViewById(R.id.img_wifi_level);
        viewHolder.mEncryptTv = view.findViewById(R.id.encrypt_tv);
        viewHolder.btnWifi = view.findViewById(R.id.btn_wifi);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Tags the row view with its adapter position as of this bind.
        viewHolder.itemView.setTag(i);
        // Read once per bind; when it is null only the default black labels set below are shown.
        WifiInfo mWifiInfo = BaseWiFiManager.getConnectionInfo();
        ScanResult mScanResultss;
        if (getItem(i) != null) {
            mScanResultss = (ScanResult) getItem(i);
            viewHolder.mSsidTv.setText(mScanResultss.SSID);//wifi名字

            // The branches are checked in order and the first match wins: level -52 takes the
            // first icon, -60 the second, -82 the third (it is above -85), -90 the fourth, and
            // -100 or lower the fifth.
            if (mScanResultss.level > -55) {
                // Bounds must be set first because setCompoundDrawables draws the drawable at the
                // bounds it already has.
                Drawable brifht = mContext.getResources().getDrawable(R.mipmap.wifi_leavel11);
                brifht.setBounds(0, 0, brifht.getMinimumWidth(), brifht.getMinimumHeight());
                viewHolder.btnWifi.setCompoundDrawables(brifht, null, null, null);
                viewHolder.img_level.setBackgroundResource(R.mipmap.wifi_leavel11);

            } else if (mScanResultss.level > -70 && mScanResultss.level <= -50) {
                Drawable brifht = mContext.getResources().getDrawable(R.mipmap.wifi_leavel22);
                brifht.setBounds(0, 0, brifht.getMinimumWidth(), brifht.getMinimumHeight());
                viewHolder.btnWifi.setCompoundDrawables(brifht, null, null, null);
                viewHolder.img_level.setBackgroundResource(R.mipmap.wifi_leavel22);
            } else if (mScanResultss.level > -85 && mScanResultss.level <= -70) {
                Drawable brifht = mContext.getResources().getDrawable(R.mipmap.wifi_leavel33);
                brifht.setBounds(0, 0, brifht.getMinimumWidth(), brifht.getMinimumHeight());
                viewHolder.btnWifi.setCompoundDrawables(brifht, null, null, null);
                viewHolder.img_level.setBackgroundResource(R.mipmap.wifi_leavel33);
            } else if (mScanResultss.level > -100 && mScanResultss.level <= -80) {
                Drawable brifht = mContext.getResources().getDrawable(R.mipmap.wifi_leavel44);
                brifht.setBounds(0, 0, brifht.getMinimumWidth(), brifht.getMinimumHeight());
                viewHolder.btnWifi.setCompoundDrawables(brifht, null, null, null);
                viewHolder.img_level.setBackgroundResource(R.mipmap.wifi_leavel44);
            } else if (mScanResultss.level <= -100) {
                Drawable brifht = mContext.getResources().getDrawable(R.mipmap.wifi_leavel55);
                brifht.setBounds(0, 0, brifht.getMinimumWidth(), brifht.getMinimumHeight());
                viewHolder.btnWifi.setCompoundDrawables(brifht, null, null, null);
                viewHolder.img_level.setBackgroundResource(R.mipmap.wifi_leavel55);
            }

            // Text and colors are reset on every bind because holders are recycled; without this,
            // a row that last showed the connected network would keep its highlight.
            viewHolder.btnWifi.setText(mScanResultss.SSID);
            viewHolder.btnWifi.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.mEncryptTv.setText("");
            viewHolder.mEncryptTv.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.mSsidTv.setTextColor(mContext.getResources().getColor(R.color.black));
            if (mWifiInfo != null) {//已连接的wifi
                // getSSID can return the name wrapped in double quotes, so both the bare form and
                // the quoted form are matched.
                if ((mWifiInfo.getSSID() != null && (mWifiInfo.getSSID().equals(mScanResultss.SSID) || mWifiInfo.getSSID().equals("\"" + mScanResultss.SSID + "\"")))) {
                    int id = mWifiInfo.getIpAddress();
                    // The IP integer holds its lowest byte first, so 0x0101A8C0 gives 192.168.1.1.
                    String Ip = (id & 0xFF) + "." +
                            ((id >> 8) & 0xFF) + "." +
                            ((id >> 16) & 0xFF) + "." +
                            (id >> 24 & 0xFF);
                    if (mWifiInfo.getBSSID() != null && mWifiInfo.getSSID() != null && !(WifiDatabaseUtils.isExisted(mWifiInfo.getSSID())) && Ip != null && !("0.0.0.0".equals(Ip))) {
                        viewHolder.btnWifi.setText(mScanResultss.SSID + "已连接");
                        viewHolder.btnWifi.setTextColor(mContext.getResources().getColor(R.color.colorFFFEFE72));
                        viewHolder.mEncryptTv.setText("已连接");
                        viewHolder.mEncryptTv.setTextColor(mContext.getResources().getColor(R.color.colorFFFEFE72));
                        viewHolder.mSsidTv.setTextColor(mContext.getResources().getColor(R.color.colorFFFEFE72));

                    }
                } else {
                    // Only rows other than the connected network reach this branch; open versus
                    // secured is decided by the name of the security mode enum.
                    if (!WifiDatabaseUtils.isExisted(mScanResultss.SSID)) {//未连接、未保存的wifi
                        if ("OPEN".equals(WiFiManager.getSecurityMode(mScanResultss).name())) {
                            viewHolder.btnWifi.setText(mScanResultss.SSID + "开放");
                            viewHolder.mEncryptTv.setText("开放");
                        } else {
                            viewHolder.btnWifi.setText(mScanResultss.SSID + "安全");
                            viewHolder.mEncryptTv.setText("安全");
                        }

                        viewHolder.btnWifi.setTextColor(mContext.getResources().getColor(R.color.black));
                        viewHolder.mEncryptTv.setTextColor(mContext.getResources().getColor(R.color.black));
                        viewHolder.mSsidTv.setTextColor(mContext.getResources().getColor(R.color.black));

                    } else {
                        //已保存的wifi
                        viewHolder.btnWifi.setText(mScanResultss.SSID + "已保存");//wifi的连接状态
                        viewHolder.mEncryptTv.setText("已保存");
                        viewHolder.btnWifi.setTextColor(mContext.getResources().getColor(R.color.black));
                        viewHolder.mEncryptTv.setTextColor(mContext.getResources().getColor(R.color.black));
                        viewHolder.mSsidTv.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
            }

        }
        // Copies focus into the selected state so the row shows as selected while it holds focus.
        viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewHolder.itemView.setSelected(true);
                } else {
                    viewHolder.itemView.setSelected(false);
                }
            }
        });
        // The handler is attached only if a listener was set before this bind; rows bound earlier
        // get no click handler until they are bound again.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports i as captured at bind time, which can differ from the row's current
                    // position if items move without a rebind.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, i);
                }
            });
        }
        mSparseArray.put(i, viewHolder);
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * The fields are filled by onCreateViewHolder, not by the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mSsidTv;
        private TextView mEncryptTv;
        private Button btnWifi;
        private ImageView img_level;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

        }

    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids follow positions rather than particular networks.
        return i;
    }
}
