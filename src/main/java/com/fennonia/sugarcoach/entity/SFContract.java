/*
 * Describes one contract that links a gym, held by id, to a coach, with a numeric status, a course
 * type id and a creation time string. All state lives in package-private fields behind getters and
 * setters.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;
import java.util.List;

public class SFContract implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The status codes 1, 2, 4 and 8 are distinct powers of two, so each one occupies its own bit
     * of status.
     */
    public static int STATUS_SPONSED = 1;
    public static int STATUS_AGREED = 2;
    public static int STATUS_REJECTED = 4;
    public static int STATUS_TERMINATED = 8;


    Integer id;
    Integer gymId;
    SFCoach coach;
    Integer status;

    /**
     * This list and the single coachType id below are separate fields; setting one does not change
     * the other.
     */
    List<SFCoachType> coachTypes;
    Integer coachType;//教练想要的课程类型
    String creatTime;//发出邀请的时间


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

    public List<SFCoachType> getCoachTypes() {
        return coachTypes;
    }

    public void setCoachTypes(List<SFCoachType> coachTypes) {
        this.coachTypes = coachTypes;
    }

    public Integer getCoachType() {
        return coachType;
    }

    public void setCoachType(Integer coachType) {
        this.coachType = coachType;
    }

    public Integer getGymId() {
        return gymId;
    }

    public void setGymId(Integer gymId) {
        this.gymId = gymId;
    }

    public SFCoach getCoach() {
        return coach;
    }

    public void setCoach(SFCoach coach) {
        this.coach = coach;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }
}
