package com.norritec.base.domain.batch.pluginDriven;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.List;

/** Helper methods for batch control parameters */
public interface BatchParameterHelper extends BusinessComponent {

  /**
   * Must be called before any getter. Each getter reads the batch control ID from the job
   * parameters and scans the batch parameter list, so an uninitialized helper fails on its first
   * lookup. Names are matched exactly with String.equals, so case and spacing must agree with the
   * submitted names. Values come back untrimmed. A missing or blank required parameter is recorded
   * as a session error and the getter returns null, so callers still need a null check. Two or
   * more submitted values for one name raise an exception.
   */
  public void initialize(JobParms theJobParameters, List<BatchParm> theBatchParameters);

  /**
   * Retrieve the ID of the BatchControl associated with these parameters.
   */
  public BatchControl_Id getBatchControlId();

  /**
   * Get the value of a DATE Soft Parameter defined on the batch control entity that has been
   * submitted at runtime.
   *
   * <p>Note that this helper method will process the batch control parameters on the controller
   * thread (thread 0) AND the worker threads.
   *
   * <p>On the controller thread, this method will retrieve a batch parameter that was provided at
   * submission time.
   *
   * <p>On worker threads, this method will retrieve the value of a batch parameter that was
   * provided on the controller thread. This is necessary for two scenarios. One scenario is when
   * the parameter has been provided at the batch level. The other scenario is when the parameter
   * was submitted at the zoom level but there is a select SQL, and therefore the value of the
   * parameter does not need to be entered at the individual zoom-value level.
   *
   * <p>Finally, the user may wish to provide default values/behaviors after failing to retrieve a
   * submission-level batch parameter, and instead use some other default value (like retrieve it
   * from another table, or calculate the value in some way).
   *
   * @param batchParmName the enumerated name of an batch parameter that can be provided at
   *     submission time for one of the Batch Process algorithms on the Batch Control
   * @return the date value stored by the parameter. if the parameter is not required and does not
   *     have a submitted value then the method will return null
   */
  public Date getDateSoftParameter(String batchParmName);

  /**
   * Get the value of a DATETIME Soft Parameter defined on the batch control entity that has been
   * submitted at runtime.
   *
   * <p>Note that this helper method will process the batch control parameters on the controller
   * thread (thread 0) AND the worker threads.
   *
   * <p>On the controller thread, this method will retrieve a batch parameter that was provided at
   * submission time.
   *
   * <p>On worker threads, this method will retrieve the value of a batch parameter that was
   * provided on the controller thread. This is necessary for two scenarios. One scenario is when
   * the parameter has been provided at the batch level. The other scenario is when the parameter
   * was submitted at the zoom level but there is a select SQL, and therefore the value of the
   * parameter does not need to be entered at the individual zoom-value level.
   *
   * @param batchParmName the enumerated name of an batch parameter that can be provided at
   *     submission time for one of the Batch Process algorithms on the Batch Control
   * @return the datetime value stored by the parameter. if the parameter is not required and does
   *     not have a submitted value then the method will return null
   */
  public DateTime getDateTimeSoftParameter(String batchParmName);

  /**
   * Get the value of a INT Soft Parameter defined on the batch control entity that has been
   * submitted at runtime.
   *
   * <p>Note that this helper method will process the batch control parameters on the controller
   * thread (thread 0) AND the worker threads.
   *
   * <p>On the controller thread, this method will retrieve a batch parameter that was provided at
   * submission time.
   *
   * <p>On worker threads, this method will retrieve the value of a batch parameter that was
   * provided on the controller thread. This is necessary for two scenarios. One scenario is when
   * the parameter has been provided at the batch level. The other scenario is when the parameter
   * was submitted at the zoom level but there is a select SQL, and therefore the value of the
   * parameter does not need to be entered at the individual zoom-value level.
   *
   * @param batchParmName the enumerated name of an batch parameter that can be provided at
   *     submission time for one of the Batch Process algorithms on the Batch Control
   * @return the integer value stored by the parameter. if the parameter is not required and does
   *     not have a submitted value then the method will return null
   */
  public BigInteger getIntegerSoftParameter(String batchParmName);

  /**
   * Get the value of a DECIMAL Soft Parameter defined on the batch control entity that has been
   * submitted at runtime.
   *
   * <p>Note that this helper method will process the batch control parameters on the controller
   * thread (thread 0) AND the worker threads.
   *
   * <p>On the controller thread, this method will retrieve a batch parameter that was provided at
   * submission time.
   *
   * <p>On worker threads, this method will retrieve the value of a batch parameter that was
   * provided on the controller thread. This is necessary for two scenarios. One scenario is when
   * the parameter has been provided at the batch level. The other scenario is when the parameter
   * was submitted at the zoom level but there is a select SQL, and therefore the value of the
   * parameter does not need to be entered at the individual zoom-value level.
   *
   * @param batchParmName the enumerated name of an batch parameter that can be provided at
   *     submission time for one of the Batch Process algorithms on the Batch Control
   * @return the decimal value stored by the parameter. if the parameter is not required and does
   *     not have a submitted value then the method will return null
   */
  public BigDecimal getDecimalSoftParameter(String batchParmName);

  /**
   * Get the value of a BOOLEAN Soft Parameter defined on the batch control entity that has been
   * submitted at runtime.
   *
   * <p>Note that this helper method will process the batch control parameters on the controller
   * thread (thread 0) AND the worker threads.
   *
   * <p>On the controller thread, this method will retrieve a batch parameter that was provided at
   * submission time.
   *
   * <p>On worker threads, this method will retrieve the value of a batch parameter that was
   * provided on the controller thread. This is necessary for two scenarios. One scenario is when
   * the parameter has been provided at the batch level. The other scenario is when the parameter
   * was submitted at the zoom level but there is a select SQL, and therefore the value of the
   * parameter does not need to be entered at the individual zoom-value level.
   *
   * @param batchParmName the enumerated name of an batch parameter that can be provided at
   *     submission time for one of the Batch Process algorithms on the Batch Control
   * @return the boolean value stored by the parameter. if the parameter is not required and does
   *     not have a submitted value then the method will return null
   */
  public Bool getBooleanSoftParameter(String batchParmName);

  /**
   * Get the value of a LOOKUP Soft Parameter defined on the batch control entity that has been
   * submitted at runtime.
   *
   * <p>Note that this helper method will process the batch control parameters on the controller
   * thread (thread 0) AND the worker threads.
   *
   * <p>On the controller thread, this method will retrieve a batch parameter that was provided at
   * submission time.
   *
   * <p>On worker threads, this method will retrieve the value of a batch parameter that was
   * provided on the controller thread. This is necessary for two scenarios. One scenario is when
   * the parameter has been provided at the batch level. The other scenario is when the parameter
   * was submitted at the zoom level but there is a select SQL, and therefore the value of the
   * parameter does not need to be entered at the individual zoom-value level.
   *
   * @param batchParmName the enumerated name of an batch parameter that can be provided at
   *     submission time for one of the Batch Process algorithms on the Batch Control
   * @return the lookup value stored by the parameter. if the parameter is not required and does not
   *     have a submitted value then the method will return null
   */
  public <L extends Lookup> L getLookupSoftParameter(String batchParmName, Class<? extends L> clazz);

  /**
   * Get the instance of a FK Soft Parameter defined on the batch control entity that has been
   * submitted at runtime.
   *
   * <p>Note that this helper method will process the batch control parameters on the controller
   * thread (thread 0) AND the worker threads.
   *
   * <p>On the controller thread, this method will retrieve a batch parameter that was provided at
   * submission time.
   *
   * <p>On worker threads, this method will retrieve the value of a batch parameter that was
   * provided on the controller thread. This is necessary for two scenarios. One scenario is when
   * the parameter has been provided at the batch level. The other scenario is when the parameter
   * was submitted at the zoom level but there is a select SQL, and therefore the value of the
   * parameter does not need to be entered at the individual zoom-value level.
   *
   * @param batchParmName the enumerated name of an batch parameter that can be provided at
   *     submission time for one of the Batch Process algorithms on the Batch Control
   * @return the instance of the entity identified by the parameter. if the parameter is not
   *     required and does not have a submitted value then the method will return null
   */
  public <E extends BusinessEntity> E getEntitySoftParameter(
      String batchParmName, Class<? extends E> clazz);

  /**
   * Get the value of a CHAR Soft Parameter defined on the batch control entity that has been
   * submitted at runtime.
   *
   * <p>Do not use this helper method if the parameter is of type DATE/DATETIME/INT/DECIMAL/BOOLEAN
   * etc. The parameter value should have its own type associated with the Soft Parameter - use the
   * other helper functions for that.
   *
   * <p>Note that this helper method will process the batch control parameters on the controller
   * thread (thread 0) AND the worker threads.
   *
   * <p>On the controller thread, this method will retrieve a batch parameter that was provided at
   * submission time.
   *
   * <p>On worker threads, this method will retrieve the value of a batch parameter that was
   * provided on the controller thread. This is necessary for two scenarios. One scenario is when
   * the parameter has been provided at the batch level. The other scenario is when the parameter
   * was submitted at the zoom level but there is a select SQL, and therefore the value of the
   * parameter does not need to be entered at the individual zoom-value level.
   *
   * <p>The user may wish to provide default values/behaviors after failing to retrieve a
   * submission-level batch parameter, and instead use some other default value (like retrieve it
   * from another table, or calculate the value in some way).
   *
   * @param batchParmName the enumerated name of an batch parameter that can be provided at
   *     submission time for one of the Batch Process algorithms on the Batch Control
   * @return the string value stored by the parameter. if the parameter is not required and does not
   *     have a submitted value then the method will return null
   */
  public String getSoftParameter(String batchParmName);

  /**
   * Nested classes in an interface are implicitly public and static. This one only wraps the
   * session lookup, so it can be used wherever an active session is bound to the current thread.
   */
  static class Factory {

    /**
     * Obtains the helper from the current session rather than by constructing
     * BatchParameterHelper_Impl directly. Call initialize on the result before reading any
     * parameter.
     */
    public static BatchParameterHelper newInstance() {
      // SessionHolder.getSession() must return a live session on this thread, or this call cannot
      // succeed.
      return SessionHolder.getSession().getBusinessComponent(BatchParameterHelper.class);
    }
  }
}
