/*
 * Feeds a ListView with cancel reasons, each row showing a reason's text and a check icon that is
 * visible only when that reason's selected flag is true. getView inflates a row once, caches its
 * two child views in a ViewHolder tag, and rebinds that holder whenever the row is reused. The
 * adapter reads the caller's list directly, so callers toggle selected on the items themselves and
 * then ask the list to redraw.
 */
package com.fennonia.sugarcoach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;

import java.util.List;

public class CancelReasonAdapter extends BaseAdapter
{
    List<CancelReason> items;
    Context context;

    public CancelReasonAdapter(List<CancelReason> items, Context context)
    {
        super();
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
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
        // Only a fresh row is inflated and tagged; a recycled convertView already carries its
        // holder.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_cancel_reason, parent, false);

            TextView tv_title = (TextView) convertView.findViewById(R.id.tv_cancel_reason);
            ImageView iv_select = (ImageView) convertView.findViewById(R.id.iv_select);

            ViewHolder holder = new ViewHolder();
            holder.title = tv_title;
            holder.checkIcon = iv_select;

            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        final CancelReason item = (CancelReason) getItem(position);
        holder.title.setText(item.text);
        // Both branches set visibility because a recycled row may still show the icon from the
        // reason it held before.
        if (item.selected)
            holder.checkIcon.setVisibility(View.VISIBLE);
        else
            holder.checkIcon.setVisibility(View.GONE);

        return convertView;
    }


    private class ViewHolder
    {
        public TextView title;
        public ImageView checkIcon;
    }

    public static class CancelReason
    {
        public String text;
        public boolean selected;

        /**
         * Builds a reason in one call, e.g. create(text, true) yields a row drawn with its check
         * icon showing.
         */
        public static final CancelReason create(String text, boolean selected)
        {
            CancelReason reason = new CancelReason();
            reason.selected = selected;
            reason.text = text;
            return reason;
        }
    }
}
