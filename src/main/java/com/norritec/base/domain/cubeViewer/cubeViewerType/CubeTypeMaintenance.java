/*
 * Concrete maintenance class; all of its behaviour comes from CubeTypeMaintenance_Gen.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

public class CubeTypeMaintenance extends CubeTypeMaintenance_Gen {
}
