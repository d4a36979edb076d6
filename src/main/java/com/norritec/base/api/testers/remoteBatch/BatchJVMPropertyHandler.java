package com.norritec.base.api.testers.remoteBatch;

/**
 * Decides the properties written for a batch JVM started by a test: the entries of each generated
 * properties file and the arguments of the java command line. The generator tells the handler
 * which JVM it prepares and which file it writes, passes every entry through
 * {@link #appendProperty(String, String)} and then drains {@link #appendProperty()} for extra
 * entries; the whole text of a file passes through {@link #replaceProperties(String)} before it is
 * saved.
 */
public interface BatchJVMPropertyHandler {

  /**
   * The kind of batch JVM being prepared.
   */
  enum BatchJVMType {
    THREADPOOLWORKER, SUBMITBATCH
  }

  /**
   * What is being written: one of the generated files, or the java command line.
   */
  enum PropertyFileType {
    SPL, THREADPOOLWORKER, SUBMITBATCH, LOG4J, HIBERNATE, COHERENCE_TANGOSOL_OVERRIDE, JVMCMDLINE
  }

  void setBatchJVMType(BatchJVMType batchJVMType);

  BatchJVMType getBatchJVMType();

  void setPropertyFileType(PropertyFileType propertyFileType);

  /**
   * @return the entry to write for the property (a value of null stands for an entry written as it
   *         is, such as a line of XML or a command line option); null leaves the entry out
   */
  String appendProperty(String propertyName, String propertyValue);

  /**
   * @return the next extra entry for the current file or command line, with its own line ending
   *         when it goes into a file; null when there are no more
   */
  String appendProperty();

  /**
   * @return the text of a file to save, with any substitutions made
   */
  String replaceProperties(String propertiesText);
}
