/*
 * Joins XaiAdapter_Gen to the XaiAdapter interface without adding anything.
 */
package com.norritec.base.domain.xai.xaiAdapter;

public abstract class XaiAdapter_Impl extends XaiAdapter_Gen implements XaiAdapter {
}
