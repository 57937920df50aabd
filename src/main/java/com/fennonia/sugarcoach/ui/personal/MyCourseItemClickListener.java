/*
 * Flips the selected flag the adapter keeps for the tapped position, false to true or true to
 * false, then redraws the list so the row reflects its new state.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.view.View;
import android.widget.AdapterView;

class MyCourseItemClickListener implements AdapterView.OnItemClickListener {
  final MyCourseActivity activity;

  MyCourseItemClickListener(MyCourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    if (activity.adapter.getSelected().get(position)) activity.adapter.getSelected().put(position, false);
    else activity.adapter.getSelected().put(position, true);
    activity.adapter.notifyDataSetChanged();
  }
}
