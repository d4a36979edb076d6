/*
 * Persistent form of one migration SQL statement, kept in step with MigrationObjectSql_DTO in both
 * directions. getDTO copies the fields into a new DTO. setAbstractDTOValues takes a DTO back, may
 * snapshot the old state first, and copies the values in when the persistence strategy allows it.
 * Getters call verifyFreshState before returning data, while setters write without that check. The
 * table is held twice, as an entity and as its id. The two child sets are exposed through lazily
 * built list wrappers, which must be told when the raw set is replaced.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.DmlStatementTypeLookup;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MigrationObjectSql_Per extends MigrationObjectSql_Impl
	implements MigrationObjectSql, FrameworkBusinessEntity<MigrationObjectSql> {
	private DmlStatementTypeLookup statementType;

	private String sqlStatementText;

	private String primaryKeyValue1;

	private String primaryKeyValue3;

	private String primaryKeyValue5;

	private String primaryKeyValue2;

	private String primaryKeyValue4;

	/**
	 * Id of the related table, kept beside the table entity; getDTO exports this id, not the
	 * entity.
	 */
	private Table_Id _id_table;

	private Table table;

	/**
	 * Raw child sets; the list wrappers below are built over them on first access.
	 */
	private Set<MigrationObjectClob> clobs = new HashSet();

	private MigrationObjectSqlClobs clobsList;

	private Set<MigrationObjectSqlPk> primaryKeys = new HashSet();

	private MigrationObjectSqlPrimaryKeys primaryKeysList;

	public MigrationObjectSql_Per() {
		// Runs at construction, before any getter calls verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	public MigrationObjectSql_Id getId() {
		return (MigrationObjectSql_Id) this.getPrivateId();
	}

	public void setId(MigrationObjectSql_Id newId) {
		this.setPrivateId(newId);
	}

	public DmlStatementTypeLookup getStatementType() {
		// Each getter checks freshness first; the setters do not, so writing a field never
		// triggers the check.
		verifyFreshState();
		return this.statementType;
	}

	public void setStatementType(DmlStatementTypeLookup value) {
		this.statementType = value;
	}

	public String getSqlStatementText() {
		verifyFreshState();
		return this.sqlStatementText;
	}

	public void setSqlStatementText(String value) {
		this.sqlStatementText = value;
	}

	public String getPrimaryKeyValue1() {
		verifyFreshState();
		return this.primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(String value) {
		this.primaryKeyValue1 = value;
	}

	public String getPrimaryKeyValue3() {
		verifyFreshState();
		return this.primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = value;
	}

	public String getPrimaryKeyValue5() {
		verifyFreshState();
		return this.primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {
		this.primaryKeyValue5 = value;
	}

	public String getPrimaryKeyValue2() {
		verifyFreshState();
		return this.primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = value;
	}

	public String getPrimaryKeyValue4() {
		verifyFreshState();
		return this.primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = value;
	}

	public Table getTable() {
		verifyFreshState();
		return this.table;
	}

	public void setTable(Table theValue) {
		// Keeps _id_table in step with the entity: null for a null table, otherwise the table's
		// own id.
		this.table = theValue;
		if (theValue == null) {
			this._id_table = null;
		}
		else {
			this._id_table = theValue.getId();
		}
	}

	public void setDTO(DataTransferObject<MigrationObjectSql> dto) {
		this.setDTOEtc(dto);
	}

	public MigrationObjectSql_DTO getDTO() {
		verifyFreshState();
		// Fields are read directly rather than through the getters, so freshness is checked only
		// once. The DTO's text setters then pass these values through modifyVarCharString with
		// their limits.
		MigrationObjectSql_DTO dto = new MigrationObjectSql_DTO();
		dto.setId(this.getId());
		dto.setStatementType(this.statementType);
		dto.setSqlStatementText(this.sqlStatementText);
		dto.setPrimaryKeyValue1(this.primaryKeyValue1);
		dto.setPrimaryKeyValue3(this.primaryKeyValue3);
		dto.setPrimaryKeyValue5(this.primaryKeyValue5);
		dto.setPrimaryKeyValue2(this.primaryKeyValue2);
		dto.setPrimaryKeyValue4(this.primaryKeyValue4);
		dto.setVersion(this.getVersion());
		dto.setTableId(this._id_table);
		return dto;
	}

	public String entityName() {
		return "migrationObjectSql";
	}

	public MigrationObjectSqlClobs getClobs() {
		verifyFreshState();
		// The wrapper is created once and cached, so later calls return the same object over the
		// current set.
		if (this.clobsList == null) {
			this.clobsList = new MigrationObjectSqlClobs_Gen(this, this.clobs);
		}
		return this.clobsList;
	}

	public Set<MigrationObjectClob> getRawClobs() {
		return this.clobs;
	}

	public void setRawClobs(Set<MigrationObjectClob> newSet) {
		this.clobs = newSet;
		// An existing wrapper still points at the old set, so it is handed the new one; without
		// this step, getClobs would return a wrapper over the replaced contents.
		if (this.clobsList != null) {
			((EntityList) this.clobsList).updateRawList(this.clobs);
		}
	}

	public MigrationObjectSqlPrimaryKeys getPrimaryKeys() {
		verifyFreshState();
		if (this.primaryKeysList == null) {
			this.primaryKeysList = new MigrationObjectSqlPrimaryKeys_Gen(this, this.primaryKeys);
		}
		return this.primaryKeysList;
	}

	public Set<MigrationObjectSqlPk> getRawPrimaryKeys() {
		return this.primaryKeys;
	}

	public void setRawPrimaryKeys(Set<MigrationObjectSqlPk> newSet) {
		this.primaryKeys = newSet;
		if (this.primaryKeysList != null) {
			((EntityList) this.primaryKeysList)
				.updateRawList(this.primaryKeys);
		}
	}

	public MigrationObject fetchIdMigrationObject() {
		// Both fetchId methods read parts of the composite id: the parent migration object and the
		// statement sequence.
		return this.getId().getMigrationObject();
	}

	public BigInteger fetchIdStatementSequence() {
		return this.getId().getStatementSequence();
	}

	public final List<SimpleEntityList<MigrationObjectSql>> getOwningLists() {
		List<SimpleEntityList<MigrationObjectSql>> owners = new ArrayList();
		// The owner comes from this record's composite id. When it is null the result is an empty
		// list; otherwise it is a one-element list holding that object's SQL list.
		MigrationObject myMigrationObject = this.getId().getMigrationObject();
		if (myMigrationObject != null) {
			owners.add(myMigrationObject.getSqls());
		}
		return owners;
	}

	@SuppressWarnings("unchecked")
	public DataTransferObject<MigrationObjectSql> setAbstractDTOValues(
		DataTransferObject<MigrationObjectSql> newDto) {
		MigrationObjectSql_DTO dto = (MigrationObjectSql_DTO) newDto;

		Id id = this.getPrivateId();
		// A record with no id, or with an id whose isNull() is true, is treated as being added.
		boolean beingAdded = ((id == null || id.isNull()));
		this.verifyFreshState();
		MigrationObjectSql_DTO oldDTO = null;

		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();

		// The old snapshot is taken only for an existing record while change handling is enabled;
		// in every other case the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}

		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		// Runs before any field is overwritten, passing the new-record flag, this entity type's
		// NULL id, the DTO and the strategy.
		this.privateSetAbstractDTOValuesMiddle(beingAdded, MigrationObjectSql_Id.NULL, dto,
			persistenceStrategy);

		Id proposedId = dto.getId();

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// Example: a DTO whose id isNull() leaves the private id null, so the next call again
			// sees beingAdded as true.
			if ((proposedId == null) || proposedId.isNull()) {
				id = null;
			}
			else {
				id = proposedId;
			}

			this.setPrivateId(id);

			this.statementType = dto.getStatementType();
			this.sqlStatementText = dto.getSqlStatementText();
			this.primaryKeyValue1 = dto.getPrimaryKeyValue1();
			this.primaryKeyValue3 = dto.getPrimaryKeyValue3();
			this.primaryKeyValue5 = dto.getPrimaryKeyValue5();
			this.primaryKeyValue2 = dto.getPrimaryKeyValue2();
			this.primaryKeyValue4 = dto.getPrimaryKeyValue4();
			this._id_table = dto.getTableId();
			// The table id is stored first and checked by validateForeignKeyExists before the
			// entity is resolved.
			this.validateForeignKeyExists(this._id_table);

			try {
				this.table = dto.fetchTable();
			}
			catch (EntityIsArchivedError error) {
				this.table = null;
			}

			// The DTO's version is applied last, after every field has been copied.
			this.touchVersion(dto.getVersion());

		}
		return oldDTO;
	}
}
