package com.fennonia.sugarcoach.holder;

import com.fennonia.sugarcoach.entity.SFImage;

import java.util.List;

/**
 * Stores the given list reference; a null list is returned as null.
 */
public class ImageListBox {
    private List<SFImage> images;

    public ImageListBox(List<SFImage> images) {
        this.images = images;
    }

    public List<SFImage> getImages() {
        return images;
    }
}
