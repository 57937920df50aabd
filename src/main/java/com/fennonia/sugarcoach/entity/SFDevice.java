/*
 * Device entry of the kind SfGym keeps in its devices list: a name and a thumbnail string, each
 * null until set.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;

public class SFDevice implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String thumbnail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
