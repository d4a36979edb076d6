package com.norritec.base.web.mbeans;

/**
 * Standard JMX MBean interface, so the implementing class must be named FlushBean. getVersionInfo
 * and getCompleteClassPath follow getter naming, so JMX shows them as read-only attributes rather
 * than operations.
 */
public interface FlushBeanMBean {
    /**
     * Flush all
     */
    String flushAll();

    /**
     * Flush field and FK meta data
     */
    String flushFieldAndFKMetaData();

    /**
     * Flush Message Catalog
     */
    String flushMessageCatalog();

    /**
     * Flush Navigation Info
     */
    String flushNavigationInfo();

    /**
     * Flush UIX XSLs
     */
    String flushUIXSLs();

    /**
     * Flush System Login Info
     */
    String flushSystemLoginInfo();

    /**
     * Get Version Information
     */
    String getVersionInfo();

    /**
     * Get Complete ClassPath
     */
    String getCompleteClassPath();

    /**
     * Flush Portal MetaInfo
     */
    String flushPortalMetaInfo();

    /**
     * Flush Dropdown Field
     */
    String flushDropDownField();

    /**
     * Flush Dropdown Cache
     */
    String flushDropDownCache();

    /**
     * Flush Menu
     */
    String flushMenu();

    /**
     * Flush Messaging
     */
    String flushMessaging();

    /**
     * Flush Realtime Senders
     */
    String flushRealtimeSenders();
}
