package com.norritec.base.messaging.api;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;

/**
 * Class containing utilities for transforming the xml using an XSL.
 * Compiled templates are cached; a new Transformer is obtained for every call
 * because Transformers are not thread safe.
 * 
 */
public class XSLTransformer {

	private static final Logger logger = LoggerFactory.getLogger(XSLTransformer.class);

	/**
	 * Transforms the message string using specified XSL.
	 *
	 * @param systemId the XSL to be used.
	 * @param message
	 */
	public static String transformMessage(String systemId, String message)throws TransformerException {
		// A null parameter map means no parameters are set.
		return transformMessage(systemId, message, null);
	}

	/**
	 * Transforms the message string using specified XSL.
	 *
	 * @param systemId the XSL to be used.
	 * @param message
	 * @param parms transformation parameters, may be null.
	 */
	public static String transformMessage(String systemId, String message, Map<String,String> parms)throws TransformerException {
		// A fresh Transformer comes from the cached Templates on each call, so parameters set here
		// never carry over to another call.
		Transformer xmlTransformer = XSLTransformerCache.getTransformer(systemId);

		StreamSource inputSource = new StreamSource();
		inputSource.setReader(new StringReader(message));

		StringWriter myWriter = new StringWriter();
		StreamResult result = new StreamResult( myWriter);
		setTransformParameters(xmlTransformer,parms);
		// Only failures during transform are wrapped and logged here. Failures from
		// getTransformer, such as compiling the stylesheet or a missing XSL, propagate unwrapped.
		try {
			xmlTransformer.transform( inputSource, result);
		}
		catch (TransformerException te) {
			throw LoggedException.wrap(logger, "Unable to transform xsl", te);
		}

		return myWriter.toString();
	}

	/**
	 * Transforms the message node using specified XSL.
	 *
	 * @param systemId the XSL to be used.
	 * @param node
	 */
	public static Document transformNode(String systemId, Node node)throws TransformerException {
		// A null parameter map means no parameters are set.
		return transformNode(systemId, node, null);
	}

	/**
	 * Transforms the message node using specified XSL.
	 *
	 * @param systemId the XSL to be used.
	 * @param node
	 * @param params transformation parameters, may be null.
	 */
	public static Document transformNode(String systemId, Node node, Map<String,String> params)throws TransformerException {
		// Unlike transformMessage, errors from transform here propagate without being wrapped or
		// logged.
		Transformer transformer = XSLTransformerCache.getTransformer(systemId);

		DocumentSource source = new DocumentSource(node);
		DocumentResult result = new DocumentResult();

		setTransformParameters(transformer, params);
		transformer.transform(source, result);

		return result.getDocument();
	}

	/**
	 * Sets each map entry as a transformation parameter. A null map leaves the transformer
	 * untouched.
	 */
	private static void setTransformParameters(Transformer transformer, Map<String, String> paraMap) {
		if(paraMap != null){
			Iterator<Map.Entry<String,String>> parmIter = paraMap.entrySet().iterator();
			while (parmIter.hasNext()){
				Map.Entry<String,String> parmEntry = parmIter.next();
				transformer.setParameter(parmEntry.getKey(),parmEntry.getValue());
			}
		}
	}
}
