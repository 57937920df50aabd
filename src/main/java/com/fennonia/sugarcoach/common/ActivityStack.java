/*
 * Provides one shared instance, created on the first getInstance call and returned unchanged on
 * every later call; the constructor is private.
 */
package com.fennonia.sugarcoach.common;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private static Stack<Activity> stack = null;
    private static ActivityStack instance = null;

    private ActivityStack(){
    }

    public static ActivityStack getInstance(){
        if(instance == null){
            instance = new ActivityStack();
        }
        return instance;
    }
}
