/*
 * Coach profile record made only of getter and setter pairs over boxed fields, so any property
 * reads as null until set. The image and certificate lists are SFImage entries stored and returned
 * by reference, so a caller that changes a list it got from here changes the coach's list too.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;
import java.util.List;

public class SFCoach implements Serializable {
    /**
     * Kept at 1 so serialized copies stay loadable while the fields stay compatible; changing it
     * makes copies written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private Integer id;
    private String name;
    private String avatar;
    private String mobile;
    private Integer gender;
    private Integer teachHistory;
    private String address;
    private Integer age;
    private Integer skillsNum;
    private String description;
    /**
     * Both lists hold SFImage entries, an id plus a url; the setters keep the passed list itself,
     * not a copy, and accept null.
     */
    private List<SFImage> images;
    private List<SFImage> certificates;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getTeachHistory() {
        return teachHistory;
    }

    public void setTeachHistory(Integer teachHistory) {
        this.teachHistory = teachHistory;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getSkillsNum() {
        return skillsNum;
    }

    public void setSkillsNum(Integer skillsNum) {
        this.skillsNum = skillsNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list, so adding or removing through it edits this coach directly; the
     * result is null if no list was ever set.
     */
    public List<SFImage> getImages() {
        return images;
    }

    public void setImages(List<SFImage> images) {
        this.images = images;
    }

    public List<SFImage> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<SFImage> certificates) {
        this.certificates = certificates;
    }
}
