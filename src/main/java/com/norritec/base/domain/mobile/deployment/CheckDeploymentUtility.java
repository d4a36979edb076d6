/*
 * Compares the current SDK metadata object with a previous snapshot given as JSON text, and lists
 * every entry that was added, removed or changed. checkIfSdkMetadataOutOfDate runs one key-by-key
 * diff over five sections, tagging each with its maintenance object code. It then runs a separate
 * diff over the moMap section, whose keys are themselves maintenance object codes. Both metadata
 * objects are fixed at construction and only read afterwards.
 */
package com.norritec.base.domain.mobile.deployment;

import com.norritec.base.domain.mobile.batch.processors.MOIDConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class CheckDeploymentUtility {

	/**
	 * Only read after the constructor. Every diff looks up a named section here and in
	 * prevSdkdata, and a missing section raises JSONException.
	 */
	private JSONObject currSdkdata = null;
	private JSONObject prevSdkdata = null;

	public CheckDeploymentUtility(JSONObject currSdkMetadata, String prevSdkMetadata) throws JSONException {
		currSdkdata = currSdkMetadata;
		// The previous metadata arrives as text and is parsed here, so malformed text makes
		// construction fail with JSONException.
		prevSdkdata = new JSONObject(prevSdkMetadata);
	}

	public List<OutOfDateMaintenanceObject> checkIfSdkMetadataOutOfDate() throws JSONException {
		List<OutOfDateMaintenanceObject> outOfDateItemsList = new ArrayList<OutOfDateMaintenanceObject>();
		// Results keep section order: labels, lookups, characteristic types, messages, BO map,
		// then MO map.
		outOfDateItemsList.addAll(differenceInJSONs("labels", MOIDConstants.FIELD));
		outOfDateItemsList.addAll(differenceInJSONs("lookups", MOIDConstants.LOOKUP));
		outOfDateItemsList
				.addAll(differenceInJSONs("characteristicTypes", MOIDConstants.CHARACTERISTIC_TYPE));
		outOfDateItemsList
				.addAll(differenceInJSONs("messages", "F1-MESSAGE"));
		outOfDateItemsList
				.addAll(differenceInJSONs("boMap", MOIDConstants.BUSINESS_OBJECT));
		outOfDateItemsList.addAll(differenceInMoMaps());
		return outOfDateItemsList;
	}

	private List<OutOfDateMaintenanceObject> differenceInJSONs(String jsonKey, String moId) throws JSONException {

		JSONObject currentJSONObject = currSdkdata.getJSONObject(jsonKey);
		JSONObject previousJSONObject = prevSdkdata.getJSONObject(jsonKey);

		List<OutOfDateMaintenanceObject> elements = new ArrayList<OutOfDateMaintenanceObject>();

		Iterator<?> currentKeys = currentJSONObject.keys();
		while (currentKeys.hasNext()) {
			String lookupKey = (String) currentKeys.next();
			if (previousJSONObject.has(lookupKey)) {
				String value1 = currentJSONObject.getString(lookupKey);
				String value2 = previousJSONObject.getString(lookupKey);

				// The comparison ignores case, so values that differ only in letter case count as
				// unchanged. A key present on both sides with a different value is reported once,
				// here, because the second loop only looks at keys missing from the current side.
				// Example: current {A:1,B:2} and previous {A:1,C:3} yield B here and C in the loop
				// below.
				if (!value1.equalsIgnoreCase(value2)) {
					elements.add(createElement(moId, lookupKey));
				}
			} else {

				elements.add(createElement(moId, lookupKey));
			}
		}

		Iterator<?> previousKeys = previousJSONObject.keys();
		while (previousKeys.hasNext()) {
			String lookupKey = (String) previousKeys.next();
			if (!currentJSONObject.has(lookupKey)) {
				elements.add(createElement(moId, lookupKey));
			}
		}

		return elements;
	}

	private OutOfDateMaintenanceObject createElement(String moId, String pkValue1) {
		OutOfDateMaintenanceObject element = null;
		if (moId.equalsIgnoreCase("F1-MESSAGE")) {
			// message keys are stored as "category^number"
			String[] pksArray = pkValue1.split("\\^");
			element = new OutOfDateMaintenanceObject(moId, pksArray[0], pksArray[1], null, null, null);
		} else {
			element = new OutOfDateMaintenanceObject(moId, pkValue1, null, null, null, null);
		}
		return element;
	}

	private List<OutOfDateMaintenanceObject> differenceInMoMaps() throws JSONException {
		JSONObject currentJSONObject = currSdkdata.getJSONObject("moMap");
		JSONObject previousJSONObject = prevSdkdata.getJSONObject("moMap");

		List<OutOfDateMaintenanceObject> elements = new ArrayList<OutOfDateMaintenanceObject>();

		Iterator<?> currentKeys = currentJSONObject.keys();
		while (currentKeys.hasNext()) {
			String moId = (String) currentKeys.next();
			if (previousJSONObject.has(moId)) {
				String value1 = currentJSONObject.getString(moId);
				String value2 = previousJSONObject.getString(moId);

				if (!value1.equalsIgnoreCase(value2)) {
					elements.add(createElement(moId));
				}
			} else {

				elements.add(createElement(moId));
			}
		}

		Iterator<?> previousKeys = previousJSONObject.keys();
		while (previousKeys.hasNext()) {
			String moId = (String) previousKeys.next();
			if (!currentJSONObject.has(moId)) {
				elements.add(createElement(moId));
			}
		}

		return elements;
	}

	private OutOfDateMaintenanceObject createElement(String moId) {
		// moMap keys are maintenance object codes, so each change is reported under the fixed code
		// MAIN OBJ, with the changed code as the first key value.
		OutOfDateMaintenanceObject element = new OutOfDateMaintenanceObject("MAIN OBJ", moId, null, null, null,
				null);
		return element;
	}

}
