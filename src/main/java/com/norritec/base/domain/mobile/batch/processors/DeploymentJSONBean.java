package com.norritec.base.domain.mobile.batch.processors;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashSet;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Collects all data of one deployment run as named JSON sections. Every add method ignores a name
 * or key that is already present, so the first entry wins. For sections that hold arrays, the
 * HashSets record composite keys, because JSONObject.has only sees the section names.
 */
public class DeploymentJSONBean {

	private static final Logger logger = LoggerFactory.getLogger(DeploymentJSONBean.class);

	// composite keys of MO name and PK value
	private HashSet<String> specialLookupsList = new HashSet<>();

	// composite keys of extendable lookup name and lookup value
	private HashSet<String> extendableLookupsList = new HashSet<>();

	// composite keys of MO name and query field name
	private HashSet<String> maintObjQueryFields = new HashSet<>();

	private JSONObject labels;

	private JSONObject lookups;

	private JSONObject messages;

	private JSONObject extendableLookups; // Map of extendable lookup name with array of its values

	private JSONObject characteristicTypes;

	private JSONObject specialLookups;

	private JSONObject attachments;

	// Business Object
	private JSONObject busObjects;
	// key - MO name
	private JSONObject maintObjects;

	private JSONObject itemMetadataObjects;

	// Constructor
	public DeploymentJSONBean() {
		labels = new JSONObject();
		lookups = new JSONObject();
		messages = new JSONObject();
		extendableLookups = new JSONObject();
		characteristicTypes = new JSONObject();
		specialLookups = new JSONObject();
		attachments = new JSONObject();
		busObjects = new JSONObject();
		maintObjects = new JSONObject();
		itemMetadataObjects = new JSONObject();
	}

	// Get MO JSON Object
	public JSONObject getMoJsonData(String moName) {
		try {
			// Jettison's get throws when the name is absent, so an unknown MO returns null. A
			// value that is not an object would fail the cast.
			return (JSONObject) (this.maintObjects.get(moName));
		} catch (JSONException e) {
			return null;
		}

	}

	// Get BO JSON Object
	public JSONObject getBoJsonData(String boName) {
		try {
			return (JSONObject) (this.busObjects.get(boName));
		} catch (JSONException e) {
			return null;
		}
	}

	// Get All Labels
	public JSONObject getAllLabels() {
		// The getters return the live section objects rather than copies, so changes made by
		// callers show up in the bean.
		return this.labels;
	}

	// Get All Lookups
	public JSONObject getAllLookups() {
		return this.lookups;
	}

	// Get All BOs
	public JSONObject getAllBusinessObjects() {
		return this.busObjects;
	}

	// Get All Messages
	public JSONObject getAllMessages() {
		return this.messages;
	}

	// Get All Extendable Lookups
	public JSONObject getAllExtLookups() {
		return this.extendableLookups;
	}

	// Get All Char Types
	public JSONObject getAllCharTypes() {
		return this.characteristicTypes;
	}

	// Get All special Lookups
	public JSONObject getAllSpecialLookups() {
		return this.specialLookups;
	}

	// Get All attachments
	public JSONObject getAllAttachments() {
		return this.attachments;
	}

	// Get all MO metadata
	public JSONObject getAllMaintObjects() {
		return this.maintObjects;
	}

	// Get All Item Metadata
	public JSONObject getAllItemMetadataObjects() {
		return this.itemMetadataObjects;
	}

	// Check whether MOs QF is deployed
	public boolean isQueryFieldDeployedForMo(String mo, String queryField) {
		// The key is the two strings joined with no separator; for example, mo "M1" and field "QF"
		// give "M1QF". addMoQueryField builds its key the same way.
		String queryFieldKey = "" + mo + queryField;
		return maintObjQueryFields.contains(queryFieldKey);
	}

	// Check whether BO is deployed
	public boolean isBoDeployed(String boName) {
		return this.busObjects.has(boName);
	}

	// Check whether char type is deployed
	public boolean isCharTypeDeployed(String charTypeName) {
		return characteristicTypes.has(charTypeName);
	}

	// Check whether ext lookup is deployed
	public boolean isExtLookupDeployed(String extLookupName) {
		return extendableLookups.has(extLookupName);
	}

	// Check whether ext lookup value is deployed
	public boolean isExtLookupValueDeployed(String extLookupName, String extLookupValue) {
		String extLookupValueHashKey = extLookupName + extLookupValue;
		return extendableLookupsList.contains(extLookupValueHashKey);
	}

	// Check whether Label is deployed
	public boolean isLabelDeployed(String labelName) {
		return labels.has(labelName);
	}

	// Check whether Lookup is deployed
	public boolean isLookupDeployed(String lookupName) {
		return lookups.has(lookupName);
	}

	// Check whether message is deployed
	public boolean isMessageDeployed(String messageKey) {
		return messages.has(messageKey);
	}

	// Check whether item BO is deployed
	public boolean isItemMetadataDeployed(String itemName) {
		return itemMetadataObjects.has(itemName);
	}

	// Append Label
	public void addLabel(String labelName, String description) {
		// A label added a second time keeps its first description.
		if (isLabelDeployed(labelName)) {
			return;
		}

		try {
			labels.put(labelName, description);
		} catch (JSONException e) {
			// ignored
		}
	}

	// Append BO
	public void addBo(String boName, JSONObject boData) {

		try {
			if (isBoDeployed(boName)) {
				return;
			}
			busObjects.put(boName, boData);
		} catch (JSONException e) {
			// ignored
		}
	}

	public void addBo(JSONObject boData) {
		try {
			// Data without a "bo" member makes getString throw, so it is dropped without notice.
			String boName = boData.getString("bo");
			addBo(boName, boData);
		} catch (JSONException e) {
			// ignored
		}
	}

	// Append MO Query field
	public void addMoQueryField(String relatedMoName, JSONObject queryFieldsContainer) {
		try {
			// The container must have a "field" member, or nothing is added.
			String queryFieldName = queryFieldsContainer.getString("field");
			String queryFieldKey = "" + relatedMoName + queryFieldName;

			// Check for duplicates
			if (this.isQueryFieldDeployedForMo(relatedMoName, queryFieldName)) {
				return;
			}

			// no key exists then create a new one and append entity to the list
			if (!maintObjects.has(relatedMoName)) {
				// The MO entry and its "queryFields" array are created the first time they are
				// needed.
				maintObjects.put(relatedMoName, new JSONObject());
			}

			JSONObject maintObj = (JSONObject) maintObjects.get(relatedMoName);

			if (!maintObj.has("queryFields")) {
				maintObj.put("queryFields", new JSONArray());
			}

			JSONArray queryFields = (JSONArray) maintObj.get("queryFields");

			queryFields.put(queryFieldsContainer);

			// The key is recorded only after the append, so a JSON failure above leaves it
			// unrecorded and a later call can add the field.
			maintObjQueryFields.add(queryFieldKey);

		} catch (JSONException e) {
			// ignored
		}

	}

	// Append Attachment
	public void addAttachment(JSONObject attachmentData) {
		try {
			// All attachments share a single array under "attachmentList". There is no duplicate
			// check, so the same data added twice appears twice.
			if (!attachments.has("attachmentList")) {
				attachments.put("attachmentList", new JSONArray());
			}
			// append the entity to the current attachment array
			JSONArray attachmentArray = (JSONArray) attachments.get("attachmentList");
			attachmentArray.put(attachmentData);
		} catch (JSONException e) {
			// ignored
		}
	}

	// Append MO PK info
	public void addMoPkInfoString(String moName, JSONObject pkInfo) {

		try {
			// pkInfo must have a "lookupValue" member; the duplicate key is the MO name joined
			// with that value.
			String pkValue = pkInfo.getString("lookupValue");
			String hashValue = moName + pkValue;

			// The MO's array is created before the duplicate check, but a duplicate can only occur
			// once the array already exists.
			if (!specialLookups.has(moName)) {
				specialLookups.put(moName, new JSONArray());
			}

			JSONArray moList = (JSONArray) specialLookups.get(moName);

			if (specialLookupsList.contains(moName + pkValue)) {
				return;
			}

			moList.put(pkInfo);
			specialLookupsList.add(hashValue);

		} catch (JSONException e) {
			// ignored
		}

	}

	// Append char type
	public void addCharType(String charTypeName, JSONArray charTypeData) {

		try {
			if (isCharTypeDeployed(charTypeName)) {
				return;
			}

			// The whole value array is stored as one entry; a later call with the same name keeps
			// the first array.
			this.characteristicTypes.put(charTypeName, charTypeData);
		} catch (JSONException e) {
			// ignored
		}
	}

	// Append Extendable lookup value
	public void addExtendableLookupValue(String extLookupName, JSONObject extLookupValueData) {

		try {
			String extLookupValue = extLookupValueData.getString("lookupValue");
			String extLookupValueHashKey = extLookupName + extLookupValue;

			// The duplicate check runs before the array is created, so a duplicate value never
			// creates an empty lookup entry.
			if (extendableLookupsList.contains(extLookupValueHashKey)) {
				return;
			}

			if (!isExtLookupDeployed(extLookupName)) {
				extendableLookups.put(extLookupName, new JSONArray());
			}

			JSONArray extLookup = extendableLookups.getJSONArray(extLookupName);
			extLookup.put(extLookupValueData);
			extendableLookupsList.add(extLookupValueHashKey);

		} catch (JSONException e) {
			// ignored
		}

	}

	// Append lookup
	public void addLookup(String lookupName, JSONArray lookupData) {
		try {
			if (isLookupDeployed(lookupName)) {
				return;
			}
			lookups.put(lookupName, lookupData);
		} catch (JSONException e) {
			// ignored
		}
	}

	// Append message
	public void addMessage(String messageKey, String messageText) {
		try {
			if (isMessageDeployed(messageKey)) {
				return;
			}
			messages.put(messageKey, messageText);
		} catch (JSONException e) {
			// ignored
		}
	}

	// Append Item BO
	public void addItemMetadataBo(String itemName, JSONObject itemData) {
		if (isItemMetadataDeployed(itemName)) {
			return;
		}

		try {
			itemMetadataObjects.put(itemName, itemData);
		} catch (JSONException e) {
			// ignored
		}
	}

}
