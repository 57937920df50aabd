/*
 * Adds gym images to loaded lessons. It runs one image query per lesson, and each query reports to
 * a shared results list and to a latch sized to the lesson count. It then starts ImagesWaitTask
 * with the latch and the results.
 */
package com.fennonia.sugarcoach.ui.home;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.fennonia.sugarcoach.entity.SFLesson;
import com.fennonia.sugarcoach.entity.inside.LessonEntity;
import com.fennonia.sugarcoach.utils.coach.GymApi;
import com.fennonia.sugarcoach.utils.coach.LessonApi.LessonsCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class LessonsLoadedCallback implements LessonsCallback {
    final GroupLessonFragment self;

    LessonsLoadedCallback(GroupLessonFragment fragment) {
        self = fragment;
    }

    @Override
    public void onLessons(List<SFLesson> lessons) {
        // Loading is hidden as soon as the lesson list arrives, before any image query returns.
        self.hideLoading();

        final List<LessonEntity> result = new ArrayList<>();
        // With no lessons the count is 0, so the latch is already open; with 4 lessons it takes 4
        // callbacks, success or failure, to open it.
        final CountDownLatch latch = new CountDownLatch(lessons.size());

        GymApi gymApi = new GymApi(self.getActivity());
        for (SFLesson lesson : lessons) {
            gymApi.queryGymImages(lesson.getCourse().getGymId(), new LessonImagesCallback(this, lesson, result, latch), new LessonImagesFailedCallback(this, lesson, result, latch));
        }
        ImagesWaitTask task = new ImagesWaitTask(this, latch, result);
        Object[] params = new Object[0];
        // 经由性能监控执行异步任务
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute(task, params);
        }
    }
}
