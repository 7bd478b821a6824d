package expand;

/**
 * What an ExpandAnimationView ("apply to all" pill) hands its item taps to. The tap itself is
 * handled by the view's item click handler (ClickDispatcher kind 3), which reads this listener's
 * kind (MultiCallbackAdapter) to pick the panel whose setting is applied to all clips.
 */
public interface ExpandViewListener {

    /**
     * The "apply to all" pill was tapped ([tag] = the item's tag). The panels' MultiCallbackAdapter
     * is not called here: ClickDispatcher kind 3 reads its kind and owner and applies the panel's
     * setting itself.
     */
    void onExpandViewClick(String tag);
}
