/*
 * Identifies a log entry by its parent migration transaction's key together with a sequence
 * number. It can be built from a parent entity, a parent id or a map of column values, and toMap
 * writes the same two columns back in constructor order. The parent entity is cached alongside its
 * id, and getMigrationTransaction fills the cache on demand. constructorFields and the
 * property-name arrays describe the key to the EntityCompositeId base class.
 */
package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of MigrationTransactionLog: the key of its MigrationTransaction (MIGR_TRANS_ID) then SEQNO.
 */
public class MigrationTransactionLog_Id extends EntityCompositeId<MigrationTransactionLog> {

  /**
   * Sentinel with the NULL parent id and sequence zero; the entity's setAbstractDTOValues passes
   * it to privateSetAbstractDTOValuesMiddle.
   */
  public static final MigrationTransactionLog_Id NULL = new MigrationTransactionLog_Id(MigrationTransaction_Id.NULL, BigInteger.ZERO);

  /**
   * Key column names in constructor order, shared by all instances.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // The order must match toMap and the constructor arguments: parent key first, then the
    // sequence.
    constructorFields.add("MIGR_TRANS_ID");
    constructorFields.add("SEQNO");
  }

  /**
   * Marked transient, so Java serialization drops the cached parent and getMigrationTransaction
   * reloads it from the id.
   */
  private transient MigrationTransaction _migrationTransaction;
  private MigrationTransaction_Id _migrationTransactionId;
  private BigInteger _sequence;

  public MigrationTransactionLog_Id(MigrationTransaction migrationTransaction, BigInteger sequence) {
    // Also derives the parent id from the entity; a null parent leaves both the cache and the id
    // null.
    setMigrationTransaction(migrationTransaction);
    setSequence(sequence);
  }

  public MigrationTransactionLog_Id(MigrationTransaction_Id migrationTransactionId, BigInteger sequence) {
    setMigrationTransactionId(migrationTransactionId);
    setSequence(sequence);
  }

  /**
   * The parent's key is built from the parent's own columns of the map.
   */
  public MigrationTransactionLog_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    // Only the parent column is copied, so the parent's id constructor receives just its own key.
    subMap.put("MIGR_TRANS_ID", valuePairs.get("MIGR_TRANS_ID"));
    setMigrationTransactionId(new MigrationTransaction_Id(subMap));
    // A missing SEQNO gives a null sequence; a value of another type fails the cast with
    // ClassCastException.
    setSequence((BigInteger) valuePairs.get("SEQNO"));
  }

  private MigrationTransactionLog_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    // With no parent id, the NULL parent's map is used, so the MIGR_TRANS_ID key is still present
    // in the result.
    Map<String, Object> parentMap = _migrationTransactionId != null ? _migrationTransactionId.toMap() : MigrationTransaction_Id.NULL.toMap();
    map.put("MIGR_TRANS_ID", parentMap.get("MIGR_TRANS_ID"));
    map.put("SEQNO", _sequence);
    return map;
  }

  /**
   * Loads and caches the parent on first use; this needs a parent id.
   */
  public MigrationTransaction getMigrationTransaction() {
    if (_migrationTransaction == null) {
      // For an id built from an entity the cache is already filled and no lookup happens.
      _migrationTransaction = _migrationTransactionId.getEntity();
    }
    return _migrationTransaction;
  }

  private void setMigrationTransaction(MigrationTransaction aValue) {
    _migrationTransaction = aValue;
    _migrationTransactionId = aValue == null ? null : aValue.getId();
  }

  private void setMigrationTransactionId(MigrationTransaction_Id anId) {
    _migrationTransactionId = anId;
  }

  public MigrationTransaction_Id getMigrationTransactionId() {
    return _migrationTransactionId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "migrationTransactionLog";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Names the getter pair getMigrationTransactionId; getSimpleProperties does the same for
    // getSequence.
    return new String[] {"migrationTransactionId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    return new ArrayList<String>();
  }

  @Override
  public Class<MigrationTransactionLog> getEntityInterface() {
    return MigrationTransactionLog.class;
  }
}
