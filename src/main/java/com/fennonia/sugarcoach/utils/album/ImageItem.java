/*
 * Describes one device image by its key, display name and file path, and whether it is currently
 * selected.
 */
package com.fennonia.sugarcoach.utils.album;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String key;
    public String displayName;
    public String path;

    public boolean selected = false;
}
