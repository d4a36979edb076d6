package com.norritec.base.messaging.impl.json;

import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionsCache;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * This base class will provide the necessary 
 * methods for the conversion of XML to JSON as part of the
 * IWS V1 and V2 implementations.
 * 
 */
public class XMLToJSONSchemaVisitor extends SchemaVisitor {

	private static final Logger logger = LoggerFactory.getLogger(XMLToJSONSchemaVisitor.class);

	/**
	 * The values of this option type, under the feature configuration below, name IWS services
	 * that skip data type conversion.
	 */
	private static final String IWS_JSON_DATATYPE_EXCEPTION = "F1JE";
	private static final String EXTERNAL_SYSTEM_CONFIGURATION = "F1EM";
	/**
	 * The JSON target and XML source being visited. visitChildInstance swaps both for each
	 * container element and restores them afterwards.
	 */
	protected JSONObject jsonObject;
	protected Element documentElement;
	/**
	 * Stays true unless setDatatypeRequiredFlag finds the IWS name among the configured options.
	 */
	protected boolean dataTypeConversionRequired = true;

	public XMLToJSONSchemaVisitor(Element documentRequest) {
		this.documentElement = documentRequest;
		this.jsonObject = newJSONObject();
	}

	/*
	 * This is the starting point of the parsing XML to JSON.
	 */
	public JSONObject toJSON(SchemaNodeMD schemaNode) {
		// visitChildInstance calls this for every child node, so addHttpMethod runs at each level
		// against the element current at that point.
		schemaNode.accept(this);
		addHttpMethod();
		return jsonObject;
	}

	@Override
	public void visitField(SchemaFieldMD fieldNode) {
		// Reads the first child element of the current element that has the field's name.
		String nodeValueString = getText(documentElement, fieldNode.getName());
		visitField(fieldNode, nodeValueString);
	}
	public void visitField(SchemaFieldMD fieldNode, Object value) {
		try {
			// The first write wins: a key already present is never overwritten. A null value, from
			// a missing element, leaves the key out.
			if (null != fieldNode && null != value && !this.jsonObject.has(fieldNode.getName())) {
				this.jsonObject.put(fieldNode.getName(), value);
			}
		} catch (JSONException e) {
			handleException(e);
		}
	}

	@Override
	public void visitGroup(SchemaGroupMD schemaGroupMD) {
		// The object passed here is replaced by the object of the last matching element. If no
		// element matches, the empty object fails validateValue and nothing is added.
		JSONObject jsonObject = newJSONObject();
		visitChildInstance(schemaGroupMD, jsonObject);
	}

	@Override
	public void visitList(SchemaListMD schemaListMD) {
		// Each matching element adds one object. An empty array is left out by validateValue.
		JSONArray jsonArray = new JSONArray();
		visitChildInstance(schemaListMD, jsonArray);
	}
	
	/**
	 * Returns the text of the first child element whose name
	 * matches the field, or null if there is none.
	 * @param documentElement the parent element
	 * @param field the child element name
	 * @return the child element text
	 */
	protected String getText(Element documentElement, String field) {
		if (null != documentElement) {
			List<Element> childNodes = documentElement.elements();
			for (Element childElement:childNodes) {
				if (field.equals(childElement.getName())) {
					return childElement.getText();
				}
			}
		}
		return null;
	}
	
	protected void handleException(Exception e) {
		// Always throws, so the caller never continues past a JSONException.
		throw LoggedException.wrap(logger, "Exception occured while visiting schema::::\n ", e);		
	}

	protected JSONObject newJSONObject() {
		JSONObject jsonObject = new JSONObject();
		// Forward slashes are written unescaped
		jsonObject.setEscapeForwardSlashAlways(false);
		return jsonObject;
	}

	/*
	 * Validates whether the value is for JSON object or Array
	 */
	protected boolean validateValue(Object value) {
		// Values that are not strings or JSON containers, such as Boolean or BigDecimal, always
		// count as valid.
		boolean returnValue = true;
		if (null == value) {
			returnValue = false;
		} else if (value instanceof String) {
			returnValue = !StringUtilities.isEmptyOrNull((String) value);
		} else if (value instanceof JSONObject) {
			returnValue = 0 != ((JSONObject) value).length();
		} else if (value instanceof JSONArray) {
			returnValue = 0 != ((JSONArray) value).length();
		}
		return returnValue;
	}

	/*
	 * Processes the list/group contents by setting appropriate current
	 * instances.
	 */
	protected void visitChildInstance(SchemaMDContainer containerMD, Object object) {
		// The source and target are saved so they can be restored before the put below. This
		// places the container in the parent object, not in the child.
		Element tempElement = this.documentElement;
		JSONObject curObject = this.jsonObject;
		try {
			List<Element> elements = this.documentElement.elements();
			for (Element element : elements) {
				JSONObject newArrayObject = newJSONObject();
				if (element.getName().equals(containerMD.getName())) {
					List<SchemaNodeMD> schemaList = containerMD.getChildren();
					for (SchemaNodeMD schema : schemaList) {
						this.documentElement = element;
						this.jsonObject = newArrayObject;
						toJSON(schema);
					}
					// Nested calls restore what they changed, so this.jsonObject is still this
					// element's object here.
					if (object instanceof JSONArray) {
						((JSONArray) object).put(this.jsonObject);
					} else if (object instanceof JSONObject) {
						object = this.jsonObject;
					}
				}
			}
			this.documentElement = tempElement;
			this.jsonObject = curObject;
			// Empty strings, objects and arrays are omitted from the parent.
			if (validateValue(object))
				this.jsonObject.put(containerMD.getName(), object);
		} catch (JSONException e) {
			handleException(e);
		}
	}

	/*
	 * Copies the httpMethod node's value into the JSON object when not already set
	 */
	private void addHttpMethod() {
		try {
			Node httpMethodNode = this.documentElement.selectSingleNode("httpMethod");
			// isNull is also true when the key is absent, so an httpMethod already mapped from the
			// schema is kept.
			if (null != httpMethodNode && this.jsonObject.isNull("httpMethod")) {
				this.jsonObject.put("httpMethod", httpMethodNode.getText());
			}
		} catch (JSONException e) {
			handleException(e);
		}
	}
	
	/*
	 * Configuration is used for dataType conversion, by default dataType conversion will be done
	 * for all the IWS services. However some iws services can be configured for no dataType conversion
	 */
	protected void setDatatypeRequiredFlag(String iwsName) {
		// With no configuration or no options, conversion stays on.
		FeatureConfigurationInfo featureConfigurationInfo = FeatureConfigurationOptionsCache
				.getFeatureConfigurationFor(EXTERNAL_SYSTEM_CONFIGURATION);
		if (null != featureConfigurationInfo) {
			List<FeatureConfigurationOptionInfo> featureConfigurationInfoList = featureConfigurationInfo
					.getOptionsFor(IWS_JSON_DATATYPE_EXCEPTION);
			if (null != featureConfigurationInfoList && !featureConfigurationInfoList.isEmpty()) {
				for (FeatureConfigurationOptionInfo info : featureConfigurationInfoList) {
					if (null != info.getValue() && info.getValue().indexOf(",")>-1) {
						if (!getDataTypeRequiredFlag(iwsName,info.getValue())) {
							this.dataTypeConversionRequired = false;
							break;
						}
					}else if (info.getValue().equals(iwsName)) {
						this.dataTypeConversionRequired = false;
						break;
					}
				}
			}
		}

	}
	/*
	 * Gets the datatypeRequiredFlag by comparing the incoming iwsName with valid configurational
	 * options. Configurational options supports single iws name format or multiple iws names in
	 * comma separated format.
	 */
	private boolean getDataTypeRequiredFlag(String iwsName, String value) {
		boolean result = true;
		// Example: value "A, B" with iwsName "B" splits to "A" and " B". Trimming makes " B"
		// match, so conversion is turned off.
		String[] iwsArray = value.split(",");
		for(String iwsOption: iwsArray) {
			if(iwsOption.trim().equals(iwsName)) {
				result = false;
				break;
			}
		}
		return result;
	}
}
