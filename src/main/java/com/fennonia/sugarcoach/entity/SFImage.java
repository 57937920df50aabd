/*
 * Image entry with an id and a url string; SFCoach and SfGym keep lists of these for their images
 * and certificates.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;

public class SFImage implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer id;
    private String url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
