package com.norritec.base.web.userMap;

/**
 * Why a UI map is read: to show it at run time.
 */
public enum UserMapInvocationMode {
    RUNTIME_MAP_INVOCATION
}
