/*
 * Serves a data export request: the header names an exporter class, carries an XML-encoded
 * parameter map and filter criteria, and the reply holds the exporter's output and its MIME type.
 * read decodes the map, loads and instantiates the exporter by class name, then asks it for
 * output. The exporter and parameters live in instance fields set on each read, so the exporter
 * must be created before output or MIME type are requested.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.web.dataExplorer.DataExporter;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.deserialization.XMLDeserialization;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;

import java.util.HashMap;
import java.util.Map;

public class DataExporterService extends DataExporterService_Gen {

	private static Logger logger = LoggerFactory
			.getLogger(DataExporterService.class);
	
	private XStream xstream = XMLDeserialization.initializeJavaReflectionDomDriver();

	private Map<String, String> parameters;
	private DataExporter exporter;



	@Override
	protected DataElement read(PageHeader header) {
		DataElement result = new DataElement();


		// The parameter map arrives as XML text and is rebuilt by XStream; it is kept in the field
		// as well as passed on.
		parameters = (HashMap) xstream.fromXML(header.get(STRUCTURE.HEADER.F1_PARAMETER_MAP));
		String filterCriteria = header.get(STRUCTURE.HEADER.F1_FILTER_CRITERIA);
		// Must run before the next two lines, which both use the exporter field it sets.
		initializeDataExporterInstance(header.get(STRUCTURE.HEADER.OUTPUT_CLASSNAME));
		result.put(STRUCTURE.F1_EXPORT_DATA, getExportData(filterCriteria, parameters));
		result.put(STRUCTURE.F1_MIME_TYPE, exporter.getResponseMimeType());
		return result;

	}

	private void initializeDataExporterInstance(String className) {
		exporter = createDataExporterInstance(className);
		
	}

	private String getExportData(String filterCriteria, Map<String, String> parameterMap) {
		
		return exporter.getOutput(filterCriteria, parameterMap);

	}


	private DataExporter createDataExporterInstance(String className) {
		
		Class<? extends DataExporter> aClass;
		try {
			// The name is trimmed before loading, so padding in the header value does not break
			// the lookup; a missing class is logged and rethrown wrapped.
			aClass = ClassUtils.loadClass(className.trim());
		} catch (ClassNotFoundException e) {
			throw LoggedException.wrap(logger, "Class " + className.trim() + " not found", e);
		}
		
		
		try {
			// Needs an accessible no-argument constructor; either failure is logged and rethrown
			// wrapped.
			return aClass.newInstance();
		} catch (InstantiationException e) {
			throw LoggedException.wrap(logger, "Instantiation failed", e);
		} catch (IllegalAccessException e) {
			throw LoggedException.wrap(logger, "llegal Access", e);
		}
		
	}

	
}
