/*
 * Holds one region record: an id plus three text levels, shengShi, shiQuXian and shangQuan. Each
 * is stored as given, with no validation or link between the levels.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;

public class SFRegion implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An Integer object, so it is null until a caller sets it.
     */
    private Integer id;
    private String shengShi;// 省、直辖市
    private String shiQuXian;// 市、区
    private String shangQuan;// 商圈

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getShengShi() {
        return shengShi;
    }

    public void setShengShi(String shengShi) {
        this.shengShi = shengShi;
    }

    public String getShiQuXian() {
        return shiQuXian;
    }

    public void setShiQuXian(String shiQuXian) {
        this.shiQuXian = shiQuXian;
    }

    public String getShangQuan() {
        return shangQuan;
    }

    public void setShangQuan(String shangQuan) {
        this.shangQuan = shangQuan;
    }
}
