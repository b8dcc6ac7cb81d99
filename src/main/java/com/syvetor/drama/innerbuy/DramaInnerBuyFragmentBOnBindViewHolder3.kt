/*
 * Assigns an expiry-time string to the owner's dramaInnerPlayStayDialog; skipped while that dialog
 * is null.
 */
package com.syvetor.drama.innerbuy

import kotlin.jvm.internal.Lambda

internal class DramaInnerBuyFragmentBOnBindViewHolder3(
  private val owner: DramaInnerBuyFragmentB // 接收者
) : Lambda<Unit>(1), (String) -> Unit {

  override fun invoke(expireTime: String) {
    owner.dramaInnerPlayStayDialog?.expireTime = expireTime
  }
}
