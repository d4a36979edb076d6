package com.norritec.base.support.interception;

public interface BusinessMethodInterceptor {
}
