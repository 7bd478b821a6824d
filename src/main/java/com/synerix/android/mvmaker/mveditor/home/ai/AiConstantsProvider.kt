/*
 * Returns one of four fixed values, chosen by the kind given at construction. The companion holds
 * one shared instance per kind, so callers can pass them around as value producers and call them
 * when needed.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import com.synerix.android.mvmaker.base.AdGate
import util.TimelineUtils

/**
 * kind only selects the branch in invoke. Any value other than 0, 1 or 2 yields the prompt list,
 * so the 3 used by promptListProvider has no special meaning.
 */
class AiConstantsProvider(val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // The return type is Any?, so each caller must cast the result to the type of its own
        // branch. The else branch builds a fresh list of 41 fixed prompt strings on every call.
        return when (kind) {
            // Kind 0 passes 20 through TimelineUtils.toPx and returns whatever that gives.
            0 -> TimelineUtils.toPx(20.0f)
            1 -> {
                // Kind 1 reads AdGate.adState and then yields true whatever that value is.
                AdGate.adState
                true
            }
            2 -> "\u5206\u4eab\u5931\u8d25\uff1a"
            else -> listOf(
                "an overflowing Easter basket filled with flowers and easter eggs, highly detailed",
                "a cat in the style of a painting of a girl with a pearl earring",
                "modern fashion photo shoot of the girl with pearl earring",
                "a cute Easter bunny with a bucket full of Easter eggs in her hand",
                "colorful Easter eggs on the grass, mysterious forest background",
                "a vertical city with integrated parks and gardens on various levels",
                "a young woman, modern city background, full figure",
                "a man reading a book on the cloud high up in the sky",
                "a castle built with clouds",
                "a young woman surrounded by colorful butterflies",
                "a whale swimming among the stars in the sky",
                "the galaxy in a crystal ball",
                "a cat playing chess with a mouse on the moon",
                "a young man surfing on clouds",
                "an elevator that connects the earth and the moon",
                "an endless stairway that leads to the moon",
                "an alien spaceship landing on city downtown",
                "a young woman dancing in the garden of glowing flowers",
                "a superhero with laser eyes",
                "a humanoid cyborg with cybernetic enhancements",
                "a medieval warrior fighting against a dragon",
                "a mermaid sitting on the coral reef and singing at night",
                "New York City in the year 2049",
                "futuristic colony on Mars",
                "a dog riding a bicycle through the forest",
                "A young woman with blonde hair driving a pink convertible car, blue background",
                "a city of prosperity",
                "portrait of a smiling young man",
                "a heart-shaped Nebula",
                "a princess standing on the balcony of a castle",
                "an astronaut planting flowers on Mars",
                "a cat wearing sunglasses",
                "a corgi dog wearing sunglasses",
                "a bird in full armor",
                "an owl wearing glasses and reading a book",
                "a panda in medieval armor",
                "a Greek male holding a long sword, draped in a cloak, with a shield in his back",
                "close-up shot of a metallic hummingbird",
                "a butterfly with translucent bioluminescent wings",
                "humanoid cyborg with translucent skin and circuit underneath",
                "A mermaid dancing in the aurora borealis"
            )
        }
    }

    /**
     * Each instance is created once, when the companion is first used, but its value is recomputed
     * on every invoke.
     */
    companion object {
        val dimensionProvider = AiConstantsProvider(0)
        val vipCheckProvider = AiConstantsProvider(1)
        val shareErrorProvider = AiConstantsProvider(2)
        @JvmField val promptListProvider = AiConstantsProvider(3)
    }
}
