package com.norritec.base.web.userMap;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.base.web.schemaView.SchemaTransformHelper;
import com.norritec.base.web.schemaView.SchemaTransformUsingFile;
import com.norritec.base.web.schemaView.SchemaTransformUsingManagedContentHelper;
import com.norritec.base.web.schemaView.SchemaViewHelper;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.servlet.ServletContext;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * DynamicMapCache - Caches the dynamic maps that need not be stored in the database. This class is based off the
 * UserMapCache class.
 * 
 */
public class DynamicMapCache implements ApplicationCache {

    private static final Logger logger = LoggerFactory.getLogger(DynamicMapCache.class);

    private static final String BO_SCHEMA_TYPE = "F1BO";

    /**
     * One eagerly created instance per class loader. Its constructor registers it, so a flush of
     * the application caches also clears these maps.
     */
    private static final DynamicMapCache INSTANCE = new DynamicMapCache();

    /**
     * A HashMap, so it is not thread safe. Every read and write goes through the synchronized
     * privateGetMap or flush, which lock this instance.
     */
    private final Map<String, CachedUIMapEntry<String>> uiMapsByLanguage = new HashMap<String, CachedUIMapEntry<String>>();

    private DynamicMapCache() {
        WebApplicationContext.getContext().registerCache(this);
    }

    /**
     * Get the map. This can cause a database call.<br>
     * 
     */
    protected static String getMap(Map<String, String> requestParameters, ServletContext servletContext,
            IRequestContext requestContext) {
        return INSTANCE.privateGetMap(requestParameters, servletContext, requestContext);
    }

    /**
     * Private access to the parameters as described in {@link #getMap(Map,ServletContext,IRequestContext)}
     * 
     * @param requestParameters
     * @param servletContext
     * @param requestContext
     * @return
     */
    private synchronized String privateGetMap(Map<String, String> requestParameters, ServletContext servletContext,
            IRequestContext requestContext) {

        // Falls back to "ENG" when the request has a null or empty language code, so there is
        // always a language suffix on the key.
        String languageCode = "ENG";
        if (requestContext.getLanguageCode() != null && !requestContext.getLanguageCode().isEmpty()) {
            languageCode = requestContext.getLanguageCode();
        }

        String schemaName = requestParameters.get("schemaName");
        String schemaType = requestParameters.get("schemaType");
        String outType = requestParameters.get("generateMapFor");
        String boInContext = requestParameters.get("boInContext");
        // A blank generateMapFor is keyed as "display".
        outType = StringUtilities.isBlankOrNull(outType) ? "display" : outType;

        // Example: schemaName "S", schemaType "F1BO" and outType "display" give "S_F1BO_display".
        // With boInContext "B" the key becomes "S_F1BO_display_B". A null schemaName becomes the
        // text "null". mapXml, boToReplace and isInputMapPreviewForBO are not part of the key.
        // Later requests that differ only in those get the map first stored under the key.
        String key = schemaName + "_" + schemaType + "_" + outType;
        if (!StringUtilities.isBlankOrNull(boInContext)) {
            key += "_" + boInContext;
        }
        // The language code is appended with no separator, e.g. "S_F1BO_displayENG".
        CachedUIMapEntry<String> cachedUIMapEntry = uiMapsByLanguage.get(key + languageCode);
        // if exists and is not stale, return
        if (cachedUIMapEntry != null && !cachedUIMapEntry.isEntryStale()) {
            return cachedUIMapEntry.getCachedValue();
        }
        // generate html and store it
        String html = generateMapDynamically(requestParameters, servletContext, requestContext);
        CachedUIMapEntry<String> entry = new CachedUIMapEntry<String>(html);
        // Replaces a stale entry. If generation threw, nothing is stored and the old entry stays.
        uiMapsByLanguage.put(key + languageCode, entry);
        // return
        return html;
    }

    /**
     * Dynamically generates the maps for Input and Display for the specified schema.
     * 
     * @param requestParameters
     * @param servletContext
     * @param requestContext
     * @return
     */
    private String generateMapDynamically(Map<String, String> requestParameters, ServletContext servletContext,
            IRequestContext requestContext) {
        String schemaName = requestParameters.get("schemaName");
        String schemaType = requestParameters.get("schemaType");
        String boInContext = requestParameters.get("boInContext");
        String boToReplace = requestParameters.get("boToReplace");

        IPageHeader header = CreationHelper.getInstance().newPageHeader();
        header.put("SCHEMA_NAME", schemaName);
        header.put("SCHEMA_TYPE_FLG", schemaType);
        // boInContext and boToReplace go to the service only for F1SC schemas.
        if ("F1SC".equals(schemaType) && !StringUtilities.isBlankOrNull(boInContext)) {
            header.put("boInContext", boInContext);
            header.put("boToReplace", boToReplace);
        }
        // if true, it will generate a map with BO group tags
        // generateMapFor value inputMap or boMap indicates that the call is for input map preview call from designer.
        // {For displayMap preview pass nothing}

        String outType = requestParameters.get("generateMapFor");
        // Only the exact value "true" enables this. Any other value, or a missing one, counts as
        // false.
        boolean isInputMapPreviewForBO = "true".equals(requestParameters.get("isInputMapPreviewForBO"));
        boolean generateMapWithBoGroup = false;
        // Following scenarios call RSNS for fetching schema document
        // 1.Runtime map from BO details/BO last updated/ map loaded from Add child
        // 2.Dynamic map preview
        // 3.input map preview call from designer
        // An input map preview for a BO always generates the map with BO group.
        // Otherwise, without a BO in context, the map is generated with BO group when the mapXml parameter has a
        // boGroup element, or when an input map is requested for a BO schema.
        if (isInputMapPreviewForBO) {
            generateMapWithBoGroup = true;
        } else if (StringUtilities.isBlankOrNull(boInContext)) {
            // hasBOGroup is evaluated first, so mapXml is parsed even when the input-map/BO test
            // alone would decide. Malformed mapXml throws here. When boInContext is set and this
            // is not a BO preview, the flag stays false.
            generateMapWithBoGroup = hasBOGroup(retrieveData(requestParameters))
                    || ("inputMap".equals(outType) && BO_SCHEMA_TYPE.equals(schemaType));
        }

        header.put("schemaWithBOGroup", generateMapWithBoGroup);

        // F1RSNS is expected to return the schema in F1_SCHEMA_DOC. The BO group flag in the
        // header shapes that document.
        IPageBody body = ServiceDispatcherFactory.getServiceDispatcher().readSystem("F1RSNS", header, requestContext);
        Document schemaDoc;
        try {
            // A parse failure is logged and rethrown, so no entry is cached for this key.
            schemaDoc = Dom4JHelper.parseText(body.getString("F1_SCHEMA_DOC"));
        } catch (DocumentException e) {
            String message = "Unable to parse schema document into XML";
            logger.error(message, e);
            throw LoggedException.wrap(message, e);
        }

        ConcurrentMap<String, Object> transformationParameters = new ConcurrentHashMap<String, Object>();

        String xslString;
        // Anything other than "display" selects the input stylesheet, including "inputMap" and a
        // missing parameter.
        boolean isForDisplay = "display".equals(outType);
        // Schemas with the UI hint namespace use the managed content override stylesheet (F1DO or
        // F1EO). All others use the XSL file in WEB-INF.
        if (SchemaViewHelper.hasUIHintNamespace(schemaDoc)) {
            String managedContentName = isForDisplay ? SchemaTransformHelper
                    .getManagedContentOverrideStylesheet("F1DO") : SchemaTransformHelper
                    .getManagedContentOverrideStylesheet("F1EO");
            xslString = SchemaTransformUsingManagedContentHelper.transform(schemaDoc, managedContentName,
                    requestContext, transformationParameters);
        } else {
            String xsl = isForDisplay ? "/WEB-INF/xsl/uiMapForDisplay.xsl" : "/WEB-INF/xsl/uiMapForInput.xsl";

            xslString = SchemaTransformUsingFile.transform(schemaDoc, xsl, servletContext, requestContext,
                    transformationParameters);
        }

        String xslProcessString = addJavascriptMetadata(requestContext, schemaName, schemaType, xslString,
                generateMapWithBoGroup, boInContext, boToReplace);

        // Convert XHTML to HTML
        try {
            // The parse only checks that the output is well formed; the result is discarded. If it
            // is not well formed, the raw transform output is returned unconverted, and that is
            // what gets cached.
            Dom4JHelper.parseText(xslProcessString); // check doc was generated
            xslProcessString = SchemaViewHelper.xHtmlToHtml(xslProcessString, schemaType, requestContext);
        } catch (DocumentException e) { // something went wrong so just pass back the raw xslt result
            // ignoring
        }

        return xslProcessString;
    }

    /**
     * if the mapXml parameter should be valid xml
     * 
     * @param requestParameters
     * @return
     */
    private Document retrieveData(Map<String, String> requestParameters) {
        String mapXML = requestParameters.get("mapXml");
        if (StringUtilities.isBlankOrNull(mapXML)) {
            return null;
        }
        // Malformed mapXml throws a LoggedException rather than returning null. Only a blank value
        // returns null.
        return createDocument(mapXML);
    }

    protected Document createDocument(String xmlString) {
        try {
            return Dom4JHelper.parseText(xmlString);
        } catch (DocumentException e) {
            // The message carries the whole XML text.
            throw LoggedException.wrap(logger, "Failed to parse xml String: '" + xmlString + "'", e);
        }
    }

    private boolean hasBOGroup(Document xmlDoc) {
        if (xmlDoc == null) {
            return false;
        }
        Element rootElem = xmlDoc.getRootElement();

        // Only a boGroup element that is a direct child of the root counts. A null document or an
        // empty root gives false.
        if (rootElem != null && rootElem.elements().size() > 0 && rootElem.element("boGroup") != null) {
            return true;
        }
        return false;
    }

    private String addJavascriptMetadata(IRequestContext requestContext, String schemaName, String schemaType,
            String xslString, boolean generateMapWithBoGroup, String boInContext, String boToReplace) {
        return UserMapHTMLProcessor.addStaticJavascriptForDynamicMap(schemaName, schemaType, xslString, requestContext,
                generateMapWithBoGroup, boInContext, boToReplace);
    }

    /**
     * Clears every key in every language at once.
     */
    public synchronized void flush() {
        uiMapsByLanguage.clear();
    }

    public String getName() {
        return DynamicMapCache.class.getSimpleName();
    }
}
