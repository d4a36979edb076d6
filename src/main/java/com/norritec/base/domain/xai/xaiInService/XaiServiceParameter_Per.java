/*
 * Holds the value and customization owner of one service parameter; its composite key is stored as
 * the framework's private id. Getters and getDTO call verifyFreshState before reading fields,
 * while setters write the fields directly. setAbstractDTOValues brings a DTO's values into the
 * entity. It snapshots the old state, lets the framework process the new DTO, then copies the id,
 * value, owner and version when the persistence strategy allows. getOwningLists ties the parameter
 * to its service's parameter list.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent state of one parameter of an XAI inbound service: its value and customization owner,
 * keyed by the service and the parameter name.
 */
public class XaiServiceParameter_Per extends XaiServiceParameter_Impl implements XaiServiceParameter,
    FrameworkBusinessEntity<XaiServiceParameter> {

  private String parameterValue;

  private CustomizationOwnerLookup customizationOwner;

  public XaiServiceParameter_Per() {
    super();
    storePersistentFreshnessInfo(this);
  }

  @Override
  public XaiServiceParameter_Id getId() {
    // setId stores only XaiServiceParameter_Id values in the private id, which is what this cast
    // relies on.
    return (XaiServiceParameter_Id) getPrivateId();
  }

  public void setId(XaiServiceParameter_Id newId) {
    setPrivateId(newId);
  }

  @Override
  public String getParameterValue() {
    verifyFreshState();
    return parameterValue;
  }

  public void setParameterValue(String value) {
    parameterValue = value;
  }

  @Override
  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  @Override
  public void setDTO(DataTransferObject<XaiServiceParameter> dto) {
    setDTOEtc(dto);
  }

  @Override
  public XaiServiceParameter_DTO getDTO() {
    verifyFreshState();
    // The DTO carries the service only inside the composite id, not as a loaded entity.
    XaiServiceParameter_DTO dto = new XaiServiceParameter_DTO();
    dto.setId(getId());
    dto.setParameterValue(parameterValue);
    dto.setCustomizationOwner(customizationOwner);
    dto.setVersion(getVersion());
    return dto;
  }

  @Override
  public String entityName() {
    return "xaiServiceParameter";
  }

  @Override
  public XaiInService fetchIdXaiService() {
    // Delegates to the key, which loads the service through its id the first time and then keeps
    // it cached.
    return getId().getXaiService();
  }

  @Override
  public String fetchIdParameter() {
    return getId().getParameter();
  }

  @Override
  public final List<SimpleEntityList<XaiServiceParameter>> getOwningLists() {
    List<SimpleEntityList<XaiServiceParameter>> owners = new ArrayList<SimpleEntityList<XaiServiceParameter>>();
    // When the key yields no service, the parameter belongs to no list and the returned list is
    // empty.
    XaiInService myXaiService = getId().getXaiService();
    if (myXaiService != null) {
      owners.add(myXaiService.getParameters());
    }
    return owners;
  }

  @Override
  public DataTransferObject<XaiServiceParameter> setAbstractDTOValues(DataTransferObject<XaiServiceParameter> newDto) {
    XaiServiceParameter_DTO dto = (XaiServiceParameter_DTO) newDto;
    Id id = getPrivateId();
    // The parameter counts as new when it has no id or only an empty one, such as
    // XaiServiceParameter_Id.NULL.
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();
    XaiServiceParameter_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old state is captured only for an existing parameter and only while change handling is
    // on; otherwise the method returns null. This must happen before the fields below are
    // overwritten, or the snapshot would show the new values.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, XaiServiceParameter_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // An empty proposed id is stored as null, so a later call again treats the parameter as
      // being added.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      parameterValue = dto.getParameterValue();
      customizationOwner = dto.getCustomizationOwner();
      // The version from the DTO is handed to touchVersion only after the other fields have been
      // copied.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
