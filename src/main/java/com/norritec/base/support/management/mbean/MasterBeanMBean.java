package com.norritec.base.support.management.mbean;

/**
 * Management interface of the base master bean (type=Base,name=BaseMasterBean), through which
 * management clients find the framework's beans of a JVM.
 */
public interface MasterBeanMBean {
}
