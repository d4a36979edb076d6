/*
 * Turns a deployment type into a JSON payload in two stages. deploy first reads the type's message
 * categories and then the items of each of its deployment parts. Each item not on the skip list
 * goes, by its maintenance object ID, to one of seven processors, and every processor is handed
 * the same DeploymentJSONBean. createDeploymentJSON then reads that bean's sections into one
 * JSONObject, sorting the three lookup sections by description and value. The bean is made once
 * per instance and never reset, so several deploy calls share it, and createDeploymentJSON should
 * run after them.
 */
package com.norritec.base.domain.mobile.deployment;

import com.norritec.base.domain.common.message.MessageCategory;
import com.norritec.base.domain.mobile.batch.processors.BusinessObjectProcessorREST;
import com.norritec.base.domain.mobile.batch.processors.CharacteristicTypeProcessorREST;
import com.norritec.base.domain.mobile.batch.processors.DeploymentJSONBean;
import com.norritec.base.domain.mobile.batch.processors.ExtendableProcessorREST;
import com.norritec.base.domain.mobile.batch.processors.FieldProcessorREST;
import com.norritec.base.domain.mobile.batch.processors.LookupProcessorREST;
import com.norritec.base.domain.mobile.batch.processors.MOIDConstants;
import com.norritec.base.domain.mobile.batch.processors.MessageProcessorREST;
import com.norritec.base.domain.mobile.batch.processors.SystemDataProcessorREST;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentItem;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPartF1DeploymentItems;
import com.norritec.base.domain.mobile.deploymentType.F1DeployTypeDeployPart;
import com.norritec.base.domain.mobile.deploymentType.F1DeployTypeMessageCategory;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentTypeDeploymentParts;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentTypeMessageCategories;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class CreateDeploymentUtility {

  private final static Logger logger = LoggerFactory.getLogger(CreateDeploymentUtility.class);
  private final static String MESSAGE_MO = "F1-MESSAGE";
  /**
   * JSON keys read by the lookup comparator: description is the main sort key and lookupValue
   * breaks ties.
   */
  private static final String LOOKUP = "lookupValue";
  private static final String DESC = "description";

  /**
   * Shared accumulator: it is created once in the constructor, passed to every processor call
   * below, and returned by deploy as this same instance.
   */
  private DeploymentJSONBean deploymentJSONBean;

  /**
   * The processors are built once and reused for every item and every deploy call on this
   * instance.
   */
  private FieldProcessorREST fieldProcessor;
  private LookupProcessorREST lookupProcessor;
  private CharacteristicTypeProcessorREST charTypeProcessor;
  private MessageProcessorREST msgProcessor;
  private BusinessObjectProcessorREST boProcessor;
  private ExtendableProcessorREST extendableLookupProcessor;
  private SystemDataProcessorREST systemDataProcessor;

  public CreateDeploymentUtility() {

    deploymentJSONBean = new DeploymentJSONBean();
    fieldProcessor = new FieldProcessorREST();
    lookupProcessor = new LookupProcessorREST();
    charTypeProcessor = new CharacteristicTypeProcessorREST();
    msgProcessor = new MessageProcessorREST();
    boProcessor = new BusinessObjectProcessorREST();
    extendableLookupProcessor = new ExtendableProcessorREST();
    systemDataProcessor = new SystemDataProcessorREST();
  }

  /**
   * Gathers the bean's current contents under fixed keys. Only extLookups, lookups and
   * specialLookups are reordered; the other sections go in exactly as the bean's getters return
   * them. Call it after deploy, or the sections hold only what the bean started with.
   */
  public JSONObject createDeploymentJSON() throws JSONException {

    JSONObject deploymentJSON = new JSONObject();
    deploymentJSON.put("labels", deploymentJSONBean.getAllLabels());
    deploymentJSON.put("extLookups", sortLookupsByDescriptions(deploymentJSONBean.getAllExtLookups()));
    deploymentJSON.put("lookups", sortLookupsByDescriptions(deploymentJSONBean.getAllLookups()));
    deploymentJSON.put("messages", deploymentJSONBean.getAllMessages());
    deploymentJSON.put("boMap", deploymentJSONBean.getAllBusinessObjects());
    deploymentJSON.put("specialLookups", sortLookupsByDescriptions(deploymentJSONBean.getAllSpecialLookups()));
    deploymentJSON.put("attachmentList", deploymentJSONBean.getAllAttachments());
    deploymentJSON.put("characteristicTypes", deploymentJSONBean.getAllCharTypes());
    deploymentJSON.put("moMap", deploymentJSONBean.getAllMaintObjects());

    return deploymentJSON;
  }

  /**
   * Passes the bean's item metadata straight through, unsorted; it is not one of the sections that
   * createDeploymentJSON builds.
   */
  public JSONObject getAllItemMetadataObjects() {
    return deploymentJSONBean.getAllItemMetadataObjects();
  }

  /**
   * For a caller provided deployment type collects the messages of its message categories
   * and the items of its deployment parts into the JSON bean.
   */
  public DeploymentJSONBean deploy(
      final F1DeploymentType_Id deploymentTypeId) {

    // Message categories are handed over before the deployment part items, so their entries reach
    // the bean first.
    deployMessageCategories(deploymentTypeId);
    deployDeploymentTypeParts(deploymentTypeId);

    return deploymentJSONBean;
  }

  private void deployMessageCategories(
      final F1DeploymentType_Id deploymentTypeId) {

    F1DeploymentType deploymentTypeEntity = deploymentTypeId.getEntity();
    F1DeploymentTypeMessageCategories messageCategories = deploymentTypeEntity.getMessageCategories();

    for (F1DeployTypeMessageCategory msgCategory : messageCategories) {
      MessageCategory messageCategory = msgCategory.getId().getMessageCategory();
      // Each category ID becomes the first key value under the MESSAGE constant, with the other
      // four left null; deployDeploymentItem sends it to deployMessageCategoryAsJSON rather than
      // the F1-MESSAGE path.
      String pkVal1 = messageCategory.getId().getIdValue().toString();
      deployDeploymentItem(MOIDConstants.MESSAGE, pkVal1, null, null, null, null);
    }
  }

  private void deployDeploymentTypeParts(
      final F1DeploymentType_Id deploymentTypeId) {

    F1DeploymentType deploymentTypeEntity = deploymentTypeId.getEntity();
    F1DeploymentTypeDeploymentParts deploymentTypeParts = deploymentTypeEntity.getDeploymentParts();

    // the below code loops through all the deployment parts specified on a
    // deployment type
    for (F1DeployTypeDeployPart deploymentTypePart : deploymentTypeParts) {
      F1DeploymentPart deploymentPart = deploymentTypePart.fetchIdF1DeploymentPart();
      F1DeploymentPartF1DeploymentItems deploymentPartItems = deploymentPart.getF1DeploymentItems();

      // the below loops through the deployment items of the deployment type
      // part and deploys each item
      for (F1DeploymentItem deploymentItem : deploymentPartItems) {
        // The maintenance object ID is trimmed so that padded IDs still match the constants; the
        // five key values are passed on as read.
        String moId = deploymentItem.getMaintenanceObject().getId().getIdValue().trim();
        String pkVal1 = deploymentItem.getPrimaryKeyValue1();
        String pkVal2 = deploymentItem.getPrimaryKeyValue2();
        String pkVal3 = deploymentItem.getPrimaryKeyValue3();
        String pkVal4 = deploymentItem.getPrimaryKeyValue4();
        String pkVal5 = deploymentItem.getPrimaryKeyValue5();
        deployDeploymentItem(moId, pkVal1, pkVal2, pkVal3, pkVal4, pkVal5);
      }
    }

  }

  private void deployDeploymentItem(
      String moId,
      String pkValue1,
      String pkValue2,
      String pkValue3,
      String pkValue4,
      String pkValue5) {

    // Branches are tested top to bottom and the first match wins, without regard to case. These
    // six maintenance objects are checked first, so they never reach any processor, not even the
    // fallback; only a debug line records them. moId must not be null, since equalsIgnoreCase is
    // called on it.
    if (moId.equalsIgnoreCase(MOIDConstants.ALGORITHM) || moId.equalsIgnoreCase(MOIDConstants.ALGORITHM_TYPE) ||
        moId.equalsIgnoreCase(MOIDConstants.DATA_AREA) || moId.equalsIgnoreCase(MOIDConstants.SCRIPT) ||
        moId.equalsIgnoreCase(MOIDConstants.UI_MAP) || moId.equalsIgnoreCase(MOIDConstants.BUSINESS_SERVICE)) {
      logger.debug("Skipped the item for JSON processing. MO: " + moId + ", PK val1: " + pkValue1);
      return;
    }

    else if (moId.equalsIgnoreCase(MOIDConstants.FIELD)) {
      fieldProcessor.deployAsJSON(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5, deploymentJSONBean);
    }

    else if (moId.equalsIgnoreCase(MOIDConstants.LOOKUP)) {
      lookupProcessor.deployAsJSON(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5, deploymentJSONBean);
    }

    else if (moId.equalsIgnoreCase(MOIDConstants.CHARACTERISTIC_TYPE)) {
      charTypeProcessor.deployAsJSON(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5, deploymentJSONBean);
    }

    else if (moId.equalsIgnoreCase(MESSAGE_MO)) {
      // F1-MESSAGE items from deployment parts use deployAsJSON. IDs equal to
      // MOIDConstants.MESSAGE, which is how message categories arrive, use
      // deployMessageCategoryAsJSON in the next branch.
      msgProcessor.deployAsJSON(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5, deploymentJSONBean);
    }

    else if (moId.equalsIgnoreCase(MOIDConstants.MESSAGE)) {
      msgProcessor.deployMessageCategoryAsJSON(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5, deploymentJSONBean);
    }

    else if (moId.equalsIgnoreCase(MOIDConstants.BUSINESS_OBJECT)) {
      boProcessor.deployAsJSON(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5, deploymentJSONBean);
    }

    else if (moId.equalsIgnoreCase(MOIDConstants.EXTENDED_LOOKUP)) {
      extendableLookupProcessor.deployAsJSON(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5, deploymentJSONBean);
    }

    else {
      // Fallback for any maintenance object ID that matches none of the constants above.
      systemDataProcessor.deployAsJSON(moId, pkValue1, pkValue2, pkValue3, pkValue4, pkValue5, deploymentJSONBean);
    }
  }

  /**
   * Sorts the values of each Lookup in the Lookups JSONOBJECT based on their Description
   */
  private JSONObject sortLookupsByDescriptions(
      JSONObject lookups) {
    // Builds a new object, so the bean's own lookup arrays keep their order. If a key's value is
    // not a JSON array, getJSONArray throws; the exception is logged at info level and that key is
    // left out of the result, so it is missing from the payload rather than unsorted. An empty
    // input gives an empty object.
    JSONObject sortedJsonLookups = new JSONObject();
    Iterator lookupKeys = lookups.keys();
    while (lookupKeys.hasNext()) {
      String lookupKey = (String) lookupKeys.next();
      JSONArray lookupValues;
      JSONArray sortedlookupValues;
      try {
        lookupValues = lookups.getJSONArray(lookupKey);
        sortedlookupValues = sortLookupByDescription(lookupValues);
        sortedJsonLookups.put(lookupKey, sortedlookupValues);

      }
      catch (JSONException e) {
        logger.info("Sorting failed for Lookup " + lookupKey);
      }
    }
    return sortedJsonLookups;

  }

  /**
   * It will sort given Lookup array based on description, then on lookup value
   */
  private JSONArray sortLookupByDescription(
      JSONArray lookup) {
    // Copies the entries into a list so that Collections.sort can order them, since JSONArray has
    // no sort of its own.
    List<JSONObject> jsonValues = new ArrayList<JSONObject>();
    for (int i = 0; i < lookup.length(); i++) {
      jsonValues.add(lookup.optJSONObject(i));
    }

    Collections.sort(jsonValues, new Comparator<JSONObject>() {

      @Override
      public int compare(
          JSONObject l,
          JSONObject r) {
        // Both comparisons use case-sensitive String.compareTo, and a missing field counts as the
        // empty string, so it sorts first. Example with (description, value) pairs: (Open, B),
        // (Closed, Z), (Open, A) come out as Closed/Z, Open/A, Open/B. Collections.sort is stable,
        // so entries equal on both keys keep their input order.
        int result = l.optString(DESC, "").compareTo(r.optString(DESC, ""));
        if (result == 0) {
          return l.optString(LOOKUP, "").compareTo(r.optString(LOOKUP, ""));
        }
        return result;
      }
    });

    // A fresh array receives the sorted entries; the input array keeps its original order.
    JSONArray sortedJsonArray = new JSONArray();

    for (int i = 0; i < jsonValues.size(); i++) {
      sortedJsonArray.put(jsonValues.get(i));
    }
    return sortedJsonArray;
  }
}
