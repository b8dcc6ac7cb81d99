package unnamed

/** A play fragment (CSJ or Kuaishou) that DramaPlayActivity hosts. */
interface DramaPlayCallback
