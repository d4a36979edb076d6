/*
 * Reads a third-party switch and a base switch from the page header, treating a missing switch as
 * false, and fills the classes list with the matching allowed names. Both on gives all allowed
 * import names, base alone gives the application names, third party alone gives the third-party
 * names, and both off leaves the list empty.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.scripting.groovy.validate.GroovyConfigurationHelper;
import com.norritec.shared.common.ApplicationError;

import java.util.Collections;
import java.util.List;

/**
 * Lists the Groovy whitelisted class names, filtered by the base and third party switches.
 */

public class GroovyWhiteListClassesService extends GroovyWhiteListClassesService_Gen {
	
	
	@Override
	protected DataElement read (PageHeader header) throws ApplicationError {
		
		DataElement element = new DataElement ();
		
		Bool includeThirdPartyBool = header.getBool(STRUCTURE.HEADER.THIRD_PARTY_SW.getName());		
		Bool includeBaseBool = header.getBool(STRUCTURE.HEADER.BASE_CLASSES_SW.getName());		

		boolean includeThirdParty = includeThirdPartyBool != null ? includeThirdPartyBool.value() : false;
		boolean includeBase = includeBaseBool != null ? includeBaseBool.value() : false;
		// With both switches off this empty default stays in place, so the response holds a
		// classes list with no rows.
		List<String> names = Collections.emptyList();
		
		if(includeBase && includeThirdParty) {
			names = GroovyConfigurationHelper.getAllowedImportClassNames();
		} else if(includeBase) {
			names = GroovyConfigurationHelper.getApplicationAllowedClassNames();			
		} else if(includeThirdParty) {
			names = GroovyConfigurationHelper.getThirdPartyAllowedClassNames();			
		}
		
		ItemList<DataElement> classes = element.newList(STRUCTURE.list_CLASSES.name);
		
		for(String eachClassName : names) {
			DataElement child = classes.newDataElement();
			// Each allowed name becomes one row holding a single class-name field.
			child.put(STRUCTURE.list_CLASSES.JAVA_CLASS_NAME, eachClassName);
		}
		
		return element;
	}
}
