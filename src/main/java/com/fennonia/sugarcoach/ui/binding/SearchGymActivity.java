/*
 * Forwards each lifecycle call to the MapView and reads the stored user id in onCreate before
 * initViews builds the screen. Results of both queries go through showGyms, which adds markers,
 * and then fitCameraToMarkers, which frames them and closes the loading indicator opened in
 * initViews. The map and the submit button are package-visible so the search callbacks can clear
 * markers and re-enable the button.
 */
package com.fennonia.sugarcoach.ui.binding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.common.BaseActivity;
import com.fennonia.sugarcoach.entity.SfGym;
import com.fennonia.sugarcoach.ui.customview.image.RoundedImageView;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Map screen for finding gyms. Each location fix adds a marker and runs a nearby query, and the
 * submit button runs a keyword search. Each gym marker stores its logo URL in the snippet and
 * name, address and id on lines of the title, which getInfoWindow and NavigationClickListener
 * read back.
 */
public class SearchGymActivity extends BaseActivity implements
        View.OnClickListener, AMapLocationListener {
    /**
     * Obtained once from mapView in initMap; KeywordSearchCallback clears it before adding new
     * results.
     */
    AMap map;
    TextView submitButton;
    private MapView mapView;
    private EditText searchInput;
    private LocationManagerProxy locationManager;
    /**
     * Latest good fix, null until the first one arrives. While it is null, the my-position button
     * and the fallback in fitCameraToMarkers leave the camera alone.
     */
    private LatLng myLocation;
    private ImageView myPositionButton;
    private CoachApiClient apiClient;
    /**
     * Points from the latest showGyms call only, used to frame the camera. Markers from earlier
     * calls that were not cleared are not included.
     */
    private ArrayList<LatLng> gymPoints;
    /**
     * Read from the "id" preference, -1 if absent, and sent unchanged with both kinds of query.
     */
    private int userId;
    private DisplayImageOptions imageOptions;
    /**
     * Passed unchanged as the radius argument of every nearby query.
     */
    private final int searchRadius = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchgym);
        userId = PrefsUtils.getInt(getApplicationContext(), "id", -1);
        initViews(savedInstanceState);
    }

    /**
     * Runs once per successful fix, so each new fix issues another query. Results and errors go to
     * the Nearby callbacks.
     */
    private void searchNearbyGyms(LatLng point) {
        apiClient.queryGyms(userId, point.latitude, point.longitude, searchRadius,
                new NearbyGymsCallback(this), new NearbyGymsErrorCallback(this));
    }

    /**
     * Shared by both queries. Adds a marker for each non-null gym, skipping null entries, and
     * opens its info window; a null or empty list shows a message instead. In every case
     * fitCameraToMarkers runs afterwards.
     */
    void showGyms(List<SfGym> gyms) {
        // Replaced, not appended, so framing covers only this result.
        gymPoints = new ArrayList<LatLng>();
        if (gyms != null && gyms.size() > 0) {
            for (int i = 0, size = gyms.size(); i < size; i++) {
                SfGym gym = gyms.get(i);
                if (gym != null) {
                    LatLng point = new LatLng(gym.getLat(), gym.getLng());
                    // 标题格式: 名称、地址、ID 各占一行 (信息窗口和导航按钮按行拆分)
                    String title = gym.getName() + "\n" + gym.getAddress()
                            + "\n" + gym.getId();
                    // An anchor of 0.5, 0.5 centres the icon on the gym's position.
                    map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                            .position(point).snippet(gyms.get(i).getLogo())
                            .title(title)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.gymposition)))
                            .showInfoWindow();
                    gymPoints.add(point);
                }
            }
        } else {
            // 没有找到相关数据
            showMessage("没有找到相关数据");
        }
        // Also runs for an empty result, so the camera falls back to myLocation and the loading
        // indicator still closes.
        fitCameraToMarkers();
    }

    /**
     * With gym points, it frames them all with a padding of 50. With none, it recentres on
     * myLocation if that is known; with neither, the camera stays. dismissLoading runs on every
     * path. Example: two gyms give bounds spanning both points.
     */
    private void fitCameraToMarkers() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (gymPoints != null && gymPoints.size() > 0) {
            for (int i = 0; i < gymPoints.size(); i++) {
                builder.include(gymPoints.get(i));
            }
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(
                    builder.build(), 50));
        } else if (myLocation != null) {
            map.moveCamera(CameraUpdateFactory.changeLatLng(myLocation));
        }
        dismissLoading();
    }

    private void initViews(Bundle savedInstanceState) {
        // Stays visible until fitCameraToMarkers runs after a gym query returns, or a failed fix
        // closes it.
        showLoading(true);
        apiClient = new CoachApiClient(getApplicationContext());
        mapView = (MapView) findViewById(R.id.map);
        // Must run before initMap, which calls mapView.getMap.
        mapView.onCreate(savedInstanceState);
        searchInput = (EditText) findViewById(R.id.searchkey);
        submitButton = (TextView) findViewById(R.id.submit);// 搜索按钮
        myPositionButton = (ImageView) findViewById(R.id.myposition);// 我的位置按钮

        // 使用DisplayImageOption.Builder()创建DisplayImageOptions
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defaultgym) // 设置图片下载期间显示的图片
                .showImageOnFail(R.drawable.defaultgym) // 设置图片加载或解码过程中发生错误显示的图片
                .showImageForEmptyUri(R.drawable.defaultgym) // 设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在 SD 卡中
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build(); // 创建DisplayImageOptions

        initMap();
        submitButton.setOnClickListener(this);
        myPositionButton.setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);

    }

    private void initMap() {
        if (map == null) {
            map = mapView.getMap();
        }
        // Location comes from the "lbs" provider with GPS turned off, using the interval and
        // distance arguments shown. Updates arrive in onLocationChanged.
        locationManager = LocationManagerProxy.getInstance(this);
        locationManager.setGpsEnable(false);
        // 此方法为每x秒定位一次,并且当达到定位距离y米时执行
        locationManager.requestLocationData("lbs",
                -1, 15, this);

        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
        map.setInfoWindowAdapter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each lifecycle event forwarded after the activity's own; onPause,
        // onSaveInstanceState and onDestroy do the same.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the location manager and its updates. The manager is created only in initMap,
        // which runs from onCreate.
        locationManager.destroy();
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

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // ll_back closes the screen, submit runs searchByKeyword, and myposition recentres only
        // when a fix exists.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.submit:
                searchByKeyword();
                break;
            case R.id.myposition:
                if (myLocation != null) {
                    map.moveCamera(CameraUpdateFactory.changeLatLng(myLocation));
                }
                break;
        }
    }

    /**
     * Reads the keyword and sends it with the user id; KeywordSearchCallback then replaces the map
     * contents with the results.
     */
    private void searchByKeyword() {
        // Re-enabled only by KeywordSearchCallback or KeywordSearchErrorCallback, so at most one
        // keyword search runs at a time. The keyword is sent as typed, including when it is empty.
        submitButton.setClickable(false);
        String keyword = searchInput.getText().toString();
        apiClient.searchGyms(userId, keyword, new KeywordSearchCallback(this), new KeywordSearchErrorCallback(this));
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // Error code 0 marks a usable fix; a null location or any other code takes the error
        // branch.
        if (amapLocation != null
                && amapLocation.getAMapException().getErrorCode() == 0) {
            myLocation = new LatLng(amapLocation.getLatitude(),
                    amapLocation.getLongitude());

            if (myLocation != null) {
                MarkerOptions markerOptions = new MarkerOptions().anchor(0.5f,
                        0.5f).position(myLocation)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.my_position));
                // Every fix adds another position marker. KeywordSearchCallback's map.clear()
                // removes these along with the gym markers.
                map.addMarker(markerOptions);
                // Each fix starts a nearby query centred on this position.
                searchNearbyGyms(myLocation);
            }
        } else {
            // Logs the error code, or the word null when no location object arrived.
            Log.e("AmapErr", "Location ERR:"
                    + (amapLocation == null ? "null"
                    : String.valueOf(amapLocation.getAMapException().getErrorCode())));
            // No gym query follows, so the loading indicator from initViews is closed here.
            dismissLoading();
            ToastUtils.showGpsTips(getApplicationContext());
        }
    }


    /**
     * Builds a new view on each call from the marker's own fields. Example: a title of three lines
     * Gym, Road 1 and 12 splits into three parts and shows "Gym" and "Road 1". The navigation
     * button receives all three parts so it can open the detail screen for id "12".
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = getLayoutInflater()
                .inflate(R.layout.search_gym_infowindow, null);
        RoundedImageView gymlogo = (RoundedImageView) view
                .findViewById(R.id.gymlogo);
        TextView gymName = (TextView) view
                .findViewById(R.id.gymName);
        TextView gymAddress = (TextView) view
                .findViewById(R.id.gymAddress);
        // Loads the logo URL kept in the snippet. imageOptions shows defaultgym while loading, on
        // failure and for an empty URI, and caches the image in memory and on disk.
        ImageLoader.getInstance()
                .displayImage(marker.getSnippet(), gymlogo, imageOptions);
        String[] parts = marker.getTitle().split("\n");
        // With fewer than two lines, the name and address views keep their layout defaults.
        if (parts != null && parts.length > 1) {
            gymName.setText(parts[0]);
            gymAddress.setText(parts[1]);
        }
        view.findViewById(R.id.navigation).setOnClickListener(new NavigationClickListener(this,  parts));
        return view;
    }

}
