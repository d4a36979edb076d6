/*
 * Answers whether a web-service operation record exists for a given schema name and schema type.
 * read takes both values from the page header and runs one parameterized query. It sets ACCESS_SW
 * to true when at least one row matches and to false otherwise.
 */
package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;

public class CheckIWSOperationRecordService extends CheckIWSOperationRecordService_Gen {

    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        
        DataElement dataElement = new DataElement();
        
        // check if operation exists in F1_IWS_SVC_OPER table
        String schemaName = header.get(STRUCTURE.HEADER.SCHEMA_NAME);
        SchemaTypeLookup schemaType = header.get(STRUCTURE.HEADER.SCHEMA_TYPE_FLG);
        
        // Named bind parameters carry the header values, so neither value is pasted into the SQL
        // text.
        PreparedStatement stmt = SessionHolder.getSession().createPreparedStatement("select * from F1_IWS_SVC_OPER where SCHEMA_NAME = :schemaName and SCHEMA_TYPE_FLG = :schemaType", null);
        stmt.bindString("schemaName", schemaName, "SCHEMA_NAME");
        // The lookup is bound by its trimmed value, as a string, against the flag column.
        stmt.bindString("schemaType", schemaType.trimmedValue(), "SCHEMA_TYPE_FLG");
		// Only presence matters, so the first row is enough; null means no row matched.
		SQLResultRow firstRow = stmt.firstRow();
		
		// if IWS Operation exist
		if(firstRow != null){
			dataElement.put(STRUCTURE.ACCESS_SW, Boolean.TRUE.booleanValue());
		} else {
			dataElement.put(STRUCTURE.ACCESS_SW, Boolean.FALSE.booleanValue());
		}
        
        return dataElement;
    }
}
