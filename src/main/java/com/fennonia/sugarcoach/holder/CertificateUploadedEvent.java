/*
 * Carries the SFImage list given to its constructor and hands that same list back from getImages,
 * with no setter.
 */
package com.fennonia.sugarcoach.holder;

import com.fennonia.sugarcoach.entity.SFImage;

import java.util.List;

public class CertificateUploadedEvent {
    private List<SFImage> images;

    public CertificateUploadedEvent(List<SFImage> images) {
        this.images = images;
    }

    public List<SFImage> getImages() {
        return images;
    }
}
