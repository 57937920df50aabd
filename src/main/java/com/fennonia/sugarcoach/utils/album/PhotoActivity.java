/*
 * Reads the image list, mode and start index from the intent, shows the list in a ViewPager and
 * passes this activity to PageChangeListener. The delete button opens a dialog whose sure button
 * goes to DeleteConfirmListener and whose cancel button goes to DismissClickListener. The confirm
 * button's ConfirmClickListener is built on this activity, and handleConfirm closes the screen.
 * imageList and currentPosition are package fields so that these helper classes can reach them.
 */
package com.fennonia.sugarcoach.utils.album;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.entity.SFImage;
import com.fennonia.sugarcoach.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The coach's photos or certificates (extra "images") one a page, starting at extra "ID"; the
 * page shown can be deleted after a confirmation. EXTRA_MODE says which of the two lists it is.
 */
public class PhotoActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Intent key and its two values. Any value other than MODE_CERTIFICATES is worded as a photo
     * in the delete prompt.
     */
    public static final String EXTRA_MODE = "mode";
    public static final int MODE_IMAGES = 0;
    public static final int MODE_CERTIFICATES = 1;

    List<SFImage> imageList;
    List<SFImage> selectedList = new ArrayList<SFImage>();
    /**
     * Index of the page that delete acts on; it starts at the "ID" extra, default 0.
     */
    int currentPosition;
    int mode;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // A missing extra leaves imageList null, and the pager adapter then shows no pages.
        imageList = (List<SFImage>) getIntent().getSerializableExtra("images");
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_IMAGES);
        currentPosition = getIntent().getIntExtra("ID", 0);
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(new PhotoPagerAdapter());
        pager.setOnPageChangeListener(new PageChangeListener(this));
        // ViewPager clamps an index outside the pages to the nearest valid one.
        pager.setCurrentItem(currentPosition);
        findViewById(R.id.photo_bt_del).setOnClickListener(this);
        findViewById(R.id.photo_bt_enter).setOnClickListener(new ConfirmClickListener(this));
    }

    /** Asks before deleting the page shown. */
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // The layout is set on the window only after show(), because AlertDialog installs its own
        // content when shown and would replace a layout set earlier.
        dialog.getWindow().setContentView(R.layout.item_delete);
        ((TextView) dialog.findViewById(R.id.tv_will_num)).setText(mode == MODE_CERTIFICATES ? "确定删除这张证书吗？" : "确定删除这张照片吗？");
        dialog.findViewById(R.id.sure).setOnClickListener(new DeleteConfirmListener(this, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(this, dialog));
    }

    /** Confirming with pages picked closes the viewer like confirming without. */
    void handleConfirm() {
        finish();
    }

    /** Pages over a copy of the list: a delete drops its item from imageList while the pager still shows. */
    class PhotoPagerAdapter extends PagerAdapter {
        /**
         * The snapshot is taken when the adapter is built in onCreate, and a null imageList gives
         * zero pages.
         */
        final List<SFImage> pages = imageList == null ? new ArrayList<SFImage>() : new ArrayList<SFImage>(imageList);

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoActivity.this);
            // Each page is a new ImageView loaded from the image URL, with display options built
            // from defaultphoto.
            ImageLoader.getInstance().displayImage(pages.get(position).getUrl(), imageView,
                    CommonUtils.createDisplayOptions(R.drawable.defaultphoto));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Takes out the view that instantiateItem added, so pages the pager lets go leave the
            // container.
            container.removeView((View) object);
        }
    }
}
