/*
 * Composite key of an installed product, made of the installation it belongs to and a
 * customization owner. It can be built from the installation entity, from its id, or from a column
 * map, and toMap writes the same two columns back, INSTALL_OPT_ID then OWNER_FLG. The installation
 * entity is cached next to its id and loaded from the id when first asked for.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of installationProduct: installationOption, customizationOwner.
 */
public class InstallationProduct_Id extends EntityCompositeId<InstallationProduct> {

  public final static InstallationProduct_Id NULL = new InstallationProduct_Id(Installation_Id.NULL, LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, ""));

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // Same order in which toMap writes its keys.
    constructorFields.add("INSTALL_OPT_ID");
    constructorFields.add("OWNER_FLG");
  }

  /**
   * Transient, so it is empty after deserialization and getInstallationOption loads it again from
   * the id.
   */
  private transient Installation _installationOption;
  private Installation_Id _installationOptionId;
  private CustomizationOwnerLookup _customizationOwner;

  public InstallationProduct_Id(Installation installationOption, CustomizationOwnerLookup customizationOwner) {
    setInstallationOption(installationOption);
    setCustomizationOwner(customizationOwner);
  }

  public InstallationProduct_Id(Installation_Id installationOptionId, CustomizationOwnerLookup customizationOwner) {
    setInstallationOptionId(installationOptionId);
    setCustomizationOwner(customizationOwner);
  }

  public InstallationProduct_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    // A fresh map holding only INSTALL_OPT_ID goes to Installation_Id, so the installation part
    // sees just its own column.
    subMap = new HashMap<String, Object>();
    subMap.put("INSTALL_OPT_ID", valuePairs.get("INSTALL_OPT_ID"));
    setInstallationOptionId(new Installation_Id(subMap));
    // OWNER_FLG must hold a Lookup, or the cast throws ClassCastException; LookupHelper turns it
    // into a CustomizationOwnerLookup.
    setCustomizationOwner(LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, (Lookup) valuePairs.get("OWNER_FLG")));
  }

  private InstallationProduct_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // Without an installation id, the installation column is taken from the map of
    // Installation_Id.NULL.
    subMap = (_installationOptionId != null) ? _installationOptionId.toMap() : Installation_Id.NULL.toMap();
    map.put("INSTALL_OPT_ID", subMap.get("INSTALL_OPT_ID"));
    map.put("OWNER_FLG", _customizationOwner);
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
    // Keeps entity and id in step; a null installation clears both.
    _installationOption = aValue;
    _installationOptionId = (aValue == null) ? null : aValue.getId();
  }

  private void setInstallationOptionId(Installation_Id anId) {
    _installationOptionId = anId;
  }

  public Installation_Id getInstallationOptionId() {
    return _installationOptionId;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return _customizationOwner;
  }

  private void setCustomizationOwner(CustomizationOwnerLookup value) {
    _customizationOwner = value;
  }

  @Override
  public String getEntityName() {
    return "installationProduct";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Property names match getInstallationOptionId and getCustomizationOwner.
    return new String[] {"installationOptionId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"customizationOwner"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list on each call, so no key property is listed as allowed to be null.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<InstallationProduct> getEntityInterface() {
    return InstallationProduct.class;
  }
}
