/*
 * Forwards the settings screen's views, supplied by the caller, to the superclass and keeps only a
 * pending-rebind flag of its own. The flag is cleared before the stub bindings run.
 * hasPendingBindings() reads only that flag and never the stubs. The constructor never calls
 * invalidateAll(), so the flag starts at 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cd.b_2;

import com.vidma.editor.R;

/**
 * Settings screen binding. It binds no variables itself, and executeBindings() also visits the bindings held by
 * four stubs.
 */
public final class SettingsBinding extends SettingsStubsBinding {
	public static final SparseIntArray VIEW_INDEX_MAP;
	/**
	 * Apart from clearing it to 0, the only value ever written is 1, so any nonzero value means a
	 * rebind is due.
	 */
	public long dirtyFlags;

	@Override
	public final void executeBindings() {
		// The lock covers only the flag. The stubs run after the lock is released, so an
		// invalidateAll() arriving meanwhile leaves the flag set for the next pass.
		synchronized (this) {
			dirtyFlags = 0L;
		}
		// Flags are cleared before the stubs are visited. A stub whose c is null is skipped. A
		// non-null c must be a ViewDataBinding, or the cast throws ClassCastException.
		if (stubPlayer.c != null) {
			((ViewDataBinding) stubPlayer.c).executeBindingsInternal();
		}
		// Each stub is checked on its own, so a missing panel binding does not stop the list or
		// extra bindings from running.
		if (stubPanel.c != null) {
			((ViewDataBinding) stubPanel.c).executeBindingsInternal();
		}
		if (stubList.c != null) {
			((ViewDataBinding) stubList.c).executeBindingsInternal();
		}
		if (stubExtra.c != null) {
			((ViewDataBinding) stubExtra.c).executeBindingsInternal();
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	/**
	 * Sets bit 1 before calling requestRebind(), so hasPendingBindings() reports true until executeBindings() runs.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean r(final int localFieldId, final int fieldId, final Object object) {
		// Always false: nothing is observed, so only invalidateAll() can mark this binding dirty.
		return false;
	}

	static {
		// Indices run from 1 to 41 without gaps, one for each listed id.
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(R.id.promotionVip, 1);
		VIEW_INDEX_MAP.put(R.id.commonVip, 2);
		VIEW_INDEX_MAP.put(R.id.vipCenterView, 3);
		VIEW_INDEX_MAP.put(R.id.promoVipCenterView, 4);
		VIEW_INDEX_MAP.put(R.id.ivBack, 5);
		VIEW_INDEX_MAP.put(R.id.bannerBarrier, 6);
		VIEW_INDEX_MAP.put(R.id.vTopPlane, 7);
		VIEW_INDEX_MAP.put(R.id.cLRate, 8);
		VIEW_INDEX_MAP.put(R.id.ivRate, 9);
		VIEW_INDEX_MAP.put(R.id.cLFeedback, 10);
		VIEW_INDEX_MAP.put(R.id.ivFeedback, 11);
		VIEW_INDEX_MAP.put(R.id.cLLanguage, 12);
		VIEW_INDEX_MAP.put(R.id.ivLanguage, 13);
		VIEW_INDEX_MAP.put(R.id.tvLanguage, 14);
		VIEW_INDEX_MAP.put(R.id.ivChevLanguage, 15);
		VIEW_INDEX_MAP.put(R.id.cLHouseAd, 16);
		VIEW_INDEX_MAP.put(R.id.ivFamily, 17);
		VIEW_INDEX_MAP.put(R.id.cLUpdateLog, 18);
		VIEW_INDEX_MAP.put(R.id.ivUpdateLog, 19);
		VIEW_INDEX_MAP.put(R.id.tvVersion, 20);
		VIEW_INDEX_MAP.put(R.id.ivChevUpdate, 21);
		VIEW_INDEX_MAP.put(R.id.cLVideoOptimize, 22);
		VIEW_INDEX_MAP.put(R.id.ivVideo, 23);
		VIEW_INDEX_MAP.put(R.id.swVideoOpt, 24);
		VIEW_INDEX_MAP.put(R.id.cLFollowUs, 25);
		VIEW_INDEX_MAP.put(R.id.ivFollow, 26);
		VIEW_INDEX_MAP.put(R.id.ivYoutube, 27);
		VIEW_INDEX_MAP.put(R.id.ivTiktok, 28);
		VIEW_INDEX_MAP.put(R.id.ivIns, 29);
		VIEW_INDEX_MAP.put(R.id.ivDiscord, 30);
		VIEW_INDEX_MAP.put(R.id.cLRedeemCode, 31);
		VIEW_INDEX_MAP.put(R.id.ivCode, 32);
		VIEW_INDEX_MAP.put(R.id.cLSubscriptionPlan, 33);
		VIEW_INDEX_MAP.put(R.id.ivPlan, 34);
		VIEW_INDEX_MAP.put(R.id.cLLegal, 35);
		VIEW_INDEX_MAP.put(R.id.ivLegal, 36);
		VIEW_INDEX_MAP.put(R.id.cLDevelopers, 37);
		VIEW_INDEX_MAP.put(R.id.ivLauncher, 38);
		VIEW_INDEX_MAP.put(R.id.ivVidma, 39);
		VIEW_INDEX_MAP.put(R.id.tvMakeBy, 40);
		VIEW_INDEX_MAP.put(R.id.flContainer, 41);
	}

	public SettingsBinding(final Object bindingComponent, final View root,
			final ConstraintLayout cLDevelopers, final ConstraintLayout cLFeedback,
			final ConstraintLayout cLFollowUs, final ConstraintLayout cLHouseAd,
			final ConstraintLayout cLLanguage, final ConstraintLayout cLLegal,
			final ConstraintLayout cLRate, final ConstraintLayout cLRedeemCode,
			final ConstraintLayout cLSubscriptionPlan, final ConstraintLayout cLUpdateLog,
			final ConstraintLayout cLVideoOptimize, final b_2 commonVip,
			final FrameLayout flContainer, final ImageView ivBack,
			final ImageView ivChevLanguage, final ImageView ivChevUpdate, final ImageView ivCode,
			final ImageView ivDiscord, final ImageView ivFamily, final ImageView ivFeedback,
			final b_2 promoVipCenterView, final b_2 promotionVip,
			final ScrollView scrollView, final SwitchCompat swVideoOpt,
			final TextView tvLanguage, final TextView tvMakeBy, final TextView tvVersion,
			final View vTopPlane, final b_2 vipCenterView) {
		// Twenty-nine views pass through in the order received, and nothing is stored in this
		// class.
		super(bindingComponent, root, cLDevelopers, cLFeedback, cLFollowUs, cLHouseAd, cLLanguage,
				cLLegal, cLRate, cLRedeemCode, cLSubscriptionPlan, cLUpdateLog, cLVideoOptimize,
				commonVip, flContainer, ivBack, ivChevLanguage, ivChevUpdate,
				ivCode, ivDiscord, ivFamily, ivFeedback, promoVipCenterView,
				promotionVip, scrollView, swVideoOpt, tvLanguage, tvMakeBy,
				tvVersion, vTopPlane, vipCenterView);
	}
}
