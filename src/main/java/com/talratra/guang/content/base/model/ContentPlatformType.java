/*
 * Annotation type holding two decoded String constants, one for content and one for scenes.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatformType {
    //泛内容
    String CONTENT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    //场景
    String SCENE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
