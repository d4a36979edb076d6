/*
 * Handles changes to sender context records. On add it encrypts password-like values and gives the
 * record the lowest free sequence number under its parent sender. On change it encrypts
 * password-like values again. On delete it blocks removal of a namespace URI context that outbound
 * message profiles still use. Six nested validations are registered as custom rules. The
 * add-or-change validations check one changed context against its parent sender's class. The save
 * validations walk every context of the parent sender, so saving one context re-checks its
 * siblings too.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.NamespaceFlagLookup;
import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.domain.cryptography.CryptographyKeyRing;
import com.norritec.base.domain.cryptography.CryptographyKeyRing_Id;
import com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile_Id;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@SuppressWarnings("all")
public class SenderContext_CHandler extends AbstractChangeHandler<SenderContext> {

  /**
   * Each entry wraps one of the nested validation classes below in a CustomRule, which carries a
   * rule name and a user-facing message.
   */
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[] { validateXAISenderContextSoapValues(), validateMessageSenderContextHttpValues(),
      ValidateHttpSendOnlyContextValues(), validateMessageSenderContextValueOwnerAccess(), validateKeyRingAndOAuthClientId(), validateOAuthTokenInBody() };
  }

  public static final ValidationRule validateXAISenderContextSoapValues() {
    return new CustomRule("XaiSender:Validate SOAP context values", "XAI SOAP context values are applicable only to 'SOAPSNDR' Sender",
      SenderContext_CHandler.ValidateThatSoapContextValuesAreAssignedOnlyToSoapsndr.class);
  }

  public static final ValidationRule validateMessageSenderContextHttpValues() {
    return new CustomRule("MessageSender:Validate HTTP context values", "HTTP context values are applicable only to 'RTHTTPSNDR' and 'RTJSONSNDR' Senders",
      SenderContext_CHandler.ValidateHttpContextValuesAreAssignedOnlyToHttpSender.class);
  }

  /**
   * This shares its rule name with the content-type rule above but has its own message and class,
   * and it admits SOAPSNDR as well.
   */
  public static final ValidationRule ValidateHttpSendOnlyContextValues() {
    return new CustomRule("MessageSender:Validate HTTP context values", "Http transport method context value is applicable only to 'RTHTTPSNDR', 'RTJSONSNDR' and 'SOAPSNDR' Senders",
      SenderContext_CHandler.ValidateHttpSendOnlyContextValues.class);
  }

  public static final ValidationRule validateMessageSenderContextValueOwnerAccess() {
    return new CustomRule("Message Sender Context : Owner doesn't have access", "The owner doesn't have access to change context value(s) to the Message Sender",
      SenderContext_CHandler.ValidateMessageSenderContextOwner.class);
  }

  /**
   * Despite the name, the class behind this rule checks only key ring contexts: the key ring must
   * exist and must be of an OAuth class.
   */
  public static final ValidationRule validateKeyRingAndOAuthClientId() {
    return new CustomRule("Message Sender Context : Either KeyRing or OAuth Client Id should provide", "Should not allowed to provide both ClientId or KeyRing. Please provide either ClientId or KeyRing",
      SenderContext_CHandler.ValidateKeyRingAndOAuthClientId.class);
  }    
  
  public static final ValidationRule validateOAuthTokenInBody() {
    return new CustomRule("Message Sender Context : OAuth Token in Body", "Only allowed value for OAuth Token in Body is Y",
      SenderContext_CHandler.ValidateOAuthTokenInBody.class);
  }
  
  public static class ValidateKeyRingAndOAuthClientId extends AbstractCustomValidation {

    public Property[] getValidatedProperties() {
      return new Property[] { SenderContext.properties.senderContextType };
    }

    @Override
    public void validateSave(BusinessEntity changedBusinessEntity, ChangeDetail detail) {
      SenderContext senderContext = (SenderContext)changedBusinessEntity;
      // The loop walks all contexts of the parent sender, not only the changed one, and reuses the
      // senderContext variable as its loop variable.
      Iterator<SenderContext> itr = senderContext.fetchIdXaiSender().getContexts().iterator();
      while(itr.hasNext()){
        senderContext = itr.next();
        SenderContextTypeLookup lookup = senderContext.getSenderContextType();
        if (lookup.isKeyRingCode()) {
          String keyRingCD = senderContext.getContextValue();
          CryptographyKeyRing_Id keyRingId = new CryptographyKeyRing_Id(keyRingCD);
          // A null entity means no key ring exists under the code stored as the context value.
          CryptographyKeyRing keyRingEntity = keyRingId.getEntity();
          if (null == keyRingEntity) {
            ServerMessage error = MessageRepository.invalidKeyRing(keyRingCD);
            addValidationError(error, SenderContext.properties.senderContextType);
            // Returning here reports only the first bad key ring, even if later contexts are also
            // invalid.
            return;
          }
          if (!keyRingEntity.getKeyRingClass().isOauthKeyRing()) {
            ServerMessage error = MessageRepository.invalidKeyRingClass();
            addValidationError(error, SenderContext.properties.senderContextType);
            return;
          }
        }
      }
    }
  }

  public static class ValidateMessageSenderContextOwner extends AbstractCustomValidation {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { SenderContext.properties.customizationOwner };
    }

    @Override
    public void validateSave(BusinessEntity changedBusinessEntity, ChangeDetail detail) {
      SenderContext senderContext = (SenderContext)changedBusinessEntity;
      // An error is raised when the context's owner differs from the sender's owner, unless the
      // owner is CM and the context type's field value starts with "OA". Example: a context with
      // the same owner as the sender passes. A CM-owned context of an "OA…" type on a sender with
      // another owner passes. A CM-owned context of any other type on that sender fails.
      if (!senderContext.getCustomizationOwner()
          .equals(senderContext.fetchIdXaiSender().getCustomizationOwner()) && (!senderContext.getCustomizationOwner()
          .equals(CustomizationOwnerLookup.constants.CM) || !senderContext.getSenderContextType()
          .getLookupValue().fetchIdFieldValue().startsWith("OA"))) {
        // The error is attached to the sender's contexts property rather than to a field of the
        // context itself.
        addValidationError(MessageRepository.ownerHasNoAccessToModifyMessageSenderContextValues(), XaiSender.properties.contexts);
        
      }
    }
  }

  public static class ValidateHttpSendOnlyContextValues extends AbstractCustomValidation {

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      // The set is rebuilt on each call, and its toString() fills the message. HashSet order is
      // not defined, so the classes may be listed in any order.
      Set<String> messageClass = new HashSet<String>(Arrays.asList(new String[] { "RTHTTPSNDR", "RTJSONSNDR", "SOAPSNDR" }));
      SenderContext senderContext = (SenderContext)changedBusinessEntity;
      SenderContextTypeLookup lookup = senderContext.getSenderContextType();
      // Only the HTTP transport method type is restricted here; every other context type passes
      // this rule.
      if (lookup.isHttpTransportMethod()) {
        XaiSender xaiSender = senderContext.fetchIdXaiSender();
        XaiClass xaiClass = xaiSender.getXaiClass();
        // The class ID is trimmed so that a padded key still matches the literal class names.
        String classId = xaiClass.getId().getTrimmedValue();
        String contextType = lookup.getLookupValue().fetchLanguageDescription();
        if (!messageClass.contains(classId)) {
          ServerMessage error = MessageRepository.invalidContextTypeForXaiSenderClass(contextType, messageClass.toString());
          addValidationError(error, SenderContext.properties.senderContextType);
          return;
        }
      }
    }

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { SenderContext.properties.senderContextType };
    }
  }

  public static class ValidateHttpContextValuesAreAssignedOnlyToHttpSender extends AbstractCustomValidation {

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Set<String> messageClass = new HashSet<String>(Arrays.asList(new String[] { "RTHTTPSNDR", "RTJSONSNDR" }));
      SenderContext senderContext = (SenderContext)changedBusinessEntity;
      SenderContextTypeLookup lookup = senderContext.getSenderContextType();
      // Only the content type is restricted by this rule, and it is limited to the two HTTP
      // classes.
      if (lookup.isContentType()) {
        XaiSender xaiSender = senderContext.fetchIdXaiSender();
        XaiClass xaiClass = xaiSender.getXaiClass();
        String classId = xaiClass.getId().getTrimmedValue();
        String contextType = lookup.getLookupValue().fetchLanguageDescription();
        if (!messageClass.contains(classId)) {
          ServerMessage error = MessageRepository.invalidContextTypeForXaiSenderClass(contextType, messageClass.toString());
          addValidationError(error, SenderContext.properties.senderContextType);
          return;
        }
      }
    }

    public Property[] getValidatedProperties() {
      return new Property[] { SenderContext.properties.senderContextType };
    }
  }

  public static class ValidateThatSoapContextValuesAreAssignedOnlyToSoapsndr extends AbstractCustomValidation {

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      String messageClass = "SOAPSNDR";
      SenderContext senderContext = (SenderContext)changedBusinessEntity;
      SenderContextTypeLookup lookup = senderContext.getSenderContextType();
      // Any of these three SOAP-related types is rejected unless the parent sender's class is
      // exactly SOAPSNDR.
      if (lookup.isSoapExpiresOffset() || lookup.isSoapTimestamp() || lookup.isMessageNamespaceUri()) {
        XaiSender xaiSender = senderContext.fetchIdXaiSender();
        XaiClass xaiClass = xaiSender.getXaiClass();
        String classId = xaiClass.getId().getTrimmedValue();
        String contextType = lookup.getLookupValue().fetchLanguageDescription();
        if (!messageClass.equals(classId)) {
          ServerMessage error = MessageRepository.invalidContextTypeForXaiSenderClass(contextType, messageClass);
          addValidationError(error, SenderContext.properties.senderContextType);
          return;
        }
      }
    }

    public Property[] getValidatedProperties() {
      return new Property[] { SenderContext.properties.senderContextType };
    }
  }

  public static class ValidateOAuthTokenInBody extends AbstractCustomValidation {

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { SenderContext.properties.senderContextType};
    }

    @Override
    public void validateSave(BusinessEntity changedBusinessEntity, ChangeDetail detail) {
      SenderContext senderContext = (SenderContext)changedBusinessEntity;
      String oAuthTokenReqInBody = null;
      String messageClass = "SOAPSNDR";
      // The parent sender and its class are resolved once, because every context in the loop
      // belongs to the same sender.
      Iterator<SenderContext> itr = senderContext.fetchIdXaiSender().getContexts().iterator();
      XaiSender xaiSender = senderContext.fetchIdXaiSender();
      XaiClass xaiClass = xaiSender.getXaiClass();
      String classId = xaiClass.getId().getTrimmedValue();
      
      String oAuthGrantType = null;
      while(itr.hasNext()){
        senderContext = itr.next();
        SenderContextTypeLookup lookup = senderContext.getSenderContextType();
        
        if(lookup.isOAuthTokenReqInBody()){
          oAuthTokenReqInBody = senderContext.getContextValue();
          // On a SOAPSNDR sender, any non-null token-in-body value is rejected, and the message
          // names the two HTTP classes as the valid ones.
          if(null != oAuthTokenReqInBody && messageClass.equals(classId)) {
            String contextType = lookup.getLookupValue().fetchLanguageDescription();
            Set<String> validMessageClass = new HashSet<String>(Arrays.asList(new String[] { "RTHTTPSNDR", "RTJSONSNDR" }));
            ServerMessage error = MessageRepository.invalidContextTypeForXaiSenderClass(contextType, validMessageClass.toString());
            addValidationError(error, SenderContext.properties.senderContextType);
            return;
          } else if(null != oAuthTokenReqInBody && !"Y".equalsIgnoreCase(oAuthTokenReqInBody)) {
            ServerMessage error = MessageRepository.invalidOAuthTokenInBody();
            addValidationError(error, SenderContext.properties.senderContextType);
            return;
          }
        }
        if(lookup.isOAuthGrantType()){
          // If several grant type contexts exist, the last one the iterator visits wins.
          oAuthGrantType = senderContext.getContextValue();
        }
      }
      
      // A token-in-body value also needs a grant type context with a non-null value. Example:
      // contexts {token in body = Y} alone fail here. {token in body = Y, grant type = any value}
      // pass.
      if(null != oAuthTokenReqInBody && 
         null == oAuthGrantType) {
          ServerMessage error = MessageRepository.invalidOAuthTokenInBodyIfGrantTypeIsBlank();
          addValidationError(error, SenderContext.properties.senderContextType);
          return;
      }
    }
  }
  
  public void prepareToAdd(DataTransferObject<SenderContext> newDTO) {
    SenderContext_DTO dto = (com.norritec.base.domain.xai.xaiSender.SenderContext_DTO)newDTO;
    // Encryption runs before the sequence is assigned. It depends only on the type and the value,
    // not on the sequence.
    if (isPassword(dto)) {
      encryptPassword(dto);
    }

    BigInteger origSeq = dto.getId().getSequence();
    // A null or zero sequence means the caller chose none. Example: if the sender already has
    // sequences 1, 2 and 4, the new context gets 3.
    if (origSeq == null || origSeq.equals(BigInteger.ZERO)) {
      // add method, and no sequence given (zero)
      XaiSender_Id senderId = dto.getId().getXaiSenderId();
      BigInteger newSeq = getFirstAvailableSequence(dto.getId().getXaiSenderId());
      SenderContext_Id newId = new SenderContext_Id(senderId, newSeq);
      dto.setId(newId);
    }
  }

  @Override
  public void prepareToChange(SenderContext unchangedEntity, DataTransferObject<SenderContext> newDTO) {
    SenderContext_DTO dto = (com.norritec.base.domain.xai.xaiSender.SenderContext_DTO)newDTO;
    // Encryption repeats on change because an edit can replace a stored ciphertext with new
    // plaintext.
    if (isPassword(dto)) {
      encryptPassword(dto);
    }
  }
  
  @Override
  public void handleDelete(DataTransferObject<SenderContext> oldDTO) {
    SenderContext_DTO scDTO = (SenderContext_DTO)oldDTO;

    // Deletes of any type other than namespace URI are not checked at all.
    if (!scDTO.getSenderContextType().isMessageNamespaceUri()) {
      return; // only care about namespace URI
    }

    // check if there are any External Systems using this Sender, with its namespace
    Query qry = createQuery(" from OutboundMessageProfile profile where profile.xaiSenderId = :xaiSenderId and profile.namespaceOption = :option", "Verification of existing External System using Sender''s namespace URI query");
    qry.bindId("xaiSenderId", scDTO.getId().getXaiSenderId());
    qry.bindLookup("option", NamespaceFlagLookup.constants.SENDER_NAMESPACE);
    qry.addResult("notificationExternalId", "profile.id");
    if (qry.listSize() > 0) {
      // Only the first matching profile is named in the error, even when several match.
      OutboundMessageProfile_Id result = (OutboundMessageProfile_Id)qry.firstRow();
      ServerMessage error = MessageRepository.cannotDeleteContextTypeReferencedByExternalSystem(SenderContextTypeLookup.constants.MESSAGE_NAMESPACE_URI, result);
      addError(error, SenderContext.properties.senderContextType);
    }
  }

  // given parent XaiSender ID, return first available sequence
  private BigInteger getFirstAvailableSequence(XaiSender_Id senderId) {
    // The query reads every sequence already used by the sender's contexts, so gaps left by
    // deletions are reused before higher numbers.
    Query<BigInteger> query = createQuery("from SenderContext senderContext where senderContext.id.xaiSender = :xaiSender", getClass().getSimpleName());
    query.bindEntity("xaiSender", (SimpleKeyedBusinessEntity)senderId.getEntity());
    query.addResult("seqno", "senderContext.id.sequence");

    List<BigInteger> result = query.list();

    // save in HashSet for faster lookup
    Set<BigInteger> seqnos = new HashSet<BigInteger>(result);

    // return first available seqno
    BigInteger seqno = BigInteger.ONE;
    // The scan starts at 1 and stops at the first number not in the set. It needs at most one step
    // more than the count of existing contexts.
    while (seqnos.contains(seqno)) {
      seqno = seqno.add(BigInteger.ONE);
    }

    return seqno;
  }

  private boolean isPassword(SenderContext_DTO dto) {
    SenderContext_Id id = dto.getId();
    // A DTO without an ID is never treated as a password, so its value is stored as given.
    if (id == null) {
      return false;
    }

    SenderContextTypeLookup lookup = getLookup(dto);
    // These four types are treated as secrets: HTTP login password, SMTP password, JMS password
    // and OAuth client secret.
    return lookup != null &&
      (lookup.isHttpLoginPassword() || lookup.isSmtpPassword() || lookup.isJmsPassword() || lookup.isOAuthClientSecret() );
  }

  // If not encrypted, encrypt it; if it's already encrypted, leave it be
  private void encryptPassword(SenderContext_DTO dto) {
    // The value is trimmed before encryption, so the ciphertext wraps the trimmed text.
    String plaintext = dto.getContextValue().trim();

    // skip null and already-encrypted values
    if (plaintext != null && !Cryptography.isEncrypted(plaintext)) {
      String encrypted = Cryptography.encryptAndWrap(plaintext);
      dto.setContextValue(encrypted);
    }
  }

  private SenderContextTypeLookup getLookup(SenderContext_DTO dto) {
    // The lookup is rebuilt from the DTO's type through LookupHelper, rather than by calling the
    // type's methods directly.
    return LookupHelper.getLookupInstance(SenderContextTypeLookup.class, dto.getSenderContextType());
  }
}
