package com.norritec.base.support.context;

public class NoLookupClassForFieldException extends RuntimeException {
}
