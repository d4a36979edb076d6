package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.lookup.DataConversionRoleLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.conversion.ConversionMessages;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/*PRQA S 5700 FD_CI_VALIDATION_BATCH */
/**
 * This class contains the messages for Data Conversion algorithms in the 11,000 range
 * 
 */
public class MessageRepository extends ConversionMessages {
	/**
	 * holds an instance of this class
	 */
	private static MessageRepository instance;

	/**
	 * @return an instance of this class
	 */
	static MessageRepository getInstance() {
		// Created on first use and then shared; every later call returns this same object.
		if (instance == null) {
			instance = new MessageRepository();
		}

		return instance;
	}

	/**
	 * "At least one MO ID Parm should have a non-blank value."
	 */
	public static ServerMessage moIdParmRequired() {
		// Message 11011 has no placeholders, so an empty parameter list is passed.
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();

		return repo.getMessage(11011, params);
	}

	/**
	 * "MO ID Parm of {1} is invalid.  Apparently not a CSPO."
	 */
	public static ServerMessage moIdParmInvalid(String option) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// The raw option text is placed into {1} as given.
		params.addRawString(option);

		return repo.getMessage(11012, params);
	}

	/**
	 * "Validation Option of {1} is invalid.  Must be A,N or V."
	 */
	public static ServerMessage validationOptionInvalid(String option) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addRawString(option);

		return repo.getMessage(11013, params);
	}

	/**
	 * "Every Nth Parm of {1} must be a positive integer."
	 */
	public static ServerMessage everyNthMustBePositiveInteger(String everyNth) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// The value is passed as the raw string it was read as, so the message can echo input that
		// failed to parse as an integer.
		params.addRawString(everyNth);

		return repo.getMessage(11014, params);
	}

	/**
	 * "MO {1} has Table {2} with conversion role {3}, which is not supported for the selected MO."
	 */
	public static ServerMessage moHasUnexpectedDataConversionRole(
		MaintenanceObject_Id moId, Table_Id tblId, DataConversionRoleLookup lkup) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// Parameters are positional: the order of the add calls fixes which value fills {1}, {2}
		// and {3}.
		params.addEntityIdValues(moId);
		params.addEntityIdValues(tblId);
		params.addLookup(lkup);

		return repo.getMessage(11015, params);
	}

	/**
	 * "MO {1} does not have a Table with XML Field to resolve"
	 */
	public static ServerMessage moHasNoTableWithXmlFields(MaintenanceObject_Id moId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(moId);

		return repo.getMessage(11016, params);
	}

	/**
	 * "MO {1} does not have FKRef Tables to resolve"
	 */
	public static ServerMessage moHasNoFkrefToResolve(MaintenanceObject_Id moId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(moId);

		return repo.getMessage(11017, params);
	}

	/**
	 * "FKRef Table {1} has conversion role {2}, which is not supported for the selected MO."
	 */
	public static ServerMessage tableHasUnexpectedDataConversionRole(Table_Id tblId, DataConversionRoleLookup lkup) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(tblId);
		params.addLookup(lkup);

		return repo.getMessage(11018, params);
	}

	/**
	 * "The Number of Records per Commit of {1} must be a positive integer."
	 */
	public static ServerMessage commitCountMustBePositiveInteger(BigInteger cnt) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// The count stays a BigInteger here, so a value of any size or sign can be reported.
		params.addBigInteger(cnt);

		return repo.getMessage(11019, params);
	}

	/**
	 * "Cannot override the number of records to commit.  Was {1}, must be one when NONE is specified as a commit time
	 * option."
	 */
	public static ServerMessage overrideRecsToCommitMustBeOne(BigInteger cnt) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addBigInteger(cnt);

		return repo.getMessage(11020, params);
	}

	/**
	 * "Table {1} from key {2} to {3} on {4} keys with {5} records."
	 */
	public static ServerMessage logCountOfRecordsAndKeysInserted(Table_Id tblId, String low, String high, int cnt,
		int keyCnt, BigInteger runningCnt, BigInteger keyRunningCnt) {
		MessageRepository repo = getInstance();
		// Values are added in the order table, low key, high key, count, key count, running count,
		// key running count, and that order decides placeholder numbering.
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(tblId);
		params.addRawString(low);
		params.addRawString(high);
		// The int counts are widened with BigInteger.valueOf because parameters are added as
		// BigInteger; for example, 250 becomes BigInteger 250 and a negative int keeps its sign.
		params.addBigInteger(BigInteger.valueOf(cnt));
		params.addBigInteger(BigInteger.valueOf(keyCnt));
		params.addBigInteger(runningCnt);
		params.addBigInteger(keyRunningCnt);

		return repo.getMessage(11021, params);
	}

	/**
	 * "Table {1} with key {2} to {3} has {4} records."
	 */
	public static ServerMessage logCountOfRecordsInserted(Table_Id tblId, String low, String high, int cnt,
		BigInteger runningTotal) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(tblId);
		params.addRawString(low);
		params.addRawString(high);
		params.addBigInteger(BigInteger.valueOf(cnt));
		params.addBigInteger(runningTotal);

		return repo.getMessage(11022, params);
	}

	/**
	 * "Table {1} with keys {2} to {3}, to be resolved on {4} ({5}), has {6} records."
	 */
	public static ServerMessage logCountOfFkRefCharsInserted(Table_Id tblId, CharacteristicType_Id charTypeId,
		String tblName, String low, String high, int cnt, BigInteger runningTotal) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(tblId);
		params.addRawString(low);
		params.addRawString(high);
		// The characteristic type is added fourth, after the key range, so it fills {4} and the
		// table name fills {5}.
		params.addEntityIdValues(charTypeId);
		params.addRawString(tblName);
		params.addBigInteger(BigInteger.valueOf(cnt));
		params.addBigInteger(runningTotal);

		return repo.getMessage(11023, params);
	}

	/**
	 * "Table {1} with keys {2} to {3} has {4} characteristics of other types. Total of {5}."
	 */
	public static ServerMessage logCountOfOtherCharsInserted(Table_Id tblId, String low, String high, int cnt,
		BigInteger runningTotal) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(tblId);
		params.addRawString(low);
		params.addRawString(high);
		params.addBigInteger(BigInteger.valueOf(cnt));
		params.addBigInteger(runningTotal);

		return repo.getMessage(11024, params);
	}

	/**
	 * "{1} table must be empty at the beginning of this process."
	 */
	public static ServerMessage insertToTableMustBeEmpty(String string) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// The name given is used as-is for {1} and is not checked against table metadata.
		params.addRawString(string);

		return repo.getMessage(11025, params);
	}

	/**
	 * "SQL Statement doesn't include key field(s), from, where, etc..."
	 */
	public static ServerMessage invalidSelectSql() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();

		return repo.getMessage(11026, params);
	}

	/**
	 * "Invalid table {1}"
	 */
	public static ServerMessage tableParameterIsInvalid(String table) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addRawString(table);

		return repo.getMessage(11027, params);
	}

	/**
	 * "Select Record algorithm is missing for batch control {1}."
	 */
	public static ServerMessage selectRecAlgMissing(BatchControl_Id bc) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(bc);

		return repo.getMessage(11028, params);
	}

	/**
	 * "SQL Statement required for algorithm type: {1}."
	 */
	public static ServerMessage sqlStatementRequired(Algorithm_Id alg) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(alg);

		return repo.getMessage(11029, params);
	}

	/**
	 * "Table {1} doesn't have Single Numeric Field as PK, which is required for Populate Key Lists process."
	 */
	public static ServerMessage tableHasUnexpectedKeyType(Table_Id tblId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(tblId);

		return repo.getMessage(11030, params);
	}

	/**
	 * "Unexpected process run type {1} in the batch algorithm"
	 */
	public static ServerMessage unexpectedRunTypeInBatch(String runType) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addRawString(runType);

		return repo.getMessage(11031, params);
	}

	/**
	 * "Key Table {1} already contains key {2}"
	 */
	public static ServerMessage keyTableAlreadyContainsKey(Table_Id tblId, int nextKey) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(tblId);
		// The key is reported as a BigInteger built from the int, so it fills {2} as a number.
		params.addBigInteger(BigInteger.valueOf(nextKey));

		return repo.getMessage(11032, params);
	}

	/**
	 * Duplicates remain in the key table; takes the table and the duplicate count.
	 */
	public static ServerMessage duplicatesStillLeftInKeyTable(Table_Id tblId, int keyCount) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(tblId);
		params.addBigInteger(BigInteger.valueOf(keyCount));

		return repo.getMessage(11033, params);
	}

	/**
	 * "Table {1} has {2} rows, while the key table has {3} rows. These counts should match."
	 */
	public static ServerMessage tableRowCountMismatch(Table_Id tblId, int rowCount, int keyCount) {
		// Row count is added before key count, so it fills {2} and the key table count fills {3}.
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(tblId);
		params.addBigInteger(BigInteger.valueOf(rowCount));
		params.addBigInteger(BigInteger.valueOf(keyCount));

		return repo.getMessage(11034, params);
	}

	/**
	 * "Table {1} has {2} total rows."
	 */
	public static ServerMessage tableTotalRowCount(Table_Id tblId, int rowCount) {
		// Message numbers do not follow declaration order; this method uses 11036, and 11035
		// belongs to unableToDetermineBO.
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(tblId);
		params.addBigInteger(BigInteger.valueOf(rowCount));

		return repo.getMessage(11036, params);
	}
	
	/**
	 * The class of the key field PK1 of the table cannot be determined.
	 */
	public static ServerMessage unableToDeterminePK1ClassOfTable(Table_Id tblId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(tblId);

		return repo.getMessage(11037, params);
	}
	
	/**
	 * "Unable to determine entity {1} ID Class."
	 */
	public static ServerMessage unableToDetermineIDClassOfEntity(String tblName) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addRawString(tblName);

		return repo.getMessage(11038, params);
	}
	
	/**
	 * "Unable to determine business Object for Maintenance Object {1} - primary key {2}"
	 */
	public static ServerMessage unableToDetermineBO(MaintenanceObject_Id moID, String primKey) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(moID);
		params.addRawString(primKey);

		return repo.getMessage(11035, params);
	}
	
	/**
	 * "No Physical Business Object found for Maintenance Object {1}"
	 */
	public static ServerMessage noPhysicalBOFound(MaintenanceObject_Id moID) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(moID);

		return repo.getMessage(11040, params);
	}
	
	/**
	 * "No Determine Business Object found for Maintenance Object {1}"
	 */
	public static ServerMessage noDetermineBOFound(MaintenanceObject_Id moID) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(moID);

		return repo.getMessage(11041, params);
	}
	
	/**
	 * "Setting Thread Count to 1 ,then Number of Records per Commit is set to 1"
	 */
	public static ServerMessage threadAndCommitCountMustBeOne() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// Message 11050 takes no parameters, and it is out of sequence with the neighbouring 11042
		// to 11045 messages.
		return repo.getMessage(11050, params);
	}

	/**
	 * "{1} was not parent field"
	 */
	public static ServerMessage parentFldNotValid(String fldName) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addRawString(fldName);

		return repo.getMessage(11042, params);
	}

	/**
	 * "Only up to 3 parent fields are allowed"
	 */
	public static ServerMessage max3ParentFldAllowed() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();

		return repo.getMessage(11043, params);
	}

	/**
	 * "Parent field default shall be at least {1} characters long"
	 */
	public static ServerMessage parentFldDefaultMinimumLength(BigInteger length) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// The minimum length is passed as a number and fills {1}.
		params.addBigInteger(length);

		return repo.getMessage(11044, params);
	}

	/**
	 * Builds message 11045 with the timeout value as its only parameter.
	 */
	public static ServerMessage invalidOverrideSqlTimeout(BigInteger timeOut) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();

		messageParms.addBigInteger(timeOut);
		return repo.getMessage(11045, messageParms);
	}
}
/*PRQA S 5700 FD_CI_VALIDATION_BATCH */
