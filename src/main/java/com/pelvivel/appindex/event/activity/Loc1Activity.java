/*
 * Shows a location passed in through intent extras on an AMap map view. setup first prepares the
 * views and the map in findview, then attaches listeners in onclick. On every resume, donetwork
 * reads the lat, lon and address extras and hands them to setPos. setPos stores them, puts the
 * address into the activity result, shows them in tv1 and passes a camera update to changeCamera,
 * which animates the camera and adds a fixed marker at the stored position. The map view's
 * lifecycle is driven by forwarding each matching activity callback to it.
 */
package com.pelvivel.appindex.event.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;
import com.pelvivel.liblocations.LocationBean;

/**
 * 位置展示
 */
public class Loc1Activity extends SlbBase {

    private LocationBean bean = new LocationBean();

    private TextView title_left, tv1, tvOk, text_title;

    /**
     * Last position shown; changeCamera builds its marker from these fields rather than from its
     * arguments, so setPos must assign them before calling it.
     */
    private String lat, lon, address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_loc1;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // findview must run before onclick because it assigns aMap, which onclick uses straight
        // away; in the other order the listener call would hit a null aMap.
        findview(savedInstanceState);
        onclick();
    }

    //读取传入的位置并显示
    private void donetwork() {
        // The extras arrive as strings, and lat and lon must be present and numeric, since setPos
        // parses them with Double.valueOf, which throws on null or non-numeric text.
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        address = getIntent().getStringExtra("address");
        text_title.setText(address);
        setPos(lat, lon, address);
    }

    //实现点击事件的方法
    private void onclick() {

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {

            }
        });
        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    //初始化控件id
    private void findview(Bundle savedInstanceState) {
        title_left = (TextView) findViewById(R.id.title_left);

        tv1 = (TextView) findViewById(R.id.tv1);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        text_title = (TextView) findViewById(R.id.text_title);
        mapView = (MapView) findViewById(R.id.map);
        // The saved state goes to mapView.onCreate before getMap and any other map call, and the
        // MapView then follows the activity through the lifecycle calls forwarded below.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Starting zoom 16; setPos later animates on to zoom 18 once the position is known.
        CameraUpdate cameraSigma = CameraUpdateFactory.zoomTo(16);
        aMap.moveCamera(cameraSigma);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(5000);
        // An alpha of 0 in both colours hides the accuracy circle's outline and fill, leaving only
        // the location icon; 5000 ms is the update interval.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // The location layer and its button are both off, so the style set above and the change
        // listener in onclick show nothing while it stays off.
        aMap.setMyLocationEnabled(false);
    }

    private MapView mapView;
    private MyLocationStyle myLocationStyle;
    private AMap aMap;

    //设置地址
    private void setPos(String lat, String lon, String address) {
        this.lat = lat;
        this.lon = lon;
        this.address = address;
        // 返回时带回地址: whichever way the screen is left, the caller gets the shown address
        setResult(RESULT_OK, new Intent().putExtra("address", address));
        // Five spaces separate the values, e.g. lat "30.5", lon "114.3" gives "30.5     114.3
        // " followed by the address.
        tv1.setText(lat + "     " + lon + "     " + address);
        CameraUpdate cameraUpdate = null;
        // The CameraPosition arguments are the target, zoom 18, tilt 30 degrees and bearing 0, so
        // the view ends closer and tilted compared with the starting zoom of 16.
        cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(Double.valueOf(lat), Double.valueOf(lon)), 18, 30, 0));
        changeCamera(cameraUpdate, null);
    }

    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // The animation runs for 1000 ms. Each call adds a new marker without removing earlier
        // ones, so every resume adds another one at the same spot.
        aMap.animateCamera(update, 1000, callback);
        MarkerOptions model = new MarkerOptions();
        model.position(new LatLng(Double.valueOf(lat), Double.valueOf(lon)));
        model.title(address);
        model.draggable(false);
        model.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.icon_address)));
        model.setFlat(false); // 设置marker平贴地图效果
        aMap.addMarker(model);
    }

    @Override
    protected void onResume() {
        // donetwork runs before super.onResume and on every resume, not only the first, so
        // returning to the screen re-reads the same extras and repeats the camera move.
        donetwork();
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    //地址逆解析监听事件，记录具体的经纬度
    private GeocodeSearch.OnGeocodeSearchListener geocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            // The coordinates come from the query point rather than from the returned address, so
            // the marker sits exactly where the lookup was made.
            double latitude = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
            double longitude = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
            final String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();

            // Only one marker from this listener exists at a time, because the previous one is
            // destroyed first; setPos then adds its own non-draggable marker through changeCamera.
            if (marker != null) {
                marker.destroy();
                marker = null;
            }
            marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.drawable.marker)))
                    .title("定位：").snippet(formatAddress).draggable(true));
            marker.showInfoWindow();
            setPos("" + latitude, "" + longitude, formatAddress);
        }
    };

    private Marker marker;
}
