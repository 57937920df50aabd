/*
 * Failure side of the per-lesson gym-image lookup: the lesson still gets a LessonEntity, with an
 * empty image list, so it is not dropped from the results.
 */
package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.entity.SFLesson;
import com.fennonia.sugarcoach.entity.inside.LessonEntity;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class LessonImagesFailedCallback implements ErrorCallback {
    final LessonsLoadedCallback parent;
    final SFLesson lesson;
    final List results;
    final CountDownLatch latch;

    LessonImagesFailedCallback(LessonsLoadedCallback parent, SFLesson lesson, List results, CountDownLatch latch) {
        this.parent = parent;
        this.lesson = lesson;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void onError(String message) {
        LessonEntity entity = new LessonEntity();
        entity.setLesson(lesson);
        entity.setImages(new ArrayList<>());
        results.add(entity);
        // The latch is counted down on failure too, otherwise it could never reach zero; for
        // example, 3 lessons with 1 failed lookup still bring it from 3 to 0.
        latch.countDown();
    } // onError
}
