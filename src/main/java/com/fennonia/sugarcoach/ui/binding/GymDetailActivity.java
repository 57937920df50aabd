/*
 * Shows one gym's detail page. onCreate reads the member id from preferences and the gym id from
 * the launching intent, then initViews binds views and click handlers and starts a contract query
 * through ContractApi. showGym fills the header, image pager, sport grid, equipment and service
 * rows from an SfGym, and it relies on showImages to build the pager pages and dot indicators.
 * Clicks dial the gym, open GymOnMapActivity with the gym as a serializable extra, switch the
 * description between one line and full text, or ask for confirmation before binding.
 */
package com.fennonia.sugarcoach.ui.binding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.adapter.DeviceAdapter;
import com.fennonia.sugarcoach.adapter.ImagePagerAdapter;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.entity.SFImage;
import com.fennonia.sugarcoach.entity.SFSportType;
import com.fennonia.sugarcoach.entity.SfGym;
import com.fennonia.sugarcoach.ui.customview.HorizontalListView;
import com.fennonia.sugarcoach.ui.customview.image.RoundedImageView;
import com.fennonia.sugarcoach.utils.CommonUtils;
import com.fennonia.sugarcoach.utils.OrderSubmitDialog;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.cache.BitmapCache;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;
import com.fennonia.sugarcoach.utils.coach.ContractApi;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GymDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ImageView backButton;
    private ImageView attentionButton;
    private ViewPager imagePager;
    private LinearLayout dotsLayout;
    private TextView gymNameText;
    private RoundedImageView logoImage;
    private TextView descText;
    private ImageView descFlexView;
    private TextView addressText;
    LinearLayout bindingLayout;
    private TextView equipNoDataText;
    private TextView serviceNoDataText;
    private TextView titleText;
    TextView agreeBindingText;
    private GridView classGrid;
    private HorizontalListView equipmentList;
    private HorizontalListView serviceList;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private CoachApiClient apiClient;
    private int memberId;
    SfGym gym;
    /**
     * Gym id as text from the "gymid" extra; it is turned into an int with Integer.valueOf, which
     * throws NumberFormatException on null or non-numeric text.
     */
    String gymId;
    int selectedDot = 0;
    List<ImageView> pagerViews;
    /**
     * Dots对象
     */
    ArrayList<ImageView> dotImages;
    OrderSubmitDialog dialog;
    /**
     * Built with a reference to this activity when the field is initialised, and attached to the
     * pager in showImages.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new GalleryPageChangeListener(this);
    TextView indexText;
    int currentPage;

    /**
     * Starts false, so the first ll_more click expands the description.
     */
    boolean isExpanded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gymdetail);
        MyApplication.getInstance().addActivity(this);
        // Falls back to -1 when no "id" is stored; this value goes with the gym load, contract
        // query and bind requests.
        memberId = PrefsUtils.getInt(this, "id", -1);
        if (getIntent() != null) {
            // Stays null when the extra is absent; the binding click then shows a toast instead of
            // parsing it.
            gymId = getIntent().getStringExtra("gymid");
        }
        initViews();
    }

    private void initViews() {
        // Created before any request, so loadBindingStatus and bindGym can use it.
        apiClient = new CoachApiClient(this);
        backButton = (ImageView) findViewById(R.id.back);
        indexText = (TextView) findViewById(R.id.tv_indexPic);
        attentionButton = (ImageView) findViewById(R.id.attention);
        imagePager = (ViewPager) findViewById(R.id.viewpager);
        dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);
        gymNameText = (TextView) findViewById(R.id.gym_name);
        logoImage = (RoundedImageView) findViewById(R.id.gymlogo);
        descText = (TextView) findViewById(R.id.gymDesc);
        addressText = (TextView) findViewById(R.id.gym_address);
        descFlexView = (ImageView) findViewById(R.id.desc_flex);

        bindingLayout = (LinearLayout) findViewById(R.id.ll_binding);
        equipNoDataText = (TextView) findViewById(R.id.equip_nodata);
        serviceNoDataText = (TextView) findViewById(R.id.service_nodata);
        titleText = (TextView) findViewById(R.id.title);
        agreeBindingText = (TextView) findViewById(R.id.agreeBinding);
        classGrid = (GridView) findViewById(R.id.gv_class);
        equipmentList = (HorizontalListView) findViewById(R.id.gv_equipment);
        serviceList = (HorizontalListView) findViewById(R.id.gv_service);
        // The back icon and its rl_back container both finish the activity; the phone, address and
        // more rows are told apart by id in onClick.
        backButton.setOnClickListener(this);
        attentionButton.setOnClickListener(this);

        bindingLayout.setOnClickListener(this);
        findViewById(R.id.rl_phone).setOnClickListener(this);
        findViewById(R.id.ll_address).setOnClickListener(this);
        findViewById(R.id.ll_more).setOnClickListener(this);
        findViewById(R.id.rl_back).setOnClickListener(this);

        // Runs after every view lookup, so each view field is assigned before the request starts.
        loadGym();
    }

    private void loadGym() {
        // Asks ContractApi for this member's contracts with a null second argument; results go to
        // ContractListCallback and failures to ReloadOnErrorCallback, and both are given this
        // activity.
        new ContractApi(this).queryContracts(memberId, null, new ContractListCallback(this),
                new ReloadOnErrorCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GymDetailActivity"); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GymDetailActivity");
        MobclickAgent.onPause(this);
    }

    final void loadBindingStatus() {
        // gymId must hold integer text, or Integer.valueOf throws before any request is sent;
        // success goes to GymLoadCallback and failure to FetchFailedCallback.
        apiClient.getGym(memberId, Integer.valueOf(gymId), new GymLoadCallback(this), new FetchFailedCallback(this));
    }

    protected void showGym(SfGym gym) {
        titleText.setText(gym.getName());
        // The logo goes through Universal Image Loader, with defaultphoto as the placeholder
        // option, while the pager images use the Volley loader built in showImages.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(gym.getLogo(), logoImage,
                CommonUtils.createDisplayOptions(R.drawable.defaultphoto));
        gymNameText.setText(gym.getName());
        addressText.setText(gym.getAddress());
        showImages(gym);
        descText.setText(gym.getDescription());
        ArrayAdapter<String> adapter;
        // Without a sport list, classGrid keeps whatever adapter it already had.
        if (gym.getSports() != null) {
            int sportSize = gym.getSports().size();
            // One slot per sport, and a null sport leaves its slot null; for sports named A, B and
            // C the grid shows three cells in that order.
            String[] classes = new String[sportSize];
            for (int i = 0; i < sportSize; i++) {
                SFSportType sport = gym.getSports().get(i);
                if (sport != null) {
                    classes[i] = sport.getName();
                }
            }
            adapter = new ArrayAdapter<>(this, R.layout.comm_textview, R.id.tv_comm, classes);
            classGrid.setAdapter(adapter);
        }
        /**设备*/
        String[] equips = new String[0];
        if (equips != null && equips.length != 0) {
            equipNoDataText.setVisibility(View.GONE);
            equipmentList.setVisibility(View.VISIBLE);
        } else {
            equipNoDataText.setVisibility(View.VISIBLE);
            equipmentList.setVisibility(View.GONE);
        }
        adapter = new ArrayAdapter<>(this, R.layout.comm_textview, R.id.tv_comm, equips);
        equipmentList.setAdapter(adapter);
        /**服务*/
        if (gym.getDevices() != null && gym.getDevices().size() > 0) {
            serviceNoDataText.setVisibility(View.GONE);
            serviceList.setVisibility(View.VISIBLE);
            // DeviceAdapter draws each device with item_equipment; a null or empty device list
            // takes the else branch, which shows the no-data text.
            DeviceAdapter deviceAdapter = new DeviceAdapter(this, R.layout.item_equipment, gym.getDevices());
            serviceList.setAdapter(deviceAdapter);
        } else {
            serviceNoDataText.setVisibility(View.VISIBLE);
            serviceList.setVisibility(View.GONE);
        }
    }

    private void showImages(SfGym gym) {
        // Starts a fresh page list, so pages from an earlier call are dropped.
        pagerViews = new ArrayList<>();
        List<String> images = new ArrayList<>();
        int imgCount = 0;
        if (gym.getImages() != null && gym.getImages().size() > 0) {
            imgCount = gym.getImages().size();
            for (int i = 0; i < imgCount; i++) {
                SFImage image = gym.getImages().get(i);
                if (image != null) {
                    images.add(image.getUrl());
                }
            }
        }
        dotImages = new ArrayList<ImageView>();
        if (imgCount > 0) {
            for (int i = 0; i < imgCount; i++) {
                ImageView dot = new ImageView(this);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dot.setLayoutParams(dotParams);
                // 15 px of right padding spaces the dots apart, with 5 px above and below.
                dot.setPadding(0, 5, 15, 5);
                // The first dot starts selected to match page 0, and the rest use the unselected
                // drawable.
                if (i == 0) {
                    dot.setImageResource(R.drawable.gym_select);
                } else {
                    dot.setImageResource(R.drawable.no_select);
                }
                dotsLayout.addView(dot);
                dotImages.add(dot);
            }
        }
        // The application's Volley queue, with the singleton BitmapCache.
        requestQueue = MyApplication.requestQueue;
        BitmapCache cache = BitmapCache.getInstance();
        imageLoader = new ImageLoader(requestQueue, cache);

        // Each URL becomes one CENTER_CROP page fetched through the Volley loader, showing
        // defaultgym while it loads and on error.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                NetworkImageView item = new NetworkImageView(this);
                item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item.setDefaultImageResId(R.drawable.defaultgym);
                item.setErrorImageResId(R.drawable.defaultgym);
                item.setImageUrl(images.get(i), imageLoader);
                pagerViews.add(item);
            }
        } else {
            // With no URLs a single page is still added, with no URL set, so the pager shows
            // defaultgym and the counter reads "1/1".
            NetworkImageView item = new NetworkImageView(this);
            item.setScaleType(ImageView.ScaleType.FIT_XY);
            item.setDefaultImageResId(R.drawable.defaultgym);
            item.setErrorImageResId(R.drawable.defaultgym);
            pagerViews.add(item);
        }
        // Shows the first page's position over the total; three URLs give "1/3".
        indexText.setText("1/" + pagerViews.size());
        imagePager.setAdapter(new ImagePagerAdapter(pagerViews));
        imagePager.setOnPageChangeListener(pageChangeListener);

    }

    @Override
    public void onClick(View v) {
        // Records the click with the NBS instrumentation agent before handling it.
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.rl_phone:
                // A null gym shows the empty-number toast, while a gym with a null phone does
                // nothing.
                if (gym != null) {
                    String phone = gym.getPhone();
                    if (phone != null) {
                        // ACTION_DIAL only opens the dialer with the tel: number filled in, so it
                        // places no call and needs no call permission.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast(this, "号码为空");
                }
                break;
            case R.id.back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_binding:
                // Needs the id from the launching intent, which is parsed to an int before the
                // confirmation dialog opens.
                if (gymId != null) {
                    confirmBinding(Integer.valueOf(gymId));
                } else {
                    ToastUtils.showToast(this, "暂无数据");
                }
                break;
            case R.id.ll_address:
                Intent mapIntent = new Intent(this, GymOnMapActivity.class);
                Bundle bundle = new Bundle();
                // Puts the gym, which may be null here, under "gym" as a serializable extra;
                // GymOnMapActivity reads it back in its initViews.
                bundle.putSerializable("gym", gym);
                mapIntent.putExtras(bundle);
                startActivity(mapIntent);
                break;
            case R.id.ll_more:
                // Switches between a one-line and a full description and swaps the arrow icon to
                // match.
                if (isExpanded) {
                    isExpanded = false;
                    descFlexView.setImageResource(R.drawable.down);
                    descText.setSingleLine(true);
                } else {
                    isExpanded = true;
                    descFlexView.setImageResource(R.drawable.take_back);
                    descText.setSingleLine(false);
                }
                break;
        }
    }

    private void confirmBinding(final int gymId) {
        // Builds and shows the confirmation dialog and keeps it in the dialog field;
        // ConfirmDialogCallback receives this activity and the gym id.
        dialog = new OrderSubmitDialog.Builder().setContext(this).setMessage("是否确定绑定该场馆？")
                .setListener(new ConfirmDialogCallback(this, gymId)).build().show();
    }

    protected void bindGym(final int gymId) {
        // Sends the bind request for this gym and member; ApplyBindCallback handles success and
        // MessageErrorCallback handles failure.
        apiClient.bindGym(gymId, memberId, new ApplyBindCallback(this), new MessageErrorCallback(this));
    }

}
