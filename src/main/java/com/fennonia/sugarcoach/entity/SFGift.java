/*
 * Describes one gym gift, linked by gymId, with total, per-claim and current bean counts, the
 * members who received it, launch and expiry time strings and a validity period. Every count is an
 * Integer object, so any of them may be null until set.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;
import java.util.List;

public class SFGift implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer gymId;
    /**
     * The three bean counts are independent fields; nothing here lowers beansNow when a member is
     * added to receivedMembers.
     */
    private Integer beansTotal;
    private Integer beansPer;
    private Integer beansNow;
    /**
     * The same list reference is stored and returned.
     */
    private List<SFPerson> receivedMembers;
    private String launchTime;
    private String expiredTime;
    /**
     * A bare Integer with no unit fixed by this class, kept apart from the expiredTime string.
     */
    private Integer validPeriod;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBeansNow() {
        return beansNow;
    }

    public void setBeansNow(Integer beansNow) {
        this.beansNow = beansNow;
    }

    public List<SFPerson> getReceivedMembers() {
        return receivedMembers;
    }

    public void setReceivedMembers(List<SFPerson> receivedMembers) {
        this.receivedMembers = receivedMembers;
    }

    public String getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(String launchTime) {
        this.launchTime = launchTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public Integer getGymId() {
        return gymId;
    }

    public void setGymId(Integer gymId) {
        this.gymId = gymId;
    }

    public Integer getBeansTotal() {
        return beansTotal;
    }

    public void setBeansTotal(Integer beansTotal) {
        this.beansTotal = beansTotal;
    }

    public Integer getBeansPer() {
        return beansPer;
    }

    public void setBeansPer(Integer beansPer) {
        this.beansPer = beansPer;
    }

    public Integer getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(Integer validPeriod) {
        this.validPeriod = validPeriod;
    }
}
