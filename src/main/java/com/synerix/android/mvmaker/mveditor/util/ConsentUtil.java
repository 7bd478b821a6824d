/*
 * Starts a UMP consent info update for an activity held through a WeakReference. It exposes
 * consent results as shared observable holders: privacyOptionsRequired starts false and is written
 * by ConsentDismissListener. The update receives an AcknowledgeCallback built on the same
 * ConsentInformation as its success listener, plus a failure listener built from the activity
 * reference.
 */
package com.synerix.android.mvmaker.mveditor.util;

import android.app.Activity;

import androidx.lifecycle.p0_2;

import com.synerix.android.mvmaker.mveditor.App;
import com.synerix.android.mvmaker.mveditor.iap.ui.AcknowledgeCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public abstract class ConsentUtil {
    public static int requestCount;
    public static final p0_2 privacyOptionsRequired = new p0_2(Boolean.FALSE);
    public static final p0_2 consentStatus = new p0_2();
    /** Gets an event each time the consent info update succeeds. */
    public static final event.EventLiveData<Boolean> consentUpdated = new event.EventLiveData<>();

    public static ConsentInformation requestConsentInfo(WeakReference activityRef) {
        Intrinsics.checkNotNullParameter(activityRef, "activityRef");
        Activity activity = (Activity) activityRef.get();
        // Once the activity has been collected it returns null without starting an update, because
        // UMP needs a live activity to request one.
        if (activity == null) {
            return null;
        }
        App app = App.instance;
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(coil.request.p_2.c());
        coil.request.p_2.c();
        // The request is tagged as not under the age of consent.
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
                .build();
        Intrinsics.checkNotNull(parameters);
        // The success listener wraps the same ConsentInformation that is returned. The failure
        // listener gets the weak reference rather than the activity itself.
        consentInformation.requestConsentInfoUpdate(activity, parameters, new AcknowledgeCallback(consentInformation, 10),
                new androidx.fragment.app.f_2(12, activityRef, consentInformation));
        return consentInformation;
    }
}
