package com.norritec.base.domain.migration.object;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.support.hibernate.AbstractThreadsafeRandomGenerator;
import com.norritec.base.support.hibernate.CustomKeyGenerator;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;

import org.hibernate.engine.spi.SessionImplementor;

/**
 * Used to generate Migration Object ids. Start the id off with a prefix of the parent
 * Migration Transaction id. After several failed attempts, trim the prefix down by one
 * digit each retry. If that still fails, use a full random Migration Object id.
 * 
 */
public class MigrationObjectIdGenerator extends AbstractThreadsafeRandomGenerator<CustomKeyGenerator> {

  /** A convenience constructor */
  public MigrationObjectIdGenerator( CustomKeyGenerator gen, BusinessEntity entity,
    SessionImplementor session, Map<String,String> params ) {
    super( gen, entity, session);
  }

  /**
   * Logger used to log information about this class.
   */
  private static final Logger logger = LoggerFactory.getLogger(MigrationObjectIdGenerator.class);

  /** Number of times to try to generate an id using the clustering info 
  before settling for the pure random approach */ 
  private static final int MAX_ATTEMPTS_AT_CLUSTERING_KEY = 3;

  /** Length of the generated id. */  
  private int keyLength;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SingleFieldId generateId() {
		MigrationObject entity = (MigrationObject) getEntity();
		// The total id length comes from the MIGR_OBJ_ID field precision and is reread on every
		// call. createId depends on it being set first.
		keyLength = new Field_Id("MIGR_OBJ_ID").getEntity().getFieldPrecision().intValue();
    MigrationTransaction parent = entity.getMigrationTransaction();

		// For system domain not clusterable, use pure random identifier.
		// Don't enable cluster key, keep pure random logic.
		if(	entity.getMaintenanceObject().fetchPrimaryTable().fetchIdTable()
      .getTableClassification().isAdminNonSystemTable() || 
      entity.getMaintenanceObject().fetchPrimaryTable().fetchIdTable()
      .getTableClassification().isAdminSystemTable() ) {

      // Admin system and non-system tables skip clustering and get a fully random id.
      return (MigrationObject_Id) generatePureRandomId();
    }

    // Based on the value specified in the "Key Prefix Length" field, we will be able to cluster 
    // the MIGR_OBJ_ID where first n digits will be same.
    int clusteringDigits = new Table_Id("F1_MIGR_OBJ").getEntity().getKeyPrefixLength().intValue();

    // The prefix is the first clusteringDigits characters of the trimmed parent transaction id.
    // That id must be at least that long, or substring throws.
    return createIdRetry(parent.getId().getTrimmedValue().substring(0,clusteringDigits), 
      clusteringDigits);
	}

	/**
	 * Creates a new (unique) id by using the (potentially) trimmed off parent Migration 
	 * Transaction id.  Retries with digits removed if this was unsuccessful using the
	 * digits.  If after several tries it is still unsuccessful, then a pure random id is used.
	 *
   * @param prefix the key prefix to use
   * @param clusteringDigits how many digits (max) to drop off the key prefix to 
	 * try new keys if needed
	 * @return a new unique random Migration Object id
	 */
  private SingleFieldId createIdRetry(String prefix, int clusteringDigits) {

    StringId candidateKey = null;

    // Keep trying the formed id with the full prefix and return to the caller
    // if it doesn't exist.
    for (int i = 0; i < MAX_ATTEMPTS_AT_CLUSTERING_KEY; i++) {
      candidateKey = createId(prefix);
      // False means the key was not a duplicate, so it is returned.
      if (reserveIfNotDuplicateId(candidateKey) == false) {
        return candidateKey;
      }
    }

    // Keep trying with less and less digits in the prefix until it works.
    for (int clustDigits=clusteringDigits; clustDigits >= 0; clustDigits--) {
        String newPrefix = prefix.substring(0,clustDigits);
        candidateKey = createId(newPrefix);
        if (reserveIfNotDuplicateId(candidateKey) == false) {
          return candidateKey;
        }
      }
    
    // At this point the clustering prefix wasn't enough to create an unique key, so
    // create a pure random id.
    return (MigrationObject_Id) generatePureRandomId();
  }


	/**
   * Creates a new id, given the starting prefix provided.
	 *
   * @param prefix the prefix of the id.
	 * @return a new random Migration Object id starting with the prefix
	 */
	private StringId createId(String prefix) {
    // The random part fills the rest of the key. With key length 12 and prefix 123, a random 4567
    // is padded to 000004567, giving 123000004567.
    long randomPartLong = getRandomNumberOfLength(keyLength - prefix.length());
    String randomPart = StringUtilities.leftPadWithZeros(Long.toString(randomPartLong),
      keyLength - prefix.length());
    return new MigrationObject_Id(prefix + randomPart);
	}
}
