/*
 * Composite key of an installation message, made of the installation's id, a message type lookup
 * and a BigInteger sequence. It can be built from the installation entity, from its id, or from a
 * column map keyed INSTALL_OPT_ID, INST_MSG_TYPE_FLG and SEQ_NUM, and toMap writes the same keys
 * back in that order. The installation entity is held only in a transient field and is loaded from
 * the stored id on first request, so the id is the part that survives serialisation.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.InstallationMessageTypeLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of installationMessage: installationOption, installationMessageType, sequence.
 */
public class InstallationMessage_Id extends EntityCompositeId<InstallationMessage> {

  /**
   * Shared key built from Installation_Id.NULL and a zero sequence; toMap also falls back to the
   * map of Installation_Id.NULL when no installation id is set.
   */
  public final static InstallationMessage_Id NULL = new InstallationMessage_Id(Installation_Id.NULL, LookupHelper.getLookupInstance(InstallationMessageTypeLookup.class, ""), BigInteger.ZERO);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // These columns are added in the same order in which toMap writes its keys.
    constructorFields.add("INSTALL_OPT_ID");
    constructorFields.add("INST_MSG_TYPE_FLG");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient, so it is not serialised, and getInstallationOption reloads it from
   * _installationOptionId afterwards.
   */
  private transient Installation _installationOption;
  private Installation_Id _installationOptionId;
  private InstallationMessageTypeLookup _installationMessageType;
  private BigInteger _sequence;

  /**
   * Sets both the entity and its id, so getInstallationOption returns this entity without loading
   * it; a null entity also leaves the id null.
   */
  public InstallationMessage_Id(Installation installationOption, InstallationMessageTypeLookup installationMessageType, BigInteger sequence) {
    setInstallationOption(installationOption);
    setInstallationMessageType(installationMessageType);
    setSequence(sequence);
  }

  /**
   * Keeps only the id; the entity is loaded on the first getInstallationOption call.
   */
  public InstallationMessage_Id(Installation_Id installationOptionId, InstallationMessageTypeLookup installationMessageType, BigInteger sequence) {
    setInstallationOptionId(installationOptionId);
    setInstallationMessageType(installationMessageType);
    setSequence(sequence);
  }

  public InstallationMessage_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    // Only INSTALL_OPT_ID goes into the sub-map for Installation_Id, while the type flag is turned
    // into an InstallationMessageTypeLookup through LookupHelper and SEQ_NUM is cast directly to
    // BigInteger.
    subMap.put("INSTALL_OPT_ID", valuePairs.get("INSTALL_OPT_ID"));
    setInstallationOptionId(new Installation_Id(subMap));
    setInstallationMessageType(LookupHelper.getLookupInstance(InstallationMessageTypeLookup.class, (Lookup) valuePairs.get("INST_MSG_TYPE_FLG")));
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private InstallationMessage_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    subMap = (_installationOptionId != null) ? _installationOptionId.toMap() : Installation_Id.NULL.toMap();
    map.put("INSTALL_OPT_ID", subMap.get("INSTALL_OPT_ID"));
    map.put("INST_MSG_TYPE_FLG", _installationMessageType);
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  public Installation getInstallationOption() {
    // Loaded from the id on first call.
    if (_installationOption == null) {
      _installationOption = _installationOptionId.getEntity();
    }
    return _installationOption;
  }

  private void setInstallationOption(Installation aValue) {
    _installationOption = aValue;
    _installationOptionId = (aValue == null) ? null : aValue.getId();
  }

  private void setInstallationOptionId(Installation_Id anId) {
    _installationOptionId = anId;
  }

  public Installation_Id getInstallationOptionId() {
    return _installationOptionId;
  }

  public InstallationMessageTypeLookup getInstallationMessageType() {
    return _installationMessageType;
  }

  private void setInstallationMessageType(InstallationMessageTypeLookup value) {
    _installationMessageType = value;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "installationMessage";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The installation is exposed as a many-to-one through its id property, while type and
    // sequence are simple properties, so the two arrays together cover all three key parts.
    return new String[] {"installationOptionId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"installationMessageType", "sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // Returns a new empty list on each call, so no key property is declared as allowed to be null.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<InstallationMessage> getEntityInterface() {
    return InstallationMessage.class;
  }
}
