/*
 * Shows a gym and the user's own position on an AMap 2D map, and can hand off to Baidu or AMap
 * navigation apps. initViews reads the SfGym passed under "gym", forwards the saved state to the
 * MapView and places the gym marker. onResume starts network location updates, and onPause stops
 * them and destroys the manager; each lifecycle call is also forwarded to the MapView. Each good
 * location update replaces the position marker, which the locate button then centres on, and
 * getInfoWindow builds the marker window with a navigation button.
 */
package com.fennonia.sugarcoach.ui.binding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseActivity;
import com.fennonia.sugarcoach.entity.SfGym;
import com.fennonia.sugarcoach.ui.customview.image.RoundedImageView;
import com.fennonia.sugarcoach.utils.CustomDialog;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.URISyntaxException;

public class GymOnMapActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private ImageView locateButton;
    CustomDialog mapChooserDialog;
    private MapView mapView;
    private AMap aMap;
    /**
     * Null until the first good location update, so the locate button does nothing before then.
     */
    private LatLng myLatLng;
    /**
     * Set only when a gym arrives in the extras; without it no gym marker is placed.
     */
    private LatLng gymLatLng;
    private LocationManagerProxy locationManager;
    /**
     * The position marker currently on the map; onLocationChanged destroys it before adding the
     * next one.
     */
    private Marker myMarker;
    private SfGym gym;
    private DisplayImageOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_map);
        MyApplication.getInstance().addActivity(this);
        initViews(savedInstanceState);
    }

    private void initViews(Bundle savedInstanceState) {
        // Checks both the intent and its extras bundle, and checks the cast result before reading
        // coordinates.
        if (getIntent() != null && getIntent().getExtras() != null) {
            gym = (SfGym) getIntent().getExtras().getSerializable("gym");
            if (gym != null) {
                gymLatLng = new LatLng(gym.getLat(), gym.getLng());
            }
        }
        backButton = (ImageView) findViewById(R.id.back);
        locateButton = (ImageView) findViewById(R.id.clickme);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView needs onCreate with the saved state before getMap is called in initMap.
        mapView.onCreate(savedInstanceState);
        initMap();
        backButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        // Options for the info-window logo: defaultgym while loading, on failure and for an empty
        // URI; memory and disk caching; RGB_565 decoding at 2 bytes per pixel; subsampling by a
        // whole-number factor.
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.defaultgym)
                .showImageOnFail(R.drawable.defaultgym).showImageForEmptyUri(R.drawable.defaultgym).cacheInMemory(true)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    private void initMap() {
        // Fetches the map and registers listeners only once, but addGymMarker runs on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            setMapListeners();
        }
        addGymMarker();
    }

    private void addGymMarker() {
        if (gymLatLng != null) {
            // Anchor 0.5,0.5 centres the icon on the gym's position; the title and snippet are
            // fixed strings, and getInfoWindow supplies the window's actual contents.
            Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(gymLatLng).snippet("陆家嘴")
                    .title("examplefit").icon(BitmapDescriptorFactory.fromResource(R.drawable.gymposition)));
            marker.showInfoWindow();
            // Centres the camera on the gym at zoom level 15.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gymLatLng, 15));
        }
    }

    private void setMapListeners() {
        // This activity serves as the marker-click listener, the info-window-click listener and
        // the info-window adapter.
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // onPause destroys the location manager, so each start or return makes a new one.
        locationManager = LocationManagerProxy.getInstance(this);
        // Network-based location only, with GPS turned off.
        locationManager.setGpsEnable(false);
        // Requests "lbs" updates no more often than every 60 000 ms (60 * 1000) or every 15 m of
        // movement, delivered to onLocationChanged.
        locationManager.requestLocationData("lbs", 60 * 1000, 15, this);
        MobclickAgent.onPageStart("GymOnMapActivity"); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates are removed before the proxy is destroyed, and onResume rebuilds the proxy.
        locationManager.removeUpdates(this);
        locationManager.destroy();
        mapView.onPause();
        MobclickAgent.onPageEnd("GymOnMapActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView stores its own state in the same bundle it later receives in onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clickme:
                if (myLatLng != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 15));
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // A null location or a nonzero error code is logged and ignored, so myLatLng keeps its
        // last good value.
        if (aLocation == null || aLocation.getAMapException().getErrorCode() != 0) {
            Log.e("AmapErr", "Location ERR:"
                    + (aLocation == null ? "null" : String.valueOf(aLocation.getAMapException().getErrorCode())));
            return;
        }
        myLatLng = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());
        if (myLatLng != null) {
            MarkerOptions markerOptions = new MarkerOptions().anchor(0.5f, 0.5f).position(myLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.my_position));
            if (myMarker != null) {
                // Removes the previous position marker so only the latest position is shown.
                myMarker.destroy();
            }
            myMarker = aMap.addMarker(markerOptions);
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates a fresh view for each request; without a gym, the texts and logo keep their
        // layout defaults.
        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        TextView name = (TextView) infoWindow.findViewById(R.id.gymName);
        RoundedImageView logo = (RoundedImageView) infoWindow.findViewById(R.id.gymlogo);
        TextView address = (TextView) infoWindow.findViewById(R.id.gymAddress);
        TextView navigationButton = (TextView) infoWindow.findViewById(R.id.navigation);
        if (gym != null) {
            name.setText(gym.getName());
            address.setText(gym.getAddress());
            ImageLoader.getInstance().displayImage(gym.getLogo(), logo, imageOptions);
        }
        // The navigation button gets a MapChooserClickListener built with this activity.
        navigationButton.setOnClickListener(new MapChooserClickListener(this));
        return infoWindow;
    }

    @SuppressLint("SdCardPath")
    final boolean isAppInstalled(final String packageName) {
        // Treats a package as installed when /data/data/<packageName> exists, for example
        // /data/data/com.baidu.BaiduMap; SuppressLint silences the lint warning about this
        // hard-coded path.
        File file = new File("/data/data/" + packageName);
        return file.exists();
    }

    final void openBaiduMap() {
        Intent intent;
        try {
            // Coordinates, name and address all come from the gym, so a null gym gets the
            // lost-coordinates toast instead.
            if (this.gym != null) {
                // Intent URI using the bdapp scheme, aimed at package com.baidu.BaiduMap, with the
                // gym's coordinates and its encoded name and address.
                intent = Intent.getIntent("intent://map/marker?location=" + this.gym.getLat() + "," + this.gym.getLng()
                        + "&title=" + Uri.encode(this.gym.getName()) + "&content=" + Uri.encode(this.gym.getAddress())
                        + "&src=examplefit#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

                startActivity(intent); //启动调用

            } else {
                ToastUtils.showToast(this, "经纬度丢失");
            }
        } catch (URISyntaxException e) {
            // Intent.getIntent throws URISyntaxException on a malformed URI; the trace is printed
            // and a cannot-open-map toast is shown.
            e.printStackTrace();
            ToastUtils.showToast(this, "无法打开地图");
        }
    }


    final void openAmap() {
        Intent intent;
        try {
            if (this.gym != null) {
                // Builds an androidamap viewMap URI with the encoded gym name as poiname plus its
                // lat and lon; Uri.encode turns a space in the name into %20.
                intent = Intent
                        .getIntent("androidamap://viewMap?sourceApplication=examplefit&poiname=" + Uri.encode(this.gym.getName())
                                + "&lat=" + this.gym.getLat() + "&lon=" + this.gym.getLng() + "&dev=0");
                startActivity(intent); //启动调用
            } else {
                ToastUtils.showToast(this, "经纬度丢失");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "无法打开地图");
        }
    }

}
