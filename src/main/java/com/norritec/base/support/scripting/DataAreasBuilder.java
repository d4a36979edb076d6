package com.norritec.base.support.scripting;

import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDParser;
import com.norritec.base.support.scripting.plugin.PluginParmsScriptMDCache;
import com.norritec.base.support.scripting.plugin.signature.PluginParmsSchemaMD;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.DocumentException;
import org.w3c.dom.Element;

public final class DataAreasBuilder {

	private static Logger logger = LoggerFactory.getLogger(ServiceScriptDispatcher.class);

	private DataAreasBuilder() {
		// private constructor, do not instantiate.
	}

	/**
	 * Loads the data areas that this script requires.
	 * @param script The script whose data areas are built.
	 */
	public static DataAreas create(InvocableScript script) {
		return create(script, null, null);
	}

	/**
	 * Loads the data areas that this script requires.
	 * @param script The script whose data areas are built.
	 * @param root
	 *            The root element to build the data area on, or null to create a new document.
	 * @param invokingBoId The invoking business object, may be null.
	 */
	public static DataAreas create(InvocableScript script, Element root, BusinessObject_Id invokingBoId) {
		boolean isPluginScript = script.getScriptType().isPluginScript();

		DataAreas dataAreas = null;
		// With no root a new document is created; otherwise the data areas are built on the
		// caller's element.
		if (root == null) {
			dataAreas = new DataAreas();
		} else {
			dataAreas = new OptimizedScriptDataArea(root);
		}

		// The parm area is added before the declared areas, so it is first in insertion order.
		if (isPluginScript) {
			BusinessObject_Id theBoId = determinePlugInBoForDataArea(invokingBoId, script.getBusinessObjectId());
			// The name of the parameter data area is a reserved name.  No other data area can have it.
			dataAreas.addParmDataArea(
							PluginParmsScriptMDCache.getPluginParmsMD(script.getAlgorithmEntity(), theBoId));
		}

		// Iterate over the data areas, getting the schema for each data area and adding them to the data areas instance.
		// For plug-in scripts, skip the plug in data areas (ie. parameters data area) which will be
		// handled separately so they can be programmatically determined
		for (InvocableScript.DataAreaInfo each : script.getDataAreaInfos()) {
			if (isPluginScript && each.getType().isPlugIn()) {
				// Skip parameters data area. Will get added by above code
				continue;
			}

			addScriptDataAreaToDataAreas(dataAreas, each);
		}

		return dataAreas;
	}

	/**
	 * Example: invoking BO A and script BO B on the same maintenance object gives A; on different
	 * maintenance objects it gives B.
	 */
	private static BusinessObject_Id determinePlugInBoForDataArea(BusinessObject_Id invokingBoId,
														   BusinessObject_Id scriptBoId) {
		// Determines the BO to use for the parm data area.
		//  If one of the BOs is null, use the other one
		//  If the two BOs are the same, use it
		//  If their MOs differ, use the script's BO; otherwise use the invoking BO

		if (invokingBoId == null) {
			return scriptBoId;
		} else if (scriptBoId == null) {
			return invokingBoId;
		} else if (scriptBoId.equals(invokingBoId)) {
			return invokingBoId;
		} else {
			// Compare the MOs
			MaintenanceObject_Id invokingMOId = invokingBoId.getEntity().getMaintenanceObject().getId();
			MaintenanceObject_Id scriptMOId = scriptBoId.getEntity().getMaintenanceObject().getId();
			if (!scriptMOId.equals(invokingMOId)) {
				return scriptBoId;
			}
		}
		return invokingBoId;
	}

	private static void addScriptDataAreaToDataAreas(DataAreas dataAreas, InvocableScript.DataAreaInfo each) {
		Schema_Id schemaId = each.getSchemaId();
		AbstractSchemaInfo requiredSchemaInfo = AbstractSchemaInfoCache.getRequiredSchemaInfo(schemaId);
		SchemaMD schemaMD = requiredSchemaInfo.getSchemaMD();

		// Only a service-script schema becomes the parm area; any other type is added under its
		// declared data area name.
		if (!each.getType().isServiceScriptSchema()) {
			dataAreas.addDataArea(each.getId().getDataAreaName(), schemaMD);
		} else {
			RequestContext requestContext = SessionHolder.getSession().getRequestContext();
			String boInContext = requestContext.getVariable("boInContext");
			String boToReplace = requestContext.getVariable("boToReplace");

			// The override applies only when both request variables are non-empty and differ after
			// trimming; otherwise the cached schema metadata is used.
			if (!StringUtilities.isEmptyOrNull(boToReplace) && !StringUtilities.isEmptyOrNull(boInContext)
					&& !boToReplace.trim().equals(boInContext.trim())) {
				//override the parm data area schema definition - replace the "boToReplace" to "boInContext"
				//we need to check if the boToReplace will be replaced - getting the include definition text
				Schema entity = schemaId.getEntity();
				String schemaDef = entity.getSchemaDefinition();
				String modifiedSchemaDef = schemaDef;
				// Only the first include written exactly as name="..." with no other attributes is
				// rewritten. replaceFirst treats the pattern as a regular expression and gives '$'
				// and '\' special meaning in the replacement.
				modifiedSchemaDef =
						schemaDef.replaceFirst("<includeBO name=\"" + boToReplace.trim() + "\"/>" ,"<includeBO name=\"" + boInContext.trim() + "\"/>");
				// Unchanged text means there was no such include, so the cached metadata is kept
				// and nothing is reparsed.
				if (!modifiedSchemaDef.equals(schemaDef)) {
					//create the new modified schema md instead of the "official" parm data area schema md
					try {
						// The modified metadata is parsed for this call only and is not put into
						// the schema cache.
						schemaMD = SchemaMDParser.parse(modifiedSchemaDef, schemaId);
					} catch (DocumentException e) {
						throw LoggedException.wrap(logger, "Unexpected DocumentException parsing modified schema", e);
					}
				}

			}
			// Reserved name for parameter object
			dataAreas.addParmDataArea(schemaMD);
		}
	}

	/**
	 * Returns the parms schema metadata for the algorithm entity and business object.
	 */
	public static PluginParmsSchemaMD getSchemaForAlgorithmEntity(AlgorithmEntityLookup entityLookup,
			BusinessObject_Id boId) {
		return PluginParmsScriptMDCache.getPluginParmsMD(entityLookup, boId);
	}
}
