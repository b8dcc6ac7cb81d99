package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an int that is an image style of a banner render. */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
