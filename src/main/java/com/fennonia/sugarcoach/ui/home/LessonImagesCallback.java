/*
 * Success side of the per-lesson gym-image lookup started by LessonsLoadedCallback: pairs the
 * lesson with its images in a LessonEntity, adds it to the shared results list and counts the
 * shared latch down once.
 */
package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.entity.SFImage;
import com.fennonia.sugarcoach.entity.SFLesson;
import com.fennonia.sugarcoach.entity.inside.LessonEntity;
import com.fennonia.sugarcoach.utils.coach.GymApi.GymImagesCallback;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class LessonImagesCallback implements GymImagesCallback {
    final LessonsLoadedCallback parent;
    final SFLesson lesson;
    final List results;
    final CountDownLatch latch;

    LessonImagesCallback(LessonsLoadedCallback parent, SFLesson lesson, List results, CountDownLatch latch) {
        this.parent = parent;
        this.lesson = lesson;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void onImages(List<SFImage> images) {
        LessonEntity entity = new LessonEntity();
        entity.setLesson(lesson);
        entity.setImages(images);
        results.add(entity);
        // Counting down after the add means a thread released at zero sees every added entity.
        latch.countDown();
    } // onImages
}
