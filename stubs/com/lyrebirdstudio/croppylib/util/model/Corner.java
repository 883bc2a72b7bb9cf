package com.lyrebirdstudio.croppylib.util.model;

/** Stand-in for croppylib's Corner (com.lyrebirdstudio:croppylib, not served): the corners of a crop frame. */
public enum Corner {
    NONE, TOP_RIGHT, TOP_LEFT, BOTTOM_RIGHT, BOTTOM_LEFT
}
