/*
 * Carries a process definition's editable values between callers and the entity. These are a
 * version number, five lookup values, an XML data area, ids of two business objects and two
 * scripts, and two language texts. Ids are stored as given; the fetch methods resolve them to
 * entities on demand and return null for a missing or null-valued id. Text setters pass values
 * through the base class with a column length limit. newEntity builds the entity from these values
 * through the base class.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AllowDeleteLookup;
import com.norritec.base.api.lookup.AutoSaveLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProcessDefinitionStatusLookup;
import com.norritec.base.api.lookup.RetainLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ProcessDefinition_DTO extends AbstractDataTransferObject<ProcessDefinition> implements Versioned {

  private long version;

  /**
   * Each lookup field starts as the instance LookupHelper returns for an empty code rather than
   * null. Getters return that object until a setter assigns something else.
   */
  private RetainLookup retainOnCompletion =
      (RetainLookup) LookupHelper.getLookupInstance(RetainLookup.class, "");

  private CustomizationOwnerLookup customizationOwner =
      (CustomizationOwnerLookup) LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");

  private AllowDeleteLookup allowDelete =
      (AllowDeleteLookup) LookupHelper.getLookupInstance(AllowDeleteLookup.class, "");

  private ProcessDefinitionStatusLookup status =
      (ProcessDefinitionStatusLookup) LookupHelper.getLookupInstance(ProcessDefinitionStatusLookup.class, "");

  private AutoSaveLookup autoSave = (AutoSaveLookup) LookupHelper.getLookupInstance(AutoSaveLookup.class, "");

  /**
   * Null until set; unlike the lookups, it has no default.
   */
  private org.w3c.dom.Document businessObjectXMLDataArea = null;

  /**
   * The id fields start null; the fetch methods treat null and a null-valued id alike.
   */
  private BusinessObject_Id processStoreBOId;

  private BusinessObject_Id businessObjectId;

  private Script_Id processStoreManagerServiceScriptId;

  private Script_Id processExecutionBPAScriptId;

  /**
   * Both language texts start empty, not null, and only change through the limited setters.
   */
  private java.lang.String language_description = "";

  private java.lang.String language_longDescription = "";

  public String entityName() {
    return "processDefinition";
  }

  /**
   * The id is held by the base class; the cast gives it the process definition type.
   */
  public ProcessDefinition_Id getId() {
    return (ProcessDefinition_Id) getAbstractId();
  }

  /**
   * Version comes from the Versioned interface and is a plain field with no checks here.
   */
  public long getVersion() {
    return this.version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public RetainLookup getRetainOnCompletion() {
    return this.retainOnCompletion;
  }

  public void setRetainOnCompletion(RetainLookup value) {
    this.retainOnCompletion = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return this.customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }

  public AllowDeleteLookup getAllowDelete() {
    return this.allowDelete;
  }

  public void setAllowDelete(AllowDeleteLookup value) {
    this.allowDelete = value;
  }

  public ProcessDefinitionStatusLookup getStatus() {
    return this.status;
  }

  public void setStatus(ProcessDefinitionStatusLookup value) {
    this.status = value;
  }

  public AutoSaveLookup getAutoSave() {
    return this.autoSave;
  }

  public void setAutoSave(AutoSaveLookup value) {
    this.autoSave = value;
  }

  public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
    return businessObjectXMLDataArea;
  }

  public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
    this.businessObjectXMLDataArea = value;
  }

  public BusinessObject_Id getProcessStoreBOId() {
    return this.processStoreBOId;
  }

  public void setProcessStoreBOId(final BusinessObject_Id theValue) {
    this.processStoreBOId = theValue;
  }

  public BusinessObject fetchProcessStoreBO() {

    BusinessObject_Id id = getProcessStoreBOId();

    // A missing id and an id whose isNull reports true both give null. Otherwise the entity is
    // loaded through the id.
    if (id == null || id.isNull()) {
      return null;
    } else {
      return ((BusinessObject_Id) id).getEntity();
    }
  }

  public BusinessObject_Id getBusinessObjectId() {
    return this.businessObjectId;
  }

  public void setBusinessObjectId(final BusinessObject_Id theValue) {
    this.businessObjectId = theValue;
  }

  public BusinessObject fetchBusinessObject() {

    BusinessObject_Id id = getBusinessObjectId();

    // Same null rule as fetchProcessStoreBO, applied to the business object id.
    if (id == null || id.isNull()) {
      return null;
    } else {
      return ((BusinessObject_Id) id).getEntity();
    }
  }

  public Script_Id getProcessStoreManagerServiceScriptId() {
    return this.processStoreManagerServiceScriptId;
  }

  public void setProcessStoreManagerServiceScriptId(final Script_Id theValue) {
    this.processStoreManagerServiceScriptId = theValue;
  }

  public Script fetchProcessStoreManagerServiceScript() {

    Script_Id id = getProcessStoreManagerServiceScriptId();

    // Same null rule; the script is loaded only when a non-null id is present.
    if (id == null || id.isNull()) {
      return null;
    } else {
      return ((Script_Id) id).getEntity();
    }
  }

  public Script_Id getProcessExecutionBPAScriptId() {
    return this.processExecutionBPAScriptId;
  }

  public void setProcessExecutionBPAScriptId(final Script_Id theValue) {
    this.processExecutionBPAScriptId = theValue;
  }

  public Script fetchProcessExecutionBPAScript() {

    Script_Id id = getProcessExecutionBPAScriptId();

    // Same null rule for the BPA script id.
    if (id == null || id.isNull()) {
      return null;
    } else {
      return ((Script_Id) id).getEntity();
    }
  }

  public java.lang.String getLanguageDescription() {
    return this.language_description;
  }

  public void setLanguageDescription(java.lang.String value) {
    // The value passes through modifyVarCharString with the field name and a limit of 100. The
    // stored text is whatever that returns, so any handling of an overlong value is decided in the
    // base class.
    this.language_description = modifyVarCharString("language_description", value, 100);
  }

  public java.lang.String getLanguageLongDescription() {
    return this.language_longDescription;
  }

  public void setLanguageLongDescription(java.lang.String value) {
    // Same path as the short description, but with a limit of 4000.
    this.language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
  }

  /**
   * Creates the entity from this DTO's values through the base class and casts the result to
   * ProcessDefinition.
   */
  public ProcessDefinition newEntity() {
    return (ProcessDefinition) abstractNewEntity();
  }

}
