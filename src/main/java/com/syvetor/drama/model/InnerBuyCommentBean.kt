package com.syvetor.drama.model

/** A user comment shown on the VIP purchase page. */
class InnerBuyCommentBean(val headResId: Int, val name: String, val comment: String, val time: String)
