/*
 * Checks the web application descriptor and the tag library beside it by reading them as DOM
 * documents and looking up elements by local name in any namespace. The first test collects every
 * listener, filter and servlet class, plus each entry of the Jersey provider class names
 * parameter, and requires each one to load. It then builds the sets of declared servlet and filter
 * names and requires every servlet-mapping and filter-mapping to use only those names. The second
 * test parses tld/web-tier.tld and requires each tag-class to load.
 */
package com.norritec.base.web.utility;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The web application descriptor joins handlers that exist, under names it declares.
 */
class WebXmlTest {

    /**
     * Loads the class through this test's class loader with initialise set to false, so its static
     * initialisers do not run; only ClassNotFoundException gives false, and a linkage error still
     * escapes and fails the test as an error.
     */
    private static boolean sourceExists(String className) {
        try {
            Class.forName(className, false, WebXmlTest.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Gathers the trimmed text of each element with this local name, in document order; the "*"
     * wildcard matches any namespace, but the lookup goes by local name, which needs a
     * namespace-aware parse.
     */
    private static List<String> texts(Document doc, String tag) {
        List<String> result = new ArrayList<String>();
        NodeList nodes = doc.getElementsByTagNameNS("*", tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            result.add(nodes.item(i).getTextContent().trim());
        }
        return result;
    }

    @Test
    void everyClassNamedExistsAndEveryMappingNamesADeclaredHandler() throws Exception {
        Document doc = WebTestSupport.webXml();
        List<String> classes = new ArrayList<String>();
        classes.addAll(texts(doc, "listener-class"));
        classes.addAll(texts(doc, "filter-class"));
        classes.addAll(texts(doc, "servlet-class"));
        NodeList params = doc.getElementsByTagNameNS("*", "init-param");
        for (int i = 0; i < params.getLength(); i++) {
            Element param = (Element) params.item(i);
            // The value is a comma-separated list: "a.B, c.D" splits into "a.B" and " c.D", and
            // the trim turns the second into "c.D" before it is checked.
            if ("jersey.config.server.provider.classnames".equals(WebTestSupport.text(param, "param-name"))) {
                for (String each : WebTestSupport.text(param, "param-value").split(",")) {
                    classes.add(each.trim());
                }
            }
        }
        for (String each : classes) {
            assertTrue(sourceExists(each), "web.xml names a class that does not exist: " + each);
        }

        // Sets of declared names, so a name declared twice counts once and each mapping check
        // below is a contains lookup.
        Set<String> servlets = new HashSet<String>();
        Set<String> filters = new HashSet<String>();
        NodeList servletElements = doc.getElementsByTagNameNS("*", "servlet");
        for (int i = 0; i < servletElements.getLength(); i++) {
            servlets.add(WebTestSupport.text((Element) servletElements.item(i), "servlet-name"));
        }
        NodeList filterElements = doc.getElementsByTagNameNS("*", "filter");
        for (int i = 0; i < filterElements.getLength(); i++) {
            filters.add(WebTestSupport.text((Element) filterElements.item(i), "filter-name"));
        }
        NodeList servletMappings = doc.getElementsByTagNameNS("*", "servlet-mapping");
        for (int i = 0; i < servletMappings.getLength(); i++) {
            String name = WebTestSupport.text((Element) servletMappings.item(i), "servlet-name");
            assertTrue(servlets.contains(name), "servlet-mapping names an undeclared servlet: " + name);
        }
        NodeList filterMappings = doc.getElementsByTagNameNS("*", "filter-mapping");
        for (int i = 0; i < filterMappings.getLength(); i++) {
            Element mapping = (Element) filterMappings.item(i);
            assertTrue(filters.contains(WebTestSupport.text(mapping, "filter-name")));
            // Searches the mapping's descendants for servlet-name, so a filter-mapping bound by
            // url-pattern alone gives an empty list and passes, while each servlet it does name
            // must be declared.
            NodeList mappedServlets = mapping.getElementsByTagNameNS("*", "servlet-name");
            for (int j = 0; j < mappedServlets.getLength(); j++) {
                String name = mappedServlets.item(j).getTextContent().trim();
                assertTrue(servlets.contains(name), "filter-mapping names an undeclared servlet: " + name);
            }
        }
    }

    @Test
    void everyTagOfTheTagLibraryExists() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is what lets texts find tag-class by local name; the library is
        // found relative to the folder that holds WEB_XML.
        factory.setNamespaceAware(true);
        Document tld = factory.newDocumentBuilder().parse(new File(WebTestSupport.WEB_XML.getParentFile(), "tld/web-tier.tld"));
        for (String each : texts(tld, "tag-class")) {
            assertTrue(sourceExists(each), "the tag library names a class that does not exist: " + each);
        }
    }
}
