/*
 * Holds the navigation data for one navigation key and turns logical meta-data into its physical
 * form. Program name, location, template code and template file are either preset from preload
 * rows or filled lazily on first get, from one navigation-service document stored through
 * setNavXML. When that document carries an overriding navigation key, field lookups switch to
 * their OVRD_ variants. newForTemplate picks the subclass for a template code. After logical
 * meta-data is retrieved, an optional pre-stylesheet named after the template file rewrites it,
 * and devGetDependencyKey sums file timestamps so development code can tell when files changed.
 */
package com.norritec.base.web.dynamicui;

import com.norritec.base.api.installation.InstallationProductRepository;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import javax.servlet.ServletContext;
import javax.xml.transform.Transformer;

import org.dom4j.Document;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;

public class NavMetaDataHolder extends MetaDataHolder {
    // The following special template codes are defined for:
    //  - 'search object' pages (UIXSOP & UIXSOG) and
    //  - portal pages (UIXPTB & UIXPP)
    public static final String SEARCH_OBJECT_PAGE_TEMPLATE = "UIXSOP";
    public static final String SEARCH_OBJECT_GRID_TEMPLATE = "UIXSOG";
    public static final String PORTAL_TAB_PAGE_TEMPLATE = "UIXPP";
    public static final String PORTAL_TAB_MENU_TEMPLATE = "UIXPTB";

    private static Logger logger = LoggerFactory.getLogger(NavMetaDataHolder.class);
    /**
     * Key sent in the NAVIGATION_KEY header to the navigation service and used in trace and error
     * messages; set it before any lazy getter has to reach the service.
     */
    private String navigationKey;
    private String programName;
    private String programID;
    private String location;
    /**
     * Unlike the other fields this one has no lazy fallback: it stays null unless setLocationOwner
     * is called.
     */
    private String locationOwner;
    private String templateCode;
    private String templateFile;

    public NavMetaDataHolder(ServletContext servletContext, RequestContext requestContext) {
        super(servletContext, requestContext);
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
        this.templateFile = templateFilename;
    }

    /**
     * Chooses the holder class for a template code: UIXSOP and UIXSOG give
     * SearchObjectNavMDHolder, UIXPTB and UIXPP give PortalMetaDataHolder, and anything else gives
     * this class, so UIXTP falls through to NavMetaDataHolder. The returned holder has no
     * navigation key yet, so callers must set it.
     */
    public static NavMetaDataHolder newForTemplate(String template, ServletContext servletContext,
            RequestContext requestContext) {

        // if we are a search page or a tab menu, we make specialized selection for these
        if (template.equals(SEARCH_OBJECT_PAGE_TEMPLATE) || template.equals(SEARCH_OBJECT_GRID_TEMPLATE)) {
            return new SearchObjectNavMDHolder(servletContext, requestContext);
        } else if (template.equals(PORTAL_TAB_MENU_TEMPLATE) || template.equals(PORTAL_TAB_PAGE_TEMPLATE)) {
            return new PortalMetaDataHolder(servletContext, requestContext);
        }

        return new NavMetaDataHolder(servletContext, requestContext);
    }

    public void setNavigationKey(String navigationKey) {
        this.navigationKey = navigationKey;
    }

    public String getNavigationKey() {
        return this.navigationKey;
    }

    /**
     * A value preset by the setter is returned directly; otherwise the field is read from
     * navigation info and kept, so later calls skip the lookup. The other lazy getters follow the
     * same pattern.
     */
    @Override
    public String getProgramID() {
        if (this.programID != null) {
            return this.programID;
        } else {
            this.programID = getNavigationFieldValue("PROG_COM_ID");
            return this.programID;
        }
    }

    @Override
    public String getProgramName() {
        if (this.programName != null) {
            return this.programName;
        } else {
            this.programName = privateGetProgramName();
            return this.programName;
        }
    }

    /**
     * Reads the program name straight from navigation info, bypassing the programName field that
     * getProgramName fills and that preload sets.
     */
    public String privateGetProgramName() {
        return getNavigationFieldValue("PROG_COM_NAME");
    }

    @Override
    public String getLocation() {
        if (this.location != null) {
            return this.location;
        } else {
            this.location = getNavigationFieldValue("URL_PATH");
            return this.location;
        }

    }

    @Override
    public String getTemplateCode() {
        if (this.templateCode != null) {
            return this.templateCode;
        } else {
            this.templateCode = getNavigationFieldValue("TMPL_CD");
            return this.templateCode;
        }
    }

    /**
     * A preset value already ends in .xsl because cacheNavInfo appends it before calling the
     * setter; the lazy path appends it here. For example, TMPL_SRC_FILE tabPage yields
     * tabPage.xsl.
     */
    @Override
    public String getTemplateFilename() {
        if (this.templateFile == null) {
            this.templateFile = getNavigationFieldValue("TMPL_SRC_FILE") + ".xsl";
        }
        return this.templateFile;
    }

    /**
     * Reads a named field from the pageBody document. When the record is overridden the OVRD_ copy
     * is read instead, so PROG_COM_ID becomes OVRD_PROG_COM_ID. isOverriden is evaluated again on
     * every call, against the same stored document.
     */
    public String getNavigationFieldValue(String baseName) {
        String fieldName = baseName;
        if (isOverriden()) {
            fieldName = "OVRD_" + fieldName;
        }
        String value = getNavigationInfo().valueOf("/pageBody/field[@name='" + fieldName + "']");
        return value;
    }

    /**
     * A record counts as overridden when its OVERRIDING_NAV_KEY field has non-empty text. If the
     * field is absent, valueOf yields an empty string, so the record also reads as not overridden.
     */
    public boolean isOverriden() {
        String overridingNavKey = getNavigationInfo().valueOf("/pageBody/field[@name='OVERRIDING_NAV_KEY']");
        return overridingNavKey.length() != 0;

    }

    // ****** lazy get the navigation info ******
    public Document getNavigationInfo() {
        // Once a document has been stored it is returned as is, so the service is called only
        // while nothing is stored.
        if (getNavXML() != null) {
            return getNavXML();
        }
        long start = startTrace("Calling nav info for " + this.navigationKey);
        PageHeader header = new PageHeader();
        header.put("NAVIGATION_KEY", this.navigationKey);
        try {
            // Reads navigation data through the system read of service CILENAVP, keyed by the
            // NAVIGATION_KEY header, and stores its XML form so later field lookups reuse it.
            IPageBody pageBody = ServiceDispatcherFactory.getServiceDispatcher().readSystem("CILENAVP", header,
                    getRequestContext());
            setNavXML(pageBody.toXML());
            endTrace(start, "Calling nav info for " + this.navigationKey);
            return getNavXML();
        } catch (ApplicationException e) {
            String message = "Error getting navigation info for navigation key " + this.navigationKey;
            logger.error(message);
            // Throw a logged exception because one has already been logged
            throw new LoggedException(message, e);
        } catch (Exception e) {
            // Any other failure goes to LoggedException.wrap together with the logger, instead of
            // being logged here first.
            String message = "Error getting navigation info for navigation key " + this.navigationKey;
            throw LoggedException.wrap(logger, message, e);
        }
    }

    protected boolean hasPhysicalTransform() {
        URL url;
        try {
            // Looks for the pre-stylesheet under /WEB-INF/uiXSL/. getResource returns null when no
            // such resource exists, and then no physical transform applies.
            url = getServletContext().getResource("/WEB-INF/uiXSL/" + physicalTransformerFileName());
            return url != null;
        } catch (MalformedURLException e) {
            throw LoggedException.wrap(logger, "Serious error: Malformed physical transform URL", e);
        }
    }

    @Override
    public Document afterLogicalMDRetrieval(Document doc) {
        // Hook run after logical meta-data is retrieved. Without a pre-stylesheet the document
        // passes through unchanged; otherwise the transformed document replaces it.
        if (!hasPhysicalTransform()) {
            return doc;
        } else {
            return transformToPhysical(doc);
        }
    }

    protected String physicalTransformerFileName() {
        String fileName = getTemplateFilename();
        // Prefixes pre and capitalises the first letter of the template file name, so tabPage.xsl
        // becomes preTabPage.xsl.
        return "pre" + Character.toUpperCase(fileName.charAt(0)) + fileName.substring(1);
    }

    protected Transformer getPhysicalTransformer() {
        long begin = startTrace("get physical-transfomer " + getNavigationKey());
        Transformer transformer = getTransformer(physicalTransformerFileName());
        endTrace(begin, "get physical-transformer " + getNavigationKey());
        return transformer;
    }

    protected Document transformToPhysical(Document doc) {
        // Runs the pre-stylesheet over the logical document through dom4j source and result
        // adapters and returns the newly built result. On failure the exception is wrapped and the
        // end trace is not written.
        long begin = startTrace("language independent physical-transform " + getNavigationKey());
        Transformer transformer = getPhysicalTransformer();
        DocumentSource source = new DocumentSource(doc);
        DocumentResult result = new DocumentResult();
        try {
            transformer.transform(source, result);
        } catch (Exception e) {
            String message = "Error physical-transforming " + getNavigationKey();
            throw LoggedException.wrap(logger, message, e);
        }
        endTrace(begin, "language independent physical-transform " + getNavigationKey());
        return result.getDocument();
    }

    /**
     * Get the dependency key. If the base MD file has been updated, or the user exit file or even
     * any of the customization owner customized user exit files, the dependency key is changed
     */
    public long devGetDependencyKey() {
        // Starts from the base meta-data file's timestamp, or -1 when that file is missing, then
        // adds the modification time of each user exit file that exists. For example, base 1000, a
        // user exit at 500 and one owner exit at 200 give 1700. A newer timestamp on any of these
        // files raises the total.
        long dependency = devGetBaseMDDependencyKey();
        // Now check for user exit
        File xslFile = devGetUserExitFile();
        if (xslFile.exists()) {
            dependency += xslFile.lastModified();
        }
        // Lastly, check for a user exit of each of the customization owners of the base
        // meta-data product
        Iterator<String> iter = InstallationProductRepository.getCustomizationOwners().iterator();
        // Each customization owner returned by the installation repository contributes its own
        // user exit file, if that file exists.
        while (iter.hasNext()) {
            String owner = iter.next();
            File productXslFile = devGetUserExitFile(owner);
            if (productXslFile.exists()) {
                dependency += productXslFile.lastModified();
            }
        }
        return dependency;
    }

    /**
     * The dependency key used to determine the need for a new translation of the base MD
     */
    public long devGetBaseMDDependencyKey() {
        File mdXMLFile = devGetMDFile();

        if (!mdXMLFile.exists()) {
            logger.debug("Meta-data XML file for navigation key '" + getNavigationKey() + "' not found");
            // -1 marks a missing file; devGetDependencyKey still adds user exit timestamps on top
            // of it.
            return -1;
        } else {
            return mdXMLFile.lastModified();
        }
    }

    @Override
    public String getLocationOwner() {
        return locationOwner;
    }

    @Override
    public void setLocationOwner(String locationOwner) {
        this.locationOwner = locationOwner;
    }
}
