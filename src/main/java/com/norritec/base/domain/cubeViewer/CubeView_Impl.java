/*
 * Concrete cube view class that adds nothing, so it behaves exactly as CubeView_Gen.
 */
package com.norritec.base.domain.cubeViewer;

public class CubeView_Impl extends CubeView_Gen {
}
