package unnamed

/** Options of an activity's title bar; null = the activity has no title bar. */
class TitleBarOptions
