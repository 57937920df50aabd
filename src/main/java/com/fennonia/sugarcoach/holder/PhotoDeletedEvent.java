/*
 * Carries a list of SFImage objects fixed at construction; getImages returns that very list.
 */
package com.fennonia.sugarcoach.holder;

import com.fennonia.sugarcoach.entity.SFImage;

import java.util.List;

public class PhotoDeletedEvent {
    private List<SFImage> images;

    public PhotoDeletedEvent(List<SFImage> images) {
        this.images = images;
    }

    public List<SFImage> getImages() {
        return images;
    }
}
