/*
 * Builds the JSON deployment description of business objects for mobile deployment and records it,
 * with everything each BO references, in a shared DeploymentJSONBean. privateDeployBOAsJSON loads
 * the BO and stores it, its maintenance object name, its name and its expanded schema in instance
 * fields that the helpers read. It then assembles keys, parent, list paths, options, MCP query
 * fields and, for lifecycle BOs, statuses. The inner schema visitor hands each field, lookup,
 * extended lookup and included BO to its own processors, which add them to the same bean. A parent
 * BO is deployed recursively last.
 */
package com.norritec.base.domain.mobile.batch.processors;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.SimpleBOInfo;
import com.norritec.base.api.businessObject.SimpleBOOptionInfo;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.SchemaViewTypeLookup;
import com.norritec.base.common.NullHelper;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectOption;
import com.norritec.base.domain.common.businessObject.BusinessObjectOptions;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusTransitionRule;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusTransitionRules;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus_Id;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatuses;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.batch.Utilities;
import com.norritec.base.domain.web.SchemaViewService;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.BusinessObjectSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldExtendedLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDParser;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

public class BusinessObjectProcessorREST extends EntityProcessorREST {
	
	private static final Logger logger = LoggerFactory.getLogger(BusinessObjectProcessorREST.class);

	/**
	 * Per-BO state set at the start of privateDeployBOAsJSON and read by the helpers; the nested
	 * call for a parent BO overwrites it, so work needing this BO's values must come before that
	 * call.
	 */
	BusinessObject businessObject;
	String relatedMoName;
	String boName;
	Document businessObjectSchema;
	/**
	 * Collects output and answers already-deployed checks; set at each entry point so recursive
	 * and visitor calls share it.
	 */
	DeploymentJSONBean deploymentJsonBean;
	
	@Override
	public void deployAsJSON(String moId, String pkValue1, String pkValue2, String pkValue3, String pkValue4,
			String pkValue5, DeploymentJSONBean jSONBean) {
		deploymentJsonBean = jSONBean;
		if (!StringUtilities.isBlankOrNull(moId)) {
			// Each key list carries the BO name in its PK_VAL1 slot; blank names are skipped, and
			// a null result (already deployed or failed) adds nothing.
			Set<List<String>> determinedKeys = getPartialKey(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5);
			for (List<String> eachDeterminedEnitityKey : determinedKeys) {
				String busObject = eachDeterminedEnitityKey.get(PK_VAL1);
				if (!StringUtilities.isBlankOrNull(busObject)) {
					JSONObject deployedBoData = privateDeployBOAsJSON(busObject);
					if (deployedBoData != null) {
						deploymentJsonBean.addBo(deployedBoData);
					}
				}
			}
		}
	}
	
	public JSONObject generateJSONObject(String moId, String pkValue1, String pkValue2, String pkValue3, String pkValue4,
			String pkValue5) {
		// A fresh bean means the deployed check never short-circuits here. Only pkValue1 is used,
		// the result is returned rather than added, and parents and schema items met on the way
		// are recorded only in this new bean.
		deploymentJsonBean = new DeploymentJSONBean();
		return privateDeployBOAsJSON(pkValue1);
	}
	
	private JSONObject privateDeployBOAsJSON(String pkValue1) {
		// This check does not mark the BO itself; callers add the returned object, so the bean
		// knows the BO only after return.
		if (deploymentJsonBean.isBoDeployed(pkValue1)) {
			logger.info("Business Object: " + pkValue1 + " already deployed.");
			return null;
		}
		
		logger.info("Deploying Business Object : " + pkValue1);
		
		BusinessObject_Id boId = new BusinessObject_Id(pkValue1);
		businessObject = boId.getEntity();
		relatedMoName = businessObject.getMaintenanceObject().getId().getTrimmedValue();
		boName = boId.getTrimmedValue();
		
		// Must be loaded before getPKSequence, findListElements and deployMCPQueryFields, which
		// all read it.
		businessObjectSchema = getBusinessObjectSchema();
		try {
		JSONObject boMapInfo = new JSONObject();
		boMapInfo.put("bo", boName);
		boMapInfo.put("lifecycleBo", businessObject.getLifecycleBusinessObjectId().getTrimmedValue());
		boMapInfo.put("description", businessObject.fetchLanguageDescription());
		boMapInfo.put("customizationOwner", businessObject.getCustomizationOwner().trimmedValue());
		boMapInfo.put("mo", relatedMoName);
		
		BusinessObject_Id parentId = businessObject.getParentId();

		// Key xpaths in primary-key constraint order; for a key field with no schema element
		// mapping it, findXpathForAttributeValue gives null.
		HashMap<String, String> pkSequence = getPKSequence();
		if (pkSequence.size() > 0) {
			JSONArray pkSequenceArray = new JSONArray();
			Iterator it = pkSequence.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> eachRow = (Map.Entry<String, String>) it.next();
				pkSequenceArray.put(eachRow.getValue());
			}
			boMapInfo.put("keys", pkSequenceArray);
		}
		String parentBoName = null;
		if (parentId == null) {
			boMapInfo.put("parentBo", "");
		} else {
			parentBoName = parentId.getTrimmedValue();
			boMapInfo.put("parentBo", parentBoName);
		}
		
		// Walks the stored schema so referenced fields, lookups, extended lookups and included BOs
		// are deployed into the bean before list paths and query fields are gathered.
		drillAndDeploySchemaIncludes();

		JSONArray listJSONPaths = findListElements();
		if (listJSONPaths.length() > 0) {
			boMapInfo.put("listPaths", listJSONPaths);
		}
		
		JSONArray boOptions = deployBOOptions();
		boMapInfo.put("options", boOptions);
		
		JSONArray queryFields = deployMCPQueryFields();
		if (queryFields.length() > 0) {
			boMapInfo.put("queryFields", queryFields);
		}
		
		// Statuses are emitted only when the BO is its own lifecycle BO; a BO naming another
		// lifecycle BO gets no "states".
		if (businessObject.getLifecycleBusinessObjectId().getTrimmedValue().equals(pkValue1)) {
			JSONObject boStates = deployBOStatuses();
			boMapInfo.put("states", boStates);
		}
		
		// Parent deployment comes last because the recursive call replaces businessObject, boName
		// and the schema field; only the finished boMapInfo is used afterwards.
		if (!StringUtilities.isEmptyOrNull(parentBoName)) {
			if (!deploymentJsonBean.isBoDeployed(parentBoName)) {
				JSONObject parentBOData = privateDeployBOAsJSON(parentBoName);
				if (parentBOData != null) {
					deploymentJsonBean.addBo(parentBOData);
				}
			}
		}
		
		logger.info("Deployed the BO : " + pkValue1);
		return boMapInfo;
		} catch(JSONException | DocumentException e) {
			// boName is padded to five message parameters; the failure goes to the batch run tree
			// and null is returned, so the caller adds nothing.
			List<String> pkList = new ArrayList<String>();
			pkList.add(boName);
			List<String> messageParams = Utilities.padPKsList(pkList);
			ServerMessage serverMessage = MessageRepository.unExpectedJSONExceptionWhileAppendingEntity(
					relatedMoName, messageParams);
			addErrorToBatchRunTree(logger, serverMessage, e);
			logger.error("Failed to deploy the BO : " + pkValue1, e);
		}
		
		return null;
	}
	
	/**
	 * Returns null when the BO has no options collection, else an array of one-key objects of the
	 * form {type: value}; an option whose put fails is reported and skipped while the rest go on.
	 */
	private JSONArray deployBOOptions() {
		BusinessObjectOptions options = businessObject.getOptions();
		JSONArray boOptions = null;
		if (options != null) {
			boOptions = new JSONArray();
			for (BusinessObjectOption optionRow : options) {
				JSONObject boOption = new JSONObject();
				String optionType = optionRow.fetchIdBusinessObjectOptionType().trimmedValue();
				String optionValue = optionRow.fetchIdBusinessObjectOptionValue();
				try {
					boOption.put(optionType, optionValue);
					boOptions.put(boOption);
				} catch (JSONException e) {
					List<String> messageParams = Utilities.getPKsList(businessObject.getId().getIdValue(), null, null, null, null);
					ServerMessage serverMessage = MessageRepository.unExpectedJSONExceptionWhileAppendingEntity(
							MOIDConstants.BUSINESS_OBJECT, messageParams);
					addErrorToBatchRunTree(logger, serverMessage, e);
				}
			}
		}

		return boOptions;
	}
	
	private JSONArray deployMCPQueryFields() {
		JSONArray queryFields = new JSONArray();
		// Every configured path goes into this BO's array, even when its schema node is missing
		// below; the MO-level definition is added once per MO and path, so a later BO of the same
		// MO reuses it.
		for(String xPath : getQueryFieldsForBO()) {
			try {
				String jsonPath =  convertXPathToJSONPath(xPath);
				queryFields.put(jsonPath);
				
				if (!deploymentJsonBean.isQueryFieldDeployedForMo(relatedMoName, jsonPath)) {
					JSONObject queryFieldData = new JSONObject();
					queryFieldData.put("field", jsonPath);
					
					Element searchableNode = (Element)businessObjectSchema.getRootElement()
							.selectSingleNode(xPath);
					if(null == searchableNode) {
						List<String> messageParams = Utilities.getPKsList(xPath, boName, null, null, null);
						logger.error("Cannot find the MCP Query Field (" + xPath + ") in the BO Schema for BO - " + boName + ". Will skip and go ahead in the current run. Please add and re-generate the deployment");
						ServerMessage serverMessage = MessageRepository.cannotFindMCPQueryFieldInBOSchema(
								messageParams);
						addErrorToBatchRunTree(logger, serverMessage, null);
						continue;
					}
					// Type comes from the node's dataType attribute, else the active data type of
					// its mapField field, else "string"; VARC and CHAR then become "string". E.g.
					// no dataType and a mapField of type CHAR give "string".
					String definedDataType = searchableNode.attribute("dataType") != null ? searchableNode.attribute("dataType").getText(): "";
					if(StringUtilities.isBlankOrNull(definedDataType) && searchableNode.attribute("mapField") != null) {
						String fieldName = searchableNode.attribute("mapField").getText();
						Field_Id objField_Id = new Field_Id(fieldName);
						Field objField = objField_Id.getEntity();
						definedDataType = NullHelper.notNull(objField.getActiveDataType()) ? objField.getActiveDataType().value() : "";
					}
					definedDataType = (null == definedDataType || "".equals(definedDataType.trim())) ? "string" : definedDataType;
					if("VARC".equals(definedDataType) || "CHAR".equals(definedDataType)) {
						definedDataType = "string";
					}
					queryFieldData.put("type", definedDataType);
					logger.info("New MCP Query Field (" + jsonPath + ") found for MO " + relatedMoName + " of data type " + definedDataType);
					deploymentJsonBean.addMoQueryField(relatedMoName, queryFieldData);
				}
			}catch(JSONException e) {
				logger.error("unable to deploy MO query field: " , e);
			}
		}
		return queryFields;
	}
	
	private String convertXPathToJSONPath(String xpath) {
		// E.g. "header/status" becomes "header.status".
		return xpath.replace('/', '.');
	}
	
	private List<String> getQueryFieldsForBO() {
		List<String> boOptionsList = new ArrayList<String>();
		SimpleBOInfo boInfo = BusinessObjectDispatcher.getLiveBOInfo(businessObject);
		for(SimpleBOOptionInfo option : boInfo.getAllOptionInfos(BusinessObjectOptionLookup.constants.F_1_MCP_QUERY_FIELD)) {
			// Replaced option entries are skipped, so only the effective values count.
			if(!option.isReplaced()) {
				String optValue = option.getValue();
				logger.info("BO: " + businessObject.getId().getTrimmedValue() + " - MCP Query Field: " +  optValue);
				boOptionsList.add(optValue);
			}
		}
		return boOptionsList;
	}
	
	private JSONObject deployBOStatuses() {
		BusinessObjectStatuses statuses = businessObject.getStatuses();
		JSONObject boStates = null;
		try {
		// No statuses gives null; a JSONException abandons the remaining statuses and returns what
		// was built so far.
		if (statuses.size() > 0) {
			boStates = new JSONObject();
			for (BusinessObjectStatus statusRow : statuses) {
				String boStatus = statusRow.getId().getStatus().trim();
				JSONObject oneStatus = new JSONObject();
				// Objects are attached before they are filled; the parent holds the reference, so
				// later puts still show up.
				boStates.put(boStatus, oneStatus);
				oneStatus.put("boStatus", boStatus);
				oneStatus.put("boStatusDescription", statusRow.fetchLanguageDescription());
				if (null != statusRow.getStatusReasonExistence().getLookupValue()) {
					oneStatus.put("statusReasonFlag", statusRow.getStatusReasonExistence().getLookupValue().getValueName());
				}
				
				BusinessObjectStatus_Id statusID = new BusinessObjectStatus_Id(businessObject.getId(), boStatus);
				Query<BusinessObjectStatusReason> query = SessionHolder.getSession().createQuery(
						"from BusinessObjectStatusReason reason where reason.businessObjectStatus = :bo", "Business Object Processor REST");
				query.bindEntity("bo", statusID.getEntity());
				for (BusinessObjectStatusReason bosr : query.list()) {
					JSONObject statusReason = new JSONObject();
					// accumulate stores the first reason as an object and turns the key into an
					// array from the second on, so readers see either shape.
					oneStatus.accumulate("statusReason", statusReason);
					statusReason.put("statusReasonCd", bosr.getId().getTrimmedValue());
					statusReason.put("description", bosr.fetchLanguageDescription());
					statusReason.put("selectability", bosr.getSelectability().getLookupValue().fetchIdFieldValue());
				}
				BusinessObjectStatusTransitionRules transitionRules = statusRow.getTransitionRules();
				if (transitionRules.size() > 0) {
					// Output shape is nextStates.nextState[], one entry per transition rule with
					// its label, target status and role.
					JSONObject nextStatesObj = new JSONObject();
					oneStatus.put("nextStates", nextStatesObj);
					JSONArray nextStates = new JSONArray();
					nextStatesObj.put("nextState", nextStates);
					for (BusinessObjectStatusTransitionRule nextStatusRule: transitionRules) {
						JSONObject nextStatus = new JSONObject();
						nextStates.put(nextStatus);
						nextStatus.put("boNextStatusLabel", nextStatusRule.fetchLanguageBoNextStatusLbl());
						nextStatus.put("boStatus", nextStatusRule.getId().getNextStatus().trim());
						nextStatus.put("role", nextStatusRule.getRole().getLookupValue().fetchIdFieldValue());
					}
				}
			}
		}
		}catch(JSONException e) {
			List<String> messageParams = Utilities.getPKsList(boName, null, null, null, null);
			ServerMessage serverMessage = MessageRepository.unExpectedJSONExceptionWhileAppendingEntity(
					MOIDConstants.BUSINESS_OBJECT, messageParams);
			addErrorToBatchRunTree(logger, serverMessage, e);
		}
		return boStates;
	}

	private void drillAndDeploySchemaIncludes() {
		Schema_Id id = new Schema_Id(boName, SchemaTypeLookup.constants.BUSINESS_OBJECT);
		Schema schema = id.getEntity();
		SchemaMD metadata = schema.getSchemaMD();
		// Walks the stored metadata, where includes appear as include nodes, so included BOs reach
		// visitBusinessObjectInclude.
		SchemaStructureVisitorJSON visitor = new SchemaStructureVisitorJSON(deploymentJsonBean);
		metadata.accept(visitor);
	}
	
	private JSONArray findListElements() throws DocumentException {
		// Re-parses the expanded schema so lists brought in by includes are found too; only list
		// paths are returned, though fields met here are passed to the field processor again.
		SchemaMD flattenedSchemaMD = SchemaMDParser.parse(businessObjectSchema.asXML(),
				new Schema_Id(boName, SchemaTypeLookup.constants.BUSINESS_OBJECT));
		SchemaStructureVisitorJSON visitor2 = new SchemaStructureVisitorJSON(deploymentJsonBean);
		flattenedSchemaMD.accept(visitor2);
		return visitor2.getListElementJSONPaths();
	}
	
	private Document getBusinessObjectSchema() {
		return SchemaViewService.getSchema(SchemaViewTypeLookup.constants.EXPANDED_SCHEMA.trimmedValue(), boName,
				"F1BO");
	}
	
	private HashMap<String, String> getPKSequence() {
		// LinkedHashMap keeps constraint field order, which fixes the order of the "keys" array;
		// keys are sequence numbers, so two fields with the same sequence would keep only the
		// later xpath.
		HashMap<String, String> pkSequence = new LinkedHashMap<String, String>();
		Table table = businessObject.getMaintenanceObject().fetchPrimaryTable().getId().getTable();
		Constraint primeKeyConstraint = table.fetchPrimeKeyConstraint();
		for (ConstraintField field : primeKeyConstraint.getFields()) {
			String xpath = findXpathForAttributeValue(businessObjectSchema.getRootElement(),
					field.getFieldId().getTrimmedValue());
			pkSequence.put(field.fetchIdSequence().toString(), xpath);
		}
		return pkSequence;
	}
	
	/**
	 * Depth-first, document-order search of the descendants, not the element itself, for a
	 * mapField attribute matching the value, both compared case-insensitively; returns the first
	 * hit or null.
	 */
	private String findXpathForAttributeValue(Element element, String attributeValueToSearch) {
		int size = element.nodeCount();
		for (int i = 0; i < size; i++) {
			Node node = element.node(i);
			if (node instanceof Element) {
				Element tempElement = (Element) node;
				Iterator attribIter = tempElement.attributeIterator();
				while (attribIter.hasNext()) {
					Attribute attrib = (Attribute) attribIter.next();
					if (attrib.getName().equalsIgnoreCase("mapField")
							&& attrib.getValue().equalsIgnoreCase(attributeValueToSearch)) {
						// Drops the leading root step: in "/schema/a/b" the second slash is at
						// index 7, giving "a/b".
						return tempElement.getPath().substring(tempElement.getPath().indexOf('/', 1) + 1);
					}
				}
				String nestedXpath = findXpathForAttributeValue(tempElement, attributeValueToSearch);
				if (nestedXpath != null) {
					return nestedXpath;
				}
			}
		}
		return null;
	}
	
	/**
	 * Schema walker that deploys what a schema references and records list paths. It owns separate
	 * processors, including its own BusinessObjectProcessorREST, so deploying an included BO does
	 * not replace the outer processor's per-BO fields.
	 */
	private class SchemaStructureVisitorJSON extends SchemaVisitor {

		private FieldProcessorREST fieldProcessor;
		private LookupProcessorREST lookupProcessor;
		private ExtendableProcessorREST extLookupsProcsesor;
		private BusinessObjectProcessorREST busObjProcessor;
		
		private DeploymentJSONBean jSONBean;
		private JSONArray listElementJSONPaths;

		SchemaStructureVisitorJSON(DeploymentJSONBean jSONBean) {
			this.fieldProcessor = new FieldProcessorREST();
			this.lookupProcessor = new LookupProcessorREST();
			this.extLookupsProcsesor = new ExtendableProcessorREST();
			this.busObjProcessor = new BusinessObjectProcessorREST();
			this.jSONBean = jSONBean;
			this.listElementJSONPaths = new JSONArray();
		}
		
		public JSONArray getListElementJSONPaths() {
			return listElementJSONPaths;
		}

		@Override
		public void visitGroup(SchemaGroupMD group) {
			addField(group.getMdFieldName());
			// super continues into the group's children; visitField does not call super.
			super.visitGroup(group);
		}

		@Override
		public void visitList(SchemaListMD list) {
			addField(list.getMdFieldName());
			String xpath = list.getPath();
			String jsonPath = "";
			if (xpath != null) {
				// E.g. "schema/items/item" becomes "items.item"; a null path adds an empty string.
				if (xpath.startsWith("schema/")) {
					xpath = xpath.replaceFirst("schema/", "");
				}
				jsonPath = convertXPathToJSONPath(xpath);
			}
			listElementJSONPaths.put(jsonPath);
			super.visitList(list);
		}

		@Override
		public void visitField(SchemaFieldMD field) {
			addField(field.getMdFieldName());
			// Both the element's own field and its mapped service field are deployed; addField
			// ignores null names.
			addField(field.getMappedServiceField());
		}
		
		private void addField(String fieldName) {
			if (fieldName != null) {
				fieldProcessor.deployAsJSON(MOIDConstants.FIELD, fieldName, jSONBean);
			}
		}
		
		private void addBusinessObject(String inBoName) {
			if (inBoName != null) {
				busObjProcessor.deployAsJSON(MOIDConstants.BUSINESS_OBJECT, inBoName, null, null, null, null, jSONBean);
			}
		}
		
		@Override
		public void visitLookup(SchemaFieldLookupMD field) {
			visitField(field);
			// The field itself is deployed first, then the lookup named by its lookup field.
			lookupProcessor.deployAsJSON(MOIDConstants.LOOKUP, field.getLookupFieldId().getTrimmedValue(), jSONBean);
		}

		@Override
		public void visitExtendedLookup(SchemaFieldExtendedLookupMD field) {
			visitField(field);
			BusinessObjectInfo boInfo = field.getBusinessObjectInfo();
			extLookupsProcsesor.deployAsJSON(MOIDConstants.EXTENDED_LOOKUP, boInfo.getName(), null, null, null, null, jSONBean);
		}

		@Override
		public void visitBusinessObjectInclude(BusinessObjectSchemaIncludeMD includeMD) {
			// The included BO is deployed through the separate processor before super descends
			// into the include.
			addBusinessObject(includeMD.getInfo().getName());
			super.visitBusinessObjectInclude(includeMD);
		}
	}
	
	
}
