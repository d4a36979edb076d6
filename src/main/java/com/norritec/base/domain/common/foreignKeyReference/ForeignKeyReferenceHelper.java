package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.lookup.PortalOptionTypeLookup;
import com.norritec.base.domain.common.menu.Menu_Id;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.domain.database.table.Table;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @api.virtual helperInterface
 */
public class ForeignKeyReferenceHelper extends GenericBusinessComponent {
	
	private static Logger logger = LoggerFactory
			.getLogger(ForeignKeyReferenceHelper.class);
	
	/**
	 * Every public getter below returns null when this is null.
	 */
	private ForeignKeyReference fkRef;
	
	
	
	/**
	 * 
	 * @api.constructor helperMethod neverNull
	 * 
	 * Use this construct only when you are not certain about the Foreign key reference.
	 */
	@Deprecated
	public ForeignKeyReferenceHelper(String fkRefIdString)
	 {
		
		super();
		// The string is used as the id exactly as given, with no suffix added.
		ForeignKeyReference_Id fkRefId =
				new  ForeignKeyReference_Id(fkRefIdString);
		fkRef = fkRefId.getEntity();
	 }


	
	/**
	 * @api.constructor helperMethod neverNull
	 * 
	 * Use this constructor if you know about the Foreign Key Reference at Maintenance Object option type..
	 * 
	 */
	public ForeignKeyReferenceHelper( MaintenanceObjectOptionTypeLookup moOptionType){
		// The id is the trimmed option value plus "-MO"; for example, "ABC" gives "ABC-MO".
		this(moOptionType.trimmedValue() + "-MO");
	}
	
	
	/**
	 * @api.constructor helperMethod neverNull
	 * 
	 * Use this constructor if you know about the Foreign Key Reference at Business Object Status option type..
	 */
	public ForeignKeyReferenceHelper( BusinessObjectStatusOptionTypeLookup value){
		// The id is the trimmed option value plus "-BOS".
		this(value.trimmedValue() + "-BOS");
		
	}
	/**
	 * @api.constructor helperMethod neverNull
	 *
	 * Use this constructor if you know about the Foreign Key Reference at Business Object option type..
	 */
	public ForeignKeyReferenceHelper(BusinessObjectOptionLookup optType)
	{
		// The id is the trimmed option value plus "-BO".
		this(optType.trimmedValue() + "-BO");
	}
	
	/**
	 * @api.constructor helperMethod neverNull
	 *
	 * Use this constructor if you know about the Foreign Key Reference at Portal option type..
	 */
	public ForeignKeyReferenceHelper(PortalOptionTypeLookup optType)
	{
		// The id is the trimmed option value plus "-PO".
		this(optType.trimmedValue() + "-PO");
	}
	
	
	/**
	 * @api.method userEvent helperMethod argReuseOK
	 * @api.arg  pkValue       string     <!--This argument is to take the entity ID-->
	 */
	public String getInfo(String pkValue) {
		if(fkRef == null) {
			return null;
		}
	    // splitPreserveAllTokens keeps empty parts, so "A,,B" gives ["A", "", "B"] and every key
	    // part stays in its position.
	    List<String> list = Arrays.asList(StringUtils.splitPreserveAllTokens(pkValue, ","));
	    EntityId<?> id = fkRef.getEntityId(list);
		return fkRef.getInfo(id);
	}


	public ForeignKeyReference getForeignKeyReference(){
		return fkRef;
	}
	
	/**
	 * @api.method userEvent helperMethod argReuseOK
	 *
	 */
	public Menu_Id getContextMenuId(){
		if(fkRef == null){
			return null;
		}
		return fkRef.getContextMenuId();
	}
	
	
	/**
	 * @api.method userEvent helperMethod argReuseOK
	 *
	 */
	public NavigationOption_Id getNavigationOptionId(){
		if(fkRef == null){
			return null;
		}
		return fkRef.getNavigationOptionId();
	}
	
	
	/**
	 * @api.method userEvent helperMethod argReuseOK
	 *
	 */
	public MetaDataUserInterfaceReference_Id getSearchNavigationKeyId() {
		if (fkRef == null) {
			return null;
		}
		return fkRef.getSearchNavigationKeyId();
	}


	/**
	 * @api.method userEvent helperMethod argReuseOK
	 *
	 */
	public Field_Id getSearchTooltipId(){
		if(fkRef == null ){
			return null;
		}
		return fkRef.getSearchTooltipId();
	}
	
	/**
	 * @api.method userEvent helperMethod argReuseOK
	 *
	 */
	public String getTablePkSeq(){
		if(fkRef == null ){
			return null;
		}
		// Returns "" rather than null when the reference has no table.
		return getPrimaryKey(fkRef.getTable());
	}

	/**
	 * Joins the prime key constraint's field ids in iteration order with ", ", for example
	 * "ACCT_ID, SEQ_NUM".
	 */
	private String getPrimaryKey(Table table) {
		if(table == null){
			return "";
		}
		StringBuffer primeKey = new StringBuffer();
	    ConstraintFields constFields = table.fetchPrimeKeyConstraint().getFields();
	    Iterator<ConstraintField> iterator = constFields.iterator();
	    while (iterator.hasNext()) {
	      ConstraintField constraintField = iterator.next();
	      primeKey.append(constraintField.getFieldId().getTrimmedValue());
	      if (iterator.hasNext())
	        primeKey.append(", ");
	    }
	    return primeKey.toString();
	}
	

}
