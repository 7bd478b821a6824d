/*
 * Snaps a seek bar to the nearest preset value when the user lifts a finger. It then reports the
 * chosen step index back to ExportFragment. Kind 0 works on the fragment's resolutionSteps list
 * and calls selectResolution. Any other kind uses frameRateSteps and calls selectFrameRate. Both
 * step lists hold fractions of the bar's maximum, as Double values.
 */
package com.synerix.android.mvmaker.mveditor.export;

import android.widget.SeekBar;

import java.util.Iterator;
import java.util.List;

public final class ProgressSnapListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * 0 selects resolution; every other value selects frame rate.
     */
    public final int kind;

    public final ExportFragment exportFragment;

    public ProgressSnapListener(ExportFragment exportFragment, int kind) {
        this.kind = kind;
        this.exportFragment = exportFragment;
    }

    /**
     * Snapping happens only on release, so dragging does no work.
     */
    @Override
    // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Both branches run the same algorithm and differ only in which step list, fallback index
        // and fragment callback they use.
        int kind = this.kind;
        ExportFragment exportFragment = this.exportFragment;
        Integer num = null;
        switch (kind) {
            case 0:
                if (seekBar != null) {
                    // Example: progress 62 of max 100 gives 0.62.
                    double progress = (seekBar.getProgress() * 1.0d) / seekBar.getMax();
                    // Snap the thumb to the preset step closest to where it was released.
                    Iterator it = ((Iterable) exportFragment.resolutionSteps).iterator();
                    // Linear scan for the step closest to progress. The comparison is strict, so
                    // on a tie the earlier step wins. Example: with steps 0.5 and 0.75, 0.62 is
                    // 0.12 from 0.5 and 0.13 from 0.75, so 0.5 is chosen.
                    Object next;
                    if (!it.hasNext()) {
                        next = null;
                    } else {
                        Object closest = it.next();
                        if (it.hasNext()) {
                            double bestDistance = Math.abs(((Number) closest).doubleValue() - progress);
                            do {
                                Object candidate = it.next();
                                double distance = Math.abs(((Number) candidate).doubleValue() - progress);
                                if (Double.compare(bestDistance, distance) > 0) {
                                    closest = candidate;
                                    bestDistance = distance;
                                }
                            } while (it.hasNext());
                        }
                        next = closest;
                    }
                    Double nearest = (Double) next;
                    List steps = exportFragment.resolutionSteps;
                    // Index 2 is used only when the iterator yielded nothing.
                    double doubleValue = nearest != null ? nearest.doubleValue() : ((Number) steps.get(2)).doubleValue();
                    // Example: 0.5 on a bar with max 100 sets progress 50, with animation.
                    seekBar.setProgress((int) (seekBar.getMax() * doubleValue), true);
                    // indexOf matches by Double.equals, so the value found by the scan maps back
                    // to its own position; if no element matches, null is passed to the fragment.
                    int indexOf = steps.indexOf(Double.valueOf(doubleValue));
                    if (indexOf >= 0) {
                        num = Integer.valueOf(indexOf);
                    }
                    exportFragment.selectResolution(num);
                    return;
                }
                return;
            default:
                if (seekBar != null) {
                    double progress = (seekBar.getProgress() * 1.0d) / seekBar.getMax();
                    // Snap the thumb to the preset step closest to where it was released.
                    Iterator it = ((Iterable) exportFragment.frameRateSteps).iterator();
                    Object next;
                    if (!it.hasNext()) {
                        next = null;
                    } else {
                        Object closest = it.next();
                        if (it.hasNext()) {
                            double bestDistance = Math.abs(((Number) closest).doubleValue() - progress);
                            do {
                                Object candidate = it.next();
                                double distance = Math.abs(((Number) candidate).doubleValue() - progress);
                                if (Double.compare(bestDistance, distance) > 0) {
                                    closest = candidate;
                                    bestDistance = distance;
                                }
                            } while (it.hasNext());
                        }
                        next = closest;
                    }
                    Double nearest = (Double) next;
                    List steps = exportFragment.frameRateSteps;
                    // Index 1 is used only when the iterator yielded nothing.
                    double doubleValue = nearest != null ? nearest.doubleValue() : ((Number) steps.get(1)).doubleValue();
                    seekBar.setProgress((int) (seekBar.getMax() * doubleValue), true);
                    int indexOf = steps.indexOf(Double.valueOf(doubleValue));
                    if (indexOf >= 0) {
                        num = Integer.valueOf(indexOf);
                    }
                    exportFragment.selectFrameRate(num);
                    return;
                }
                return;
        }
    }
}
