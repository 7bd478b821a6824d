/*
 * Fixed list of five VipInfoItem entries, built once when the class loads and shared by every
 * reader, such as VipInfoDetailAdapter, which uses it as its banner data. Each entry is made from
 * three strings, and the second one is "Upcoming" for the first three and "Latest" for the last
 * two.
 */
package com.synerix.android.mvmaker.mveditor.iap.center;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class VipInfoData {

    public static final List<VipInfoItem> infoList;

    static {
        // The entry texts are literal English strings, so they do not follow the device language.
        VipInfoItem aiTextToImage = new VipInfoItem("AI Text to Image", "Upcoming", "Vidma Pro users will soon enjoy unlimited AI creation on Vidma Editor! The upcoming feature, AI Text to Image, will transform your words into vivid visuals with AI technology. Elevate your content creation experience and bring your ideas to life effortlessly. Enjoy the enhanced AI-powered image generation journey with Vidma Editor!");
        VipInfoItem speechToText = new VipInfoItem("Speech to Text", "Upcoming", "Get ready for our upcoming Speech to Text feature! Seamlessly transform spoken words into written text, boosting accessibility and productivity. Just express yourself verbally, and watch our state-of-the-art technology turn your words into text. Stay tuned for the imminent release, bringing a new level of convenience and efficiency!");
        VipInfoItem textToSpeech = new VipInfoItem("Text to Speech", "Upcoming", "We're excited to announce an upcoming release that brings enhanced Text-to-Speech (TTS) capabilities to our platform! This feature, set to launch soon, will empower users with an even more natural and seamless audio experience. Our advanced TTS technology leverages state-of-the-art speech synthesis techniques, allowing written text to be transformed into lifelike speech.");
        VipInfoItem removeBg = new VipInfoItem("Remove BG", "Latest", "Unlock the magic of portrait editing with our background removal feature! Seamlessly extract subjects from videos and photos for a clean, professional look. Elevate your video-editing game with unparalleled precision and quality in every portrait edit. This feature is currently exclusive to specific device models and supports only main track clips.");
        VipInfoItem brandNewUi = new VipInfoItem("Brand-new UI", "Latest", "Say hello to our redesigned homepage and editpage, crafted to provide you with even more intuitive navigation and exciting content. Immerse yourself in a dynamic visual experience, fueled by energetic brand colors. Get ready for a fresh, lively interface that enhances your user journey with a splash of excitement!");
        // The order of this array is the list order: the three Upcoming entries first, then the
        // two Latest ones. listOf over an array gives a list that cannot be resized, so adding an
        // entry means adding it to this array.
        infoList = CollectionsKt.listOf(new VipInfoItem[]{aiTextToImage, speechToText, textToSpeech, removeBg, brandNewUi});
    }
}
