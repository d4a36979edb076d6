package com.norritec.base.domain.security.redaction;

// begin-class-annotations
/**
 * Business Entity Logic implementation for RedactionRule
 */
// end-class-annotations
public class RedactionRule_Impl extends RedactionRule_Gen {
}
