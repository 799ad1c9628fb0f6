/*
 * Shows Wi-Fi scan results in a RecyclerView, one row per network with a signal-strength icon and
 * a status label. refreshList removes repeated SSIDs through WiFiManager, replaces the held list
 * and redraws every row. Each bind reads the current connection from BaseWiFiManager and checks
 * saved networks in WifiDatabaseUtils to pick the label: connected, open, secure or saved. A row
 * click goes to the listener set through setOnItemClickLitener.
 */
package com.pelvivel.appmy.wifilibrary;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.appmy.R;
import com.pelvivel.appmy.wifilibrary.util.WifiDatabaseUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter1 extends RecyclerView.Adapter<WifiListAdapter1.ViewHolder> {
    private Context mContext;
    private List<ScanResult> mScanResult;
    private static final String TAG = "WifiListAdapter1";
    public  String lianjie_content;


    public WifiListAdapter1(Context context){
        this.mContext = context;
        mScanResult = new ArrayList<>();
    }

    /**
     * A null list keeps the old rows but still triggers a full redraw.
     */
    public void refreshList(List<ScanResult> list){
        if (list != null){
            Log.i(TAG, "refreshData 1 : " + list.size());
            //当有两个相同的SSID wifi的时候，删除了其中一个，防止重复
            list = WiFiManager.excludeRepetition(list);
            Log.i(TAG, "refreshData 2 : " + list.size());
            mScanResult.clear();
            mScanResult.addAll(list);
        }
        notifyDataSetChanged();

    }

    /**
     * Keeps the given list object itself and does not notify, so the caller must trigger a redraw;
     * a later refreshList clears and refills that same object.
     */
    public void setmScanResult(List<ScanResult> mScanResult) {
        this.mScanResult = mScanResult;
    }

    public  void  setLianjie_content(String lianjie_content) {
        this.lianjie_content = lianjie_content;
    }
    @Override
    public int getItemCount() {
        // Guards against a null list passed to setmScanResult.
        return (mScanResult == null) ? 0 : mScanResult.size();
    }

    public Object getItem(int position) {
        return mScanResult.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_wifi1, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mSsidTv = (TextView) view.findViewById(R.id.ssid_tv);
        viewHolder.img_level = (ImageView) view.findViewById(R.id.img_wifi_level);
        viewHolder.mEncryptTv = (TextView) view.findViewById(R.id.encrypt_tv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {


        // Read once per bind, so a row only reflects a connection change when it is bound again.
        WifiInfo mWiFiInfo;
        mWiFiInfo = BaseWiFiManager.getConnectionInfo();

        if (getItem(i) != null) {
            ScanResult scanResult = (ScanResult) getItem(i);
            viewHolder.mSsidTv.setText(scanResult.SSID);

            // Effective ranges, since earlier branches win: above -55, -70 to -55, -85 to -70,
            // -100 to -85, and -100 or below. For example, -72 dBm fails the first two tests and
            // takes the third icon, and exactly -85 falls to the fourth.
            if (scanResult.level > -55){
                viewHolder.img_level.setBackgroundResource(R.mipmap.wifi_leavel11);
            }else if (scanResult.level > -70 && scanResult.level <=-50){
                viewHolder.img_level.setBackgroundResource(R.mipmap.wifi_leavel22);
            }else if (scanResult.level > -85 && scanResult.level <=-70 ){
                viewHolder.img_level.setBackgroundResource(R.mipmap.wifi_leavel33);
            }else if (scanResult.level > -100 && scanResult.level <=-80){
                viewHolder.img_level.setBackgroundResource(R.mipmap.wifi_leavel44);
            }else if (scanResult.level <= -100){
                viewHolder.img_level.setBackgroundResource(R.mipmap.wifi_leavel55);

            }
            // Recycled holders keep the previous row's text and colours, so both are reset before
            // any status is applied; with no connection info the label stays blank.
            viewHolder.mEncryptTv.setText("");
            viewHolder.mEncryptTv.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.mSsidTv.setTextColor(mContext.getResources().getColor(R.color.black));
            if (mWiFiInfo != null) {

                // getSSID usually returns the name wrapped in double quotes while ScanResult.SSID
                // does not, so both forms are compared.
                if (mWiFiInfo.getSSID() != null && (mWiFiInfo.getSSID().equals(scanResult.SSID) || mWiFiInfo.getSSID().equals("\""+scanResult.SSID+"\""))) {

                    int ip = mWiFiInfo.getIpAddress();
                    // The int holds the address with its lowest byte first, so 0x0101A8C0 becomes
                    // 192.168.1.1.
                    String ipAddress = (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);


                    if (mWiFiInfo.getBSSID() != null && mWiFiInfo.getSSID() != null && !WifiDatabaseUtils.isExisted(mWiFiInfo.getSSID()) && ipAddress != null && !"0.0.0.0".equals(ipAddress)) {
                        viewHolder.mEncryptTv.setText("已连接");
                        viewHolder.mEncryptTv.setTextColor(mContext.getResources().getColor(R.color.colorFFFEFE72));
                        viewHolder.mSsidTv.setTextColor(mContext.getResources().getColor(R.color.colorFFFEFE72));

                    }

                } else {

                    // For networks other than the current one, a saved entry takes priority over
                    // the open or secure label.
                    if (!WifiDatabaseUtils.isExisted(scanResult.SSID)) {

                        String type = WiFiManager.getSecurityMode(scanResult).name();
                        // Only the OPEN security mode counts as open; every other mode is labelled
                        // secure.
                        if ("OPEN".equals(type)){
                            viewHolder.mEncryptTv.setText("开放");
                        }else {
                            viewHolder.mEncryptTv.setText("安全");
                        }
                        viewHolder.mEncryptTv.setTextColor(mContext.getResources().getColor(R.color.black));
                        viewHolder.mSsidTv.setTextColor(mContext.getResources().getColor(R.color.black));
                    } else {
                        viewHolder.mEncryptTv.setText("已保存");
                        viewHolder.mEncryptTv.setTextColor(mContext.getResources().getColor(R.color.black));
                        viewHolder.mSsidTv.setTextColor(mContext.getResources().getColor(R.color.black));

                    }
                }

            }



        }

        /*
         * 若设置点击监听，则动态注册监听器
         */
        if (mOnItemClickLitener != null) {
            // Registered during binding, so a listener set after rows are bound only applies once
            // they are bound again; the position reported is the one captured at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, i);
                }

            });
        }
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * The three views are looked up once in onCreateViewHolder and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }

        private TextView mSsidTv;
        private ImageView img_level;
        private TextView mEncryptTv;

    }

    /**
     * Always gives two decimals and at least one integer digit, so 0.5 becomes 0.50 and 3.456
     * becomes 3.46.
     */
    public String formatPrice2(double price) {
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(price);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so they change whenever the list is refreshed.
        return position;
    }

}
