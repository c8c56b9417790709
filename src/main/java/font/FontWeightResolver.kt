package font

interface FontWeightResolver {
    companion object {
        init {
            // The default instance is created here but not kept.
            object : FontWeightResolver {}
        }
    }

    /**
     * By default the weight is returned unchanged.
     */
    fun resolveWeight(fontWeight: FontWeight): FontWeight = fontWeight
}
