/*
 * Carries a list of SFImage objects set once in the constructor; getImages returns that same list
 * reference.
 */
package com.fennonia.sugarcoach.holder;

import com.fennonia.sugarcoach.entity.SFImage;

import java.util.List;

public class CertificateDeletedEvent {
    private List<SFImage> images;

    public CertificateDeletedEvent(List<SFImage> images) {
        this.images = images;
    }

    public List<SFImage> getImages() {
        return images;
    }
}
