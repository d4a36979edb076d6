/*
 * Keeps one program component's identity, template and location in plain fields so the base holder
 * can read them through its overridden getters; each getter returns exactly what its matching
 * setter last stored.
 */
package com.norritec.base.web.dynamicui;

import com.norritec.base.api.service.RequestContext;

import javax.servlet.ServletContext;

/**
 * See {@link MetaDataHolder}
 * This implements the MetaDataHolder for the generator context.
 * <p/>
 */
public class GenMetaDataHolder extends MetaDataHolder {

	/**
	 * Each of these fields stays null until its setter is called, and nothing here checks or trims
	 * the values.
	 */
	private String programName;
	private String programID;
	private String location;
	private String locationOwner;
	private String templateCode;
	private String templateFile;

	/**
	 * Only passes both contexts to the base class; no field is filled here.
	 */
	public GenMetaDataHolder(ServletContext servletContext, RequestContext requestContext) {
		super(servletContext, requestContext);
	}

	@Override
	public String getLocation() {
		return location;
	}

	@Override
	public String getLocationOwner() {
		return locationOwner;
	}

	@Override
	public String getProgramID() {
		return programID;
	}

	@Override
	protected String getProgramName() {
		return programName;
	}

	@Override
	public String getTemplateCode() {
		return templateCode;
	}

	@Override
	public String getTemplateFilename() {
		return templateFile;
	}

	@Override
	protected void setLocation(String location) {
		this.location = location;
	}

	@Override
	protected void setProgramID(String programID) {
		this.programID = programID;
	}

	@Override
	protected void setProgramName(String programName) {
		this.programName = programName;
	}

	@Override
	protected void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	@Override
	protected void setTemplateFilename(String templateFilename) {
		// The field name differs from the accessor name, but this is the value getTemplateFilename
		// returns.
		templateFile = templateFilename;
	}

	/**
	 * Unlike the other setters, this one is public.
	 */
	@Override
	public void setLocationOwner(String locationOwner) {
		this.locationOwner = locationOwner;
	}
}
