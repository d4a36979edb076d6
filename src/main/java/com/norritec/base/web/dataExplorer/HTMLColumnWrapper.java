/*
 * Static entry points let JSP pages fetch one display attribute of a zone column, given a zone
 * code, a parameter name and a parameter value. Each public getter creates a throwaway instance.
 * Its private method wraps populateAttribute in a SessionExecutable, passing a fixed attribute
 * type: LABEL, WIDTH, TYPE, COLOR or BGCOLOR. populateAttribute packs the inputs into a
 * PageHeader, and getColumnAttribute reads the column attribute service through the service
 * dispatcher. The result is always the LABEL_LONG entry of the returned body, whichever type was
 * asked for. getRequestContext asks SessionHolder for the current session, so a session must be
 * held on the calling thread.
 */
package com.norritec.base.web.dataExplorer;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;

/**
 * Main class used to access Zone Column data in JSP
 * pages.
 */
public class HTMLColumnWrapper {
	/**
	 * Service name handed to the dispatcher's read call in getColumnAttribute.
	 */
	private static final String DE_COL_ATTR_PGM = "DataExplorerColumnAttributeService";

	public static String getLabel(String zoneCode, String parmName, String parmValue) {
		HTMLColumnWrapper newCol = new HTMLColumnWrapper();
		return newCol.privateGetLabel(zoneCode, parmName, parmValue);
	}
	
	public static String getWidth(final String zoneCode, final String parmName, final String parmValue) {
		HTMLColumnWrapper newCol = new HTMLColumnWrapper();
		return newCol.privateGetWidth(zoneCode, parmName, parmValue);
	}

	private String privateGetLabel(final String zoneCode, final String parmName, final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				// The type literal ends up under PARM_VAL in the header, which is what tells the
				// service which attribute to return.
				return populateAttribute(zoneCode, parmName, parmValue, "LABEL");
			}
		};
		// The cast relies on execute returning the String produced by getColumnAttribute; the
		// context argument is evaluated before the executable runs.
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}
	
	private String privateGetWidth(final String zoneCode, final String parmName, final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populateAttribute(zoneCode, parmName, parmValue, "WIDTH");
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}
	
	private String populateAttribute(String zoneCode, String parmName, String parmValue, String type) {
		PageHeader header = new PageHeader();
		header.put("ZONE_CD", 			zoneCode);
		header.put("ZONE_HDL_PRM_NAME", parmName);
		// The caller's parmValue goes under ZONE_PARM_VAL while the attribute type goes under
		// PARM_VAL; exchanging the two would ask the service for a different record.
		header.put("PARM_VAL", 			type);
		header.put("ZONE_PARM_VAL", 	parmValue);
		return getColumnAttribute(header);
	}
	
	private String getColumnAttribute(PageHeader header) {
		String output = "";
		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
		IPageBody body = serviceDispatcher.read(DE_COL_ATTR_PGM, header, getRequestContext());
		// LABEL_LONG is read for every attribute type, so WIDTH or COLOR results also come back in
		// this field; a missing entry yields null and a non-String value throws
		// ClassCastException.
		output = (String)body.get("LABEL_LONG");
		return output;
	}
	
	public static String getType(final String zoneCode, final String parmName, final String parmValue) {
		HTMLColumnWrapper newCol = new HTMLColumnWrapper();
		return newCol.privateGetType(zoneCode, parmName, parmValue);
	}

	private String privateGetType(final String zoneCode, final String parmName, final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populateAttribute(zoneCode, parmName, parmValue, "TYPE");
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}

	public static String getColor(final String zoneCode, final String parmName, final String parmValue) {
		HTMLColumnWrapper newCol = new HTMLColumnWrapper();
		return newCol.privateGetColor(zoneCode, parmName, parmValue);
	}
	
	private String privateGetColor(final String zoneCode, final String parmName, final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populateAttribute(zoneCode, parmName, parmValue, "COLOR");
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}
	
	public static String getBGColor(final String zoneCode, final String parmName, final String parmValue) {
		HTMLColumnWrapper newCol = new HTMLColumnWrapper();
		return newCol.privateGetBGColor(zoneCode, parmName, parmValue);
	}
		
	private String privateGetBGColor(final String zoneCode, final String parmName, final String parmValue) {
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() {
				return populateAttribute(zoneCode, parmName, parmValue, "BGCOLOR");
			}
		};
		return (String)executable.doAsReadOnlyInCurrentSessionIfAvailable(getRequestContext());
	}
	
	/**
	 * Both the header lookup and each SessionExecutable call depend on SessionHolder already
	 * holding a session for this thread.
	 */
	private static RequestContext getRequestContext() {
		return SessionHolder.getSession().getRequestContext();
	}
}
