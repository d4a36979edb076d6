/*
 * Identifies an installation algorithm by three parts (the owning installation option, the entity
 * type lookup and a sequence number) and converts between that key and a map of column names to
 * values. Instances are built from the option entity, the option id, or a column map, and toMap
 * writes the same three columns back in order. The option entity is transient and is loaded from
 * its id when first asked for, so only the id part is kept by Java serialization.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of installationAlgorithm: installationOption, installationAlgorithmEntityType, sequence.
 */
public class InstallationAlgorithm_Id extends EntityCompositeId<InstallationAlgorithm> {

  /**
   * Null key made of the null installation id, an empty-code entity type and a zero sequence;
   * InstallationAlgorithm_Per passes it when it applies a DTO.
   */
  public final static InstallationAlgorithm_Id NULL = new InstallationAlgorithm_Id(Installation_Id.NULL, LookupHelper.getLookupInstance(InstallationAlgorithmEntityTypeLookup.class, ""), BigInteger.ZERO);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // The same three column names, in the same order, that the map constructor reads and toMap
    // writes.
    constructorFields.add("INSTALL_OPT_ID");
    constructorFields.add("INS_ALG_ENTITY_FLG");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient, so Java serialization leaves it out; getInstallationOption reloads it from the id.
   */
  private transient Installation _installationOption;
  private Installation_Id _installationOptionId;
  private InstallationAlgorithmEntityTypeLookup _installationAlgorithmEntityType;
  private BigInteger _sequence;

  public InstallationAlgorithm_Id(Installation installationOption, InstallationAlgorithmEntityTypeLookup installationAlgorithmEntityType, BigInteger sequence) {
    // Setting the option entity also sets its id, so toMap and getInstallationOptionId work
    // whichever constructor was used.
    setInstallationOption(installationOption);
    setInstallationAlgorithmEntityType(installationAlgorithmEntityType);
    setSequence(sequence);
  }

  public InstallationAlgorithm_Id(Installation_Id installationOptionId, InstallationAlgorithmEntityTypeLookup installationAlgorithmEntityType, BigInteger sequence) {
    setInstallationOptionId(installationOptionId);
    setInstallationAlgorithmEntityType(installationAlgorithmEntityType);
    setSequence(sequence);
  }

  public InstallationAlgorithm_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    // Only the option's own column is copied into a new map to build the Installation_Id.
    subMap.put("INSTALL_OPT_ID", valuePairs.get("INSTALL_OPT_ID"));
    setInstallationOptionId(new Installation_Id(subMap));
    // The entity type value is cast to Lookup and turned into the typed lookup, and the sequence
    // is cast straight to BigInteger, so the map must hold values of those types.
    setInstallationAlgorithmEntityType(LookupHelper.getLookupInstance(InstallationAlgorithmEntityTypeLookup.class, (Lookup) valuePairs.get("INS_ALG_ENTITY_FLG")));
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private InstallationAlgorithm_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps the column order: option, entity type, sequence.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // With no option id, the column value comes from the null installation id's map, so the
    // INSTALL_OPT_ID key is always present.
    subMap = (_installationOptionId != null) ? _installationOptionId.toMap() : Installation_Id.NULL.toMap();
    map.put("INSTALL_OPT_ID", subMap.get("INSTALL_OPT_ID"));
    map.put("INS_ALG_ENTITY_FLG", _installationAlgorithmEntityType);
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  public Installation getInstallationOption() {
    // Loaded from the id on first call.
    if (_installationOption == null) {
      // Fetched once and cached in the transient field; later calls return the cached entity.
      _installationOption = _installationOptionId.getEntity();
    }
    return _installationOption;
  }

  private void setInstallationOption(Installation aValue) {
    _installationOption = aValue;
    // A null option clears the id as well.
    _installationOptionId = (aValue == null) ? null : aValue.getId();
  }

  private void setInstallationOptionId(Installation_Id anId) {
    _installationOptionId = anId;
  }

  public Installation_Id getInstallationOptionId() {
    return _installationOptionId;
  }

  public InstallationAlgorithmEntityTypeLookup getInstallationAlgorithmEntityType() {
    return _installationAlgorithmEntityType;
  }

  private void setInstallationAlgorithmEntityType(InstallationAlgorithmEntityTypeLookup value) {
    _installationAlgorithmEntityType = value;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "installationAlgorithm";
  }

  /**
   * The option is the many-to-one part of the key; entity type and sequence are plain values.
   */
  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"installationOptionId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"installationAlgorithmEntityType", "sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // An empty list: none of the key properties is allowed to be null.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<InstallationAlgorithm> getEntityInterface() {
    return InstallationAlgorithm.class;
  }
}
