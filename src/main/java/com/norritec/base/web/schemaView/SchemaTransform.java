/*
 * Reads a schema through the F1RSNS service and writes it transformed by an XSL stylesheet chosen
 * from the name, type and resultType parameters. F1MP schemas whose UI map type is F1FL or F1FR
 * use the stylesheet files. So do schemas without a UI hint namespace whose map type is neither
 * F1XL nor F1XR. The rest use a managed content stylesheet found through feature configuration.
 */
package com.norritec.base.web.schemaView;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.web.userMap.UIMapRetrieverHelper;
import com.norritec.base.web.userMap.UiMapDescriptor;
import com.norritec.shared.logging.AggregatingLogger;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;

/**
 * A servlet which transforms the output of the ReadSchema service using an XSL stylesheet
 * (from a file or from managed content) and returns the result.
 */
public class SchemaTransform extends AbstractSchemaViewServlet {

	private static final String SCHEMA_SERVICE_NAME = "F1RSNS";

	/**
	 * Reads the requested schema and writes it out transformed for display or for input.
	 */
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException,
	IOException {

		disableBrowserCache(resp);

		String schemaName = req.getParameter("name");
		String schemaType = req.getParameter("type");
	    String action = SchemaTransform.class.getName() + " " + schemaName + " " + schemaType;
	    long startTime = AggregatingLogger.logCallStart(req, action);
		String resultType = req.getParameter("resultType");
		// Example: resultType "output" gives true; "input", null or any other value gives false
		// and selects the input stylesheet.
		boolean isForDisplay = "output".equals(resultType);
		
		IPageHeader header = CreationHelper.getInstance().newPageHeader();
		header.put("SCHEMA_NAME", schemaName);
		header.put("SCHEMA_TYPE_FLG", schemaType);

		Throwable appException = null;
		try{
			Document schemaDoc = retrieveSchema(SCHEMA_SERVICE_NAME,header,getRequestContext(req));

			// The map type is looked up on every request, even when the schema type is not F1MP.
			String uiMapType = getMapType(schemaName);

			// Checked before the UI hint test, so F1FL and F1FR maps use the file stylesheets even
			// when the schema carries UI hints.
			if(this.isHTMLTypeMapOrFragment(schemaName, schemaType)){
				String xslUrl;
		        if(isForDisplay) {
		            xslUrl = SchemaTransformHelper.DISPLAY_XSL_URL;
		        }
		        else { 
		        	xslUrl = SchemaTransformHelper.INPUT_XSL_URL;
		        }

				SchemaTransformUsingFile.outputSchema(getServletContext(),req,resp,schemaDoc,false,xslUrl);
				AggregatingLogger.logCallCompletion(resp, action, startTime);
				return;
			}
			
			if(SchemaViewHelper.hasUIHintNamespace(schemaDoc) || "F1XL".equals(uiMapType) || "F1XR".equals(uiMapType) )
			{
				// The managed content name comes from feature option F1DO for display and F1EO for
				// input.
				SchemaTransformUsingManagedContentHelper.outputSchema(getServletContext(),req,resp,schemaDoc,false, 
	                    isForDisplay ? SchemaTransformHelper.getManagedContentOverrideStylesheet(SchemaTransformHelper.DISPLAY_XSL_OVERRIDE_LOOKUP_FIELD) : 
	                    		SchemaTransformHelper.getManagedContentOverrideStylesheet(SchemaTransformHelper.EDIT_XSL_OVERRIDE_LOOKUP_FIELD));
			} else {
				String xslUrl;
		        if(isForDisplay) {
		            xslUrl = SchemaTransformHelper.DISPLAY_XSL_URL;
		        }
		        else { 
		        	xslUrl = SchemaTransformHelper.INPUT_XSL_URL;
		        }
				SchemaTransformUsingFile.outputSchema(getServletContext(),req,resp,schemaDoc,false,xslUrl);

			}
				
		} catch (Exception e){
			
			// Recorded for the completion log, then rethrown unchanged to the servlet container.
			appException = e;
			throw e;
		} finally {
			AggregatingLogger.logCallCompletion(resp, action, startTime, appException);
		}
	}

	/**
	 * True only when schemaType is F1MP and the UI map found under schemaName has type F1FL or
	 * F1FR.
	 */
	private boolean isHTMLTypeMapOrFragment(String schemaName, String schemaType) {

		if(!schemaType.equals("F1MP"))
			return false;

		String uiMapType = getMapType(schemaName);
		return "F1FL".equals(uiMapType) || "F1FR".equals(uiMapType);
	}
	
	private String getMapType(String schemaName) {
		UiMapDescriptor uiMapDescriptor = UIMapRetrieverHelper.fetchUIMap(schemaName);		
		return uiMapDescriptor.getUiMapType();
	}
}
