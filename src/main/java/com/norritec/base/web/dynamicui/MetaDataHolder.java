package com.norritec.base.web.dynamicui;

import com.norritec.base.api.installation.InstallationProductRepository;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.domain.common.programComponent.ProgramVariable;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletContext;
import javax.xml.transform.Transformer;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * Holds what the dynamic user interface knows of one program component (a page built by applying
 * the XSL of its template to its meta data): its name, id, location, template and the meta data
 * XML, a <code>ProgramComponent</code> element with one <code>variable</code> element a program
 * variable (<code>name</code>, <code>value</code> and <code>altValue</code>, the values of its
 * first and second sequence).
 * <p>
 * The files of the web application it reads:
 * <ul>
 * <li>the meta data: <code>/WEB-INF/uiXML/&lt;location&gt;/&lt;program name&gt;.xml</code>,
 * written by the generator (devCreateFromServiceInSession) from the program component;</li>
 * <li>the templates: <code>/WEB-INF/uiXSL/&lt;template file&gt;</code>;</li>
 * <li>the user exits of a page: <code>/WEB-INF/uiXSL/&lt;location&gt;/&lt;program
 * name&gt;UserExit.xsl</code>, and those of each customization owner in the owner's folder,
 * <code>/WEB-INF/uiXSL/&lt;location&gt;/&lt;owner&gt;/&lt;program name&gt;UserExit.xsl</code>.
 * Their templates are added to the page's template, after its own.</li>
 * </ul>
 * Subclasses keep the properties; NavMetaDataHolder reads them by navigation key,
 * GenMetaDataHolder is given them by the generator.
 */
public abstract class MetaDataHolder {

    static final String XSL_DIRECTORY = "/WEB-INF/uiXSL/";
    static final String MD_DIRECTORY = "/WEB-INF/uiXML/";
    static final String USER_EXIT_SUFFIX = "UserExit.xsl";
    static final String MD_ROOT = "ProgramComponent";

    private static final Logger logger = LoggerFactory.getLogger(MetaDataHolder.class);

    private final ServletContext servletContext;
    private final RequestContext requestContext;
    private volatile Document navXML;
    private volatile Document metaData;

    protected MetaDataHolder(ServletContext servletContext, RequestContext requestContext) {
        this.servletContext = servletContext;
        this.requestContext = requestContext;
    }

    /**
     * @return the holder of the page of the navigation key, from the navigation information cache
     */
    public static NavMetaDataHolder forNavigationKey(ServletContext servletContext, IRequestContext requestContext,
            String navigationKey) {
        return NavigationInfoCache.getNavigationMD(navigationKey, servletContext, (RequestContext) requestContext);
    }

    /**
     * @return a holder of a program component given by the generator's list of components
     */
    public static MetaDataHolder forProgramListItem(ServletContext servletContext, RequestContext requestContext,
            String programID, String programName, String templateCode, String location, String locationOwner,
            String templateSourceFile) {
        GenMetaDataHolder holder = new GenMetaDataHolder(servletContext, requestContext);
        holder.setProgramID(programID);
        holder.setProgramName(programName);
        holder.setTemplateCode(templateCode);
        holder.setLocation(location);
        holder.setLocationOwner(locationOwner);
        holder.setTemplateFilename(templateSourceFile == null ? null : templateSourceFile.trim() + ".xsl");
        return holder;
    }

    public abstract String getLocation();

    protected abstract void setLocation(String location);

    public abstract String getLocationOwner();

    public abstract void setLocationOwner(String locationOwner);

    public abstract String getProgramID();

    protected abstract void setProgramID(String programID);

    protected abstract String getProgramName();

    protected abstract void setProgramName(String programName);

    public abstract String getTemplateCode();

    protected abstract void setTemplateCode(String templateCode);

    public abstract String getTemplateFilename();

    protected abstract void setTemplateFilename(String templateFilename);

    protected ServletContext getServletContext() {
        return servletContext;
    }

    protected RequestContext getRequestContext() {
        return requestContext;
    }

    protected Document getNavXML() {
        return navXML;
    }

    protected void setNavXML(Document navXML) {
        this.navXML = navXML;
    }

    /**
     * @return whether the page is a tab menu
     */
    public boolean isTabMenu() {
        return "UIXTB".equals(getTemplateCode());
    }

    // ****** the meta data ******

    /**
     * @return the meta data of the page, read once (retrieveLogicalMetaData, then
     *         afterLogicalMDRetrieval); null when there is none
     */
    public Document getMetaData() {
        Document result = metaData;
        if (result == null) {
            long begin = startTrace("read meta data: " + getProgramName());
            Document logical = retrieveLogicalMetaData();
            result = logical == null ? null : afterLogicalMDRetrieval(logical);
            endTrace(begin, "read meta data: " + getProgramName());
            metaData = result;
        }
        return result;
    }

    /**
     * In development the meta data is read afresh from its file each time, so that edits show at
     * once; a page without a file gets its meta data built from the program component.
     */
    public Document devGetOrCreateMetaData() {
        Document logical = readMDFile();
        if (logical == null) {
            logical = new SessionExecutable<Document>() {
                @Override
                public Document execute() {
                    return devGetPrettyMetaData();
                }
            }.doInReadOnlySession(getRequestContext());
        }
        return logical == null ? null : afterLogicalMDRetrieval(logical);
    }

    /**
     * @return the logical meta data: by default the meta data file of the page, or null
     */
    protected Document retrieveLogicalMetaData() {
        return readMDFile();
    }

    /**
     * Changes the logical meta data into what the template is applied to; by default it is used as
     * it is.
     */
    public Document afterLogicalMDRetrieval(Document doc) {
        return doc;
    }

    /**
     * Builds the meta data from the program component, in the current session.
     */
    public Document devGetPrettyMetaData() {
        ProgramComponent component = new ProgramComponent_Id(getProgramID()).getEntity();
        if (component == null) {
            throw LoggedException.raised(logger, "Program component '" + getProgramID() + "' of page '"
                    + getProgramName() + "' does not exist");
        }
        Document doc = DocumentHelper.createDocument();
        Element root = doc.addElement(MD_ROOT);
        root.addAttribute("id", getProgramID());
        root.addAttribute("name", getProgramName());
        addAttribute(root, "template", getTemplateCode());
        addAttribute(root, "location", getLocation());
        addAttribute(root, "owner", getLocationOwner());
        Map<String, Map<BigInteger, String>> variables = new TreeMap<>();
        for (ProgramVariable each : component.getProgramVariables()) {
            String name = each.getId().getVariableName().trim();
            variables.computeIfAbsent(name, k -> new TreeMap<>()).put(each.getId().getSequence(),
                    each.getDTO().getVariableValue());
        }
        for (Map.Entry<String, Map<BigInteger, String>> each : variables.entrySet()) {
            List<String> values = new ArrayList<>(each.getValue().values());
            Element variable = root.addElement("variable");
            variable.addAttribute("name", each.getKey());
            variable.addAttribute("value", trimmed(values.get(0)));
            variable.addAttribute("altValue", values.size() > 1 ? trimmed(values.get(1)) : "");
        }
        return doc;
    }

    /**
     * Builds the meta data from the program component in the current session and writes it to
     * the meta data file of the page.
     */
    public void devCreateFromServiceInSession() {
        Document doc = devGetPrettyMetaData();
        File file = devGetMDFile();
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            XMLWriter writer = new XMLWriter(out, OutputFormat.createPrettyPrint());
            writer.write(doc);
            writer.flush();
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unable to write meta data file " + file, e);
        }
        metaData = null;
    }

    private Document readMDFile() {
        URL url = getMDURL();
        if (url == null) {
            return null;
        }
        try {
            return new SAXReader().read(url);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unable to read meta data " + url + " of page " + getProgramName(), e);
        }
    }

    // ****** file names ******

    /**
     * @return the path of a file of the page below a folder: the location, then the program name
     *         and the extension, e.g. "ci/acct/acctMain.xml"
     */
    public String getRelativeFilename(String extension) {
        StringBuilder name = new StringBuilder();
        String location = getLocation();
        if (location != null) {
            name.append(stripSlashes(location.trim()));
            if (name.length() > 0) {
                name.append('/');
            }
        }
        return name.append(getProgramName()).append(extension).toString();
    }

    public String getRelativeMDFilename() {
        return getRelativeFilename(".xml");
    }

    /**
     * @return the URL of the meta data file, null when the web application has none
     */
    public URL getMDURL() {
        return getResource(MD_DIRECTORY + getRelativeMDFilename());
    }

    /**
     * @return the URL of the page's user exit, null when there is none
     */
    public URL getUserExitURL() {
        return getResource(XSL_DIRECTORY + userExitName(null));
    }

    /**
     * @return the URLs of the user exits of the customization owners, in their order; empty when
     *         there are none
     */
    public List<URL> getProductUserExitURLs() {
        List<URL> urls = new ArrayList<>();
        for (String owner : InstallationProductRepository.getCustomizationOwners()) {
            URL url = getResource(XSL_DIRECTORY + userExitName(owner));
            if (url != null) {
                urls.add(url);
            }
        }
        return urls;
    }

    protected File devGetMDFile() {
        return realFile(MD_DIRECTORY + getRelativeMDFilename());
    }

    protected File devGetUserExitFile() {
        return realFile(XSL_DIRECTORY + userExitName(null));
    }

    protected File devGetUserExitFile(String owner) {
        return realFile(XSL_DIRECTORY + userExitName(owner));
    }

    private String userExitName(String owner) {
        String name = getRelativeFilename(USER_EXIT_SUFFIX);
        if (owner == null) {
            return name;
        }
        int slash = name.lastIndexOf('/');
        return name.substring(0, slash + 1) + owner.trim().toLowerCase() + '/' + name.substring(slash + 1);
    }

    private File realFile(String path) {
        String realPath = servletContext.getRealPath(path);
        return new File(realPath == null ? path : realPath);
    }

    private URL getResource(String path) {
        try {
            return servletContext.getResource(path);
        } catch (MalformedURLException e) {
            throw LoggedException.wrap(logger, "Malformed web application path " + path, e);
        }
    }

    // ****** the templates ******

    /**
     * @return a transformer of a template of the XSL folder, compiled once
     */
    public Transformer getTransformer(String xslFileName) {
        return XSLTemplateCache.getTransformer(XSL_DIRECTORY + xslFileName, getProgramName(), servletContext);
    }

    /**
     * @return the text of the page's template with the templates and other top level elements of
     *         the user exits added after its own, in the order given
     */
    public String getSpecificXSLText(List<URL> userExitURLs) {
        SAXReader reader = new SAXReader();
        String templateName = XSL_DIRECTORY + getTemplateFilename();
        try {
            Document stylesheet = reader.read(getResource(templateName));
            Element root = stylesheet.getRootElement();
            for (URL each : userExitURLs) {
                Element userExitRoot = reader.read(each).getRootElement();
                for (Node child : userExitRoot.content()) {
                    if (child instanceof Element) {
                        root.add((Node) child.clone());
                    }
                }
            }
            return stylesheet.asXML();
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unable to add the user exits of page " + getProgramName()
                    + " to template " + templateName, e);
        }
    }

    // ****** tracing ******

    protected long startTrace(String message) {
        logger.debug("Start " + message);
        return System.currentTimeMillis();
    }

    protected void endTrace(long begin, String message) {
        logger.debug("End " + message + ", time: " + (System.currentTimeMillis() - begin) + " ms");
    }

    private static void addAttribute(Element element, String name, String value) {
        if (value != null) {
            element.addAttribute(name, value.trim());
        }
    }

    private static String trimmed(String value) {
        return value == null ? "" : value.trim();
    }

    private static String stripSlashes(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }
}
