/*
 * Serializable type with no fields or methods beyond its serial version.
 */
package com.fennonia.sugarcoach.entity;

import java.io.Serializable;

public class SFCoachType implements Serializable {
    private static final long serialVersionUID = 1L;
}
