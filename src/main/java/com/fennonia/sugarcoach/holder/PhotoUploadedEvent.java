/*
 * Holds the SFImage list supplied to the constructor; there is no setter, and getImages returns
 * the same reference.
 */
package com.fennonia.sugarcoach.holder;

import com.fennonia.sugarcoach.entity.SFImage;

import java.util.List;

public class PhotoUploadedEvent {
    private List<SFImage> images;

    public PhotoUploadedEvent(List<SFImage> images) {
        this.images = images;
    }

    public List<SFImage> getImages() {
        return images;
    }
}
