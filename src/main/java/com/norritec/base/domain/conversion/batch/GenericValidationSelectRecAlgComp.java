package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.BatchStrategyLookup;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchSelectRecordsAlgorithmSpot;
import com.norritec.base.domain.batch.pluginDriven.Bind;
import com.norritec.shared.logging.Logger;

import java.util.List;

/**
 * Select BP for Entity Validation batch to pull the entity ID to be validated.
 * 
 * <p>This algorithm determines the batch processing strategy for the batch job (@see #getBatchStrategy()). If the
 * data structure for the table being validated meets certain rules, this select rec alg will return
 * BatchStrategyLookup.constants.THREAD_LEVEL_SELECT together with the table's key field; otherwise it returns
 * BatchStrategyLookup.constants.JOB_LEVEL_SELECT. The criteria for choosing the thread level strategy are:</p>
 * <ol>
 * <li>There is just a single PK field for the table underlying the selected maintenance object.
 * <li>That PK field is defined as either system generated or sequential.
 * </ol>
 * 
 * 
 * <b>Configuration Notes</b>
 * <ol>
 * <li>
 * <p>
 * "Maintenance Object" : Specify a maintenance object to validate data integrity against. A maintenance object is
 * required.
 * </p>
 * </li>
 * <li>
 * <p>
 * "Validation Option" : Determine which kind of validation will be performed on the entity.
 * </p>
 * </li>
 * <li>
 * <p>
 * "Every Nth Record" : Enter a positive number. If specified, the main cursor SQL numbers the rows with rownum
 * so that the BP process record logic will run every Nth record.
 * </p>
 * </li>
 * </ol>
 * 
 * @omswg <h3>BatchParm Fields</h3>
 * <table border=1>
 * <tr>
 * <th>Parameter Name</th>
 * <th>Type</th>
 * <th>Comment</th>
 * </tr>
 * <tr>
 * <td valign=top>Maintenance Object</td>
 * <td valign=top>Maintenance Object</td>
 * <td valign=top>Specify a maintenance object to validate data integrity for</td>
 * </tr>
 * <tr>
 * <td valign=top>Validation Option</td>
 * <td valign=top>Validation Option</td>
 * <td valign=top>Indicate what kind of validation will be performed on the entity</td>
 * </tr>
 * <tr>
 * <td valign=top>Every Nth Record</td>
 * <td valign=top>BigInteger</td>
 * <td valign=top>Enter a positive number. Only every Nth record is returned. If unspecified, every record is
 * returned.</td>
 * </tr>
 * </table>
 */
public interface GenericValidationSelectRecAlgComp extends BusinessComponent, BatchSelectRecordsAlgorithmSpot {

  /**
   * The same logger instance as the implementation's, so loading this interface also initializes
   * GenericValidationSelectRecAlgComp_Impl.
   */
  public static final Logger logger = GenericValidationSelectRecAlgComp_Impl.logger;

  /**
   * set the maintenance object, validation option and every Nth option from the parameters specified at run time.
   */

  void setBatchParms(List<BatchParm> parms);

  /**
   * set a flag to indicate whether or not the job is being run for the first time.
   */

   void setIsNewRun(boolean isNewRun);

  /**
   * Called by the select records plugin. All driver cursor logic should be implemented in here </p> You can do some
   * initialization duties first in the overridden setter methods.
   */

   void invoke();

  /**
   * Return the batch processing strategy determined from the key structure of the primary table.
   */

   BatchStrategyLookup getBatchStrategy();

  /**
   * If using the thread level select strategy, return the table's key field (which should always be a
   * non-blank string). Otherwise, return null to signify the job level strategy.
   */

   String getKeyField();

  /**
   * Return the generated SQL to be used by the main cursor in this batch.
   */

   String getSql();

  /**
   * Used to retrieve a list of bind variables for SQL. When only every Nth record is selected, the list holds the
   * every Nth bind value; otherwise it is empty.
   */

   List<Bind> getBindVariables();

}
