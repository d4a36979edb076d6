/*
 * Records that an entity of a maintenance object changed by inserting one row into F1_MO_UPD. The
 * row holds the MO code, up to five primary-key values and a hash bucket from 1 to 50. setEntityId
 * and setMaintenanceObject must be called before invoke, which reads both. invoke first builds the
 * seven column values and then runs the insert on the connection the current session supplies.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.support.context.ConnectionWork;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.impl.Internalizer;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class RegisterMaintenanceObjectChangesAlgorithm_Impl
		extends
			RegisterMaintenanceObjectChangesAlgorithm_Gen
		implements
			MaintenanceObjectAuditAlgorithmSpot

{

	private final static Logger logger = LoggerFactory.getLogger(RegisterMaintenanceObjectChangesAlgorithm.class);

	/**
	 * Seven placeholders: MO code, five primary-key columns and the hash bucket; slots 0 to 6 of
	 * the input array map to them in that order.
	 */
	private static final String INSERT_F1_MO_UP = " INSERT INTO F1_MO_UPD ( " +
			"MAINT_OBJ_CD, PK_VALUE1, PK_VALUE2, PK_VALUE3, PK_VALUE4, PK_VALUE5, ENT_KEY_HASH ) " +
			"VALUES ( ?, ?, ?, ?, ?, ?, ? )";

	/**
	 * Divisor for ENT_KEY_HASH; the bucket stored is always between 1 and 50.
	 */
	private static final int NUMBERT_OF_BUCKETS = 50;
	
	
	/**
	 * Both fields are dereferenced in invoke, so calling it before the setters throws
	 * NullPointerException.
	 */
	private EntityId entityId;
	private MaintenanceObject mo;

	/**
	 * @see com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAuditAlgorithmSpot#setEntityId(com.norritec.base.api.datatypes.EntityId)
	 */
	public void setEntityId(EntityId entityId) {
		this.entityId = entityId;
	}

	/**
	 * @see com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAuditAlgorithmSpot#setMaintenanceObject(com.norritec.base.domain.common.maintenanceObject.MaintenanceObject)
	 */
	public void setMaintenanceObject(MaintenanceObject mo) {
		this.mo = mo;
	}

	/**
	 * @see com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAuditAlgorithmSpot#invoke()
	 */
	public void invoke() {
		Object[] input = new Object[7];
		int idx = 1;
		// Slot 0 holds the trimmed MO code; idx starts at 1 so key values fill the following
		// slots.
		input[0] = mo.getId().getTrimmedValue();
		
		// Key fields come from the primary table's prime-key constraint in constraint order, which
		// decides which PK_VALUE column each value lands in.
		ConstraintFields fields = mo.fetchPrimaryTable().fetchIdTable().fetchPrimeKeyConstraint().getFields();
		
		Map keyValueMap = entityId.toMap();
		
		for(ConstraintField pk : fields){
			
			String fieldName = pk.getFieldId().getTrimmedValue();
			// Each value is looked up in the entity id's map by the constraint field's trimmed
			// name and passed through Internalizer before it is stored.
			Object keyValue = keyValueMap.get(fieldName);
			keyValue = Internalizer.internalizeObject(keyValue);
			
			input[idx++] = keyValue;
		}
		
		// The remainder is taken before Math.abs, so Integer.MIN_VALUE cannot overflow; a hash of
		// -123 gives -123 % 50 = -23, abs 23, plus 1 = 24, and HashCodeBuilder accepts the null
		// slots.
		input[6] = Math.abs(new HashCodeBuilder().append(input[0]).append(input[1]).append(input[2]).append(input[3]).append(input[4]).append(input[5]).toHashCode() % NUMBERT_OF_BUCKETS) + 1;
		
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();

		session.doWork(new ConnectionWork(){

			public void execute(Connection connection) throws SQLException {

				PreparedStatement stmt = null;

				try {
					stmt = connection.prepareStatement(INSERT_F1_MO_UP);
					for(int i=0; i<7; i++){
						// Null slots, such as PK_VALUE columns unused by a shorter key, are bound
						// with setNull because setObject has no type to infer from null.
						if(input[i] != null){
							stmt.setObject(1 + i, input[i]);
						} else {
							stmt.setNull(1 + i, Types.NULL);
						}
					}
					stmt.executeUpdate();
				} finally {
					if (stmt != null) {
						stmt.close();
					}
				}
			}
		});
	}

	/**
	 * @see com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAuditAlgorithmSpot#getIgnoreFutureAudits()
	 */
	public boolean getIgnoreFutureAudits() {
		// Always false, whatever the entity or maintenance object.
		return false;
	}

}
