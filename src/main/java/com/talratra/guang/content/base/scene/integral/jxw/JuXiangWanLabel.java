package com.talratra.guang.content.base.scene.integral.jxw;

/** A label of the JuXiangWan (game reward) scene, handed to its module. */
public class JuXiangWanLabel {
}
