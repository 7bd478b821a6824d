/*
 * An empty common base type, extended by AiPurpose, Dismiss and Next, so they can share one action
 * stream.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey;

public abstract class SurveyAction {

}
