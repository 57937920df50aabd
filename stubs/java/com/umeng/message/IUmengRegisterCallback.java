/*
 * Stand-in for Umeng push's registration callback: a push service that is not served here.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
}
