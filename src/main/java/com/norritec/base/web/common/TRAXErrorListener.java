package com.norritec.base.web.common;

import com.norritec.shared.logging.Logger;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.TransformerException;

/**
 * Handles any errors encountered during XSL transformations.
 */
public class TRAXErrorListener implements ErrorListener {

  /**
   * Constructor.
   * 
   * @param aLogger
   *          The logger to use for recording errors.
   * @param aTransformerName
   *          The name of the transformer generating these error(s).
   */
  public TRAXErrorListener(final Logger aLogger, final String aTransformerName) {
    super();
    transformerName = aTransformerName;
    logger = aLogger;
  }

  /**
   * The error method.
   * 
   * @param exception
   *          the thrown exception.
   * @throws TransformerException
   *           error
   */
  public void error(final TransformerException exception) throws TransformerException {
    // Only logged, never rethrown, so the transformer decides whether to go on after the error.
    logger.error("Error creating transformer '" + transformerName + "'.  " + exception.getMessageAndLocation());
  }

  /**
   * The fatalError method.
   * 
   * @param exception
   *          the thrown exception.
   * @throws TransformerException
   *           error
   */
  public void fatalError(final TransformerException exception) throws TransformerException {
    // Logged at error level and not rethrown; the exception is not passed back to the transformer.
    logger.error("Fatal error creating transformer '" + transformerName + "'.  " + exception.getMessageAndLocation());
  }

  /**
   * The warning method.
   * 
   * @param exception
   *          the thrown exception.
   * @throws TransformerException
   *           error
   */
  public void warning(final TransformerException exception) throws TransformerException {
    logger.warn("Warning creating transformer '" + transformerName + "'.  " + exception.getMessageAndLocation());
  }

  private TRAXErrorListener() {
    // Block the creation of an instance with no logger or transform name.
  }

  private Logger logger;
  private String transformerName;
}
