/*
 * Change handler for AnalyticsTable that checks its rules when an analytics table is added or
 * changed. Add and change preparation goes to a shared helper built for maintenance object
 * F1-ANALYTICS, which works from the entity's business-object property. getValidationRules returns
 * four rules: a (table, type) pair must be unique, the operational table must not be a key table
 * of another table, a fact table may not have a hierarchy definition, and the analytics name is
 * required and unique for fact tables but forbidden for dimension tables. The custom rules query
 * stored rows and add errors on the property concerned.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.NotAllowRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.TableTypeFlagLookup;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class AnalyticsTable_CHandler extends AbstractChangeHandler<AnalyticsTable> {

  public static final Logger logger = LoggerFactory.getLogger(AnalyticsTable_CHandler.class);

  /**
   * One helper per handler instance, built from the maintenance object id, the entity properties
   * and the property lookOnBusinessObject returns.
   */
  private final BOBasedMaintenanceObjectCHandlerHelper<AnalyticsTable> helper = new BOBasedMaintenanceObjectCHandlerHelper<AnalyticsTable>(new MaintenanceObject_Id("F1-ANALYTICS"), AnalyticsTable.properties, AnalyticsTable.properties.lookOnBusinessObject());


  /**
   * Prepare to add a new entity.
   */
  @Override
  public void prepareToAdd(DataTransferObject<AnalyticsTable> newDTO) {
    helper.prepareToAdd(newDTO);
  }

  /**
   * Prepare to modify an existing entity.
   */
  @Override
  public void prepareToChange(AnalyticsTable unchangedEntity, DataTransferObject<AnalyticsTable> newDTO) {
    helper.prepareToChange(unchangedEntity, newDTO);
  }
  
  @Override
  public ValidationRule[] getValidationRules() {
    // All four rules are returned in a new array on each call.
    return new ValidationRule[] { checkIfOperationTableAndTypeAlreadyExists(), checkOperationalTableNotKeyTable(), hierarchyDefinitionNotAllowedForFactType(), checkAnalyticsName() };
  }
  
  static public final ValidationRule checkIfOperationTableAndTypeAlreadyExists() {
	    return new CustomRule("Analytics table : Operational table and table type combination already exists",
	        "Operational table and table type combination already exists", ValidateOperationTableAndTypeCombination.class);
	  }
  public static class ValidateOperationTableAndTypeCombination extends AbstractCustomValidation<AnalyticsTable> {
	    @Override
	    public Property[] getValidatedProperties() {
	      // The rule is tied to the table and type properties.
	      return new Property[] { AnalyticsTable.properties.tableId, AnalyticsTable.properties.tableTypeFlag };
	    }
	    
	    @Override
	    public void validateAddOrChange(AnalyticsTable analyticsTable, DataTransferObject oldDTO) {
	      Query query = createQuery("from AnalyticsTable bi where bi.table = :tbl and bi.tableTypeFlag = :biTableFlag", getClass().getSimpleName());
	      query.bindEntity("tbl", analyticsTable.getTable());
	      query.bindLookup("biTableFlag", analyticsTable.getTableTypeFlag());
	      // Only bi.id is selected, so the list's elements are AnalyticsTable_Id values despite
	      // its declared element type, which is why the loop casts to the id type.
	      query.addResult("analyticsTable", "bi.id");
	      List<AnalyticsTable> list = query.list();
	      if (list.size() > 0) {
	        Iterator iter = list.iterator();
	        while (iter.hasNext()) {
	          AnalyticsTable_Id id = (AnalyticsTable_Id) iter.next();
	          // Skips the record's own row, so saving an existing table does not clash with
	          // itself. For example, if A and B share table T and type FACT, validating B adds one
	          // error naming A, and each further match adds another error.
	          if (!id.equals(analyticsTable.getId())) {
	            String analyticsTableName = ((AnalyticsTable_Id) id).getTrimmedValue();
	            addValidationError(MessageRepository.operationTableAndTypeAlreadyExists(analyticsTableName),
	                    AnalyticsTable.properties.tableId);
	          }
	        }
	      }
	    }
	  }
  
  
  static public final ValidationRule checkOperationalTableNotKeyTable() {
	    return new CustomRule("Analytics table : Operational table cannot be a Key Table",
	        "Operational table cannot be a Key Table", ValidateOperationalTableNotKeyTable.class);
  }
  public static class ValidateOperationalTableNotKeyTable extends AbstractCustomValidation<AnalyticsTable> {
	  @Override
	  public Property[] getValidatedProperties() {
	      return new Property[] { AnalyticsTable.properties.tableId };
	  }  
	  
	  @Override
	  public void validateAddOrChange(AnalyticsTable analyticsTable, DataTransferObject oldDTO) {
	        // Looks for Table rows whose keyTableId is this operational table; any match means the
	        // table is used as another table's key table.
	        Query query = createQuery("from Table tbl where tbl.keyTableId = :tbl", getClass().getSimpleName());
		    query.bindEntity("tbl", analyticsTable.getTable());
		    query.addResult("table", "tbl.keyTableId");
		    Long size = query.listSize();
		    if(size.intValue()!=0) {
			    // The first row's keyTableId is the operational table's own id, so the message
			    // names that table.
			    Table_Id id  = (Table_Id) query.firstRow();
			    String OperationTable = ((Table_Id) id).getTrimmedValue();
			    addValidationError(MessageRepository.operationTableShouldnotBeKeyTable(OperationTable),AnalyticsTable.properties.tableId);
		    }
	  }
  }

  
  static public final ValidationRule hierarchyDefinitionNotAllowedForFactType() {
		    // When tableTypeFlag equals FACT, hierarchyDefinition must be empty; for other types
		    // the rule sets no limit.
		    return NotAllowRule.ifConditionTrue(
		        "Analytics table : hierarchyDefinition is not allowed for Fact Table Type",
		        "Analytics table : hierarchyDefinition is not allowed for Fact Table Type",
		        AnalyticsTable.properties.hierarchyDefinition,
		        AnalyticsTable.properties.tableTypeFlag.isEqualTo(TableTypeFlagLookup.constants.FACT),
		        MessageRepository.hierarchyDefinitionFldAllowedForDimensionTypeTable());
  }

  static public final ValidationRule checkAnalyticsName() {
	    return new CustomRule("Analytics table : Analytics Name is required for a Fact Table and not allowed for a Dimension Table and must be unique across all Fact Analytics Tables",
	        "Analytics table : Analytics Name is required for a Fact Table and not allowed for a Dimension Table and must be unique across all Fact Analytics Tables", ValidateAnalyticsNameFld.class);
  }
  public static class ValidateAnalyticsNameFld extends AbstractCustomValidation<AnalyticsTable> {
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { AnalyticsTable.properties.analyticsName };
    }

    @Override
    public void validateAddOrChange(AnalyticsTable analyticsTable, DataTransferObject oldDTO) {
	  TableTypeFlagLookup typeFlag = analyticsTable.getTableTypeFlag();
	  String analyticsName= analyticsTable.getAnalyticsName();
	  
	  // Compares trimmed lookup values, so padding in the stored flag does not affect the match.
	  if(typeFlag.trimmedValue().equals(TableTypeFlagLookup.constants.FACT.trimmedValue())){
		  if(analyticsName!=null && !analyticsName.isEmpty()) {
			  // Check analytics name is unique for fact analytics table
		      Query query = createQuery("from AnalyticsTable biTbl" + " where biTbl.analyticsName = :name and biTbl.tableTypeFlag = :biTableFlag",
		          getClass().getSimpleName());
		      query.bindStringProperty("name",AnalyticsTable.properties.analyticsName, analyticsTable.getAnalyticsName());
		      query.bindLookup("biTableFlag", typeFlag);
		      query.addResult("analyticsTable", "biTbl.id");
		      Long size = query.listSize();
			  // The error needs more than one fact row with this name, so a single match, such as
			  // the record's own row, passes. Two fact tables named X give a count of 2 and an
			  // error.
			  if(size.intValue() > 1){
	          addValidationError(MessageRepository.analyticsNameMustBeUnique(analyticsName),AnalyticsTable.properties.analyticsName);
	  	      }
		  }
		  else {
			  // A null or empty name on a fact table. A name of only spaces is non-empty by
			  // String.isEmpty and goes to the uniqueness query instead.
			  addValidationError(MessageRepository.analyticsNameIsRequiredForFactType(),AnalyticsTable.properties.analyticsName);
		  }
	  }
	  else if(typeFlag.trimmedValue().equals(TableTypeFlagLookup.constants.DIMENSION.trimmedValue()) && StringUtilities.notEmptyOrBlank(analyticsName)) {
		  // A dimension table may not carry a non-blank name; types other than FACT and DIMENSION
		  // are not checked by this rule.
		  addValidationError(MessageRepository.analyticsNameFldAllowedForFactTypeTable(),AnalyticsTable.properties.analyticsName);
	  }
    }
  }
}
