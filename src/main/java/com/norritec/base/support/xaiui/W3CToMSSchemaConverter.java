/*
 * Converts a dom4j schema document by running it through an XSL stylesheet loaded from the
 * classpath, unless the root element's namespace URI already contains "microsoft". In that case
 * the same document object is returned and nothing else happens. Otherwise the stylesheet stream
 * is compiled into Templates and then closed. A new Transformer then writes the result into a
 * DocumentResult. Nothing is cached between calls, so each converting call reloads and recompiles
 * the stylesheet.
 */
package com.norritec.base.support.xaiui;

import com.norritec.base.common.ClassUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamSource;

import org.dom4j.Document;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;

/**
 * Class to convert a non-Microsoft XML Schema into a Microsoft XML Schema. 
 */ 
public final class W3CToMSSchemaConverter 
{
    /**
     * Used for the debug trace before a transform and for logging a failed stream close.
     */
    private static final Logger logger = LoggerFactory
            .getLogger(W3CToMSSchemaConverter.class);

    /**
     * No instances are created; the class is used only through its static method.
     */
    private W3CToMSSchemaConverter()
    {
    }

    /**
     * Method to convert a W3C XSD into MS XSD.
     * @param dom4jDoc The Source Document that needs to be converted.
     * @return The converted XSD
     * @throws TransformerConfigurationException
     * @throws TransformerFactoryConfigurationError
     * @throws TransformerException
     */
    public static Document unsafeConditionallyConvertToMSSchema(Document dom4jDoc)
    	throws TransformerFactoryConfigurationError,
               TransformerConfigurationException,
               TransformerException
    {
    	String schemaNamespace = dom4jDoc.getRootElement().getNamespaceURI();
    	// The match is case-sensitive and can fall anywhere in the URI. A root with no namespace
    	// usually yields an empty URI, which does not match and so gets transformed.
    	if (schemaNamespace.indexOf("microsoft") > -1)
    	{   
    		return dom4jDoc;
    	}

        logger.debug("Transforming a non-MS schema");
        // The path is looked up from the class loader root, so it must not start with a slash.
        InputStream transformStream = ClassUtils.getClassLoader().getResourceAsStream(
                "com/norritec/base/support/xaiui/xaiUI-W3C2MS.xsl");
        Templates stylesheet;
        try
        {
        	Source source = new StreamSource(transformStream);
        	TransformerFactory tfactory = TransformerFactory.newInstance();
        	// The stylesheet is compiled inside the try so that the finally block closes the
        	// stream even when compilation throws.
        	stylesheet = tfactory.newTemplates(source);
        }
        finally
        {
            if (transformStream != null)
            {
                try
                {
                    transformStream.close();
                }
                catch (IOException e)
                {
                    // A close failure is only logged, so the already compiled stylesheet is still
                    // used.
                    logger.error("Unexpected IOException while closing transform stream", e);
                }
            }
        }
        // A new Transformer is made per call from the compiled Templates.
        Transformer w3cTransformer = stylesheet.newTransformer();
        DocumentSource dom4jSource = new DocumentSource(dom4jDoc);
        DocumentResult dom4jResult = new DocumentResult();
        w3cTransformer.transform(dom4jSource, dom4jResult);

        return dom4jResult.getDocument();
    }
}
