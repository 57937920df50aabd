/*
 * Conversation entry that pairs a numeric xid and type with an SFPerson to display. Each field is
 * an object reference, so any can be null, and display is stored by reference.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;

public class SFMessageWrapper implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer xid;
    private Integer type;
    private SFPerson display;

    public Integer getXid() {
        return xid;
    }

    public void setXid(Integer xid) {
        this.xid = xid;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public SFPerson getDisplay() {
        return display;
    }

    public void setDisplay(SFPerson display) {
        this.display = display;
    }
}
