/*
 * Loads XSD files from a configured directory, turns each into a W3CSchema and caches it by the
 * name it was requested under. A static initializer creates the one shared instance and hands it
 * to the context's cache registry before getW3CSchema can use it, and flush() empties the cache. A
 * load resolves the name against the directory from setXsdDir, parses it with Converter and
 * requires an xsd:schema root. It then indexes the top-level xsd:element declarations by name and
 * builds a W3CSchemaNode tree from the element Helper picks as the start.
 */
package com.oracle.ouaf.ws.page.schema;

import com.oracle.ouaf.ws.context.WSContextHolder;
import com.oracle.ouaf.ws.page.XaiException;
import com.oracle.ouaf.ws.page.XaiMessage;
import com.oracle.ouaf.ws.utils.xml.Converter;
import com.oracle.ouaf.ws.utils.xml.Helper;
import com.norritec.base.api.ApplicationCache;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The Registry of parsed W3C Schema.
 * 
 */
public final class W3CSchemaRepository implements ApplicationCache{

    /**
     * Assigned only after registration succeeds, so if registerCache throws, the class fails to
     * initialize and no instance is ever published.
     */
    private static final W3CSchemaRepository INSTANCE;
    /**
     * Shared by every caller; holds the directory URI with a trailing slash so that resolve()
     * appends file names beneath it.
     */
    private static URI xsdDir;

    static {
        // Registered as an ApplicationCache under the name from getName(), which is how the
        // registry can reach flush().
        W3CSchemaRepository me = new W3CSchemaRepository();
        WSContextHolder.getContext().registerCache(me);
        INSTANCE = me;
    }

    public W3CSchemaRepository(){
    }
    
    /**
     * Keyed by the schema name exactly as passed in, not by the resolved file path.
     */
    private final ConcurrentHashMap<String, W3CSchema> cache = new ConcurrentHashMap<String, W3CSchema>();

    public static W3CSchema getW3CSchema(String schemaName) throws Exception{
        return INSTANCE.privateGetW3CSchema(schemaName);
    }

    public static synchronized void setXsdDir(String xsdDir) {
        // The slash matters for URI.resolve: "file:/x/xsd" resolved with "a.xsd" gives
        // "file:/x/a.xsd", while "file:/x/xsd/" gives "file:/x/xsd/a.xsd".
        W3CSchemaRepository.xsdDir = URI.create(xsdDir + "/");
    }

    private static String getFullXsdFileName (String xsdFileName) throws XaiException {
        URI file = null;
        boolean exists;
        if (xsdDir != null) {
            // An absolute URI passed as xsdFileName is returned by resolve unchanged, so it
            // bypasses the directory.
            file = xsdDir.resolve(xsdFileName);
            // The existence check uses the decoded path of the URI, so escapes such as %20 become
            // real spaces before the file lookup.
            exists = new File(file.getPath()).exists(); 
            if (!exists) {
                throw new XaiException(new XaiMessage(1021));
            }
            return file.toString();
        }

        // Reached only when setXsdDir was never called; the null is passed on to the parser as the
        // schema URI.
        return null;        
    }

    /**
     * Returns a w3cSchema given its name.
     * 
     * @param schemaName Name of the Schema. 
     * @return The w3cSchema.
     * 
     * @throws XaiException
     */
    private W3CSchema privateGetW3CSchema(String schemaName) throws Exception {
        // This lookup and the later put are not locked together, so concurrent first requests for
        // one name may each parse the schema; the later put replaces the earlier entry.
        W3CSchema cached = cache.get(schemaName);
        if (cached != null) {
            return cached;
        }

        String schemaUri = getFullXsdFileName(schemaName);

        Document schemaDocument = Converter.getW3CfromUri(schemaUri); 
        
        Element schemaRoot = schemaDocument.getDocumentElement();
        // Merges adjacent text nodes, so the child walk in createW3CSchema sees one node per text
        // run.
        schemaRoot.normalize();
        String rootElementName = schemaRoot.getNodeName();
        
        // The prefix is compared literally, so a schema whose root is written with any other
        // prefix, such as xs:schema, is rejected with message 1021.
        if (!rootElementName.equals("xsd:schema")) {
            throw new XaiException(new XaiMessage(1021));
        }

        W3CSchema w3cSchema = createW3CSchema(schemaRoot);
        cache.put(schemaName, w3cSchema);

        return w3cSchema;
    }
    
    /**
     * Creates the in memory W3CSchema representation.
     * 
     * @param rootElement Root element of the schema.
     * @return The w3cSchema.
     * @throws XaiException
     */
    private W3CSchema createW3CSchema(Element rootElement) throws XaiException {

        // Maps each top-level xsd:element's name attribute to its node; a repeated name keeps the
        // last declaration.
        Map<String, Node> schemaMap = new HashMap<String, Node>();

        // Collect the top-level element declarations by name
        Node currentNode = rootElement.getFirstChild();

        while (currentNode!= null) {
            if (currentNode.getNodeType() == Node.ELEMENT_NODE){
                // Read for every element child, but stored only when the child is an xsd:element.
                String keyNode = ((Element) currentNode).getAttribute("name");
                if (currentNode.getNodeName().equals("xsd:element")) {                    
                    schemaMap.put(keyNode, currentNode);
                }
            }
            currentNode = currentNode.getNextSibling();
        }

        // find a element to start parsing
        Element schemaRootElement = Helper.getChildElement(rootElement, "xsd:element");

        // No root element!
        if (schemaRootElement == null) {
            // A schema with no element declaration cannot produce a root node, so it fails with
            // the same message 1021 used for a missing file or wrong root.
            throw new XaiException(new XaiMessage(1021));
        }

        W3CSchemaNode w3cSchemaRootNode;
        try {
            // The node gets the full name map, so references inside the tree can be looked up by
            // name.
            w3cSchemaRootNode = new W3CSchemaNode(schemaMap, schemaRootElement, null, ""); 
        } catch (XaiException e) {
            // XaiException passes through unchanged, so its message number survives; any other
            // Throwable, including Errors, is wrapped in a new XaiMessage.
            throw e;
        } catch ( Throwable e) {
            throw new XaiException(new XaiMessage(e));
        }

        // Get Schema properties
        Map<String, String> propertiesMap = new HashMap<String, String>();      
        String value = rootElement.getAttribute("targetNamespace");
        // DOM getAttribute yields an empty string when the attribute is absent, so an absent
        // targetNamespace leaves the map without that key.
        if (value.length() > 0) {
            propertiesMap.put("targetNamespace" ,value);
        }
        
        return new W3CSchema(w3cSchemaRootNode, propertiesMap);
    }

    @Override
    public String getName() {
        // Name under which this cache is known to the registry.
        return "W3CSchemaRepository";
    }

    @Override
    public void flush() {
        // Locks the instance, but lookups never take this lock, so a load already in progress can
        // still put its schema after the clear.
        synchronized (this) {
            cache.clear();
        }
    }
}
