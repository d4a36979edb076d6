package com.norritec.base.support.program;

import com.norritec.base.api.program.md.*;
import com.norritec.base.api.program.types.*;
import com.norritec.base.support.program.types.*;
import com.norritec.base.support.program.types.buffers.*;
import com.norritec.base.support.program.types.values.*;
import com.norritec.base.support.program.types.movecorr.*;
import java.util.List;

// SKELETON
public class UnsupportedException extends RuntimeException {
}
