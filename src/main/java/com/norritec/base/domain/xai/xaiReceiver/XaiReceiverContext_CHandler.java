/*
 * Prepares receiver context records before they are stored. On both add and change it encrypts the
 * context value when the context type is a JMS password. On add it also assigns the lowest unused
 * sequence number under the same receiver when none was given. No validation rules are declared.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.RecieverContextTypeLookup;
import com.norritec.shared.common.Cryptography;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class XaiReceiverContext_CHandler extends AbstractChangeHandler{
	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[0];
	}

	@Override
	public void prepareToAdd(DataTransferObject dto) {
		XaiReceiverContext_DTO ctxDTO = (XaiReceiverContext_DTO)dto;
		
		if(isPassword(ctxDTO)){
			encryptPassword(ctxDTO);
		}
		
		// Null or zero means no sequence was chosen. Any other value is kept as given, even if
		// another context of the receiver already uses it.
		BigInteger tempSeqNo = ctxDTO.getId().getSequence();
		
		if (tempSeqNo == null || tempSeqNo.equals(BigInteger.ZERO)) {
			XaiReceiver_Id parentID = ctxDTO.getId().getReceiverId();
			BigInteger seqno = getFirstAvailableSequence(ctxDTO.getId().getReceiverId());
			// The id is rebuilt with the same receiver and the new number, because the key holds
			// both parts.
			XaiReceiverContext_Id id = new XaiReceiverContext_Id(parentID, seqno);
			ctxDTO.setId(id);
		} 
	}

	@Override
	public void prepareToChange(BusinessEntity unchangedEntity, DataTransferObject newDTO) {
		XaiReceiverContext_DTO ctxDTO = (XaiReceiverContext_DTO)newDTO;
		
		// Checked again on change. Values already in encrypted form are left alone, so a value
		// encrypted on add is not encrypted a second time.
		if(isPassword(ctxDTO)){
			encryptPassword(ctxDTO);
		}	
	}
	
	/**
	 * Loads every sequence of the receiver's contexts into a set and counts up from one. With
	 * existing numbers 1, 2 and 4 it returns 3; with no contexts it returns 1.
	 */
	private BigInteger getFirstAvailableSequence(XaiReceiver_Id receiverId) {
		  Query<BigInteger> query;
		  BigInteger seqno;
		  query = createQuery("from XaiReceiverContext receiverContext where receiverContext.id.receiver = :receiver"
		      , getClass().getSimpleName());
		  query.bindEntity("receiver", (SimpleKeyedBusinessEntity) receiverId.getEntity());
		
		  query.addResult("seqno", "receiverContext.id.sequence");
		  List<BigInteger> result = query.list();
		  Set<BigInteger> seqnos = new HashSet<BigInteger>(result);
		  // lowest sequence number starting at 1 that is not yet taken
		  for (seqno = BigInteger.ONE; seqnos.contains(seqno); seqno = seqno.add(BigInteger.ONE))
		    ;
		  return seqno;
		}
	
	private boolean isPassword(XaiReceiverContext_DTO dto){
		XaiReceiverContext_Id id = dto.getId();
		// A record without an id is never treated as a password.
		if(id == null){
			return false;
		}
		
		RecieverContextTypeLookup lookupType = getLookup(dto);
		
		return (lookupType != null && lookupType.isJmsPassword());
		
	}

	private void encryptPassword(XaiReceiverContext_DTO ctxDTO){
		// The trimmed text is what gets checked and encrypted. A value that is already encrypted
		// is kept unchanged, including any surrounding spaces.
		String plainText = ctxDTO.getContextValue().trim();
		
		if(plainText==null || Cryptography.isEncrypted(plainText)){
			return;
		}
		else{
			String encryptedText = Cryptography.encryptAndWrap(plainText);
			ctxDTO.setContextValue(encryptedText);
		}
		
	}
	
	private RecieverContextTypeLookup getLookup(XaiReceiverContext_DTO dto){
		return LookupHelper.getLookupInstance(RecieverContextTypeLookup.class, dto.getReceiverContextType());
	}
	
}
