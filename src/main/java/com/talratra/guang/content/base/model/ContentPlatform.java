/*
 * Annotation type used only as a holder of String platform constants, each computed by
 * StringDecoder.decode; as method results they are not compile-time constants and cannot serve as
 * switch labels.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * 平台
 */
public @interface ContentPlatform {
    String BAIDU = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CSJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KUAISHOU = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String XIAOMAN = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String JUXIANGWAN = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
