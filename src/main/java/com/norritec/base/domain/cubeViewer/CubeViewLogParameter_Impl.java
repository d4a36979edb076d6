/*
 * Adds no members; CubeViewLogParameter_Per extends it to inherit the base accessors.
 */
package com.norritec.base.domain.cubeViewer;

public class CubeViewLogParameter_Impl extends CubeViewLogParameter_Gen {

}
