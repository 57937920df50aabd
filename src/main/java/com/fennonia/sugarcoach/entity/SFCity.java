/*
 * Holds one city's name, a second text field and the list of SFArea entries under it, as a
 * serializable bean whose fields are reached only through plain getters and setters.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;
import java.util.List;

public class SFCity implements Serializable {

    private static final long serialVersionUID = 1L;
    private String shengShi;// 城市名
    private String shiQuXian;

    /**
     * The list is stored and returned as the same reference, and it stays null until
     * setShangQuanArray is called.
     */
    private List<SFArea> shangQuanArray;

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

    public List<SFArea> getShangQuanArray() {
        return shangQuanArray;
    }

    public void setShangQuanArray(List<SFArea> shangQuanArray) {
        this.shangQuanArray = shangQuanArray;
    }

}
