/*
 * Opens OrderActivity for a tapped lesson row, passing its SFLesson under the LESSON extra.
 */
package com.fennonia.sugarcoach.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fennonia.sugarcoach.entity.inside.LessonEntity;

class LessonItemClickListener implements AdapterView.OnItemClickListener {
    final GroupLessonFragment self;

    LessonItemClickListener(GroupLessonFragment fragment) {
        self = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int itemViewType = self.adapter.getItemViewType(position);
        // Taps on pinned-type rows do nothing; any other row is cast to LessonEntity, so those
        // rows must hold that type.
        if (!self.adapter.isItemViewTypePinned(itemViewType)) {
            Intent intent = new Intent(self.getActivity(), OrderActivity.class);
            intent.putExtra("LESSON", ((LessonEntity) self.adapter.getItem(position)).getLesson());
            self.startActivity(intent);
        } // if
    } // onItemClick
}
