/*
 * Displays a map with one marker per institution that has coordinates, then fits the camera around
 * them. init reads the instId extra, asks a presenter for the list, registers this activity for
 * map-loaded and marker clicks and turns on the my-location layer; the presenter answers through
 * setList or setError. setList and onMapLoaded share latLngList and mapLoaded, so the camera is
 * fitted whichever of the two happens last. Lifecycle calls are forwarded to mMapView.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.map;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

@Route("practice_map")
public class PracticeMapActivity extends NewBaseActivity implements PracticeMapContract.PracticeMapView, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener {

    /**
     * Filled by setList and read by onMapLoaded to fit the camera. Points that arrive after the
     * map has loaded fit it again.
     */
    private List<LatLng> latLngList = new ArrayList<>();
    /**
     * Becomes true on the first onMapLoaded call and is never reset, which tells setList whether
     * it must fit the camera itself.
     */
    private boolean mapLoaded;
    private AMap aMap;
    @BindView(R.id.map)
    MapView mMapView;

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_map;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void init() {
        String instId = getIntent().getStringExtra("instId");
        PracticeMapPresenter presenter = new PracticeMapPresenter(this);
        presenter.getList(instId);
        // The null check keeps a repeated init from fetching the map and registering the listeners
        // again.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMarkerClickListener(this);
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location updates every 2000 ms; both colours below have alpha 0, so the accuracy circle
        // around the position is drawn invisible.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView is dereferenced right after super.onCreate, so it must already be bound by
        // then; the saved bundle lets the map restore its own state.
        mMapView.onCreate(savedInstanceState);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setList(List<PracticeListBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            // Beans missing either coordinate are skipped and add neither a marker nor a bounds
            // point; a non-empty value that is not a number makes Double.parseDouble throw
            // NumberFormatException.
            if (!StringUtils.isEmpty(beans.get(i).getLatitude()) && !StringUtils.isEmpty(beans.get(i).getLongitude())) {
                int i1;
                // Level 1 gets practice_map_icon and every other level, such as 0 or 2, gets
                // practice_map_icon2.
                if (beans.get(i).getLevel() == 1) {
                    i1 = R.drawable.practice_map_icon;
                } else {
                    i1 = R.drawable.practice_map_icon2;
                }
                LatLng latLng = new LatLng(Double.parseDouble(beans.get(i).getLatitude()), Double.parseDouble(beans.get(i).getLongitude()));
                final Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(beans.get(i).getName()).draggable(false)
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(getResources(), i1))));
                // Anchoring at 0.5, 0.5 centres the icon on the coordinate instead of hanging it
                // above the point.
                marker.setAnchor(0.5f, 0.5f);
                marker.showInfoWindow();
                // Points accumulate across calls, so a later setList fits the camera around the
                // old and new points together.
                latLngList.add(latLng);
            }
        }
        if (mapLoaded) {
            onMapLoaded();
        }
    }

    @Override
    public void setError(String message) {
        showToast(message);
    }

    @Override
    public void onMapLoaded() {
        mapLoaded = true;
        // With no points the camera is left where it is, but the flag above is already set, so
        // points arriving later still trigger a fit.
        if (latLngList.isEmpty()) {
            return;
        }
        // 创建一个LatlngBounds.Builder对象
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latlng : latLngList) {
            builder.include(latlng);
        }
        /*
         * 创建一个LatLngBounds对象
         * 方法：build()
         * 通过build 方法生成 LatLngBounds
         */
        LatLngBounds latlngBounds = builder.build();
        // Example: points (38.0, 106.0) and (38.5, 106.5) give a box with the first as south-west
        // corner and the second as north-east, which the camera fills leaving a margin of 10 on
        // each side.
        aMap.moveCamera(CameraUpdateFactory
                .newLatLngBounds(latlngBounds, 10));
        aMap.setOnMapLoadedListener(this);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        return false;
    }
}
