/*
 * Read service that lists the characteristic child tables of a maintenance object. read asks list
 * service "CILYDFML" for the object's tables with the CHILD role. A table counts as characteristic
 * when a primary key constraint contains both SEQ_NUM and CHAR_TYPE_CD. For each such table, one
 * CHEFLGS entry holds the table name, the description and the CHAR_ENTITY_FLG read from the
 * "F1-TableInfoRepository" service. CNT holds the number of entries.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RetrieveMaintenanceObjectCharEntitiesService extends
		RetrieveMaintenanceObjectCharEntitiesService_Gen {

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// Starts as an empty element, which is what read returns if the lookup throws.
		DataElement root = new DataElement();
		ListHeader aHeader = new ListHeader();
		final String maintObjectCode = header.getString("MAINT_OBJ_CD");
		aHeader.put("MAINT_OBJ_CD", maintObjectCode);
		// The CHILD role is sent as a filter, and each returned row is checked again for CHILD
		// below.
		aHeader.put("ROLE_DESCR", "CHILD");
		// Any exception from the lookup is caught here, so root stays the empty element.
		try {
			root = getCharChildTablesForMo(aHeader);
		} catch (Exception e) {
			e.getMessage();
		}
		return root;
	}

	public DataElement getCharChildTablesForMo(ListHeader aHeader) {
		ListBody listBody= null;
		DataElement dataElement = new DataElement();

		// The true argument and the request context of the current session are passed straight to
		// the list service.
		final ItemList<ListBody> itemList = ServiceDispatcher.executeList(
				"CILYDFML", aHeader, true, SessionHolder.getSession()
						.getRequestContext());

		List<String> charTableNameList = new ArrayList<String>();
		List<String> charEntityFlagList = new ArrayList<String>();
		ItemList<DataElement> charTableEntityList = null;
		int charTableEntityCount = 0;

		final Iterator<ListBody> iter = itemList.iterator();
		while (iter.hasNext())   {
			listBody = iter.next();
			final String maintObjCode = (String) listBody.get("MAINT_OBJ_CD");
			final String tableName = (String) listBody.get("TBL_NAME");
			final String roleDescr = (String) listBody.get("ROLE_DESCR");
			final String descr = (String) listBody.get("DESCR");
			// The role compare ignores case. A row with no ROLE_DESCR throws a
			// NullPointerException, which read catches.
			if (roleDescr.equalsIgnoreCase("CHILD")) {
				// Since role_descr is child, we confirm if it char table.
				if (isCharTable(tableName)) {
					charTableNameList.add(tableName);
					String charEntityFlag = getCharEntityFlag(tableName);
					charEntityFlagList.add(charEntityFlag);

					// The list is created lazily, so when nothing matches the result has neither a
					// CHEFLGS list nor CNT.
					if (null == charTableEntityList) {
						charTableEntityList = dataElement
								.newList(STRUCTURE.list_CHEFLGS.name);
					}

					DataElement charTableEntityDataItem = charTableEntityList
							.newDataElement();
					charTableEntityDataItem.put(
							STRUCTURE.list_CHEFLGS.TBL_NAME, tableName);
					charTableEntityDataItem.put(
							STRUCTURE.list_CHEFLGS.F1_ENTITY_LBL,
							charEntityFlag);
					charTableEntityDataItem.put(
							STRUCTURE.list_CHEFLGS.DESCR, descr);
					charTableEntityCount++;
					// CNT is rewritten after each match and ends equal to the number of entries;
					// for example, three characteristic tables leave CNT at 3.
					dataElement.put(new BigIntegerField("CNT"), BigInteger
							.valueOf(charTableEntityCount));
				}
	    	}
		}
		return dataElement;		
	}

	/**
	 * Column names are compared ignoring case. The flags carry over from one primary key
	 * constraint to the next, and the method returns true once both names have been seen. For
	 * example, a key of MO_ID, CHAR_TYPE_CD and SEQ_NUM gives true, while MO_ID with SEQ_NUM alone
	 * gives false.
	 */
	public boolean isCharTable(String tableName) {
		Table childTable = new Table_Id(tableName).getEntity();
	    boolean isSeqNum = false;
	    boolean isCharTypeCd=false;
	    for (Constraint constraint : childTable.getConstraints())
	    {
	      if (constraint.getConstraintType().isPrimaryKey())
	      {
	        Iterator<ConstraintField> fldIter = constraint.getFields().iterator();
	        while (fldIter.hasNext())
	        {
	          ConstraintField field = (ConstraintField)fldIter.next();
	          String columnName = field.getFieldId().getTrimmedValue();
	          if (columnName.equalsIgnoreCase("SEQ_NUM")) {
	            isSeqNum = true;
	          }
	          if (columnName.equalsIgnoreCase("CHAR_TYPE_CD")){
	        	  isCharTypeCd=true;
	          }
	        }
	        if (isSeqNum && isCharTypeCd){
	          return true;
	        }
	      }
	    }
	    return false;
	}

	/**
	 * Returns CHAR_ENTITY_FLG exactly as the table info service reports it for the given table.
	 */
	public String getCharEntityFlag(String charTableName) {
		PageHeader bHeader = new PageHeader();
		bHeader.put("TBL_NAME", charTableName);
		PageBody pageBody = ServiceDispatcher.readItem(
				"F1-TableInfoRepository", bHeader, SessionHolder.getSession().getRequestContext());
		String charEntityFlag = pageBody.getString("CHAR_ENTITY_FLG");
		return charEntityFlag;
	}
}
