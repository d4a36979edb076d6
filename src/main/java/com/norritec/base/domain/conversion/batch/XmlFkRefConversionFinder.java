package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.foreignKeyReference.ForeignKeyReferenceMD;
import com.norritec.base.domain.conversion.ConversionTableMD;
import com.norritec.base.domain.conversion.ConversionTableMDCache;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A helper class that finds whether a MO requires conversion of FK Ref fields which are part of XML field.
 */
public final class XmlFkRefConversionFinder extends SchemaVisitor {

	private Map<Table_Id, List<Field_Id>> tblFldMap;

	private boolean hasXmlFkRefsToConvert;

	private Set<String> xmlClobFldSet;

	private boolean isStoredAsXml;

	/**
	 * The field name set is built once from the map; every map value must be a non-null list,
	 * since addAll throws on null.
	 */
	private XmlFkRefConversionFinder(Map<Table_Id, List<Field_Id>> map) {
		tblFldMap = map;
		hasXmlFkRefsToConvert = false;
		isStoredAsXml = false;
		xmlClobFldSet = getXmlClobFieldNames();
	}
	
	/**
	 * Does this MO have any FK Ref fields stored in XML that need conversion
	 */
	public static boolean hasXmlFkRefsToConvert(SchemaMD schemaMD, Map<Table_Id, List<Field_Id>> map) {
		// A new finder is made for each call, so both flags start false and no state carries over
		// between schemas.
		XmlFkRefConversionFinder newMe = new XmlFkRefConversionFinder(map);
		newMe.visitTopSchema(schemaMD);
		return newMe.hasXmlFkRefsToConvert();
	}

	public void visitGroup(SchemaGroupMD group) {
		// The flag is saved and restored so that XML storage marks only this group's subtree, not
		// the siblings visited after it.
		boolean origIsStoredAsXml = isStoredAsXml;
		if (group.isStoredAsXML()) {
			isStoredAsXml = true;
		}
		super.visitGroup(group);

		isStoredAsXml = origIsStoredAsXml;
	}
	
	/**
	 * Marks the children of a list stored as XML while visiting them.
	 */
	public void visitList(SchemaListMD list) {
		// Same save and restore as for groups, so an XML-stored list affects only its own
		// children.
		boolean origIsStoredAsXml = isStoredAsXml;
		if (list.isStoredAsXML()) {
			isStoredAsXml = true;
		}
		super.visitList(list);

		isStoredAsXml = origIsStoredAsXml;
	}
	
	/**
	 * Checks whether an FK Ref field stored in XML refers to a table that needs conversion.
	 */
	public void visitField(SchemaFieldMD field) {
		
		if (!field.hasFKReference()) {
			return;
		}
		
		boolean isMappedToXmlClobFld = false;
		// The mapped service field is matched against the map's field names only when the field
		// has an MD field name.
		if (field.getMdFieldName() != null) {
			isMappedToXmlClobFld = isXmlClobFld(field.getMappedServiceField());
		}
		// Fields are skipped unless they sit under an XML-stored group or list, are stored as XML
		// themselves, or map to one of the named fields.
		if (!isStoredAsXml && !field.isStoredAsXML() && !isMappedToXmlClobFld) {
			return;
		}
		
		ForeignKeyReferenceMD fkRefMD = field.getForeignKeyReferenceMD();
		Table_Id fkRefTblId = fkRefMD.getTableId();
		
		// A conversion table with key generation means the referenced key needs conversion
		ConversionTableMD cnvTblMD = ConversionTableMDCache.getConversionTableMD(fkRefTblId);
    	// The flag is only ever set to true here, so one matching field anywhere in the schema
    	// makes the result true.
    	if (cnvTblMD.getDataConversionRole().isConversionTableSwithKeyGen()) {
    		hasXmlFkRefsToConvert = true;
    	} 
	}

	private boolean hasXmlFkRefsToConvert() {
		return hasXmlFkRefsToConvert;
	}
	
	/***
	 * Finds if the fldName is one of the XML field names of the map
	 */
	private boolean isXmlClobFld(String fldName) {
		return xmlClobFldSet.contains(fldName);

	}

	/***
	 * Get the set of trimmed names of all fields in the table/field map.
	 */
	private Set<String> getXmlClobFieldNames() {
		List<Field_Id> allFlds = new ArrayList<Field_Id>();

		for (Table_Id each : tblFldMap.keySet()) {
			List<Field_Id> fldIds = tblFldMap.get(each);
			allFlds.addAll(fldIds);
		}
		// Collect the trimmed names of all fields
		Set<String> fldNames = new HashSet<String>();
		for (Field_Id each : allFlds) {
			fldNames.add(each.getTrimmedValue());
		}

		return fldNames;
	}

}
