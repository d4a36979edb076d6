package com.norritec.base.domain.common.displayProfile;

/**
 * Display profile entity. Its behaviour is all generated; this class is the place for additions.
 */
public class DisplayProfile_Impl extends DisplayProfile_Gen {
}
