/*
 * Immutable value for one component's health row: a description, a status code and its
 * description, a reason text and a numeric response taken from the constants below.
 */
package com.norritec.base.domain.health;

import javax.annotation.concurrent.Immutable;

@Immutable
public class HealthCheckResult {
	/**
	 * The response constants rise in value as listed, with OK lowest and ERROR highest.
	 */
	public static final int OK = 200;
	public static final int DEGRADED = 203; 
	public static final int NO_CONTENT = 204; 
	public static final int ERROR = 500; 
	
    private final String componentDetail;

    private final String componentStatus;

    private final String componentStatusDescription;

    private final String componentStatusReason;

    private final int healthCheckResponse;

    /**
     * The componentDescription argument is stored as componentDetail and returned by
     * getComponentDetail.
     */
    public HealthCheckResult(String componentDescription, String componentStatus,
            String componentStatusDescription, String componentStatusReason,int healthCheckResponse) {
        this.componentDetail = componentDescription;
        this.componentStatus = componentStatus;
        this.componentStatusDescription = componentStatusDescription;
        this.componentStatusReason = componentStatusReason;
        this.healthCheckResponse = healthCheckResponse;
    }

    public String getComponentDetail() {
        return componentDetail;
    }

    public String getComponentStatus() {
        return componentStatus;
    }

    public String getComponentStatusDescription() {
        return componentStatusDescription;
    }

    public String getComponentStatusReason() {
        return componentStatusReason;
    }

    public int getHealthCheckResponse() {
        return healthCheckResponse;
    }
}
