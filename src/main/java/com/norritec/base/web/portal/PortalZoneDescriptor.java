package com.norritec.base.web.portal;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The definition of a portal zone as the portal needs it: its code, zone type, handler class,
 * application service, size and layout (as placed on a portal) and its parameter values.
 */
public class PortalZoneDescriptor implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String width;
    private String className;
    private String zoneType;
    private String appServiceId;
    private String height;
    private int maxHeight;
    private String layout;
    private String rows;
    private final Map<String, String> parameters = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * @return the class that handles the zone
     */
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getZoneType() {
        return zoneType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    public String getAppServiceId() {
        return appServiceId;
    }

    public void setAppServiceId(String appServiceId) {
        this.appServiceId = appServiceId;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    /**
     * @return the value of the parameter, or null if the zone does not set it
     */
    public String getParameter(String parameterName) {
        return parameters.get(parameterName);
    }

    public void setParameter(String parameterName, String value) {
        parameters.put(parameterName, value);
    }

    /**
     * @return the zone's parameters in the order they were set; the iterator does not remove
     */
    public Iterator<Map.Entry<String, String>> parameterIterator() {
        synchronized (parameters) {
            return Collections.unmodifiableMap(new LinkedHashMap<String, String>(parameters)).entrySet().iterator();
        }
    }
}
