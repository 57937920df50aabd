/*
 * Stand-in for Umeng push's unregistration callback: a push service that is not served here.
 */
package com.umeng.message;

public interface IUmengUnregisterCallback {
}
