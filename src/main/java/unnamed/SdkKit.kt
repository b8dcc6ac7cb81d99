package unnamed

/** One tool of the debug toolkit that [SdkController] fronts. */
interface SdkKit
