/*
 * Exposes one static o_2 built by b_2.T1 from promptListProvider.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import og.o_2;
import oj.b_2;

public abstract class AiStyleConstants {

    public static final o_2 styleLazy = b_2.T1(AiConstantsProvider.promptListProvider);
}
