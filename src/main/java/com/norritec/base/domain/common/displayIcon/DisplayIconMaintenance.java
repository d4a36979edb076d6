package com.norritec.base.domain.common.displayIcon;

/**
 * Page maintenance for display icons; uses the generated default behaviour.
 */
public class DisplayIconMaintenance extends DisplayIconMaintenance_Gen {
}
