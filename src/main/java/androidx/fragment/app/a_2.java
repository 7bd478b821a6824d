package androidx.fragment.app;

import android.view.View;

import androidx.lifecycle.Lifecycle;

/**
 * The program's short name for a fragment transaction (the library's BackStackRecord, which is
 * final): new a_2(manager) begins a real transaction on the manager (what
 * FragmentManager.beginTransaction does) and every call is handed on to it. Short members:
 * c = addSharedElement, d = addToBackStack, f = replace(container, fragment, tag),
 * g = setCustomAnimations(enter, exit, popEnter, popExit), i(allowStateLoss) = commit or
 * commitAllowingStateLoss, k = remove. It is a FragmentTransaction, so DialogFragment.show and
 * the real method names work on it too.
 */
public class a_2 extends FragmentTransaction {
    private final BackStackRecord record;

    public a_2(FragmentManager manager) {
        this.record = new BackStackRecord(manager);
    }

    public a_2 c(View sharedElement, String name) {
        record.addSharedElement(sharedElement, name);
        return this;
    }

    public a_2 d(String name) {
        record.addToBackStack(name);
        return this;
    }

    public a_2 f(int containerViewId, Fragment fragment, String tag) {
        record.replace(containerViewId, fragment, tag);
        return this;
    }

    public a_2 g(int enter, int exit, int popEnter, int popExit) {
        record.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    public int i(boolean allowStateLoss) {
        return allowStateLoss ? record.commitAllowingStateLoss() : record.commit();
    }

    public a_2 k(Fragment fragment) {
        record.remove(fragment);
        return this;
    }

    // FragmentTransaction, handed on to the real transaction.

    @Override
    void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        record.doAddOp(containerViewId, fragment, tag, opcmd);
    }

    @Override
    public FragmentTransaction add(Fragment fragment, String tag) {
        record.add(fragment, tag);
        return this;
    }

    @Override
    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        record.add(containerViewId, fragment);
        return this;
    }

    @Override
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        record.add(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        record.replace(containerViewId, fragment);
        return this;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        record.replace(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public FragmentTransaction remove(Fragment fragment) {
        record.remove(fragment);
        return this;
    }

    @Override
    public FragmentTransaction hide(Fragment fragment) {
        record.hide(fragment);
        return this;
    }

    @Override
    public FragmentTransaction show(Fragment fragment) {
        record.show(fragment);
        return this;
    }

    @Override
    public FragmentTransaction detach(Fragment fragment) {
        record.detach(fragment);
        return this;
    }

    @Override
    public FragmentTransaction attach(Fragment fragment) {
        record.attach(fragment);
        return this;
    }

    @Override
    public FragmentTransaction setPrimaryNavigationFragment(Fragment fragment) {
        record.setPrimaryNavigationFragment(fragment);
        return this;
    }

    @Override
    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        record.setMaxLifecycle(fragment, state);
        return this;
    }

    @Override
    public boolean isEmpty() {
        return record.isEmpty();
    }

    @Override
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        record.setCustomAnimations(enter, exit);
        return this;
    }

    @Override
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        record.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    @Override
    public FragmentTransaction addSharedElement(View sharedElement, String name) {
        record.addSharedElement(sharedElement, name);
        return this;
    }

    @Override
    public FragmentTransaction setTransition(int transition) {
        record.setTransition(transition);
        return this;
    }

    @Override
    public FragmentTransaction addToBackStack(String name) {
        record.addToBackStack(name);
        return this;
    }

    @Override
    public boolean isAddToBackStackAllowed() {
        return record.isAddToBackStackAllowed();
    }

    @Override
    public FragmentTransaction disallowAddToBackStack() {
        record.disallowAddToBackStack();
        return this;
    }

    @Override
    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        record.setReorderingAllowed(reorderingAllowed);
        return this;
    }

    @Override
    public FragmentTransaction runOnCommit(Runnable runnable) {
        record.runOnCommit(runnable);
        return this;
    }

    @Override
    public int commit() {
        return record.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        return record.commitAllowingStateLoss();
    }

    @Override
    public void commitNow() {
        record.commitNow();
    }

    @Override
    public void commitNowAllowingStateLoss() {
        record.commitNowAllowingStateLoss();
    }
}
