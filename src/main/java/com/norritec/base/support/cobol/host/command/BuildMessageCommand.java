/*
 * Copies the category, number, parameter values and type names into its own lists so that it can
 * be serialized to the application JVM. There, invoke turns each type name into a lookup and has a
 * new MessageBuilder build the message from them.
 */
package com.norritec.base.support.cobol.host.command;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.domain.common.message.MessageBuilder;
import com.norritec.base.support.cobol.host.OptimizationUnnecessary;
import com.norritec.base.support.cobol.host.RemoteCommand;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds, in the application JVM, the message a COBOL program returned: its category, number and
 * parameters, each parameter with its type flag. The answer is the message.
 */
public class BuildMessageCommand implements RemoteCommand, OptimizationUnnecessary {

  private static final long serialVersionUID = 1L;

  private final BigInteger messageCategory;

  private final BigInteger messageNumber;

  private final ArrayList<String> parameterValues;

  private final ArrayList<String> parameterTypes;

  public BuildMessageCommand(BigInteger messageCategory, BigInteger messageNumber, List<String> parameterValues,
      List<String> parameterTypes) {
    this.messageCategory = messageCategory;
    this.messageNumber = messageNumber;
    // Copying into ArrayLists keeps the fields serializable whatever kind of list the caller
    // passed. Later changes to the caller's lists do not reach the command either.
    this.parameterValues = new ArrayList<String>(parameterValues);
    this.parameterTypes = new ArrayList<String>(parameterTypes);
  }

  public Serializable invoke() {
    List<MessageParameterTypeLookup> types = new ArrayList<MessageParameterTypeLookup>(parameterTypes.size());
    // Types are resolved in list order, so the type at index i stays paired with the value at
    // index i.
    for (String type : parameterTypes) {
      types.add(LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, type));
    }
    return MessageBuilder.Factory.newInstance().buildMessage(messageCategory, messageNumber, parameterValues, types);
  }

  @Override
  public String toString() {
    return CommandDescriptionHelper.toString(this, messageCategory + "/" + messageNumber + " " + parameterValues);
  }
}
