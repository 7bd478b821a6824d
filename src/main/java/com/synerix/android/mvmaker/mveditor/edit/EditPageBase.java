/*
 * Abstract base for the edit activity pages; it declares no members beyond BaseActivity.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import com.synerix.android.mvmaker.base.BaseActivity;

public abstract class EditPageBase extends BaseActivity {
}
