package com.norritec.base.api.algorithms;

import com.norritec.base.api.cobol.CICZSTATHelper;
import com.norritec.base.cobol.zz.CobolCopybookCICZALPN;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN;
import com.norritec.base.cobol.zz.CobolCopybookCICZSTAT;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.base.support.algorithm.AlgorithmInfo;
import com.norritec.base.support.cobol.CobolProgram;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.List;

/**
 * Base for algorithm components carried out by a COBOL program. Pass areas are registered in the
 * constructor in a fixed order.
 */
public abstract class AbstractCobolAlgorithmComponentWrapper extends CobolProgram
    implements CobolBasedAlgorithmComponent {

  private static final String CICZSTAT = "CICZSTAT";
  private static final String CICZMSGN = "CICZMSGN";
  private static final String CICZALPN = "CICZALPN";

  private Algorithm_Id algorithmId;

  protected AbstractCobolAlgorithmComponentWrapper() {
    super();

    // The order is fixed: CICZSTAT first, then the subclass's spot areas, then CICZALPN and
    // CICZMSGN.
    addPassArea(new CobolCopybookCICZSTAT());
    // CICZSTAT is initialized before the subclass hook runs, so spot pass areas may rely on it.
    CICZSTATHelper.initialize(getCobolCopybookCICZSTAT());

    // This runs inside the superclass constructor. Subclass field initializers have not run yet,
    // so the hook must not depend on them.
    addAlgorithmSpotPassAreas();

    addPassArea(new CobolCopybookCICZALPN());
    addPassArea(new CobolCopybookCICZMSGN());
  }

  /**
   * Sets the ID of the algorithm being invoked. Final so that subclasses cannot change how it is
   * stored.
   */
  @Override
  public final void setAlgorithmId(final Algorithm_Id algorithmId) {
    this.algorithmId = algorithmId;
  }

  /**
   * Returns the ID of the algorithm being invoked.
   */
  @Override
  public final Algorithm_Id getAlgorithmId() {
    return algorithmId;
  }

  /** Loads the algorithm identified by the algorithm ID in the current session. */
  public final Algorithm getAlgorithm() {
    // Uses the id given to setAlgorithmId, which must be called first.
    return SessionHolder.getSession().load(algorithmId);
  }

  protected final CobolCopybookCICZSTAT getCobolCopybookCICZSTAT() {
    return (CobolCopybookCICZSTAT) getCobolCopybook(CICZSTAT);
  }

  protected final CobolCopybookCICZALPN getCobolCopybookCICZALPN() {
    return (CobolCopybookCICZALPN) getCobolCopybook(CICZALPN);
  }

  protected final CobolCopybookCICZMSGN getCobolCopybookCICZMSGN() {
    return (CobolCopybookCICZMSGN) getCobolCopybook(CICZMSGN);
  }

  protected final void forceDebugOn() {
    CICZSTATHelper.forceDebugOn(getCobolCopybookCICZSTAT());
  }

  @Override
  public final void setProgramName(final String cobolProgramName) {
    super.setProtectedProgramName(cobolProgramName);
  }

  /** Copies the algorithm's raw parameters into the CICZALPN parameter array. */
  @Override
  public final void setParametersFrom(final AlgorithmInfo algInfo) {

    List<String> rawParams = AbstractAlgorithmComponent.getRawParametersFrom(
        algInfo.getActiveVersionInfo(), algInfo);

    CobolCopybookCICZALPN.ALG_PARM_ARRAY algParmArray = getCobolCopybookCICZALPN()
        .get_ALG_PARM_ARRAY();

    // One row per raw parameter, in list order. For three parameters, three rows are added and
    // NBR_OF_PARMS is set to 3. An empty list adds no rows and sets 0.
    for (String value : rawParams) {
      CobolCopybookCICZALPN.ALG_PARM_ARRAY_Row row = algParmArray.newRow();
      row.set_ALG_PARM_VAL(value);
    }

    getCobolCopybookCICZALPN().set_NBR_OF_PARMS(BigInteger.valueOf(rawParams.size()));
  }

  @Override
  public final void validateParametersFor(final AlgorithmVersion anAlgorithmVersion) {
    // The returned list is not used; the call is made for the checks it performs.
    AbstractAlgorithmComponent.getRawParametersForValidating(anAlgorithmVersion,
        getAlgorithmId());
  }

  @Override
  public void invoke() {

    // Input copybooks must be filled before the call and results read only after it; both hooks do
    // nothing by default.
    prepareCopybooksForInputToCobol();

    callCobol();

    prepareResultsFromCobolOutput();
  }

  /**
   * Adds the pass areas for an Algorithm's Spot Code. Wrappers must implement this method to add any
   * necessary pass areas for calling Algorithm Spot Code.
   * <p>
   * This method is called during the constructor after the CICZSTAT pass area has been added and
   * initialized, and before the CICZALPN and CICZMSGN pass areas are added.
   */
  protected abstract void addAlgorithmSpotPassAreas();

  /**
   * Provides a hook point for subclasses to take action after the invocation of the cobol. Subclasses may be
   * interested in overriding this if they're also overriding prepareCopybooksForInputToCobol and need to perform
   * some finishing work.
   */
  protected void prepareResultsFromCobolOutput() {
    //do nothing by default.
  }

  /**
   * Provides a hook point for subclasses to take action before the invocation of the cobol, such as
   * filling the copybooks with input.
   */
  protected void prepareCopybooksForInputToCobol() {
    //do nothing by default.
  }

}
