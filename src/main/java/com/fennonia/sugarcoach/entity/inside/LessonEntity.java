/*
 * Holds one lesson and its image list as a list item; getType always reports DATA, which sets it
 * apart from PinnedEntrty items that report PINNED.
 */
package com.fennonia.sugarcoach.entity.inside;

import com.fennonia.sugarcoach.entity.SFImage;
import com.fennonia.sugarcoach.entity.SFLesson;

import java.util.List;

public class LessonEntity implements IPinnedData {
	private SFLesson lesson;
	private List<SFImage> images;

	public SFLesson getLesson() {
		return lesson;
	}

	public void setLesson(SFLesson lesson) {
		this.lesson = lesson;
	}

	public List<SFImage> getImages() {
		return images;
	}

	public void setImages(List<SFImage> images) {
		this.images = images;
	}

	@Override
	public int getType() {
		return DATA;
	}

}
