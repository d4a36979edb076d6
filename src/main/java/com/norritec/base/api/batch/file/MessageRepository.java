/*
 * Builds the server messages reported when schema-driven file handling meets a field value or list
 * it cannot accept. Each static method fills a MessageParameters with raw strings or longs in a
 * fixed order and looks up a message by number through one shared instance of this
 * StandardMessages subclass. The two numeric readers also log the failing input and its cause
 * before building the message; the others only build it.
 */
package com.norritec.base.api.batch.file;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.schema.metadata.AbstractSchemaNumberFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.ParseException;
import java.util.List;
import java.util.regex.Pattern;

import org.dom4j.Element;

public class MessageRepository extends StandardMessages {
  private static final Logger logger = LoggerFactory.getLogger(MessageRepository.class);

  private static MessageRepository instance;

  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }

    return instance;
  }

  /**
   * Parameters go in the order node name, path, raw input; the parse exception is only logged, not
   * passed into the message.
   */
  public static ServerMessage errorReadingNumericField(AbstractSchemaNumberFieldMD field,
      String input, ParseException e) {
    logger.error("Error reading numeric field- input = '" + input
        + "' for field " + field.getPath(), e);
    MessageParameters params = new MessageParameters();
    params.addRawString(field.getNodeName());
    params.addRawString(field.getPath());
    params.addRawString(input);
    return getInstance().getMessage(2600, params);
  }

  /**
   * Same parameters as the numeric parse message but a different message number; the arithmetic
   * exception is likewise only logged.
   */
  public static ServerMessage errorReadingIntegerField(AbstractSchemaNumberFieldMD field,
      String input, ArithmeticException e) {
    logger.error("Error reading numeric field- input = '" + input
        + "' for field " + field.getPath(), e);
    MessageParameters params = new MessageParameters();
    params.addRawString(field.getNodeName());
    params.addRawString(field.getPath());
    params.addRawString(input);
    return getInstance().getMessage(2601, params);
  }

  /**
   * Adds the accepted true and false strings after the node name, path and input, so the message
   * can list the allowed values.
   */
  public static ServerMessage errorReadingBooleanField(SchemaFieldBooleanMD field, String input,
      SchemaAttributeHelper.TrueFalseStringValues values) {
    MessageParameters params = new MessageParameters();
    params.addRawString(field.getNodeName());
    params.addRawString(field.getPath());
    params.addRawString(input);
    params.addRawString(values.getTrueValue());
    params.addRawString(values.getFalseValue());
    return getInstance().getMessage(2602, params);
  }

  public static ServerMessage invalidBooleanFormat(SchemaNodeMD field, String attValue,
      Pattern pattern) {
    MessageParameters params = new MessageParameters();
    params.addRawString(field.getNodeName());
    params.addRawString(field.getPath());
    params.addRawString(attValue);
    params.addRawString(pattern.pattern());
    return getInstance().getMessage(2604, params);
  }

  public static ServerMessage invalidBooleanValuesCannotBeSame(SchemaNodeMD field,
      String attValue, SchemaAttributeHelper.TrueFalseStringValues values) {
    MessageParameters params = new MessageParameters();
    params.addRawString(field.getNodeName());
    params.addRawString(field.getPath());
    params.addRawString(attValue);
    params.addRawString(values.getTrueValue());
    return getInstance().getMessage(2605,
        params);
  }

  /**
   * The element count and the fixed size are added as longs after the list name; for example 5
   * elements against a size of 3 give the parameters name, 5, 3.
   */
  public static ServerMessage tooManyListElements(SchemaListMD list, List<Element> elements,
      long fixedSize) {
    MessageParameters params = new MessageParameters();
    params.addRawString(list.getName());
    params.addLong(elements.size());
    params.addLong(fixedSize);
    return getInstance().getMessage(2606, params);
  }
}
