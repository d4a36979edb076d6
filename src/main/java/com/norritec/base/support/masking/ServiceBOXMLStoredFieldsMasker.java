/*
 * Masks the XML-stored fields of a page body in place. It walks the body's schema with the
 * response-to-XML mapper, with XML storage updates turned on, and then writes the stored fragments
 * back into that same body. The dom4j document created in mask serves only as the walk's target
 * element.
 */
package com.norritec.base.support.masking;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.schema.AbstractServiceBasedSchemaInfo;
import com.norritec.base.support.schema.ResponseBodyToXMLMapper;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Masks the XML-stored fields of a service body using its service definition<br/>
 */
public class ServiceBOXMLStoredFieldsMasker extends ResponseBodyToXMLMapper {

	ServiceBOXMLStoredFieldsMasker(AbstractBody input, Element target, PageField serviceMD,
			boolean includePathInXMLStorage) {
		super(input, target, serviceMD.getBody(), null, true, includePathInXMLStorage, false);
	}

	public static void mask(PageBody body, AbstractServiceBasedSchemaInfo schemaInfo) {
		SchemaMD schemaMD = schemaInfo.getSchemaMD();
		// Schemas that report no possible XML-stored masking skip the walk and leave the body
		// untouched.
		if (!schemaMD.mightNeedXMLStoredMasking()) {
			return;
		}
		Document doc = Dom4JHelper.createDocument("Root");
		Element root = doc.getRootElement();
		ServiceBOXMLStoredFieldsMasker newMe = new ServiceBOXMLStoredFieldsMasker(body, root, (PageField) schemaInfo.getServiceMD(), schemaInfo.shouldIncludePathInXMLStorage());
		newMe.visit(schemaMD);
	}

	@Override
	public void visitSchema(SchemaMD schema) {
		super.visitSchema(schema);
		// Runs after the full walk, so the fragments are written into the input body only once
		// every field has been visited.
		getState().getStoredXMLFragmentState().populateXMLStoredFragmentsInto(getInput());
	}

	@Override
	public boolean shouldUpdateXMLStorageFields() {
		return true;
	}
}
