package com.norritec.base.web.portal;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * This interface represents the information required for portal services.
 * 
 * Used to move information around between the classes that implement the HTML
 * generator in the Portal.
 */
public interface IUserZone {

    /**
     * Return the request which is being generated.
     */
    public HttpServletRequest getRequest();

    /**
     * Return the servlet context from where the zone is being generated
     */
    public ServletContext getServletContext();

    /**
     * Retrieve the language for the user zone
     */
    public String getLanguage();

    /**
     * Return true if this is a left to right language
     */
    public boolean isLanguageLTR();

    /**
     * Return the sequence id for the zone
     */
    public String getSequenceId();

    /**
     * Return the name for the zone
     */
    public String getName();

    /**
     * Return the description for the zone
     */
    public String getDescription();
    /**
     * Retrieve the locale for this zone request
     */
    public String getLocale();
    /**
     * Emit a message saying that the zone was hidden 
     * because it has too much data.
     */
    public void emitZoneLimitMessage( OutputStream outStream) throws IOException;
    /**
     * Emit data from the content zone.
     */
    public void emitGetAll( OutputStream outStream) throws IOException;
    /**
     * Return the user the zone is shown to
     */
    public String getUserId();
    /**
     * Return the portal the zone is shown in, null when the zone is shown by itself
     */
    public String getPortalCode();
}
