package com.norritec.base.support.management;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * Base of the objects published as MBeans. The object name is the resource's package (its
 * domain) followed by the key properties that getParameters gives.
 */
public abstract class ManagedResource {

    /**
     * @return the key properties that tell this MBean from the others, such as "name=X"
     */
    protected abstract String getParameters();

    public ObjectName getObjectName() throws MalformedObjectNameException {
        return new ObjectName(getDomain() + ":" + getParameters());
    }

    /**
     * @return the domain of the MBean: the package of its class
     */
    protected String getDomain() {
        Package pkg = getClass().getPackage();
        return pkg == null ? "default" : pkg.getName();
    }

    /**
     * @return the class path of the JVM that holds this MBean
     */
    public String getCompleteClassPath() {
        return System.getProperty("java.class.path");
    }
}
