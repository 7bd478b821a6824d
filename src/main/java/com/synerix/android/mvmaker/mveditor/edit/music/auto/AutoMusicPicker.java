/*
 * Holds one fixed, ordered list of track id strings and turns it into a random selection of 30 of
 * them. pickRandomTracks cuts the list into 29 equal consecutive slices plus a final slice that
 * also takes the leftover entries, and draws one index from each. As long as the list holds at
 * least 30 ids, the result has exactly 30 entries, no list position is used twice, and the ids
 * keep the list's own order. Nothing is kept between calls, because each call builds its own
 * Random seeded from the clock. The list's length and order therefore decide which ids can appear
 * together and how likely each one is.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Only static members are declared here, and an abstract class cannot be instantiated directly.
 * Callers reach the data and the picker through AutoMusicPicker.trackIds and
 * AutoMusicPicker.pickRandomTracks() without creating an object.
 */
public abstract class AutoMusicPicker {

    /**
     * Every id that pickRandomTracks returns comes from this list, and position matters because
     * the picker treats consecutive runs of entries as slices. Inserting, removing or reordering
     * entries shifts the slice borders and changes each id's odds of being chosen. At least 30
     * entries are required, since fewer makes the slice width zero. The field is public and
     * static, so this one list is shared by every caller, and pickRandomTracks only reads it
     * through size and get.
     */
    public static final List trackIds = CollectionsKt.listOf(new String[]{"2021_12_A_99", "2021_12_A_44",
            "2021_12_A_38", "2021_12_A_224", "2021_12_A_89", "2021_12_A_179", "2021_12_A_144", "2021_12_A_4",
            "2021_12_A_188", "2021_12_A_177", "2021_12_A_19", "2021_12_B_3", "2021_12_A_257", "2021_12_A_133",
            "2021_12_A_150", "2021_12_A_173", "2021_12_A_8", "2021_12_A_47", "2021_12_A_170", "2021_12_A_280",
            "2021_12_A_142", "2021_12_A_226", "2021_12_A_308", "2021_12_A_223", "2021_12_A_313", "2021_12_A_275",
            "2021_12_A_314", "2021_12_A_194", "2021_12_A_31", "2021_12_B_17", "2021_12_B_30", "2021_12_B_31",
            "2021_12_B_22", "2023_12_C_553_vip", "2023_12_B_130_vip", "2023_12_C_72_vip", "2023_12_C_232_vip",
            "2023_12_D_391_vip", "2023_12_D_242_vip", "2023_12_C_110_vip", "2023_12_B_141_vip", "2023_12_D_677_vip",
            "2023_12_A_117_vip", "2023_12_B_436_vip", "2023_12_E_389_vip", "2023_12_D_425_vip", "2023_12_D_237_vip",
            "2023_12_B_288_vip", "2023_12_B_172_vip", "2023_12_C_95_vip", "2023_12_B_209_vip", "2023_12_C_554_vip",
            "2023_12_A_92_vip", "2023_12_B_451_vip", "2023_12_D_637_vip", "2023_12_C_91_vip", "2023_12_C_394_vip",
            "2023_12_D_305_vip", "2023_12_B_148_vip", "2023_12_B_259_vip", "2023_12_C_320_vip", "2023_12_C_238_vip",
            "2023_12_F_118_vip", "2024_01_F_246_vip", "2023_12_A_162_vip", "2023_12_B_201_vip", "2023_12_C_565_vip",
            "2023_12_D_585_vip", "2023_12_A_267_vip", "2023_12_C_391_vip", "2023_12_C_438_vip", "2023_12_F_198_vip",
            "2023_12_C_83_vip", "2023_12_A_249_vip", "2023_12_E_537_vip", "2023_12_F_243_vip", "2023_12_C_624_vip",
            "2024_01_I_183_vip", "2023_12_E_237_vip", "2023_12_C_352_vip", "2023_12_D_538_vip", "2023_12_F_702_vip",
            "2023_12_E_120_vip", "2024_01_J_42_vip", "2023_12_B_147_vip", "2023_12_B_395_vip", "2023_12_C_390_vip",
            "2024_01_I_207_vip", "2024_01_G_249_vip", "2023_12_C_08_vip", "2023_12_C_218_vip", "2023_12_B_506_vip",
            "2023_12_C_443_vip", "2023_12_D_73_vip", "2023_12_C_492_vip", "2023_12_A_294_vip", "2023_12_F_393_vip",
            "2023_12_D_508_vip", "2023_12_C_346_vip", "2023_12_F_34_vip", "2023_12_C_377_vip", "2024_01_J_224_vip",
            "2023_12_C_505_vip", "2023_12_A_114_vip", "2023_12_A_36_vip", "2023_12_D_577_vip", "2023_12_F_406_vip",
            "2023_12_B_242_vip", "2023_12_E_364_vip", "2023_12_F_351_vip", "2023_12_D_145_vip", "2024_01_I_240_vip",
            "2023_12_E_122_vip", "2023_12_A_53_vip", "2023_12_C_382_vip", "2023_12_D_326_vip", "2024_01_F_169_vip",
            "2023_12_B_228_vip", "2023_12_A_233_vip", "2023_12_C_198_vip", "2023_12_C_07_vip", "2023_12_F_378_vip",
            "2023_12_F_372_vip", "2024_01_G_246_vip", "2023_12_E_745_vip", "2024_01_L_06_vip", "2023_12_B_222_vip",
            "2023_12_B_449_vip", "2023_12_E_357_vip", "2024_01_J_31_vip", "2024_01_J_184_vip", "2023_12_F_103_vip",
            "2023_12_F_572_vip", "2023_12_C_431_vip", "2023_12_E_359_vip", "2023_12_C_417_vip", "2023_12_E_705_vip",
            "2023_12_D_698_vip", "2023_12_F_639_vip", "2024_01_G_247_vip", "2023_12_E_57_vip", "2024_01_G_91_vip",
            "2024_01_K_210_vip", "2024_01_H_208_vip", "2024_01_B_14_vip", "2024_01_D_246_vip", "2024_01_I_215_vip",
            "2023_12_B_378_vip", "2023_12_E_257_vip", "2023_12_C_515_vip", "2023_12_A_320_vip", "2023_12_F_385_vip",
            "2024_01_L_05_vip", "2024_01_G_232_vip", "2023_12_B_306_vip", "2023_12_F_51_vip", "2023_12_D_345_vip",
            "2023_12_A_164_vip", "2024_01_G_131_vip", "2023_12_E_328_vip", "2023_12_B_252_vip", "2023_12_D_316_vip",
            "2023_12_C_369_vip", "2023_12_E_265_vip", "2024_01_I_120_vip", "2024_01_I_106_vip", "2023_12_F_161_vip",
            "2024_01_I_144_vip", "2023_12_C_52_vip", "2023_12_C_233_vip", "2024_01_F_38_vip", "2023_12_E_568_vip",
            "2023_12_A_260_vip", "2024_01_D_238_vip", "2023_12_E_119_vip", "2023_12_C_386_vip", "2023_12_B_257_vip",
            "2023_12_D_84_vip", "2023_12_E_719_vip", "2024_01_F_178_vip", "2024_01_F_207_vip", "2024_01_I_31_vip",
            "2023_12_B_232_vip", "2023_12_E_133_vip", "2023_12_B_17_vip", "2024_01_I_231_vip", "2023_12_C_520_vip",
            "2023_12_D_325_vip", "2023_12_E_115_vip", "2023_12_F_256_vip", "2023_12_F_363_vip", "2023_12_E_417_vip",
            "2023_12_C_551_vip", "2023_12_B_152_vip", "2024_01_K_203_vip", "2023_12_E_318_vip", "2024_01_D_111_vip",
            "2023_12_E_819_vip", "2023_12_D_447_vip", "2023_12_D_514_vip", "2024_01_J_04_vip", "2023_12_D_509_vip",
            "2023_12_F_462_vip", "2024_01_G_107_vip", "2023_12_F_611_vip", "2024_01_K_124_vip", "2024_01_G_52_vip",
            "2024_01_G_177_vip", "2024_01_A_01_vip", "2023_12_D_517_vip", "2023_12_F_395_vip", "2023_12_D_512_vip",
            "2024_01_F_81_vip", "2024_01_I_176_vip", "2024_01_D_170_vip", "2023_12_F_421_vip", "2024_01_D_153_vip",
            "2023_07_A_183_vip", "2023_12_A_194_vip", "2024_01_K_164_vip", "2024_01_E_53_vip", "2024_01_D_29_vip",
            "2024_01_F_206_vip", "2024_01_I_85_vip", "2023_12_A_165_vip", "2023_12_F_523_vip", "2023_12_F_68_vip",
            "2023_12_F_560_vip", "2024_01_I_114_vip", "2023_12_D_525_vip", "2024_01_G_93_vip", "2023_12_D_239_vip",
            "2024_01_C_123_vip", "2024_01_C_139_vip", "2023_12_F_486_vip", "2024_01_J_198_vip", "2023_12_F_520_vip",
            "2024_01_K_105_vip", "2023_12_F_359_vip", "2024_01_B_09_vip", "2023_12_C_395_vip", "2023_12_B_10_vip",
            "2024_01_E_138_vip", "2023_12_D_713_vip", "2023_12_B_442_vip", "2023_12_A_217_vip", "2024_01_E_156_vip",
            "2024_01_G_245_vip", "2023_12_C_229_vip", "2023_12_D_710_vip", "2024_01_B_10_vip", "2023_12_C_252_vip",
            "2023_12_E_513_vip", "2023_12_A_54_vip", "2023_12_C_264_vip", "2023_12_B_154_vip", "2024_01_G_241_vip",
            "2023_12_F_709_vip", "2023_12_C_314_vip", "2023_12_B_316_vip", "2023_12_C_267_vip", "2023_12_C_113_vip",
            "2023_12_C_292_vip", "2023_12_C_245_vip", "2023_12_F_403_vip", "2023_12_D_612_vip", "2024_01_H_109_vip",
            "2023_12_D_645_vip", "2023_12_C_442_vip", "2023_12_B_399_vip", "2024_01_B_55_vip", "2023_12_A_20_vip",
            "2023_12_D_358_vip", "2023_12_F_418_vip", "2023_12_A_19_vip", "2023_12_D_483_vip", "2024_01_H_198_vip",
            "2023_12_C_405_vip", "2023_12_C_36_vip", "2024_01_C_195_vip", "2024_01_C_62_vip", "2023_12_E_182_vip",
            "2023_12_D_362_vip", "2023_12_D_156_vip", "2024_01_I_152_vip", "2024_01_D_142_vip", "2024_01_G_223_vip",
            "2024_01_G_219_vip", "2023_12_E_266_vip", "2023_12_F_432_vip", "2024_01_K_01_vip", "2023_12_A_192_vip",
            "2023_12_F_803_vip", "2023_12_D_578_vip", "2023_12_F_427_vip", "2024_01_G_237_vip", "2023_12_B_470_vip",
            "2024_01_G_169_vip", "2023_12_C_425_vip", "2023_12_A_49_vip", "2024_01_F_236_vip", "2023_12_D_671_vip",
            "2023_12_D_648_vip", "2023_12_C_531_vip", "2023_12_F_324_vip", "2023_12_D_704_vip", "2023_12_F_502_vip",
            "2024_01_H_29_vip", "2024_01_C_19_vip", "2023_12_E_258_vip", "2024_01_J_10_vip", "2023_12_E_130_vip",
            "2023_12_F_375_vip", "2024_01_E_63_vip", "2023_12_C_460_vip", "2023_12_E_105_vip", "2023_12_E_723_vip",
            "2023_12_E_96_vip", "2024_01_J_148_vip", "2024_01_F_28_vip", "2024_01_D_135_vip", "2024_01_E_10_vip",
            "2024_01_H_150_vip", "2024_01_J_143_vip", "2023_12_D_617_vip", "2024_01_F_167_vip", "2024_01_I_211_vip",
            "2023_12_B_210_vip", "2024_01_K_64_vip", "2023_12_E_69_vip", "2024_01_J_182_vip", "2023_12_B_256_vip",
            "2023_12_C_166_vip", "2024_01_I_64_vip", "2024_01_H_237_vip", "2023_12_D_590_vip", "2023_12_B_339_vip",
            "2023_12_C_70_vip", "2023_12_B_364_vip", "2024_01_E_65_vip", "2024_01_D_193_vip", "2023_12_B_168_vip",
            "2023_12_B_379_vip", "2023_12_C_465_vip", "2024_01_K_189_vip", "2023_12_B_264_vip", "2024_01_K_250_vip",
            "2023_12_B_204_vip", "2023_12_C_06_vip", "2023_12_B_164_vip", "2023_12_A_340_vip", "2023_12_E_381_vip",
            "2023_12_D_540_vip", "2023_12_E_472_vip", "2023_12_F_62_vip", "2024_01_H_167_vip", "2023_12_B_132_vip",
            "2023_12_E_190_vip", "2023_12_B_423_vip", "2023_12_E_471_vip", "2024_01_E_19_vip", "2023_12_A_137_vip",
            "2024_01_H_11_vip", "2023_12_B_134_vip", "2023_12_D_398_vip", "2023_12_D_328_vip", "2023_12_F_358_vip",
            "2024_01_F_136_vip", "2024_02_A_107_vip", "2024_01_I_90_vip", "2023_12_D_317_vip", "2024_01_J_30_vip",
            "2024_02_A_44_vip", "2024_01_B_37_vip", "2023_12_D_12_vip", "2024_01_J_122_vip", "2024_01_K_35_vip",
            "2023_12_E_347_vip", "2023_12_B_138_vip", "2023_12_E_639_vip", "2024_01_J_81_vip", "2024_01_I_18_vip",
            "2023_12_F_816_vip", "2024_01_I_69_vip", "2024_01_L_24_vip", "2024_01_J_120_vip", "2024_01_G_234_vip",
            "2024_01_J_95_vip", "2023_12_B_140_vip", "2023_12_A_71_vip", "2024_01_I_181_vip", "2023_12_F_241_vip",
            "2024_01_J_192_vip", "2023_12_F_28_vip", "2024_01_G_74_vip", "2023_12_D_281_vip", "2024_01_H_209_vip",
            "2023_12_C_446_vip", "2023_12_F_367_vip", "2024_01_C_53_vip", "2024_01_F_221_vip", "2024_01_K_125_vip",
            "2024_01_H_87_vip", "2023_12_B_494_vip", "2023_12_B_135_vip", "2024_01_F_182_vip", "2023_12_C_437_vip",
            "2024_01_E_207_vip", "2023_12_A_55_vip", "2023_12_E_520_vip", "2024_01_F_73_vip", "2024_01_H_212_vip",
            "2024_01_I_01_vip", "2023_12_C_426_vip", "2024_01_G_45_vip", "2023_12_C_427_vip", "2023_07_A_73_vip",
            "2024_01_I_142_vip", "2024_01_G_39_vip", "2023_12_F_208_vip", "2024_01_H_232_vip", "2024_01_G_75_vip",
            "2024_01_D_197_vip", "2023_12_D_198_vip", "2023_12_E_663_vip", "2024_01_D_229_vip", "2024_01_I_112_vip",
            "2023_12_A_25_vip", "2024_01_I_177_vip", "2023_12_C_436_vip", "2023_12_F_823_vip", "2024_01_I_25_vip",
            "2023_07_A_282_vip", "2023_07_A_120_vip", "2023_12_E_102_vip", "2024_01_G_34_vip", "2024_01_H_145_vip",
            "2024_01_H_224_vip", "2024_01_I_185_vip", "2024_01_H_89_vip", "2024_01_G_151_vip", "2023_12_C_433_vip",
            "2023_12_F_725_vip", "2024_01_J_213_vip", "2023_12_F_231_vip", "2024_01_J_232_vip", "2024_01_K_28_vip",
            "2024_01_C_149_vip", "2024_01_B_230_vip", "2024_01_F_86_vip", "2024_01_B_43_vip", "2024_01_D_02_vip",
            "2023_07_A_143_vip", "2024_01_G_95_vip", "2024_01_J_250_vip", "2024_01_J_85_vip", "2024_01_H_221_vip",
            "2023_12_B_324_vip", "2024_01_J_157_vip", "2024_01_F_91_vip", "2024_01_H_211_vip", "2023_12_E_377_vip",
            "2024_01_E_41_vip", "2023_12_C_435_vip", "2024_01_L_23_vip", "2024_01_G_165_vip", "2023_12_C_577_vip",
            "2023_12_E_677_vip", "2024_01_G_242_vip", "2023_12_E_275_vip", "2023_12_F_01_vip", "2024_01_E_18_vip",
            "2024_01_G_94_vip", "2024_01_C_119_vip", "2024_01_J_178_vip", "2023_12_B_407_vip", "2023_12_C_447_vip",
            "2024_01_F_44_vip", "2023_12_C_409_vip", "2024_01_J_33_vip", "2023_12_E_413_vip", "2023_12_E_268_vip",
            "2023_12_A_231_vip", "2023_12_D_636_vip", "2023_12_D_309_vip", "2024_01_B_245_vip", "2023_12_B_505_vip",
            "2023_12_D_661_vip", "2023_12_A_213_vip", "2024_01_K_60_vip", "2023_12_D_202_vip", "2024_01_K_181_vip",
            "2023_12_B_212_vip", "2023_12_F_381_vip", "2024_01_F_61_vip", "2023_12_A_61_vip", "2024_01_I_109_vip",
            "2023_12_F_113_vip", "2024_01_F_52_vip", "2023_12_B_33_vip", "2023_12_D_24_vip", "2024_01_E_192_vip",
            "2023_12_A_79_vip", "2024_01_G_157_vip", "2023_12_D_78_vip", "2023_12_B_98_vip", "2023_12_B_251_vip",
            "2023_12_A_64_vip", "2024_01_G_143_vip", "2023_12_B_419_vip", "2024_01_J_210_vip", "2023_12_A_284_vip",
            "2023_12_D_386_vip", "2024_01_F_154_vip", "2023_12_C_155_vip", "2023_12_B_519_vip", "2024_01_H_113_vip",
            "2023_12_E_189_vip", "2023_12_D_406_vip", "2023_12_E_737_vip", "2023_12_A_40_vip", "2024_01_L_08_vip",
            "2023_12_D_721_vip", "2023_12_F_78_vip", "2024_01_J_44_vip", "2023_12_D_663_vip", "2023_12_D_72_vip",
            "2024_01_F_122_vip", "2023_12_C_410_vip", "2023_12_E_495_vip", "2024_01_J_69_vip", "2024_01_F_191_vip",
            "2023_12_B_479_vip", "2023_12_E_403_vip", "2023_12_B_463_vip", "2024_01_F_22_vip", "2024_01_I_62_vip",
            "2024_01_D_82_vip", "2023_12_D_642_vip", "2023_12_B_197_vip", "2024_01_I_84_vip", "2024_01_J_233_vip",
            "2024_01_H_47_vip", "2024_01_C_114_vip", "2024_01_G_236_vip", "2024_01_C_63_vip", "2023_12_B_459_vip",
            "2023_12_F_03_vip", "2023_12_A_224_vip", "2024_01_B_77_vip", "2024_01_J_83_vip", "2023_12_F_570_vip",
            "2023_12_D_247_vip", "2023_12_D_230_vip", "2023_12_D_475_vip", "2024_01_E_81_vip", "2024_01_I_33_vip",
            "2024_01_G_26_vip", "2023_12_F_185_vip", "2024_01_I_11_vip", "2023_12_C_384_vip", "2024_01_B_178_vip",
            "2024_01_L_10_vip", "2024_01_H_230_vip", "2024_01_E_182_vip", "2023_12_D_261_vip", "2024_01_E_38_vip",
            "2024_01_Z_01_vip", "2024_01_F_39_vip", "2024_01_K_148_vip", "2024_01_E_94_vip", "2024_01_H_229_vip",
            "2023_12_B_319_vip", "2023_12_D_664_vip", "2023_12_E_365_vip", "2023_12_F_839_vip", "2024_01_E_229_vip",
            "2023_12_E_671_vip", "2024_01_D_146_vip", "2024_01_G_238_vip", "2023_12_E_453_vip", "2023_12_E_585_vip",
            "2023_07_A_113_vip", "2023_12_C_294_vip", "2023_12_C_15_vip", "2023_12_E_700_vip", "2024_01_H_155_vip",
            "2023_12_D_25_vip", "2023_12_F_428_vip", "2024_01_C_154_vip", "2024_01_G_84_vip", "2024_01_C_191_vip",
            "2023_12_C_503_vip", "2023_12_E_94_vip", "2024_01_E_226_vip", "2023_12_C_415_vip", "2024_01_H_184_vip",
            "2024_01_C_198_vip", "2023_12_E_623_vip", "2023_12_E_667_vip", "2023_12_E_527_vip", "2023_12_C_484_vip",
            "2023_12_F_441_vip", "2023_12_E_736_vip", "2024_01_H_153_vip", "2023_12_B_408_vip", "2023_12_E_232_vip",
            "2024_01_K_21_vip", "2024_01_E_247_vip", "2024_01_H_16_vip", "2023_12_C_604_vip", "2023_12_D_631_vip",
            "2023_12_C_557_vip", "2024_01_J_84_vip", "2024_01_G_58_vip", "2024_01_C_20_vip", "2024_01_E_50_vip",
            "2024_01_G_187_vip", "2023_12_A_223_vip", "2023_12_F_197_vip", "2024_01_J_60_vip", "2024_01_C_188_vip",
            "2024_01_K_213_vip", "2024_01_I_47_vip", "2023_12_A_291_vip", "2023_12_C_541_vip", "2023_12_E_55_vip",
            "2023_12_E_46_vip", "2024_01_K_191_vip", "2023_12_E_825_vip", "2024_01_E_210_vip", "2023_08_A_216_vip",
            "2023_12_B_296_vip", "2023_12_C_611_vip", "2023_07_A_109_vip", "2024_01_H_196_vip", "2024_01_D_160_vip",
            "2024_01_K_30_vip", "2024_01_F_101_vip"});

    // Splits the list into 30 slices and picks one random track from each; the last pick may come from the remainder too.
    public static ArrayList pickRandomTracks() {
        // A raw ArrayList that collects the chosen ids; a new one is built on every call, so
        // changing the returned list does not touch trackIds.
        ArrayList tracks = new ArrayList();
        // The local has the same name as the static field and copies its reference, so every read
        // below goes to the shared list.
        List trackIds = AutoMusicPicker.trackIds;
        // The size is read once and used both to work out the slice width and to bound the final
        // slice so that it reaches the last entry.
        int size = trackIds.size();
        // Integer division gives the width of each of the first 29 slices and drops the remainder,
        // which the 30th slice absorbs. For example, with 95 ids step is 3, so the slices are
        // 0..2, 3..5 and so on up to 84..86, and the last slice is 87..94. With fewer than 30 ids
        // step is 0, and Random.nextInt(0) throws IllegalArgumentException on the first pick.
        int step = size / 30;
        // The seed is the current time in milliseconds, and java.util.Random gives the same
        // sequence for the same seed. Two calls in the same millisecond therefore return the same
        // 30 ids.
        Random random = new Random(System.currentTimeMillis());
        // This is the start index of the slice being drawn from; it begins at 0 and grows by step
        // after each pick.
        int offset = 0;
        // A one-based counter of picks; the loop ends on pick 30, so exactly 30 ids are added.
        int pick = 1;
        while (true) {
            // Picks 1 to 29 draw a value from 0 to step-1 and add it to the slice start, so each
            // stays inside its own slice. Pick 30 draws over everything left, which is size minus
            // offset entries. In the 95-id example offset is 29*3 = 87 on pick 30, so
            // nextInt(8)+87 gives an index from 87 to 94. The slices never overlap, so the indices
            // rise strictly. Each id in the wider last slice is chosen with a lower chance, 1/8
            // here against 1/3 for ids in the other slices.
            int index = (pick == 30 ? random.nextInt(size - offset) : random.nextInt(step)) + offset;
            // The offset is advanced only after the index is computed, so the current pick uses
            // its own slice's start. The value left after pick 30 is never read.
            offset += step;
            // The index always stays below size. The highest value the last draw can give is
            // offset + (size - offset) - 1, which equals size - 1. The highest value an earlier
            // draw can give is the last index of its own slice.
            tracks.add(trackIds.get(index));
            // The exit check comes after the add, so the 30th id is already in the list when it is
            // returned.
            if (pick == 30) {
                return tracks;
            }
            // The counter is raised only after the exit check, so it never goes past 30, and the
            // ternary above switches to the remainder draw on the final pass.
            pick++;
        }
    }
    
}
