package unnamed

/**
 * Builds messages with the time elapsed between successive events.
 */
object TimingLogger {
  @JvmField
  val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
  private var eventCounter = 1
  private var lastTimestamp: Long = 0

  /**
   * Record an event
   *
   * @param event the event to record
   */
  fun logEvent(event: String) {
    val now = System.currentTimeMillis()
    if (lastTimestamp == 0L) {
      lastTimestamp = now
      val message = event + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    } else {
      eventCounter++
      val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventCounter + "," + event +
          StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (now - lastTimestamp)
    }
    lastTimestamp = now
  }
}
