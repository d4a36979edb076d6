package com.norritec.base.domain.redirectionServices;

import com.norritec.base.api.lookup.F1RedirectionTargetFlagLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Builds the redirection server messages. Parameters are added in the order of the placeholders
 * {1}, {2}.
 */
public class MessageRepository extends StandardMessages {

  //5450 - CD - Redirection Master Configuration Missing Target Configuration for {1}
  public static ServerMessage redirectionMasterConfigIsMissingFor(F1RedirectionTargetFlagLookup redirectionTarget)
  {
    MessageParameters params = new MessageParameters();
    // The target's localized text fills {1}.
    params.addRawString(redirectionTarget.toLocalizedString());
    return getInstance().getMessage(5450,params);
  }

  //5451 - CD - Redirection URL is missing from the configured target {1}
  public static ServerMessage redirectionUrlIsMissingFor(F1RedirectionTargetFlagLookup redirectionTarget)
  {
    MessageParameters params = new MessageParameters();
    params.addRawString(redirectionTarget.toLocalizedString());
    return getInstance().getMessage(5451,params);
  }

  //5452 - CD - Security URL is missing from the configured target {1}
  public static ServerMessage securityUrlIsMissingFor(F1RedirectionTargetFlagLookup redirectionTarget)
  {
    MessageParameters params = new MessageParameters();
    params.addRawString(redirectionTarget.toLocalizedString());
    return getInstance().getMessage(5452,params);
  }

  //5453 - CD - No KeyStore Alias {1} found for {2}
  public static ServerMessage keystoreAliasNotFoundFor(String alias, F1RedirectionTargetFlagLookup redirectionTarget)
  {
    MessageParameters params = new MessageParameters();
    // Order matters: the alias fills {1} and the target fills {2}.
    params.addRawString(alias);
    params.addRawString(redirectionTarget.toLocalizedString());
    return getInstance().getMessage(5453,params);
  }

  //5454 - CD - Unexpected Response from Target. Expected is {1} but got {2}
  public static ServerMessage unexpectedResponseFromSecurityEndpoint(String expected, String actual)
  {
    MessageParameters params = new MessageParameters();
    // Expected status fills {1} and the received status fills {2}.
    params.addRawString(expected);
    params.addRawString(actual);
    return getInstance().getMessage(5454,params);
  }

  //5455 - CD - Missing Redirect Location from Target System
  public static ServerMessage missingLocationFromSecurityEndpoint()
  {
    return getInstance().getMessage(5455);
  }

  //5460 - CD - Invalid Configuration. Neither keystore alias nor keyring value specified, please specify either option
  public static ServerMessage keystoreAliasAndKeyringValueEmptyError()
  {
    // Empty parameters, since this message has no placeholders.
    MessageParameters params = new MessageParameters();
    return getInstance().getMessage(5460,params);
  }

  //5461 - CD - Invalid Configuration. Both keystore alias and keyring value specified, please use either option
  public static ServerMessage keystoreAliasAndKeyringValExistError()
  {
    MessageParameters params = new MessageParameters();
    return getInstance().getMessage(5461,params);
  }

  //5456 - CD - Keyring Value {1} found not found
  public static ServerMessage keyringValueNotFoundError(String keyRingCd)
  {
    MessageParameters params = new MessageParameters();
    params.addRawString(keyRingCd);
    return getInstance().getMessage(5456,params);
  }

  //5457 - CD - Keyring Value {1} expects classification type - Signature
  public static ServerMessage keyringNotSignatureClsTypeError(String keyRingCd)
  {
    MessageParameters params = new MessageParameters();
    params.addRawString(keyRingCd);
    return getInstance().getMessage(5457,params);
  }

  //5458 - CD - Keyring {1} contains no keys
  public static ServerMessage keyringNoKeysError(String keyRingCd)
  {
    MessageParameters params = new MessageParameters();
    params.addRawString(keyRingCd);
    return getInstance().getMessage(5458,params);
  }

  //5459 - CD - Keyring {1} contains no active keys
  public static ServerMessage keyringNoActiveKeysError(String keyRingCd)
  {
    MessageParameters params = new MessageParameters();
    params.addRawString(keyRingCd);
    return getInstance().getMessage(5459,params);
  }

  /**
   * Shared instance, created on first getInstance call.
   */
  private static MessageRepository instance;

  /**
   * public constructor
   */
  public MessageRepository()
  {
    super();
  }

  public static MessageRepository getInstance()
  {
    if (instance == null)
    {
      instance = new MessageRepository();
    }
    return instance;
  }
}
