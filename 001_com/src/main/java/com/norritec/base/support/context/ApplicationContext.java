package com.norritec.base.support.context;

public interface ApplicationContext {
}
