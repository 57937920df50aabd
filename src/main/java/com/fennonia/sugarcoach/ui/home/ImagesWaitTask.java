package com.fennonia.sugarcoach.ui.home;

import android.os.AsyncTask;
import android.view.View;

import com.fennonia.sugarcoach.common.PinnedListBuilder;
import com.fennonia.sugarcoach.entity.SFLesson;
import com.fennonia.sugarcoach.entity.inside.LessonEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Waits in the background until every lesson's cover images have answered, then fills the group
 * list in lesson order (the answers come in any order) and ends the refresh.
 */
class ImagesWaitTask extends AsyncTask<Object, Void, List<LessonEntity>> {
    final LessonsLoadedCallback parent;
    final CountDownLatch latch;
    final List<LessonEntity> result;

    ImagesWaitTask(LessonsLoadedCallback parent, CountDownLatch latch, List<LessonEntity> result) {
        this.parent = parent;
        this.latch = latch;
        this.result = result;
    }

    @Override
    protected List<LessonEntity> doInBackground(Object... params) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    @Override
    protected void onPostExecute(List<LessonEntity> lessons) {
        // By start time (yyyyMMddHHmm sorts as text), then by id, as the server listed them.
        Collections.sort(lessons, new Comparator<LessonEntity>() {
            @Override
            public int compare(LessonEntity a, LessonEntity b) {
                SFLesson x = a.getLesson();
                SFLesson y = b.getLesson();
                int byTime = String.valueOf(x.getBeginTime()).compareTo(String.valueOf(y.getBeginTime()));
                return byTime != 0 ? byTime : x.getId().compareTo(y.getId());
            }
        });
        GroupLessonFragment fragment = parent.self;
        fragment.items.addAll(new PinnedListBuilder().pinLessons(lessons));
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.onLoadComplete();
        fragment.refreshLayout.refreshComplete();
        fragment.refreshLayout.setVisibility(View.VISIBLE);
    }
}
