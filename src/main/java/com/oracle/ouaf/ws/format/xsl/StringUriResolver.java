package com.oracle.ouaf.ws.format.xsl;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * This resolver serves the stylesheets that the runtime holds in memory as strings, so that they
 * need no file and no managed content definition: "stripNamespaces.xsl", which moves every
 * element into no namespace under its local name (namespaced attributes, such as xsi:nil, keep
 * their namespace).
 */
public class StringUriResolver implements URIResolver {

	private static final Map<String, String> STYLESHEETS = new HashMap<String, String>();

	static {
		STYLESHEETS.put("stripNamespaces.xsl",
				"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
				+ "<xsl:template match=\"*\">"
				+ "<xsl:element name=\"{local-name()}\"><xsl:apply-templates select=\"@*|node()\"/></xsl:element>"
				+ "</xsl:template>"
				+ "<xsl:template match=\"@*|text()|comment()|processing-instruction()\"><xsl:copy/></xsl:template>"
				+ "</xsl:stylesheet>");
	}

	/**
	 * The base is ignored: the stylesheets are known by name only. An unknown name raises
	 * TransformerException.
	 */
	@Override
	public Source resolve(String href, String base) throws TransformerException {
		String stylesheet = STYLESHEETS.get(href);
		if (stylesheet == null) {
			throw new TransformerException("No in-memory stylesheet named " + href);
		}
		return new StreamSource(new StringReader(stylesheet), href);
	}
}
