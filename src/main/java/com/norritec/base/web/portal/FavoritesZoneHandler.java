/*
 * Renders the favorites zone by parsing the favorites XML sent in the request's "favorites"
 * parameter and adding to each navigation link its name as navOption plus a description in the
 * zone language. The enriched document is then run through the cached XSL named by xslURL,
 * together with the zone's core parameters, straight into the caller's stream. xslURL stays null
 * until setParameter receives "XSLURL", so that call has to come before handleRequest.
 */
package com.norritec.base.web.portal;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.DocumentSource;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * This class implements the transform for the favorites user zone
 */
public class FavoritesZoneHandler implements IPortalZoneHandler {
    private static Logger logger = LoggerFactory.getLogger(FavoritesZoneHandler.class);

    /**
     * This is the url of the xsl used to transform
     */
    private String xslURL;

    /**
     * Handle the request
     */
    public void handleRequest(IUserZone zone, OutputStream outStream) throws ServletException, IOException {
        String favoritesXML = zone.getRequest().getParameter( "favorites");
        Document favorites;

        try {
            favorites = parseFavorites(favoritesXML);
        } catch (DocumentException e) {
            // A parse failure is logged and rethrown before anything is written to outStream.
            throw LoggedException.wrap(logger, "Can't parse favorites", e);
        }

        // The path is relative to the document, so only navLink children of a root element named
        // favorites are enriched. For example, <favorites><navLink name="X"/></favorites> gains
        // navOption="X" and the description stored for X.
        Iterator iter = favorites.selectNodes("favorites/navLink").iterator();
        while (iter.hasNext()) {
            Element favorite = (Element) iter.next();
            String navOption = favorite.attributeValue("name");
            String description =
                PortalInfoRepository.getNavigationLinkDescription(navOption, zone.getLanguage());
            favorite.addAttribute("navOption", navOption);
            favorite.addAttribute("description", description);
        }

        // Get transformer from cache
        Transformer transformer = PortalXSLTemplateCache.getTransformer(xslURL, zone.getServletContext());
        DocumentSource source = new DocumentSource(favorites);
        StreamResult result = new StreamResult(outStream);

        // Now assign the core parameters
        transformer.setParameter( "request", zone.getRequest());
        transformer.setParameter( "sequenceId", zone.getSequenceId());
        transformer.setParameter( "description", zone.getDescription());
        transformer.setParameter("language", zone.getLanguage());
        // languageDir gets the text "ltr" or "rtl", while isLTR passes the boolean itself.
        transformer.setParameter("languageDir", zone.isLanguageLTR()?"ltr":"rtl");
        transformer.setParameter("isLTR", zone.isLanguageLTR());
        transformer.setParameter("locale", zone.getLocale());

        // Perform the transformation
        try {
            // The result goes straight to the caller's stream and is not buffered here.
            transformer.transform(source, result);
        } catch (TransformerException e) {
            logger.error("Unable to transform document", e);
            throw new ServletException(e);
        }
    }

    /**
     * Parse the favorites text without loading external entities or DTDs
     */
    private static Document parseFavorites(String text) throws DocumentException {
        SAXReader reader = new SAXReader();
        try {
            // External entities and DTDs are switched off before reading, so the request text
            // cannot make the parser fetch outside resources.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            // A parser that rejects one of these features fails the same way as unparsable text.
            throw new DocumentException(e);
        }
        return reader.read(new StringReader(text));
    }

    /**
     * Only "XSLURL" is recognised and any other name is ignored. A repeated call replaces the
     * earlier URL.
     */
    public void setParameter(String parameterName, String value) {
        if ("XSLURL".equals(parameterName)) {
            xslURL = value;
            return;
        }
    }
}
