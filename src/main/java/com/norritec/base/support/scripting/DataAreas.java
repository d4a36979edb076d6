/*
 * Holds a script's data areas as one XML tree: a root element with one child element per named
 * area, plus a map from each area name to its schema metadata. The parameter area uses a reserved
 * name, and its element is kept so that hard and soft parameter values can be written into it and
 * hard values read back. Callers must add the parameter area before setting or reading parameters,
 * and must call setHardParmValues before retrieveHardParms. Parameter child elements can also be
 * moved to or from another wrapped element.
 */
package com.norritec.base.support.scripting;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.scripting.plugin.helpers.FromInstanceDocVisitor;
import com.norritec.base.support.scripting.plugin.helpers.ToInstanceDocVisitor;
import com.norritec.base.support.scripting.plugin.signature.NodeMD;
import com.norritec.base.support.scripting.plugin.signature.ParameterInOutUse;
import com.norritec.base.support.scripting.plugin.signature.PluginParmsSchemaMD;
import com.norritec.base.support.scripting.plugin.signature.SignatureGroupMD;
import com.norritec.base.support.scripting.plugin.signature.SignatureListElementMD;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Container for the data areas used by a script.
 *
 */
public class DataAreas {

	/**
	 * The parameter area is stored and looked up under this name, both by addParmDataArea and
	 * getPluginParmsSchema.
	 */
	public static final String PARM_DATA_AREA_NAME = "parm";

	protected static final String ROOT_ELEMENT_NAME = "root";

	private static Logger logger = LoggerFactory.getLogger(DataAreas.class);

	private Element rootElement;

	private Element parmsElement = null;

	/**
	 * Insertion order is kept, so the name set and the schema map iterate in the order areas were
	 * added. Adding a name a second time replaces its schema in the map.
	 */
	private final Map<String, SchemaMD> dataAreaMetadata = new LinkedHashMap<>();

	/**
	 * Makes addParmDataArea fail on a second call rather than register the parameter area twice.
	 */
	private boolean wasParmSchemaSet = false;

	/**
	 * Copy of the hard values last given to setHardParmValues. retrieveHardParms returns these for
	 * input-only parameters instead of reading the document.
	 */
	private Map<String, Object> originalHardParameters;

	public DataAreas() {
		Document document = XMLUtils.createNewDomDocument();
		rootElement = XMLUtils.addElement(document, ROOT_ELEMENT_NAME);
	}

	/**
	 * Leaves rootElement null, so every method that adds areas or reads the tree needs setRoot to
	 * be called first.
	 */
	protected DataAreas(Document document) {
		// generate no root element with this document but root must be set.
	}

	protected void setRoot(Element element) {
		rootElement = element;
	}

	public Map<String, SchemaMD> getSchemasByDataAreaNames() {
		return Collections.unmodifiableMap(dataAreaMetadata);
	}

	/**
	 * Returns the schema metadata for the data area specified.
	 */
	public SchemaMD getSchemaForDataArea(String dataAreaName) {
		if (StringUtilities.isBlankOrNull(dataAreaName)) {
			throw AdvancedLoggerUtility.raisedException(logger, "Data area name cannot be blank");
		}

		// Names are trimmed here, just as addDataArea trims them on store, so a lookup of " parm "
		// finds the area stored as "parm".
		SchemaMD result = dataAreaMetadata.get(dataAreaName.trim());
		if (result == null) {
			throw AdvancedLoggerUtility.raisedException(logger, "Cannot find schema metadata for data area " + dataAreaName
					+ "\n" + "Data area metadata is " + this.dataAreaMetadata);
		}
		return result;
	}

	/**
	 * Adds the data area using the reserved name for the parameter data area.
	 */
	public void addParmDataArea(SchemaMD parmSchema) {
		if (parmSchema == null) {
			throw AdvancedLoggerUtility.raisedException(logger, "Schema metadata for the data area is required");
		}

		if (wasParmSchemaSet) {
			throw AdvancedLoggerUtility.raisedException(logger, "Parameter data area was already set.  Cannot set again.");
		}

		// The flag is set before the element is added, so later calls are refused.
		wasParmSchemaSet = true;
		// The returned element is kept so the parameter methods can write into the parm area and
		// read from it directly.
		parmsElement = addDataAreaProtected(PARM_DATA_AREA_NAME, parmSchema);
	}

	public Set<String> getDataAreaNames() {
		return Collections.unmodifiableSet(dataAreaMetadata.keySet());
	}

	public void addDataArea(String dataAreaName, SchemaMD schemaMD) {
		addDataAreaProtected(dataAreaName.trim(), schemaMD);
	}

	private Element addDataAreaProtected(String dataAreaName, SchemaMD schemaMD) {
		dataAreaMetadata.put(dataAreaName, schemaMD);
		return XMLUtils.addElement(rootElement, dataAreaName);
	}

	public Element getRootElement() {
		return rootElement;
	}

	@Deprecated
	public Document getDocument() {
		return rootElement.getOwnerDocument();
	}

	@Override
	public String toString() {
		return XMLUtils.formatXMLObject(getDocument());
	}

	private PluginParmsSchemaMD getPluginParmsSchema() {
		// Assumes the parm area was registered with plugin parameter metadata. The cast fails for
		// any other schema type.
		return (PluginParmsSchemaMD)dataAreaMetadata.get(PARM_DATA_AREA_NAME);
	}

	/**
	 * Set the hard parameter values against the parameters schema for this instance doc.
	 */
	public void setHardParmValues(Map<String, Object> propertyValuesByPropertyName) {
		// The copy keeps the input values fixed even if the caller changes its map after this
		// call.
		originalHardParameters = new HashMap<>(propertyValuesByPropertyName);
		ToInstanceDocVisitor.process(getHardParmsGroup(), parmsElement, propertyValuesByPropertyName);
	}

	private SignatureGroupMD getHardParmsGroup() {
		SignatureGroupMD hardParmGroupMD = (SignatureGroupMD)getPluginParmsSchema().getGroupNamed("hard");
		if (hardParmGroupMD == null) {
			throw AdvancedLoggerUtility.raisedException(logger, "Could not find 'hard' group in schema metadata.");
		}
		return hardParmGroupMD;
	}

	/**
	 * Set the raw soft parameter values against the parameters schema for this instance doc.
	 */
	public void setSoftParmValues(List<String> rawSoftParameterValues) {
		if (rawSoftParameterValues == null) {
			throw AdvancedLoggerUtility.raisedException(logger, "A list of 'soft' parameters is required");
		}

		SignatureListElementMD softParmListMD = (SignatureListElementMD)getPluginParmsSchema().getListNamed("soft");
		if (softParmListMD == null) {
			throw AdvancedLoggerUtility.raisedException(logger, "Could not find 'soft' list in schema metadata.");
		}

		// Each raw value is processed in list order against the soft list metadata. An empty list
		// writes nothing.
		for (String parmValue : rawSoftParameterValues) {
			ToInstanceDocVisitor.process(softParmListMD, parmsElement, parmValue);
		}
	}

	/**
	 * Retrieves the values in the parms/hard group into a map keyed by the name of the property.
	 */
	public Map<String, Object> retrieveHardParms() {
		// Values are read from the "hard" child of the parm element, one entry for each node in
		// the hard group metadata.
		Element hardParmsElement = XMLUtils.element(parmsElement, "hard");
		Map<String, Object> result = new HashMap<>();
		List<NodeMD> childNodes = getHardParmsGroup().getChildNodes();
		for (NodeMD each : childNodes) {
			String name = each.getName();
			Element element = XMLUtils.element(hardParmsElement, name);
			// Input-only parameters return the values originally passed in.
			if (each.getParameterInOutUse() == ParameterInOutUse.INPUT_ONLY) {
				result.put(name, originalHardParameters.get(name));
				continue;
			}
			// A parameter with no element still gets a key with a null value, so the map always
			// lists every non-input-only name in the hard group.
			if (element == null) {
				result.put(name, null);
				continue;
			}

			// Converts the element's content to a value using that node's metadata.
			Object value = FromInstanceDocVisitor.getValue(each, null, element);
			result.put(name, value);
		}
		return result;
	}

	public String debugString() {
		return XMLUtils.formatXMLObject(this.getRootElement());
	}

	/**
	 * Moves the child elements of the given element into this script's parm element, if present.
	 */
	public void populateParmElementsFrom(WrappedElement parmElement) {
		// The parm element is found by name under the root, so this does nothing when no parm area
		// exists.
		Element parmsElementForScript = XMLUtils.element(getRootElement(), "parm");
		if(parmsElementForScript != null) {
			parmElement.moveChildElementsTo(parmsElementForScript);
		}
	}

	public void moveParmElementsTo(WrappedElement parmElement){
		// The reverse of populateParmElementsFrom: children of this script's parm element go into
		// the given element.
		Element parmsElementForScript = XMLUtils.element(getRootElement(), "parm");
		if(parmsElementForScript != null) {
			parmElement.moveChildElementsFrom(parmsElementForScript);
		}
	}

}
