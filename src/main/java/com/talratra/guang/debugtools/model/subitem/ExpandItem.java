package com.talratra.guang.debugtools.model.subitem;

/** One choice in a debug menu's pick list. */
public class ExpandItem {
}
