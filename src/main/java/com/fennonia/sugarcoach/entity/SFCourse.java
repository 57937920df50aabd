/*
 * Course record holding a gymId, a title and a price, each boxed so it reads as null until set.
 * Price is an Integer, so fractional amounts cannot be held.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;

public class SFCourse implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer gymId;
    private String title;
    private Integer price;

    public Integer getGymId() {
        return gymId;
    }

    public void setGymId(Integer gymId) {
        this.gymId = gymId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
