/*
 * Shows a lesson list split into sections, where each item's type picks either a section header
 * with a time label (type 1) or a lesson row with cover, title, duration, price and booking count.
 * One wrapper layout holds both a header part and a lesson part, and getView shows one and hides
 * the other, so any recycled row can serve either type. Holders are built once when a row is first
 * inflated and cached as tags on the wrapper and on each part. Lesson fields pass through the
 * format helpers, which turn missing data into fixed fallback texts.
 */
package com.fennonia.sugarcoach.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.entity.SFImage;
import com.fennonia.sugarcoach.entity.SFLesson;
import com.fennonia.sugarcoach.entity.inside.IPinnedData;
import com.fennonia.sugarcoach.entity.inside.LessonEntity;
import com.fennonia.sugarcoach.entity.inside.PinnedEntrty;
import com.fennonia.sugarcoach.ui.customview.PinnedSectionListView;
import com.fennonia.sugarcoach.ui.customview.image.RoundedImageView;

import java.util.List;

public class LessonAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter
{
    private List<IPinnedData> items;
    private Context context;
    /**
     * Shared options for lesson covers: the default course image stands in while loading, on
     * failure and for a null URL, and RGB_565 uses 2 bytes per pixel instead of the 4 of
     * ARGB_8888; images are cached in memory and on disk.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.defaultcourse)
            .showImageOnFail(R.drawable.defaultcourse)
            .showImageForEmptyUri(R.drawable.defaultcourse)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();


    public LessonAdapter(List<IPinnedData> items, Context context)
    {
        super();
        this.items = items;
        this.context = context;
    }

    @Override
    public int getViewTypeCount()
    {
        // ListView requires every getItemViewType result to lie in 0 to getViewTypeCount() - 1, so
        // each item's getType must return 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Delegates to the item itself, so the data list alone decides whether a position is a
        // header or a lesson.
        return ((IPinnedData) getItem(position)).getType();
    }

    @Override
    public boolean isItemViewTypePinned(int viewType)
    {
        // getView passes getItemViewType(position) here, and type 1 marks a pinned header.
        return viewType == 1;
    }

    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        // Both parts' holders are built up front, since the same wrapper may later be rebound as
        // either type.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_group_lesson_wrapper, parent, false);
            // item_pinned and item_data are the two halves inside item_group_lesson_wrapper;
            // exactly one is visible after binding.
            View pinnedView = convertView.findViewById(R.id.item_pinned);
            View dataView = convertView.findViewById(R.id.item_data);

            SectionHolder holder = new SectionHolder();
            holder.dataView = dataView;
            holder.pinnedView = pinnedView;
            convertView.setTag(holder);

            ///设置pinned布局
            TextView tv_time = (TextView) pinnedView.findViewById(R.id.tv_time_pinned);
            View container = pinnedView.findViewById(R.id.holder);
            PinnedHolder pinnedHolder = new PinnedHolder();
            pinnedHolder.timeView = tv_time;
            pinnedHolder.container = container;
            holder.pinnedView.setTag(pinnedHolder);

            ///设置数据布局
            RoundedImageView riv_course = (RoundedImageView) dataView.findViewById(R.id.riv_course);
            TextView tv_name = (TextView) dataView.findViewById(R.id.tv_lesson_name);
            TextView tv_duraion = (TextView) dataView.findViewById(R.id.tv_lesson_duraion);
            TextView tv_price = (TextView) dataView.findViewById(R.id.tv_lesson_price);
            TextView tv_will = (TextView) dataView.findViewById(R.id.tv_will_num);

            LessonHolder lessonHolder = new LessonHolder();
            lessonHolder.cover = riv_course;
            lessonHolder.name = tv_name;
            lessonHolder.duration = tv_duraion;
            lessonHolder.price = tv_price;
            lessonHolder.booked = tv_will;
            holder.dataView.setTag(lessonHolder);
        }

        SectionHolder holder = (SectionHolder) convertView.getTag();

        // Items of the pinned type must be PinnedEntrty and all others LessonEntity, because each
        // branch casts getItem without checking.
        if (isItemViewTypePinned(getItemViewType(position)))
        {
            // Both visibilities are set every time, as a recycled wrapper may have shown the other
            // type last.
            holder.dataView.setVisibility(View.GONE);
            holder.pinnedView.setVisibility(View.VISIBLE);
            PinnedEntrty pinnedEntrty = (PinnedEntrty) getItem(position);
            PinnedHolder pinnedHolder = (PinnedHolder) holder.pinnedView.getTag();
            pinnedHolder.timeView.setText(pinnedEntrty.pinned);
            pinnedHolder.container.setVisibility(View.VISIBLE);
            // Only the header at position 0 hides its container; e.g. a header at position 5 keeps
            // the VISIBLE set just above.
            if (position == 0) {
                pinnedHolder.container.setVisibility(View.GONE);
            }
        }
        else
        {
            holder.dataView.setVisibility(View.VISIBLE);
            holder.pinnedView.setVisibility(View.GONE);

            LessonEntity lessonEntity = (LessonEntity) getItem(position);
            LessonHolder lessonHolder = (LessonHolder) holder.dataView.getTag();
            // A lesson without images yields a null URL, which ImageLoader answers with the
            // showImageForEmptyUri drawable.
            ImageLoader.getInstance().displayImage(getFirstImageUrl(lessonEntity.getImages()), lessonHolder.cover, imageOptions);
            lessonHolder.name.setText(formatTitle(lessonEntity.getLesson()));
            lessonHolder.price.setText(formatPrice(lessonEntity.getLesson()));
            lessonHolder.booked.setText(formatBooked(lessonEntity.getLesson()));
            lessonHolder.duration.setText(formatDuration(lessonEntity.getLesson()));
        }

        return convertView;
    }

    private String getFirstImageUrl(List<SFImage> images)
    {
        // Only the first image is used; a null or empty list returns null.
        if (images == null || images.size() == 0)
            return null;
        else
            return images.get(0).getUrl();
    }


    private String formatDuration(SFLesson lesson)
    {
        // e.g. a duration of 45 becomes "45分钟"; a null lesson gets the fixed duration-not-set
        // text.
        return lesson == null ? "未设置时长" : lesson.getDuration() + "分钟";
    }

    private String formatTitle(SFLesson lesson)
    {
        // Falls back when the lesson, its course or the title is null, or the title is empty,
        // checked left to right so nothing null is dereferenced.
        return lesson == null || lesson.getCourse() == null || lesson.getCourse().getTitle() == null || lesson.getCourse().getTitle().equals("") ? "未设置课程名" : lesson.getCourse().getTitle();
    }

    private String formatPrice(SFLesson lesson)
    {
        // The price becomes text by string concatenation; a null lesson or course gives the
        // fallback text.
        return lesson == null || lesson.getCourse() == null ? "未设置价格" : lesson.getCourse().getPrice() + "";
    }

    private String formatBooked(SFLesson lesson)
    {
        // e.g. 3 booked against a limit of 10 shows "3/10"; if either count is null the fallback
        // text appears.
        return lesson == null || lesson.getNumberBooked() == null || lesson.getNumberLimit() == null ? "未设置参与人数" : lesson.getNumberBooked() + "/" + lesson.getNumberLimit();
    }

    /**
     * Tag of the wrapper, pointing at its two halves; each half carries its own holder as its tag.
     */
    private class SectionHolder
    {
        public View dataView;
        public View pinnedView;
    }

    private class PinnedHolder
    {
        public TextView timeView;
        public View container;
    }

    private class LessonHolder
    {
        public RoundedImageView cover;
        public TextView name;
        public TextView duration;
        public TextView price;
        public TextView booked;
    }
}
