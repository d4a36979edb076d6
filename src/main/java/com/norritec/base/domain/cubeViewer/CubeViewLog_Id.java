/*
 * Identifies one cube view log entry by its parent cube view id plus a sequence, and converts that
 * key to and from a map keyed by CUBE_VIEW_CD and SEQNO. The parent part goes through CubeView_Id
 * in both directions, and the parent entity is cached next to its id and fetched from it on first
 * use.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of a log entry: the parent cube view id plus a sequence number.
 */
public class CubeViewLog_Id extends EntityCompositeId<CubeViewLog> {

  /**
   * NULL pairs CubeView_Id.NULL with a sequence of zero.
   */
  public static final CubeViewLog_Id NULL = new CubeViewLog_Id(CubeView_Id.NULL, BigInteger.ZERO);
  private static Collection<String> constructorFields = new ArrayList<>();

    static {
      constructorFields.add("CUBE_VIEW_CD");
      constructorFields.add("SEQNO");
    }

  /**
   * Transient, so after deserialization only the ids remain and getCubeView fetches the parent
   * again.
   */
  private transient CubeView _cubeView;
  private CubeView_Id _cubeViewId;
  private BigInteger _sequence;


  /**
   * Stores the entity and takes the id from it; a null cube view leaves both null.
   */
  public CubeViewLog_Id(CubeView cubeView, BigInteger sequence) {

    setCubeView(cubeView);
    setSequence(sequence);
  }

  /**
   * Only the id is stored; the parent is fetched on the first getCubeView call.
   */
  public CubeViewLog_Id(CubeView_Id cubeViewId, BigInteger sequence) {

    setCubeViewId(cubeViewId);
    setSequence(sequence);
  }

  public CubeViewLog_Id(Map<String, Object> valuePairs) {

    super(valuePairs);
    Map<String,Object> subMap; 
    subMap = new HashMap<>();
    subMap.put("CUBE_VIEW_CD", valuePairs.get("CUBE_VIEW_CD"));
    // The parent id is built from a map holding only CUBE_VIEW_CD. SEQNO must already be a
    // BigInteger, or the cast throws ClassCastException.
    setCubeViewId(new CubeView_Id(subMap));
    setSequence((BigInteger)valuePairs.get("SEQNO"));

  }

  private CubeViewLog_Id() {

    super();

  }

  public Map<String, Object> toMap() {
    
    Map<String, Object> map = new LinkedHashMap<>(); 
    Map<String,Object> subMap; 
    if (_cubeViewId != null) {
      subMap = _cubeViewId.toMap();
    } else {
      // With no parent id, the parent's NULL id supplies CUBE_VIEW_CD, so the map always holds
      // both keys.
      subMap = CubeView_Id.NULL.toMap();
    }
    // Example: a parent id mapping CUBE_VIEW_CD to some code, with sequence 3, gives CUBE_VIEW_CD
    // and then SEQNO=3, in that order.
    map.put("CUBE_VIEW_CD", subMap.get("CUBE_VIEW_CD"));
    map.put("SEQNO", _sequence);

    return map;
  }

  public CubeView getCubeView() {

    // If nothing is cached, the parent id must be set, or this call fails on the null id.
    if (_cubeView == null) {
      _cubeView = _cubeViewId.getEntity();
    }
    return _cubeView;

  }

  private void setCubeView(CubeView aValue) {

    _cubeView = aValue;
    if (aValue == null) {
      _cubeViewId = null;
    } else {
      this._cubeViewId = aValue.getId();
    }

  }

  private void setCubeViewId(CubeView_Id anId) {

    _cubeViewId = anId;

  }

  public CubeView_Id getCubeViewId() {

    return _cubeViewId;

  }

  public BigInteger getSequence() {

    return _sequence;

  }

  private void setSequence(BigInteger value) {

    this._sequence = value;

  }

  public String getEntityName() {

    return "cubeViewLog";

  }

  /**
   * The property names match the getters getCubeViewId and getSequence without their get prefix.
   */
  public String[] getManyToOneProperties() {

    return new String[] {
      "cubeViewId"
    };

  }

  public String[] getSimpleProperties() {

    return new String[] {
      "sequence"
    };

  }

  protected Collection<String> getConstructorFields() {

    return constructorFields;

  }

  /**
   * A new empty list on each call: no part of this key may be null.
   */
  public List<String> getAllowedNullProperties() {

    List<String> props = new ArrayList<>();
    
    return props;

  }

  public Class<CubeViewLog> getEntityInterface() {

    return CubeViewLog.class;

  }

}
