package h5

/** One bubble of a highlight guide; xOffset is worked out when its text is measured. */
class GuideTipComponent(@JvmField val tip: GuideTip) {
    @JvmField var xOffset: Int = tip.xOffset
}
