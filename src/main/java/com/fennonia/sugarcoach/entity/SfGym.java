/*
 * Gym record made of contact and description strings, a map position, and three lists for images,
 * sports and devices. Every property is a plain boxed getter and setter pair, so an unset one
 * reads as null, and the lists are stored and returned by reference without copying.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;
import java.util.List;

public class SfGym implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer id;
    private String name;
    private String address;
    private String logo;
    private String description;
    private String phone;
    /**
     * Latitude and longitude are boxed Doubles, so code that unboxes them to build a map position
     * must handle null first or it throws a NullPointerException.
     */
    private Double lat;
    private Double lng;
    /**
     * Element types differ per list: SFImage for images, SFSportType for sports and SFDevice for
     * devices.
     */
    private List<SFImage> images;
    private List<SFSportType> sports;
    private List<SFDevice> devices;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public List<SFImage> getImages() {
        return images;
    }

    public void setImages(List<SFImage> images) {
        this.images = images;
    }

    public List<SFSportType> getSports() {
        return sports;
    }

    public void setSports(List<SFSportType> sports) {
        this.sports = sports;
    }

    public List<SFDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<SFDevice> devices) {
        this.devices = devices;
    }
}
