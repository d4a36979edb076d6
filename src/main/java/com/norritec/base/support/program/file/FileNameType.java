package com.norritec.base.support.program.file;

/**
 * Where the name of a file comes from: the file name field as the program declares it
 * (DEFAULT), the file name field's value at run time (DYNAMIC), or the environment, by the
 * declared name (EXTERNAL).
 */
public enum FileNameType {
    DEFAULT,
    DYNAMIC,
    EXTERNAL
}
