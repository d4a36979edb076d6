/*
 * Composite identity of a deployment-type/terminal-type link, made of a terminal type id and a
 * deployment type id. It can be built from the two entities, from their two ids, or from a map
 * keyed by the columns F1_MDT_TYPE_CD and F1_DEPLOYMENT_TYPE_CD, and toMap turns it back into such
 * a map in that column order. The entity references are transient and are loaded from the ids on
 * first access, so after serialization only the ids remain and the entities are fetched again.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class F1DeployTypeMdtType_Id extends EntityCompositeId<F1DeployTypeMdtType>
{
  /**
   * Null id built from the null ids of both parts; F1DeployTypeMdtType_Per passes it to
   * privateSetAbstractDTOValuesMiddle as this type's null marker.
   */
  public static final F1DeployTypeMdtType_Id NULL = new F1DeployTypeMdtType_Id(F1MobileDataTerminalType_Id.NULL, F1DeploymentType_Id.NULL);
  /**
   * Column names in constructor order, filled once by the static block at the end of the class and
   * returned by getConstructorFields.
   */
  private static Collection<String> constructorFields;
  private transient F1MobileDataTerminalType _f1MdtType;
  private F1MobileDataTerminalType_Id _f1MdtTypeId;
  private transient F1DeploymentType _f1DeploymentType;
  private F1DeploymentType_Id _f1DeploymentTypeId;

  public F1DeployTypeMdtType_Id(F1MobileDataTerminalType pf1MdtType, F1DeploymentType pf1DeploymentType)
  {
    setF1MdtType(pf1MdtType);
    setF1DeploymentType(pf1DeploymentType);
  }

  public F1DeployTypeMdtType_Id(F1MobileDataTerminalType_Id pf1MdtTypeId, F1DeploymentType_Id pf1DeploymentTypeId)
  {
    setF1MdtTypeId(pf1MdtTypeId);
    setF1DeploymentTypeId(pf1DeploymentTypeId);
  }

  /**
   * Each part's id is built from a one-entry map holding only its own column, so other keys in
   * valuePairs are ignored for that part; a missing column puts a null value in that map.
   */
  public F1DeployTypeMdtType_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map buf = new HashMap();
    buf.put("F1_MDT_TYPE_CD", valuePairs.get("F1_MDT_TYPE_CD"));
    setF1MdtTypeId(new F1MobileDataTerminalType_Id(buf));
    buf = new HashMap();
    buf.put("F1_DEPLOYMENT_TYPE_CD", valuePairs.get("F1_DEPLOYMENT_TYPE_CD"));
    setF1DeploymentTypeId(new F1DeploymentType_Id(buf));
  }

  private F1DeployTypeMdtType_Id()
  {
  }

  public Map<String, Object> toMap()
  {
    // The LinkedHashMap keeps F1_MDT_TYPE_CD before F1_DEPLOYMENT_TYPE_CD, and an unset part falls
    // back to its NULL id's map, so both keys are always present.
    Map map = new LinkedHashMap();
    Map buf = null;
    if (this._f1MdtTypeId != null)
      buf = this._f1MdtTypeId.toMap();
    else {
      buf = F1MobileDataTerminalType_Id.NULL.toMap();
    }
    map.put("F1_MDT_TYPE_CD", buf.get("F1_MDT_TYPE_CD"));
    if (this._f1DeploymentTypeId != null)
      buf = this._f1DeploymentTypeId.toMap();
    else {
      buf = F1DeploymentType_Id.NULL.toMap();
    }
    map.put("F1_DEPLOYMENT_TYPE_CD", buf.get("F1_DEPLOYMENT_TYPE_CD"));
    return map;
  }

  /**
   * Resolves and caches the entity on the first call; when the id was built from entities, the
   * cache is already filled.
   */
  public F1MobileDataTerminalType getF1MdtType() {
    if (this._f1MdtType == null) {
      this._f1MdtType = ((F1MobileDataTerminalType)this._f1MdtTypeId.getEntity());
    }
    return this._f1MdtType;
  }

  /**
   * Keeps the id in step with the entity: a null entity also clears the id.
   */
  private void setF1MdtType(F1MobileDataTerminalType aValue) {
    this._f1MdtType = aValue;
    if (aValue == null)
      this._f1MdtTypeId = null;
    else
      this._f1MdtTypeId = ((F1MobileDataTerminalType_Id)aValue.getId());
  }

  private void setF1MdtTypeId(F1MobileDataTerminalType_Id anId)
  {
    this._f1MdtTypeId = anId;
  }

  public F1MobileDataTerminalType_Id getF1MdtTypeId() {
    return this._f1MdtTypeId;
  }

  public F1DeploymentType getF1DeploymentType() {
    if (this._f1DeploymentType == null) {
      this._f1DeploymentType = ((F1DeploymentType)this._f1DeploymentTypeId.getEntity());
    }
    return this._f1DeploymentType;
  }

  private void setF1DeploymentType(F1DeploymentType aValue) {
    this._f1DeploymentType = aValue;
    if (aValue == null)
      this._f1DeploymentTypeId = null;
    else
      this._f1DeploymentTypeId = ((F1DeploymentType_Id)aValue.getId());
  }

  private void setF1DeploymentTypeId(F1DeploymentType_Id anId)
  {
    this._f1DeploymentTypeId = anId;
  }

  public F1DeploymentType_Id getF1DeploymentTypeId() {
    return this._f1DeploymentTypeId;
  }

  public String getEntityName() {
    return "f1DeployTypeMdtType";
  }

  /**
   * Both parts are many-to-one references and there are no simple properties, which matches the
   * two entries of constructorFields.
   */
  public String[] getManyToOneProperties() {
    return new String[] { "f1MdtTypeId", "f1DeploymentTypeId" };
  }

  public String[] getSimpleProperties() {
    return new String[0];
  }

  protected Collection<String> getConstructorFields()
  {
    return constructorFields;
  }

  public List<String> getAllowedNullProperties()
  {
    List props = new ArrayList();
    return props;
  }

  public Class<F1DeployTypeMdtType> getEntityInterface() {
    return F1DeployTypeMdtType.class;
  }

  static
  {
    constructorFields = new ArrayList();

    constructorFields.add("F1_MDT_TYPE_CD");
    constructorFields.add("F1_DEPLOYMENT_TYPE_CD");
  }
}
