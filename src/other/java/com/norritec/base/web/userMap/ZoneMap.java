package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;

import java.util.Map;

import javax.servlet.ServletContext;

/**
 * XSL-based map of portal zone.
 * 
 * <p>
 * The map is obtained from one of two sources:
 * <ul> 
 *   <li>The zone parameter UI_MAP names the map code to 
 *       display.</li>
 *   <li>When no zone parameter UI_MAP exists, the user map is generated as 
 *       a tabular display using the map XSL defined by the zone parameter
 *       MAP_XSL.</li>
 * </ul>
 * The latter does not require a pre-existing user map.
 * </p>
 * 
 * The source of data which is supplied to the map is derived from one of three
 * sources:
 * <ul>
 * <li>A zone parameter named DERIVATION_SCRIPT can specify a service script to
 * invoke to return one of the other zone data objects.</li>
 * <li>A zone parameter named DISPLAY_OBJECT can specify an explicit data
 * source to invoke.</li>
 * <li>When no zone parameter DISPLAY_OBJECT exists, the user's text entries on
 * the portal's "main" zone are submitted to the map.</li>
 * </ul>
 * These data sources are implemented by ZoneDataObjects.
 * 
 * Note: the term 'map' and 'userMap' are used interchangeably
 * 
 */
public class ZoneMap extends AbstractUiMapServlet {

	/**
	 * A new ZoneMapHelper is built on every call, so per-request state stays out of the servlet
	 * instance, which is shared by concurrent requests.
	 */
	@Override
	protected String getHtmlMapResult(Map<String, String> requestParameters,
			IRequestContext requestContext, ServletContext servletContext) {
		return ZoneMapHelper
				.createHtmlMap(requestParameters, requestContext, servletContext);
	}
}
