/*
 * URIResolver for stylesheets: it first looks for the requested name as a classpath resource under
 * this package's xsl/ folder, and falls back to the wrapped resolver only when no such resource
 * exists. The static getXslFile uses the same lookup, so it can load a top-level stylesheet
 * directly.
 */
package com.norritec.javadoc.reindex;

import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

public class TransformUriResolver implements URIResolver {
    private static final Class MY_CLASS = TransformUriResolver.class;
    private static final ClassLoader MY_LOADER = MY_CLASS.getClassLoader();
    /**
     * For example, this gives "com/norritec/javadoc/reindex/xsl/" for this package.
     */
    private static final String XSL_PATH = MY_CLASS.getPackage().getName().replace('.', '/') + "/xsl/";
    /**
     * Set only by the public constructor; resolve uses it only when a classpath lookup fails.
     */
    private URIResolver defaultResolver;

    private TransformUriResolver() {
        super();
    }

    public TransformUriResolver(URIResolver defaultResolver) {
        this.defaultResolver = defaultResolver;
    }

    /**
     * href is appended to the xsl/ path exactly as given, and base matters only to the fallback;
     * for example, "common.xsl" is looked up as com/norritec/javadoc/reindex/xsl/common.xsl.
     */
    public Source resolve(String href, String base) throws TransformerException {
        Source source = getXslFile(href);
        if (source == null) {
            return defaultResolver.resolve(href, base);
        }
        return source;
    }

    /**
     * Returns null rather than throwing when the resource is absent, and resolve uses that null to
     * choose the fallback.
     */
    public static Source getXslFile(String xslName) {
        InputStream in = MY_LOADER.getResourceAsStream(XSL_PATH + xslName);
        if (in == null) {
            return null;
        }
        return new StreamSource(in);
    }
}
