/*
 * Holds one album folder: its name, its image items, and a count that starts at zero.
 */
package com.fennonia.sugarcoach.utils.album;

import java.util.List;

public class ImageBucket {
    public int imageCount;
    public List<ImageItem> images;
    public String bucketName;

    public ImageBucket() {
        super();
        this.imageCount = 0;
    }

}
