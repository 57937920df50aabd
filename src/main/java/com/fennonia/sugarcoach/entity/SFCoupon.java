/*
 * Carries one coupon: a member, a gift id, its bean value, a status code, a gym, and the received
 * and expiry times as strings. It is a serializable bean whose getters return exactly what the
 * setters stored.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;

public class SFCoupon implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private SFPerson member;

    private Integer giftId;

    /**
     * The bean amount is kept twice, as a Double here and as a Long in beansInt. Neither setter
     * updates the other, so callers must keep the two consistent.
     */
    private Double beans;

    private Long beansInt;

    private Integer status;

    private SfGym gym;
    /**
     * Both times are kept as strings, so no parsing, validation or ordering happens in this class.
     */
    private String receivedTime;
    private String expiredTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public SFPerson getMember() {
        return member;
    }

    public void setMember(SFPerson member) {
        this.member = member;
    }

    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public Double getBeans() {
        return beans;
    }

    public void setBeans(Double beans) {
        this.beans = beans;
    }

    public Long getBeansInt() {
        return beansInt;
    }

    public void setBeansInt(Long beansInt) {
        this.beansInt = beansInt;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public SfGym getGym() {
        return gym;
    }

    public void setGym(SfGym gym) {
        this.gym = gym;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }


    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }
}
