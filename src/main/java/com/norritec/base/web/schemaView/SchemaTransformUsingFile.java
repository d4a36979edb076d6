/*
 * Transforms a schema document with an XSL stylesheet file for a servlet response. outputSchema
 * creates an instance, substitutes a default stylesheet path when none is given and calls the
 * inherited outputResult. The performTransformation override returns the transformed text as UTF-8
 * bytes. Before transforming, displayRootNode and the request's language code are added to the
 * parameter map when absent. Every map entry is then passed to a Transformer from
 * XSLTemplateCache, and the output is returned as a string.
 */
package com.norritec.base.web.schemaView;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.dynamicui.XSLTemplateCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;

import org.dom4j.Document;
import org.dom4j.io.DocumentSource;

/**
 * Outputs a schema transformed with an XSL stylesheet file.
 */
public class SchemaTransformUsingFile extends SchemaViewHelper {

	private static final Logger logger = LoggerFactory.getLogger(SchemaViewHelper.class);
	
	/**
	 * Private, so instances are created only by outputSchema.
	 */
	private SchemaTransformUsingFile(
		ServletContext theServletContext,
		HttpServletRequest theRequest,
		HttpServletResponse theResponse,
		boolean displayRootNode) {
		
		super(theServletContext,theRequest,theResponse,displayRootNode);
	}

	/**
	 * Output schema using a file
	 */
	public static void outputSchema(ServletContext theServletContext, HttpServletRequest theRequest, HttpServletResponse theResponse, Document schemaDoc, boolean displayRootNode, String xslUrl) throws IOException {
		
		SchemaTransformUsingFile me = new SchemaTransformUsingFile(theServletContext,theRequest,theResponse,displayRootNode);
		
		// A null, empty or blank URL falls back to the generic schema view stylesheet.
		if(StringUtilities.isBlankOrNull(xslUrl))
			xslUrl = "/WEB-INF/uiXSL/schemaView.xsl";
		
		me.outputResult(schemaDoc, xslUrl);
	}
	
	
	public static String transform(Document schemaDoc, String xslFileURL, ServletContext servletContext, IRequestContext requestContext, ConcurrentMap<String, Object> transformationParameters) {
		
		DocumentSource source =  new DocumentSource(schemaDoc);
		Writer writer = new StringWriter();
		Result result = new StreamResult(writer);
		
		try {
			Transformer transformer = XSLTemplateCache.getTransformer(xslFileURL, SchemaViewHelper.class.getName(), servletContext, false);
			// putIfAbsent keeps a language value the caller already supplied; the map is changed
			// in place, so the caller sees the added entry.
			transformationParameters.putIfAbsent("language", requestContext.getLanguageCode());
			setTransformationParameters(transformer, transformationParameters);
			transformer.transform(source, result);	
		} catch (TransformerException e) {
			// Transformation failures are wrapped by LoggedException with this class's logger and
			// message, and then thrown.
			throw LoggedException.wrap(logger, "Error transforming schema", e);
	    } 

		return writer.toString();
	}
	
	@Override
	protected byte[] performTransformation(Document schemaDoc, String xslUrl, IRequestContext requestContext, ConcurrentMap<String, Object> transformationParameters) {
		return transformUsingXSLFile(schemaDoc, xslUrl, requestContext, transformationParameters).getBytes(StandardCharsets.UTF_8);
	}
	
	private static void setTransformationParameters(Transformer transformer, ConcurrentMap<String, Object> transformationParameters) {
		
		// If either argument is null, the transformer is left without parameters from the map.
		if(null == transformer || null == transformationParameters  )
			return;
		
		for(String transformationParameterName : transformationParameters.keySet()){
			// Each map entry becomes an XSL parameter of the same name, such as language and
			// displayRootNode.
			transformer.setParameter(transformationParameterName, transformationParameters.get(transformationParameterName));
		}
	}

	private String transformUsingXSLFile(Document schemaDoc, String xslFileURL, IRequestContext requestContext, ConcurrentMap<String, Object> transformationParameters) {
		// The inherited displayRootNode field is added only when the map has no entry of that
		// name, so a caller-supplied value wins.
		transformationParameters.putIfAbsent("displayRootNode", displayRootNode);
		return transform(schemaDoc, xslFileURL, servletContext, requestContext, transformationParameters);
	}
}
