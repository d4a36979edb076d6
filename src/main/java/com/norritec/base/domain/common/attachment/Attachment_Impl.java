/*
 * Concrete attachment class that adds no members to its superclass Attachment_Gen.
 */
package com.norritec.base.domain.common.attachment;

public class Attachment_Impl extends Attachment_Gen {

}
