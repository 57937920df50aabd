/*
 * Records one booking receipt: which member booked which lesson, a number field, payment in beans
 * and in coupon, a comment and a status. Like SFLesson it implements IPinnedData and reports DATA
 * from getType.
 */
package com.fennonia.sugarcoach.entity;

import com.fennonia.sugarcoach.entity.inside.IPinnedData;

import java.io.Serializable;

public class SFReceipt implements Serializable, IPinnedData {

    private static final long serialVersionUID = 1L;

    /**
     * Each code is a single bit: 0x01 is 1, 0x01 << 1 is 2, << 2 is 4, << 3 is 8 and << 4 is 16,
     * so no two codes share a bit.
     */
    public static final int STATUS_BOOKED = 0x01;
    public static final int STATUS_CANCELLED = 0x01 << 1;
    public static final int STATUS_VERIFIED = 0x01 << 2;
    public static final int STATUS_RETURNED = 0x01 << 3;
    public static final int STATUS_FROZEN = 0x01 << 4;

    private Integer id;

    private Integer status;

    /**
     * createdTime is a string while verifiedTime is a Long, so the two timestamps need different
     * handling when they are compared.
     */
    private String createdTime;

    private Long verifiedTime;

    /**
     * Each payment amount is held both as a Double and as a Long. The pairs are set independently,
     * and nothing here converts between them.
     */
    private Double paidInBean;
    private Long paidInBeanInt;

    private Double paidInCoupon;
    private Long paidInCouponInt;

    private SFCoupon coupon;

    private SFComment comment;

    private SFPerson member;

    private SFLesson lesson;
    /**
     * A plain count field with no link in this class to the lesson's numberBooked.
     */
    private Integer number;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public Long getVerifiedTime() {
        return verifiedTime;
    }

    public void setVerifiedTime(Long verifiedTime) {
        this.verifiedTime = verifiedTime;
    }

    public Double getPaidInBean() {
        return paidInBean;
    }

    public void setPaidInBean(Double paidInBean) {
        this.paidInBean = paidInBean;
    }

    public Long getPaidInBeanInt() {
        return paidInBeanInt;
    }

    public void setPaidInBeanInt(Long paidInBeanInt) {
        this.paidInBeanInt = paidInBeanInt;
    }

    public Double getPaidInCoupon() {
        return paidInCoupon;
    }

    public void setPaidInCoupon(Double paidInCoupon) {
        this.paidInCoupon = paidInCoupon;
    }

    public Long getPaidInCouponInt() {
        return paidInCouponInt;
    }

    public void setPaidInCouponInt(Long paidInCouponInt) {
        this.paidInCouponInt = paidInCouponInt;
    }

    public SFCoupon getCoupon() {
        return coupon;
    }

    public void setCoupon(SFCoupon coupon) {
        this.coupon = coupon;
    }

    public SFComment getComment() {
        return comment;
    }

    public void setComment(SFComment comment) {
        this.comment = comment;
    }

    public SFPerson getMember() {
        return member;
    }

    public void setMember(SFPerson member) {
        this.member = member;
    }

    public SFLesson getLesson() {
        return lesson;
    }

    public void setLesson(SFLesson lesson) {
        this.lesson = lesson;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    @Override
    public int getType() {
        return DATA;
    }
}
