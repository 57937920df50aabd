/*
 * Groups a list of SFReceipt objects with one gym, as a serializable pair whose package-private
 * fields are also reached through getters and setters.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;
import java.util.List;

public class SFReceiptWrapper implements Serializable {

    private static final long serialVersionUID = 1L;

    SfGym gym;
    List<SFReceipt> receipts;

    public List<SFReceipt> getReceipts() {
        return receipts;
    }

    public void setReceipts(List<SFReceipt> receipts) {
        this.receipts = receipts;
    }

    public SfGym getGym() {
        return gym;
    }

    public void setGym(SfGym gym) {
        this.gym = gym;
    }
}
