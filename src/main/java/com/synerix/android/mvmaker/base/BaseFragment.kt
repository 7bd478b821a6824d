/*
 * An open, empty Fragment subclass that other fragments can extend.
 */
package com.synerix.android.mvmaker.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
