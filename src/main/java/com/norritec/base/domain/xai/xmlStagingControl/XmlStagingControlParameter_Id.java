/*
 * Two-part key of a staging control parameter: the parent control's key plus a parameter name of
 * up to 18 characters. It can be built from the parent entity, from the parent key or from a
 * column-value map. toMap writes the same two columns back in key order. The parent entity is
 * cached in a transient field and loaded from its key on first use.
 */
package com.norritec.base.domain.xai.xmlStagingControl;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of XmlStagingControlParameter: XML_STG_CTL_ID, XML_STG_CTL_PARM.
 */
public class XmlStagingControlParameter_Id extends EntityCompositeId<XmlStagingControlParameter> {

  /**
   * Empty key, made of the parent's NULL key and an empty parameter name.
   */
  public static final XmlStagingControlParameter_Id NULL = new XmlStagingControlParameter_Id(XmlStagingControl_Id.NULL, "");

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("XML_STG_CTL_ID");
    constructorFields.add("XML_STG_CTL_PARM");
  }

  /**
   * Transient, so Java serialization keeps only the parent key and getXmlStagingControl reloads
   * the entity.
   */
  private transient XmlStagingControl _xmlStagingControl;
  private XmlStagingControl_Id _xmlStagingControlId;
  private String _stagingControlParameter;

  public XmlStagingControlParameter_Id(XmlStagingControl xmlStagingControl, String stagingControlParameter) {
    setXmlStagingControl(xmlStagingControl);
    setStagingControlParameter(stagingControlParameter);
  }

  public XmlStagingControlParameter_Id(XmlStagingControl_Id xmlStagingControlId, String stagingControlParameter) {
    setXmlStagingControlId(xmlStagingControlId);
    setStagingControlParameter(stagingControlParameter);
  }

  /**
   * Builds the key from column values.
   */
  public XmlStagingControlParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Builds the parent key from a one-entry map so XmlStagingControl_Id sees only its own column.
    // For example, {XML_STG_CTL_ID: x, XML_STG_CTL_PARM: p} hands it {XML_STG_CTL_ID: x}.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("XML_STG_CTL_ID", valuePairs.get("XML_STG_CTL_ID"));
    setXmlStagingControlId(new XmlStagingControl_Id(subMap));
    setStagingControlParameter((String) valuePairs.get("XML_STG_CTL_PARM"));
  }

  private XmlStagingControlParameter_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps the columns in key order.
    Map<String, Object> map = new LinkedHashMap<>();
    // A missing parent key is written as the column value of the NULL key, so toMap works even on
    // a key without a parent.
    Map<String, Object> subMap = _xmlStagingControlId != null ? _xmlStagingControlId.toMap() : XmlStagingControl_Id.NULL.toMap();
    map.put("XML_STG_CTL_ID", subMap.get("XML_STG_CTL_ID"));
    map.put("XML_STG_CTL_PARM", _stagingControlParameter);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public XmlStagingControl getXmlStagingControl() {
    if (_xmlStagingControl == null) {
      // Needs a parent key; the entity is loaded once per key instance and then reused.
      _xmlStagingControl = _xmlStagingControlId.getEntity();
    }
    return _xmlStagingControl;
  }

  private void setXmlStagingControl(XmlStagingControl aValue) {
    _xmlStagingControl = aValue;
    // A null parent clears the parent key as well.
    _xmlStagingControlId = aValue == null ? null : aValue.getId();
  }

  private void setXmlStagingControlId(XmlStagingControl_Id anId) {
    _xmlStagingControlId = anId;
  }

  public XmlStagingControl_Id getXmlStagingControlId() {
    return _xmlStagingControlId;
  }

  public String getStagingControlParameter() {
    return _stagingControlParameter;
  }

  private void setStagingControlParameter(String value) {
    // Every parameter name is validated and formatted with size 18 under the space-padded column
    // name, so a key holds only what that check accepts.
    _stagingControlParameter = validateAndFormatStringComponent("XML_STG_CTL_PARM              ", value, 18, true);
  }

  @Override
  public String getEntityName() {
    return "xmlStagingControlParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Bean property names that match getXmlStagingControlId and getStagingControlParameter.
    return new String[] {"xmlStagingControlId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"stagingControlParameter"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * No key part may be null.
   */
  @Override
  public List<String> getAllowedNullProperties() {
    return new ArrayList<>();
  }

  @Override
  public Class<XmlStagingControlParameter> getEntityInterface() {
    return XmlStagingControlParameter.class;
  }
}
