/*
 * Person shown in an SFMessageWrapper, with name, avatar and mobile as plain string properties,
 * each null until set.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;

public class SFPerson implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String avatar;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
