package com.norritec.base.web.dataservlet;

import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This is a helper class to assist attachment servlets. 
 * There is a default implementation provided for this class. 
 * A custom subclass can be used instead by setting the property 
 * com.oracle.ouaf.web.attachmentServletHelperWrapper to the fully qualified 
 * class name of the custom class.
 * 
 */

public class AttachmentServletHelper {

  private static final Logger logger = LoggerFactory.getLogger(AttachmentServletHelper.class);
  private static final AttachmentServletHelper INSTANCE;
  public static final int MAX_SIZE_UNDEFINED = -1;

  static {
    String wrapperClassName = ApplicationProperties.getNullableProperty("com.oracle.ouaf.web.attachmentServletHelperWrapper");
    AttachmentServletHelper instance;

    if (null == wrapperClassName) {
      instance = new AttachmentServletHelper();
    } else {
      try {
        @SuppressWarnings({"rawtypes"})
        Class clazz = Class.forName(wrapperClassName);
        instance = (AttachmentServletHelper) clazz.newInstance();
      } catch (Exception e) {
        logger.error("Error loading and instantiating class " + wrapperClassName + " as specified in property "
            + "com.oracle.ouaf.web.attachmentServletHelperWrapper" + ", using default implementation", e);
        instance = new AttachmentServletHelper();
      }
    }
    INSTANCE = instance;
    logger.info("Using " + INSTANCE.getClass().getCanonicalName() + " as attachment servlet helper");
  }

  /**
   * 
   * This will be called from the AttachmentDataServlet.
   * 
   */

  public static long getAttachmentMaxByteSizeValueToAllow() {
    return INSTANCE.getAttachmentMaxByteSizeToAllow();
  }

  /**
   * 
   * This is overridable method. A value of -1 means no upper limit.
   * 
   */
  public long getAttachmentMaxByteSizeToAllow() {
    return MAX_SIZE_UNDEFINED;
  }

}
