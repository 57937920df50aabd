/*
 * Shows a list of receipts as student rows, one row per SFReceipt, with avatar, name, mobile
 * number and order time. getView inflates the item layout only when no row is recycled, caches the
 * four child views in a holder stored as the row's tag, then rewrites every field on each call.
 * Each text field comes from a null-tolerant helper that substitutes fixed fallback text, while
 * the avatar loads asynchronously through the shared ImageLoader with the default photo as
 * placeholder.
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
import com.fennonia.sugarcoach.entity.SFReceipt;
import com.fennonia.sugarcoach.ui.customview.image.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudentReceiptAdapter extends BaseAdapter{

    /**
     * Held by reference as passed in; a null list counts as empty in getCount.
     */
    private List<SFReceipt> receipts;
    private Context context;

    /**
     * The default photo shows while loading, on failure and for a null or empty URI; images are
     * cached in memory and on disk and decoded as RGB_565 without alpha.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.defaultphoto)
            .showImageOnFail(R.drawable.defaultphoto)
            .showImageForEmptyUri(R.drawable.defaultphoto)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public StudentReceiptAdapter(List<SFReceipt> studentReceipts, Context context) {
        receipts = studentReceipts;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (receipts!= null) {
            return receipts.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return receipts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and searched; recycled rows reuse the holder in their tag.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_student,
                    parent, false);

            RoundedImageView rivStudentAvatar = (RoundedImageView) convertView
                    .findViewById(R.id.riv_student_avatar);
            TextView tvStudentName = (TextView) convertView
                    .findViewById(R.id.tv_student_name);
            TextView tvStudentMobile = (TextView) convertView
                    .findViewById(R.id.tv_student_mobile);
            TextView tvOrderTime = (TextView) convertView
                    .findViewById(R.id.tv_order_time);
            StudentViewHolder studentViewHolder = new StudentViewHolder();
            studentViewHolder.avatarImage = rivStudentAvatar;
            studentViewHolder.nameText = tvStudentName;
            studentViewHolder.mobileText = tvStudentMobile;
            studentViewHolder.orderTimeText = tvOrderTime;
            convertView.setTag(studentViewHolder);
        }

        // Every field is rewritten on each call so a recycled row shows nothing from its previous
        // receipt.
        StudentViewHolder studentViewHolder = (StudentViewHolder) convertView.getTag();
        SFReceipt receipt = (SFReceipt) getItem(position);
        studentViewHolder.nameText.setText(memberName(receipt));
        studentViewHolder.mobileText.setText(mobileText(receipt));
        studentViewHolder.orderTimeText.setText(formatOrderTime(receipt));
        ImageLoader.getInstance().displayImage(avatarUrl(receipt), studentViewHolder.avatarImage, displayOptions);

        return convertView;
    }
    
    private class StudentViewHolder{
        public RoundedImageView avatarImage;
        public TextView nameText;
        public TextView mobileText;
        public TextView orderTimeText;
    }
    
    /**
     * Only null is mapped to the empty-URI case here; an empty avatar string goes to the loader
     * unchanged.
     */
    private String avatarUrl(SFReceipt receipt){
        String avatarUrl = null;
        if(receipt == null || receipt.getMember() == null || receipt.getMember().getAvatar() == null){
        }else{
            avatarUrl = receipt.getMember().getAvatar();
        }
        return avatarUrl;
    }

    /**
     * Parses a twelve-digit year, month, day, hour, minute stamp and reformats it as month and day
     * with unit characters plus HH:mm; null, empty or ParseException input keeps the fallback, and
     * the finally block returns from inside the guarded branch.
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
     * Null and empty mobile numbers both keep the fallback text.
     */
    private String mobileText(SFReceipt receipt){
        String mobileText = "未设置电话";
        if(receipt == null || receipt.getMember() == null || receipt.getMember().getMobile() == null
                || receipt.getMember().getMobile().equals("")){
        }else{
            mobileText = receipt.getMember().getMobile();
        }
        return mobileText;
    }

    /**
     * Null and empty names both keep this adapter's own fallback text.
     */
    private String memberName(SFReceipt receipt){
        String memberName = "未设置姓名";
        if(receipt == null || receipt.getMember() == null || receipt.getMember().getName() == null
                || receipt.getMember().getName().equals("")){
        }else{
            memberName = receipt.getMember().getName();
        }
        return memberName;
    }
}
