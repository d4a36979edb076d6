package com.norritec.base.support.context;

public final class ContextHolder {
}
