package com.talratra.guang.debugtools.model;

/** The setting behind one row of a debug menu. */
public interface IDebugModelItemSetting {
    /** Title of the row. */
    String showTitle();
}
