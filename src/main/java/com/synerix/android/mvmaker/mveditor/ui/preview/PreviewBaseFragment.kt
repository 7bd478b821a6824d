/*
 * Open, empty subclass of BaseFragment that other fragments can extend.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import com.synerix.android.mvmaker.base.BaseFragment

open class PreviewBaseFragment : BaseFragment()
