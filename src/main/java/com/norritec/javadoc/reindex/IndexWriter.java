/*
 * Writes index.html through index.xsl from a document holding only an empty index root, so the
 * page content comes entirely from the stylesheet and the header, bottom, title and date
 * parameters set by getTransformer.
 */
package com.norritec.javadoc.reindex;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class IndexWriter extends JavadocTransformer
{
    private static final String XSL_FILE = "index.xsl";
    private static final String FILE_NAME = "index.html";

    public IndexWriter(Configuration configuration) throws IOException
    {
        super(configuration, FILE_NAME);
    }

    public static void startGeneration(Configuration configuration)
        throws Exception
    {
        IndexWriter me = new IndexWriter(configuration);
        me.generateContents();
        me.close();
    }

    /**
     * A new document is built on each call; nothing is cached, unlike the list writers.
     */
    public Document getDocumentToTransform() throws ParserConfigurationException
    {
        Document doc = createNewDocument();
        doc.appendChild(doc.createElement("index"));
        return doc;
    }

    String getXslName()
    {
        return XSL_FILE;
    }
}
