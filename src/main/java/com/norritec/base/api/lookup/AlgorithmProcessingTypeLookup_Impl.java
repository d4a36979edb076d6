/*
 * Concrete processing-type lookup; it inherits all of its behaviour from the generated superclass.
 */
package com.norritec.base.api.lookup;

public class AlgorithmProcessingTypeLookup_Impl extends AlgorithmProcessingTypeLookup_Gen {}
