/*
 * Base for provisioning objects that each implement add, search, modify, delete and lookup against
 * an SPML target. The user id, language code and target are static, so one setter call changes
 * them for every instance. createRequestContext reads the user and language from those static
 * fields, so the setters must run before it. Each instance keeps its own DSML attribute list and
 * object id, and getAttributeFromAttributes scans that list by name.
 */
package com.norritec.spml;

import com.norritec.base.api.service.RequestContext;

import java.util.List;

import org.openspml.v2.msg.spml.PSO;
import org.openspml.v2.msg.spml.Target;
import org.openspml.v2.profiles.dsml.DSMLAttr;
import org.openspml.v2.profiles.dsml.DSMLValue;
import org.openspml.v2.util.Spml2Exception;

public abstract class AbstractObject {
	protected abstract PSO add() throws Spml2Exception;

	protected abstract PSO search() throws Spml2Exception;

	protected abstract PSO modify() throws Spml2Exception;

	protected abstract Boolean delete() throws Spml2Exception;

	protected abstract PSO lookup() throws Spml2Exception;

	/**
	 * Static and shared by all instances; SOAPDispatcher.unwrapRequest sets user and language once
	 * credentials pass.
	 */
	private static String userId;
	private static String languageCd;
	private static Target target;

	public static synchronized void setLanguageCd(final String languageCd) {
		AbstractObject.languageCd = languageCd;
	}

	public static synchronized void setUserId(final String userId) {
		AbstractObject.userId = userId;
	}

	/**
	 * Raw list; getAttributeFromAttributes casts each element to DSMLAttr, so it must be set
	 * (non-null) and hold only DSMLAttr items.
	 */
	private List attributes;
	private String objectId;

	public List getAttributes() {
		return attributes;
	}

	public void setAttributes(final List attributes) {
		this.attributes = attributes;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(final String objectId) {
		this.objectId = objectId;
	}

	public static void setTarget(final Target value) {
		AbstractObject.target = value;
	}

	public Target getTarget() {
		return target;
	}

	/**
	 * Create a default RequestContext for the API services
	 * 
	 * @return
	 */
	protected RequestContext createRequestContext() {
		final RequestContext requestContext = new RequestContext();
		// Reads the static fields, so the values come from the most recent setUserId/setLanguageCd
		// calls, or null if none ran.
		requestContext.setUserId(AbstractObject.userId);
		requestContext.setLanguageCode(AbstractObject.languageCd);
		requestContext.ignoreWarnings(true);
		return requestContext;
	}

	/**
	 * Gets a single attribute from the list of attributes.
	 * 
	 * @param attr
	 */
	protected String getAttributeFromAttributes(final String attr) {
		String oc = null;

		// Stops at the first matching name. For 'cn': no values gives " ", a first value that is
		// null or has null text gives " ", and no 'cn' attribute leaves null.
		for (int cnt = 0; cnt < this.attributes.size(); cnt++) {
			final DSMLAttr dsmlAttr = (DSMLAttr) this.attributes.get(cnt);
			if (!dsmlAttr.getName().equals(attr)) {
				continue;
			} else {
				if (dsmlAttr.getValues().length > 0) {
					final DSMLValue val = dsmlAttr.getValues()[0];
					if (val != null) {
						oc = val.getValue();
					}

					if (oc == null) {
						oc = " ";
					}
				} else {
					oc = " ";
				}
			}
			// Only reached after a name match, because non-matching entries continue above.
			break;

		}

		return oc;
	}
}
