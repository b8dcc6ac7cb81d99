package unnamed

/** A home page that tells where its drama content starts (its top offset in px). */
interface DramaHomeTopProvider {
    fun getDramaDataTop(): Int
}
