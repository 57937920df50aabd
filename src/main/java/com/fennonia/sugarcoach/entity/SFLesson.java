/*
 * Represents one scheduled lesson: its course, coach, start time string, duration, memo, capacity,
 * booked members and cancellation flag. It also implements IPinnedData, so a lesson can be handled
 * through that type and reports its kind through getType.
 */
package com.fennonia.sugarcoach.entity;

import com.fennonia.sugarcoach.entity.inside.IPinnedData;

import java.io.Serializable;
import java.util.List;

public class SFLesson implements Serializable, IPinnedData {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * A bare Integer with no unit fixed by this class.
     */
    private Integer duration;
    private String beginTime;
    private String memo;


    private SFCourse course;

    private SFCoach coach;

    private List<SFPerson> bookedMembers;

    /**
     * A Boolean object, so getCancelled can return null as well as true or false, and unboxing it
     * while unset throws a NullPointerException.
     */
    private Boolean cancelled;

    /**
     * numberBooked is a stored count, not derived from bookedMembers, so the two can disagree
     * unless callers update both.
     */
    private Integer numberLimit;
    private Integer numberBooked;
    /**
     * Only an id; no template object is held here.
     */
    private Integer templateId;

    private String createdTime;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public SFCourse getCourse() {
        return course;
    }

    public void setCourse(SFCourse course) {
        this.course = course;
    }

    public SFCoach getCoach() {
        return coach;
    }

    public void setCoach(SFCoach coach) {
        this.coach = coach;
    }

    public List<SFPerson> getBookedMembers() {
        return bookedMembers;
    }

    public void setBookedMembers(List<SFPerson> bookedMembers) {
        this.bookedMembers = bookedMembers;
    }

    public Boolean getCancelled() {
        return cancelled;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    public Integer getNumberLimit() {
        return numberLimit;
    }

    public void setNumberLimit(Integer numberLimit) {
        this.numberLimit = numberLimit;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public Integer getNumberBooked() {
        return numberBooked;
    }

    public void setNumberBooked(Integer numberBooked) {
        this.numberBooked = numberBooked;
    }

    @Override
    public int getType() {
        return DATA;
    }
}
