/*
 * Validates the soft parameters of an extract batch job, then supplies the batch framework with
 * its job work and worker class. validateSoftParameters checks the file name, path, CSV delimiter,
 * XML root name, character encoding and encryption settings in turn. Each check throws
 * ApplicationError at its first failure, and only after all of them pass is the
 * PluginDrivenJobHelper built. getJobWork and getThreadWorkerClass both read that helper, so
 * validateSoftParameters must run first.
 */
package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.batch.DynamicSoftParameterJob;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.PluginDrivenProcess;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.dataExport.FileEncryptionHelper;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import org.apache.xmlbeans.impl.common.XMLChar;

/**
 <pre>
  Extracts data from the database based on configuration values provided in the batch job submission parameters.
 </pre>
 */
public final class PluginDrivenExtractProcess extends
    PluginDrivenExtractProcess_Gen implements PluginDrivenProcess, DynamicSoftParameterJob {

  // matches stand-alone (matched or dangling) braces "{" or "}"
  private static final Pattern DANGLING_BRACE_PATTERN = Pattern
      .compile("[\\{\\}]");

  // matches "\", "/", ":"
  private static final Pattern BAD_FILE_NAME_PATTERN = Pattern
      .compile("[:\\\\/]");

  /**
   * Fixed thread id built from a batch control id and zero values; used only to construct the
   * BatchRuntimeVariables that validateFileName evaluates the name with.
   */
  private static final BatchThread_Id DUMMY_ID_FOR_VALIDATION = new BatchThread_Id(
      new BatchRun_Id(new BatchControl_Id("DUMMY"), BigInteger.ZERO, BigInteger.ZERO), BigInteger.ZERO);

  /**
   * Set at the end of validateSoftParameters and null before then.
   */
  private PluginDrivenJobHelper jobHelper;

  /**
   * @see com.norritec.base.api.batch.DynamicSoftParameterJob#validateSoftParameters(boolean)
   */
  @Override
  public void validateSoftParameters(boolean isNewRun) {
    validateFileName();
    validateFilePath();
    validateDelimiter();
    validateXmlRootName();
    validateCharEncoding();
    validateFileEncryptionParams();

    // Created only after every check has passed; getJobWork and getThreadWorkerClass dereference
    // it.
    jobHelper = new PluginDrivenJobHelper(this, isNewRun);
  }

  private void validateFileEncryptionParams() {
    String fileName = getParameters().getFileName().trim();

    // The keys and manifest option are validated only for names the helper reports as having a PGP
    // extension.
    if (FileEncryptionHelper.isFileNamePGPExtension(fileName)) {
      FileEncryptionHelper.validateFileEncryptParams(getParameters().getEncryptExternalKey(),
          getParameters().getEncryptSignatureKey(), getParameters().getManifestOption());
    }
  }

  private void validateFileName() {
    // ensure a value was provided
    String fileName = getParameters().getFileName().trim();
    // A blank name, or one starting with ".", counts as missing; for example, " .csv" trims to
    // ".csv" and fails here, while "out." fails the next branch.
    if ("".equals(fileName) || fileName.startsWith(".")) {
      throw new ApplicationError(MessageRepository.batchParameterIsRequired("fileName"));
    } else if (fileName.endsWith(".")) {
      throw new ApplicationError(MessageRepository.invalidFileNameChars(".", fileName));
    }

    // check to see if there is a invalid variable passed in
    BatchRuntimeVariables vars = new BatchRuntimeVariables(DUMMY_ID_FOR_VALIDATION, new User_Id(
        "TEST"));
    // On failure, the offending variable name is reported together with the name as typed.
    if (!vars.evaluate(fileName)) {
      String varName = vars.getInvalidVarName();
      throw new ApplicationError(MessageRepository.invalidRuntimeVariable(varName, fileName));
    }

    String testName = vars.getEvaluatedString();
    String badChars = null;

    // Any brace left after evaluation is reported as an unmatched variable marker.
    if ((badChars = RegexHelper.findLastGroup(DANGLING_BRACE_PATTERN, testName)) != null) {
      throw new ApplicationError(MessageRepository.unmatchedVariableMarkerFound(badChars, fileName));
    }

    // Colons and both slash characters are rejected, so the name cannot carry a directory; the
    // path comes from the separate filePath parameter.
    if ((badChars = RegexHelper.findLastGroup(BAD_FILE_NAME_PATTERN, testName)) != null) {
      throw new ApplicationError(MessageRepository.invalidFileNameChars(badChars, fileName));
    }

    // for a concat, must not use any modifier that causes each thread to
    // have a different file name
    if (getParameters().getConcatFiles() != null && getParameters().getConcatFiles().isTrue()) {
      int tCount = getParameters().getThreadCount().intValue();
      // With more than one thread, a date, time or date-time variable in the name is rejected for
      // concatenation; a single thread is allowed.
      if (tCount > 1 && nameInvalidForConcat(fileName)) {
        throw new ApplicationError(MessageRepository.concatNotAllowedForFileName(fileName));
      }

      // If zeroPad(0, 3) yields "000", replacing each 0 with 9 gives "999", so the limit is the
      // largest number of that padded width.
      int maxCount = Integer
          .parseInt(BatchRuntimeVariables.zeroPad(0, 3).replace("0", "9"));

      if (tCount > maxCount) {
        throw new ApplicationError(MessageRepository.concatNotAllowedForThreadCount(tCount, maxCount));
      }

      if (fileName.endsWith(".zip")) {
        throw new ApplicationError(MessageRepository.concatNotAllowedForZipFileName(fileName));
      }
    }

  }

  private boolean nameInvalidForConcat(String fileName) {
    return BatchRuntimeVariables.stringContainsVariable(fileName,
        BatchRuntimeVariables.RUN_DATE_NAMES)
        || BatchRuntimeVariables.stringContainsVariable(fileName,
            BatchRuntimeVariables.RUN_TIME_NAMES)
        || BatchRuntimeVariables.stringContainsVariable(fileName,
            BatchRuntimeVariables.RUN_DATETIME_NAMES);
  }

  private void validateFilePath() {
    String filePath = getParameters().getFilePath();
    // The path is optional; null or blank skips the check.
    if (StringUtilities.isBlankOrNull(filePath)) {
      return;
    }

    BatchExtractFileHelper.validateFilePath(filePath);
  }

  private void validateDelimiter() {
    String delim = getParameters().getCsvDelim();

    if (delim == null) {
      return;
    }

    delim = delim.trim();

    // handle a unicode char; the " character is not allowed as a delimiter
    if (RegexHelper.stringMatches(RegexHelper.UNICODE_PATTERN, delim)) {
      // The text after the first two characters is read as hex and becomes one char; for example,
      // an input ending in 007C becomes the single character 0x7C.
      int hex = Integer.parseInt(delim.substring(2), 16);
      delim = new String("" + (char) hex);
    }

    // After conversion, a delimiter longer than one character or a double quote is rejected; a
    // blank value trims to length 0 and passes.
    if (delim.length() > 1 || delim.equals("\"")) {
      throw new ApplicationError(MessageRepository.invalidCsvDelimiter(delim));
    }
  }

  private void validateXmlRootName() {
    String input = getParameters().getXmlRootName();
    if (StringUtilities.isBlankOrNull(input)) {
      return;
    }

    String rootName = input.trim();
    // XML Name rules apply, so a name such as "1root", or one containing a space, is rejected.
    if (!XMLChar.isValidName(rootName)) {
      throw new ApplicationError(MessageRepository.invalidRootName(rootName));
    }
  }

  private void validateCharEncoding() {
    String input = getParameters().getCharEncoding();
    // A null encoding is left unchecked; an illegally formed name makes Charset.isSupported throw
    // IllegalCharsetNameException instead of returning false.
    if (input != null && !Charset.isSupported(input)) {
      throw new ApplicationError(MessageRepository.unsupportedCharacterEncoding(input));
    }

  }

  @Override
  public JobWork getJobWork() {
    return jobHelper.getJobWork();
  }

  @Override
  public Class<? extends ThreadWorker> getThreadWorkerClass() {
    // Job-level selection uses the standard commit worker; any other strategy uses the thread
    // iteration worker.
    if (jobHelper.getSelectRecordsHelper().getStrategy().isJobLevelSelect()) {
      return PluginDrivenExtractStandardCommitWorker.class;
    } else {
      return PluginDrivenExtractThreadIterationWorker.class;
    }
  }
}
