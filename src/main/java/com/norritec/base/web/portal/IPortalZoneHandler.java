package com.norritec.base.web.portal;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;

/**
 * Writes the content of a portal zone. The zone's type names the handler class; the portal
 * gives the handler the zone's parameters and then asks it to write the zone.
 */
public interface IPortalZoneHandler {

    void setParameter(String parameterName, String value);

    void handleRequest(IUserZone zone, OutputStream outStream) throws ServletException, IOException;
}
