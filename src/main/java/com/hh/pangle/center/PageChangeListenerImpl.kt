package com.hh.pangle.center

import unnamed.DrawWidgetListener
import unnamed.DrawWidgetLoader

/** Hands the host page's page turns and pause/resume to the draw widget's page state. */
class PageChangeListenerImpl(private val pageState: DrawWidgetLoader.DrawPageState) :
    DrawWidgetListener.PageChangeListener {

    override fun goToPreviousPage() = pageState.goToPreviousPage()

    override fun goToNextPage() = pageState.goToNextPage()

    override fun pause() = pageState.pause()

    override fun resume() = pageState.resume()
}
