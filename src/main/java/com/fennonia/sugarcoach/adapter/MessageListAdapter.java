/*
 * Lists message conversations from MessageWrapperTable rows, each showing an avatar, a name, a
 * state icon, and a preview of one stored message with its date. For each bound row, getView
 * queries the application's dbHelper for all MessageTable rows with that wrapper's xid and shows
 * the last one returned. Row views are inflated once and their children cached in a MessageHolder
 * tag. The context's application must be a MyApplication, since the constructor casts it to reach
 * dbHelper.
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
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.table.MessageTable;
import com.fennonia.sugarcoach.table.MessageWrapperTable;
import com.fennonia.sugarcoach.ui.customview.image.RoundedImageView;
import com.fennonia.sugarcoach.utils.DateFormatUtils;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private Context context;

    private MyApplication app;

    /**
     * The caller's list is used directly; a null list shows as no rows.
     */
    private List<MessageWrapperTable> messages;

    private LayoutInflater inflater;

    private DisplayImageOptions displayOptions;

    public MessageListAdapter(Context context, List<MessageWrapperTable> messages) {
        this.messages = messages;
        this.context = context;
        this.app = (MyApplication) context.getApplicationContext();
        this.inflater = LayoutInflater.from(this.context);
        // Avatar options: default_people stands in while loading, for an empty URL and on failure,
        // and RGB_565 keeps decoded bitmaps at 2 bytes per pixel.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_people)
                .showImageForEmptyUri(R.drawable.default_people)
                .showImageOnFail(R.drawable.default_people)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageHolder holder;
        if (convertView == null) {
            holder = new MessageHolder();
            convertView = this.inflater.inflate(R.layout.item_system, null);
            holder.photo = (RoundedImageView) convertView.findViewById(R.id.photo);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.desc = (TextView) convertView.findViewById(R.id.desc);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.state = (ImageView) convertView.findViewById(R.id.state);
            convertView.setTag(holder);
        } else {
            holder = (MessageHolder) convertView.getTag();
        }
        // If the list is null or empty, the row is returned without any data bound.
        if (messages != null && messages.size() > 0) {
            MessageWrapperTable table = messages.get(position);
            if (table != null) {
                // State 0 shows the icon and any other value hides it; INVISIBLE keeps its space
                // so the row layout does not shift.
                if (table.getSate() == 0) {
                    holder.state.setVisibility(View.VISIBLE);
                } else {
                    holder.state.setVisibility(View.INVISIBLE);
                }
                ImageLoader.getInstance().displayImage(table.getAvatar(), holder.photo, displayOptions);
                // A null name shows the fixed no-name text instead.
                if (table.getName() != null) {
                    holder.name.setText(table.getName());
                } else {
                    holder.name.setText("暂无名称");
                }
                try {
                    int xid = table.getXid();
                    // Runs one query per bound row, and the last element of the result is taken as
                    // the preview, so the preview depends on the order the query returns rows in.
                    List<MessageTable> list = app.dbHelper.queryBySql("select * from MessageTable where xid=" + xid, MessageTable.class);
                    // If the query returns no rows, desc and date are not written, so a recycled
                    // row keeps the text it showed before.
                    if (list != null && list.size() > 0) {
                        MessageTable messageTable = list.get(list.size() - 1);
                        if (messageTable != null) {
                            holder.desc.setText(messageTable.getText());
                            String time = messageTable.getTime();
                            // A time string of 8 characters or fewer leaves the date text as it
                            // was; a longer one is passed with index range 4 to 8 to formatDate
                            // and range 8 to its end to formatTime, and the two results are joined
                            // with "-".
                            if (time != null && time.length() > 8) {
                                String date = DateFormatUtils.formatDate(time, 4, 8);
                                String hm = DateFormatUtils.formatTime(time, 8, time.length());
                                holder.date.setText(date + "-" + hm);
                            }
                        }
                    }
                } catch (Exception e) {
                    // a failed lookup leaves the preview texts unchanged
                }
            }
        }
        return convertView;
    }

    private static class MessageHolder {
        private RoundedImageView photo;
        private TextView name;
        private TextView desc;
        private TextView date;
        private ImageView state;
    }
}
