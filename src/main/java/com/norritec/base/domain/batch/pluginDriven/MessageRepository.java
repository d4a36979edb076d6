/*
 * Builds the ServerMessage values that the plugin-driven batch code reports. Each public static
 * method copies its arguments into a new MessageParameters in a fixed order. It then asks one
 * shared instance, created on first use, for the message with that method's own number, through
 * the getMessage inherited from BatchMessages. The order of the add calls fixes each argument's
 * position in the message, so callers must pass arguments in the declared order. In the shown
 * code, callers wrap the returned message in an ApplicationError and throw it.
 */
package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

public class MessageRepository extends BatchMessages {

  /**
   * Shared instance, null until getInstance first runs; every factory method reaches getMessage
   * through it.
   */
  private static MessageRepository instance;

  /**
   * Creates the single instance on the first call and returns that same object on later calls; it
   * is private, so only the static factories here use it.
   */
  private static MessageRepository getInstance() {

    if (instance == null)
      instance = new MessageRepository();

    return instance;
  }

  public static ServerMessage sqlStatementRequired(Algorithm algorithm) {
    MessageParameters params = new MessageParameters();
    // The algorithm's id fills the only position, so the algorithm must be non-null or getId fails
    // before any message is built.
    params.addEntityIdValues(algorithm.getId());
    // Every method in this class passes a different number, so each one maps to its own message.
    return getInstance().getMessage(11222, params);
  }

  public static ServerMessage invalidBatchStrategy(String strategyAlgo) {
    MessageParameters params = new MessageParameters();
    // The strategy is passed as raw text here, unlike keyFieldRequired, which adds the strategy as
    // a Lookup.
    params.addRawString(strategyAlgo);
    return getInstance().getMessage(11223, params);
  }

  public static ServerMessage keyFieldNotSelected(String keyFieldName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(keyFieldName);
    return getInstance().getMessage(11224, params);
  }

  public static ServerMessage batchControlMissingPlugin(BatchControl_Id batchCodeId, Lookup pluginType) {
    MessageParameters params = new MessageParameters();
    // The batch control id comes first and the plugin type lookup second;
    // PluginDrivenAlgorithmSpotHelper uses this when a batch control has no algorithm for the
    // requested system event.
    params.addEntityIdValues(batchCodeId);
    params.addLookup(pluginType);
    return getInstance().getMessage(11226, params);
  }

  public static ServerMessage batchStrategyRequired(String field) {
    MessageParameters params = new MessageParameters();
    params.addRawString(field);
    return getInstance().getMessage(11227, params);
  }

  public static ServerMessage invalidSelectRecordsSql(String field) {
    MessageParameters params = new MessageParameters();
    params.addRawString(field);
    return getInstance().getMessage(11228, params);
  }

  public static ServerMessage betweenLowAndHighRequired(Algorithm_Id algorithmId, Lookup batchStrategy) {
    MessageParameters params = new MessageParameters();
    // Algorithm id first, batch strategy lookup second; incompatibleSqlAndStrategy uses the same
    // two-position layout.
    params.addEntityIdValues(algorithmId);
    params.addLookup(batchStrategy);
    return getInstance().getMessage(11229, params);
  }

  public static ServerMessage orderByRequired(String field) {
    MessageParameters params = new MessageParameters();
    params.addRawString(field);
    return getInstance().getMessage(11230, params);
  }

  public static ServerMessage invalidBindVariable(String curVarName, String varValueRawString, String varName) {
    MessageParameters params = new MessageParameters();
    // The three raw strings keep the order curVarName, varValueRawString, then varName, exactly as
    // passed.
    params.addRawString(curVarName);
    params.addRawString(varValueRawString);
    params.addRawString(varName);
    return getInstance().getMessage(11231, params);
  }

  public static ServerMessage keyFieldRequired(Lookup batchStrategy) {
    MessageParameters params = new MessageParameters();
    params.addLookup(batchStrategy);
    return getInstance().getMessage(11232, params);
  }

  public static ServerMessage undefinedKeyField(String authNotFoundKey) {
    MessageParameters params = new MessageParameters();
    params.addRawString(authNotFoundKey);
    return getInstance().getMessage(11233, params);
  }

  public static ServerMessage invalidRuntimeVariable(String possibleVarName, String origString) {
    MessageParameters params = new MessageParameters();
    // PluginDrivenExtractProcess passes the variable name reported by BatchRuntimeVariables first
    // and the file name as typed second.
    params.addRawString(possibleVarName);
    params.addRawString(origString);
    return getInstance().getMessage(11234, params);
  }

  public static ServerMessage unmatchedVariableMarkerFound(String match, String origString) {
    MessageParameters params = new MessageParameters();
    // Called with the brace text found after variable evaluation and the file name before
    // evaluation, so the message shows what the user entered.
    params.addRawString(match);
    params.addRawString(origString);
    return getInstance().getMessage(11235, params);
  }

  public static ServerMessage invalidFileNameChars(String match, String origString) {
    MessageParameters params = new MessageParameters();
    // Also used for a trailing dot, with "." itself as the match.
    params.addRawString(match);
    params.addRawString(origString);
    return getInstance().getMessage(11236, params);
  }

  public static ServerMessage missingSplOutput() {
    // No parameters are added, so the overload without MessageParameters is called.
    return getInstance().getMessage(11238);
  }

  public static ServerMessage invalidCsvDelimiter(String delim) {
    MessageParameters params = new MessageParameters();
    params.addRawString(delim);
    return getInstance().getMessage(11240, params);
  }

  public static ServerMessage unableToCreateFileOrPath(String origString, Exception exception) {
    MessageParameters params = new MessageParameters();
    params.addRawString(origString); // name of file or dir which can not be created
    // Only the exception's class name is recorded, not its message text;
    // unexpectedFileSystemException also adds the localized message.
    params.addRawString(exception.getClass().getName());
    return getInstance().getMessage(11242, params);
  }

  public static ServerMessage missingSchemaId(int fieldsPresent) {
    MessageParameters params = new MessageParameters();
    // The int count is widened to BigInteger because numeric parameters go through addBigInteger;
    // for example, 2 becomes BigInteger 2.
    params.addBigInteger(BigInteger.valueOf(fieldsPresent));
    return getInstance().getMessage(11244, params);
  }

  public static ServerMessage missingExtractData(int fieldsPresent) {
    MessageParameters params = new MessageParameters();
    params.addBigInteger(BigInteger.valueOf(fieldsPresent));
    return getInstance().getMessage(11245, params);
  }

  public static ServerMessage unableToWriteFile(String fileName, Exception exception) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    // The file name comes first and the exception class name second, the same layout as the create
    // and close variants.
    params.addRawString(exception.getClass().getName());
    return getInstance().getMessage(11247, params);
  }

  public static ServerMessage unableToCloseFile(String origString, Exception exception) {
    MessageParameters params = new MessageParameters();
    params.addRawString(origString);
    params.addRawString(exception.getClass().getName());
    return getInstance().getMessage(11248, params);
  }

  public static ServerMessage disallowedBindVariable(String variableName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(variableName);
    return getInstance().getMessage(11249, params);
  }

  public static ServerMessage batchParameterIsRequired(String parameterName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(parameterName);
    return getInstance().getMessage(11250, params);
  }

  public static ServerMessage toDoTypeMissingSortKey(ToDoType_Id id) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(id);
    return getInstance().getMessage(11251, params);
  }

  public static ServerMessage toDoTypeMissingDrillKey(ToDoType_Id toDoTypeId) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(toDoTypeId);
    return getInstance().getMessage(11252, params);
  }

  public static ServerMessage toDoTypeDrillKeyNotInSql(ToDoType_Id toDoTypeId, String fieldName) {
    MessageParameters params = new MessageParameters();
    // To do type id first, field name second.
    params.addEntityIdValues(toDoTypeId);
    params.addRawString(fieldName);
    return getInstance().getMessage(11254, params);
  }

  public static ServerMessage incompatibleSqlAndStrategy(Algorithm_Id id, Lookup lookup) {
    MessageParameters params = new MessageParameters();
    params.addEntityIdValues(id);
    params.addLookup(lookup);
    return getInstance().getMessage(11255, params);
  }

  public static ServerMessage bindVariableWithoutValue(Algorithm_Id id, String variableName) {
    MessageParameters params = new MessageParameters();
    // Algorithm id first, the unbound variable's name second.
    params.addEntityIdValues(id);
    params.addRawString(variableName);
    return getInstance().getMessage(11256, params);
  }

  public static ServerMessage autoLowHighOverrideNotAllowed(String keyFieldName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(keyFieldName);
    return getInstance().getMessage(11257, params);
  }

  public static ServerMessage invalidRootName(String xmlRootName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(xmlRootName);
    return getInstance().getMessage(11258, params);
  }

  public static ServerMessage unsupportedCharacterEncoding(String charEncoding) {
    MessageParameters params = new MessageParameters();
    params.addRawString(charEncoding);
    return getInstance().getMessage(11266, params);
  }

  public static ServerMessage unexpectedFileSystemException(String debugOutputDir, Exception e) {
    MessageParameters params = new MessageParameters();
    params.addRawString(debugOutputDir);
    params.addRawString(e.getClass().getName());
    // A null localized message is replaced by an empty string, so the third position is always
    // filled and the parameter count stays at three.
    if (e.getLocalizedMessage() == null) {
      params.addRawString("");
    } else {
      params.addRawString(e.getLocalizedMessage());
    }
    return getInstance().getMessage(11259, params);
  }

  public static ServerMessage invalidSPLOUTPUT(String splOutput, Exception e) {
    MessageParameters params = new MessageParameters();
    params.addRawString(splOutput);
    params.addRawString(e.getClass().getName());
    // Same null handling as unexpectedFileSystemException, keeping three parameters.
    if (e.getLocalizedMessage() == null) {
      params.addRawString("");
    } else {
      params.addRawString(e.getLocalizedMessage());
    }
    return getInstance().getMessage(11239, params);
  }

  public static ServerMessage concatNotAllowedForFileName(String fileName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    return getInstance().getMessage(11260, params);
  }

  public static ServerMessage concatNotAllowedForZipFileName(String fileName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    return getInstance().getMessage(11268, params);
  }

  public static ServerMessage concatNotAllowedForThreadCount(int threads, int maxThreads) {
    MessageParameters params = new MessageParameters();
    // Requested threads first, limit second; PluginDrivenExtractProcess passes its thread count
    // and the maximum it computes.
    params.addBigInteger(BigInteger.valueOf(threads));
    params.addBigInteger(BigInteger.valueOf(maxThreads));
    return getInstance().getMessage(11261, params);
  }

  public static ServerMessage invalidOutputDir(String fullPathIntoExtension, String splOutput) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fullPathIntoExtension);
    params.addRawString(splOutput);
    return getInstance().getMessage(11237, params);
  }

  public static ServerMessage fileNotFound(String fileName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    return getInstance().getMessage(11350, params);
  }

  public static ServerMessage fileCouldNotBeOpened(String fileName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    return getInstance().getMessage(11351, params);
  }

  public static ServerMessage fileCouldNotBeReadFrom(String fileName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    return getInstance().getMessage(11352, params);
  }

  public static ServerMessage fileCouldNotBeClosed(String fileName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    return getInstance().getMessage(11353, params);
  }

  public static ServerMessage fileCouldNotBeRenamed(String fileName, String processedFileName) {
    MessageParameters params = new MessageParameters();
    // The original file name comes first, then the processed name.
    params.addRawString(fileName);
    params.addRawString(processedFileName);
    return getInstance().getMessage(11354, params);
  }

  public static ServerMessage fileAlreadyProcessed(String fileName, String processedFileName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fileName);
    params.addRawString(processedFileName);
    return getInstance().getMessage(11355, params);
  }

  public static ServerMessage invalidProcessedFileExtension() {
    // An empty MessageParameters is passed here, whereas missingSplOutput calls the overload that
    // takes no parameters.
    MessageParameters params = new MessageParameters();
    return getInstance().getMessage(11356, params);
  }

  public static ServerMessage filesLimitReached(String data) {
    MessageParameters params = new MessageParameters();
    params.addRawString(data);
    return getInstance().getMessage(11269, params);
  }

  public static ServerMessage fileAlreadyClosed(String fileName) {
    MessageParameters parameters = new MessageParameters();
    parameters.addRawString(fileName);
    return getInstance().getMessage(11246, parameters);
  }
}
