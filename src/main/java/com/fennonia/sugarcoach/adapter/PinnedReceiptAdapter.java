/*
 * Feeds a pinned-section list with a mixed sequence of section headers and receipt rows, all taken
 * from one shared list of IPinnedData. Each item's getType decides its row kind, and
 * isItemViewTypePinned treats kind 1 as a header that the list view can pin. getView inflates one
 * wrapper layout that holds both a header part and a receipt part, caches their child views in
 * three holder objects chained through view tags, and on every call shows one part and hides the
 * other. Receipt fields go through small null-tolerant helpers that substitute fixed fallback
 * text, and avatars load asynchronously through the shared ImageLoader.
 */
package com.fennonia.sugarcoach.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.entity.SFReceipt;
import com.fennonia.sugarcoach.entity.inside.IPinnedData;
import com.fennonia.sugarcoach.entity.inside.PinnedEntrty;
import com.fennonia.sugarcoach.ui.customview.PinnedSectionListView;
import com.fennonia.sugarcoach.ui.customview.image.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PinnedReceiptAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{
	/**
	 * Held by reference as passed in; header entries must be PinnedEntrty and all others
	 * SFReceipt, matching their types, or the casts in getView throw.
	 */
	private List<IPinnedData> items;
	private Context context;

	/**
	 * Shared by every avatar load: the default photo shows while loading, on failure and for a
	 * null or empty URI, results are cached in memory and on disk, and RGB_565 decodes at two
	 * bytes per pixel with no alpha.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.defaultphoto)
			.showImageOnFail(R.drawable.defaultphoto)
			.showImageForEmptyUri(R.drawable.defaultphoto)
			.cacheInMemory(true).cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();

	public PinnedReceiptAdapter(List<IPinnedData> items, Context context) {
		this.items = items;
		this.context = context;
	}
	
	@Override
	public int getViewTypeCount() {
		// Two kinds, receipt rows and pinned headers; ListView expects every getItemViewType
		// result to lie in 0..1 for this count.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The data list itself decides which rows are headers, so each item's getType must return
		// 0 or 1.
		return ((IPinnedData) getItem(position)).getType();
	}

	// view type 1 marks a pinned section header
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}

	@Override
	public int getCount() {
		// A null list shows as empty instead of failing.
		if (items != null) {
			return items.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate only when no recycled row is offered; because every row carries both parts, a
		// recycled row of either kind can show either.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_private_lesson_wrapper,
					parent, false);
			View pinnedView = convertView.findViewById(R.id.item_pinned);
			View dataView = convertView.findViewById(R.id.item_data);
			
			RowContainerHolder rowContainerHolder = new RowContainerHolder();
			rowContainerHolder.dataView = dataView;
			rowContainerHolder.pinnedView = pinnedView;
			// The root tag gives both parts, and each part carries its own holder tag below, so
			// later calls skip every findViewById.
			convertView.setTag(rowContainerHolder);
			
			TextView tvPinnedTime = (TextView) pinnedView.findViewById(R.id.tv_time_pinned);
			View holder = pinnedView.findViewById(R.id.holder);
			PinnedHeaderHolder pinnedHeaderHolder = new PinnedHeaderHolder();
			pinnedHeaderHolder.pinnedTimeText = tvPinnedTime;
			pinnedHeaderHolder.holderView = holder;
			rowContainerHolder.pinnedView.setTag(pinnedHeaderHolder);
			
			RoundedImageView rivStudentAvatar = (RoundedImageView) dataView.findViewById(R.id.riv_student_avatar);
			ImageView ivUnread = (ImageView) dataView.findViewById(R.id.iv_unread);
			TextView tvLessonName = (TextView) dataView.findViewById(R.id.tv_lesson_name);
			TextView tvLessonDuraion = (TextView) dataView.findViewById(R.id.tv_lesson_duraion);
			TextView tvLessonPrice = (TextView) dataView.findViewById(R.id.tv_lesson_price);
			TextView tvStudentName = (TextView) dataView.findViewById(R.id.tv_student_name);
			TextView tvOrderTime = (TextView) dataView.findViewById(R.id.tv_order_time);
			
			ReceiptViewHolder receiptViewHolder = new ReceiptViewHolder();
			receiptViewHolder.avatarImage = rivStudentAvatar;
			receiptViewHolder.unreadIcon = ivUnread;
			receiptViewHolder.lessonNameText = tvLessonName;
			receiptViewHolder.lessonDurationText = tvLessonDuraion;
			receiptViewHolder.lessonPriceText = tvLessonPrice;
			receiptViewHolder.studentNameText = tvStudentName;
			receiptViewHolder.orderTimeText = tvOrderTime;
			rowContainerHolder.dataView.setTag(receiptViewHolder);
			
		}
		// Runs for fresh and recycled rows alike, so each branch must reset both parts' visibility
		// and every field it shows.
		RowContainerHolder rowContainerHolder = (RowContainerHolder) convertView.getTag();
		int type = getItemViewType(position);
		if(isItemViewTypePinned(type)){
			rowContainerHolder.dataView.setVisibility(View.GONE);
			rowContainerHolder.pinnedView.setVisibility(View.VISIBLE);
			PinnedEntrty pinnedItem = (PinnedEntrty) getItem(position);
			PinnedHeaderHolder pinnedHeaderHolder = (PinnedHeaderHolder) rowContainerHolder.pinnedView.getTag();
			pinnedHeaderHolder.pinnedTimeText.setText(pinnedItem.pinned);
			// Reset to visible first because a recycled row may have hidden it; only the header at
			// position 0 keeps it gone, so a header at position 5 shows it.
			pinnedHeaderHolder.holderView.setVisibility(View.VISIBLE);
			if(position==0){
				pinnedHeaderHolder.holderView.setVisibility(View.GONE);
			}			
		}else{
			rowContainerHolder.dataView.setVisibility(View.VISIBLE);
			rowContainerHolder.pinnedView.setVisibility(View.GONE);
			
			SFReceipt receipt = (SFReceipt) getItem(position);
			ReceiptViewHolder receiptViewHolder = (ReceiptViewHolder) rowContainerHolder.dataView.getTag();
			// A missing or empty avatar arrives as null, which the options above turn into the
			// default photo.
			ImageLoader.getInstance().displayImage(avatarUrl(receipt), receiptViewHolder.avatarImage, displayOptions);
			receiptViewHolder.lessonNameText.setText(courseTitle(receipt));
			receiptViewHolder.lessonPriceText.setText(priceText(receipt));
			receiptViewHolder.studentNameText.setText(memberName(receipt));
			receiptViewHolder.lessonDurationText.setText(durationText(receipt));
			receiptViewHolder.orderTimeText.setText(formatOrderTime(receipt));
			
		}
		return convertView;
	}
	
	/**
	 * Parses createdTime as a twelve-digit year, month, day, hour, minute stamp and reformats it
	 * as month and day with unit characters followed by HH:mm. Null or empty input, or a
	 * ParseException, leaves the fallback text; inside the guarded branch the finally block
	 * returns, so the last return only serves receipts that fail the guard.
	 */
	private String formatOrderTime(SFReceipt receipt){
        String orderTime = "未设置订单时间";
        if(receipt != null && receipt.getCreatedTime()!=null && !receipt.getCreatedTime().equals("")){
            String createTime = receipt.getCreatedTime();
            try {
                Date date = new SimpleDateFormat("yyyyMMddHHmm").parse(createTime);
                orderTime = new SimpleDateFormat("MM月dd日HH:mm").format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }finally {
                if(orderTime.equals("")){
                    orderTime = "未设置订单时间";
                }
                // any failure while formatting falls back to the text above
                return orderTime;
            }
        }
        return orderTime;
    }
	
	/**
	 * Returns null rather than an empty string when no avatar is set, so the loader takes its
	 * empty-URI path.
	 */
	private String avatarUrl(SFReceipt receipt){
        String avatarUrl = null;
        if(receipt == null || receipt.getMember() == null || receipt.getMember().getAvatar() == null
                || receipt.getMember().getAvatar().equals("")){
        }else{
            avatarUrl = receipt.getMember().getAvatar();
        }
        return avatarUrl;
    }
	
	/**
	 * Any non-null lesson gives its duration with the minute suffix appended, e.g. 45 becomes
	 * 45分钟; only a missing receipt or lesson keeps the fallback.
	 */
	private String durationText(SFReceipt receipt){
        String duration  = "未设置时间";
        if(receipt!= null && receipt.getLesson() != null ){
            duration = receipt.getLesson().getDuration()+"分钟";
        }
        return duration;
    }
	
	/**
	 * Null and empty names both keep the fallback text.
	 */
	private String memberName(SFReceipt receipt){
        String memberName = "未设置名字";
        if(receipt == null || receipt.getMember() == null || receipt.getMember().getName() == null
                || receipt.getMember().getName().equals("")){
        }else{
            memberName = receipt.getMember().getName();
        }
        return memberName;
    }
	
	/**
	 * Unlike courseTitle, nothing past the course is checked: any course present has its price
	 * turned into text by string concatenation.
	 */
	private String priceText(SFReceipt receipt){
        String priceText = "未设置课程价格";
       if(receipt == null || receipt.getLesson() ==null || receipt.getLesson().getCourse() == null){
       }else{
           priceText = ""+receipt.getLesson().getCourse().getPrice();
       }
      return priceText;
    }
	
	/**
	 * Needs the whole chain of receipt, lesson, course and a non-empty title; a break anywhere
	 * keeps the fallback.
	 */
	private String courseTitle(SFReceipt receipt){
       String courseTitle = "未设置课程名称";
       if(receipt == null || receipt.getLesson() == null || receipt.getLesson().getCourse() == null ||
               receipt.getLesson().getCourse().getTitle() == null || receipt.getLesson().getCourse().getTitle().equals("")){
       } else{
           courseTitle = receipt.getLesson().getCourse().getTitle();
       }
      return courseTitle;
    }
	
	/**
	 * Tag of each row's root view, giving its header part and its receipt part.
	 */
	private class RowContainerHolder{
	    public View pinnedView;
	    public View dataView;
	}
	
	/**
	 * Tag of the header part, holding its time text and the view hidden at position 0.
	 */
	private class PinnedHeaderHolder{
	    public TextView pinnedTimeText;
	    public View holderView;
	}
	
	/**
	 * Tag of the receipt part, holding the child views found once at inflation.
	 */
	private class ReceiptViewHolder{
	    public RoundedImageView avatarImage;
	    public ImageView unreadIcon;
	    public TextView lessonNameText;
	    public TextView lessonDurationText;
	    public TextView lessonPriceText;
	    public TextView studentNameText;
	    public TextView orderTimeText;
	}

}
