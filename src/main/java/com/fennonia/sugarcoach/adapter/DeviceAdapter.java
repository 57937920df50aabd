/*
 * Lists SFDevice entries, each as a thumbnail loaded through ImageLoader plus a name, using the
 * layout resource given to the constructor. That layout must contain views with ids equip_img and
 * equip_name, since getView looks them up and uses them without checks.
 */
package com.fennonia.sugarcoach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.entity.SFDevice;
import com.fennonia.sugarcoach.utils.CommonUtils;

import java.util.List;

/***
 * 器材的适配器
 */
public class DeviceAdapter extends ArrayAdapter<SFDevice>
{
    /**
     * Kept so getView can inflate the same layout resource the constructor received.
     */
    private int layoutRes;

    public DeviceAdapter(Context context, int layoutRes, List<SFDevice> objects)
    {
        super(context, layoutRes, objects);
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        SFDevice equip = getItem(position);
        // Every call builds a new LinearLayout wrapper and inflates the layout into it, so
        // convertView is never reused.
        LinearLayout equipView = new LinearLayout(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutRes, equipView, true);
        ImageView equipImg = (ImageView) equipView.findViewById(R.id.equip_img);
        TextView equipName = (TextView) equipView.findViewById(R.id.equip_name);

        // ImageLoader loads the thumbnail asynchronously, so the image may appear after getView
        // has returned.
        ImageLoader.getInstance().displayImage(
                equip.getThumbnail(),
                equipImg,
                CommonUtils.createDisplayOptions(R.drawable.defaultphoto));
        equipName.setText(equip.getName());
        return equipView;
    }
}
