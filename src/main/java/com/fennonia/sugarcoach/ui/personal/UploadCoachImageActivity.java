/*
 * Shows one of the coach's two image lists in a grid and keeps it current. onCreate reads the
 * type, fetches the coach with the saved id and takes the matching list in onCoach; bus events
 * then append uploads or replace the list after deletes, but only for the shown type, and each
 * change redraws the grid through ImageCellAdapter.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.entity.SFImage;
import com.fennonia.sugarcoach.holder.CertificateUploadedEvent;
import com.fennonia.sugarcoach.holder.PhotoDeletedEvent;
import com.fennonia.sugarcoach.holder.PhotoUploadedEvent;
import com.fennonia.sugarcoach.holder.CertificateDeletedEvent;
import com.fennonia.sugarcoach.utils.CommonUtils;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApi;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The coach's photos or certificates, as EXTRA_TYPE says, in a grid that ends with an "add" cell.
 * The lists come from the coach (coach/get) and change with the uploads and deletes that the
 * event bus brings.
 */
public class UploadCoachImageActivity extends BaseFragmentActivity implements CoachApi.CoachGetCallback, ErrorCallback {
    public static final String EXTRA_TYPE = "uploadType";
    /**
     * The two values of EXTRA_TYPE; a missing extra means TYPE_IMAGES.
     */
    public static final int TYPE_IMAGES = 0;
    public static final int TYPE_CERTIFICATES = 1;

    UploadCoachImageActivity self;
    SFCoach coach;
    /**
     * Starts as an empty list of its own; onCoach swaps in the coach's list, so anything added
     * before the fetch answers is dropped.
     */
    List<SFImage> imageList = new ArrayList<SFImage>();
    /**
     * TYPE_IMAGES or TYPE_CERTIFICATES; events of the other type leave the grid alone.
     */
    int uploadType;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectimg);
        self = this;
        uploadType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_IMAGES);
        adapter = new ImageCellAdapter();
        GridView gridView = (GridView) findViewById(R.id.noScrollgridview);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new UploadCoachImageItemClickListener(this));
        // Registered here and unregistered in onDestroy before the superclass runs.
        EventBus.getDefault().register(this);
        // This activity takes both the coach and the error.
        new CoachApi(this).getCoach(PrefsUtils.getInt(this, "id", -1), this, this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCoach(SFCoach coach) {
        this.coach = coach;
        // The grid shows the coach's own list, so a change to one shows in the other.
        imageList = uploadType == TYPE_CERTIFICATES ? coach.getCertificates() : coach.getImages();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        // The grid keeps whatever it showed, at least the add cell.
        ToastUtils.showToast(this, "获取数据失败");
    }

    /** An uploaded photo. */
    public void onEvent(PhotoUploadedEvent uploaded) {
        // Uploads add to the end of the list.
        update(TYPE_IMAGES, uploaded.getImages(), false);
    }

    /** An uploaded certificate. */
    public void onEvent(CertificateUploadedEvent uploaded) {
        update(TYPE_CERTIFICATES, uploaded.getImages(), false);
    }

    /** The photos left after a delete. */
    public void onEvent(PhotoDeletedEvent left) {
        // A delete brings the full remaining list, so it replaces rather than appends.
        update(TYPE_IMAGES, left.getImages(), true);
    }

    /** The certificates left after a delete. */
    public void onEvent(CertificateDeletedEvent left) {
        update(TYPE_CERTIFICATES, left.getImages(), true);
    }

    private void update(int type, List<SFImage> images, boolean replace) {
        if (type != uploadType) {
            return;
        }
        if (replace) {
            // Example: with three images shown, a delete event carrying two clears the three and
            // adds the two, leaving two.
            imageList.clear();
        }
        imageList.addAll(images);
        adapter.notifyDataSetChanged();
    }

    /** The list's images, then the "add" cell. */
    class ImageCellAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The extra cell is the add cell; an empty list still gives one cell.
            return imageList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // No item object; positions are read against imageList directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated against the parent without attaching, so the grid's layout params
                // apply.
                convertView = LayoutInflater.from(self).inflate(R.layout.item_published_grida, parent, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
            if (position == imageList.size()) {
                // A recycled view may still have an image load pending; cancelling it keeps that
                // load from covering the add icon.
                ImageLoader.getInstance().cancelDisplayTask(imageView);
                imageView.setImageResource(R.drawable.bt_add_pic);
            } else {
                // Each image loads from its url, with defaultphoto set through the display
                // options.
                ImageLoader.getInstance().displayImage(imageList.get(position).getUrl(), imageView,
                        CommonUtils.createDisplayOptions(R.drawable.defaultphoto));
            }
            return convertView;
        }
    }
}
