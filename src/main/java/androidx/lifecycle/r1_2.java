package androidx.lifecycle;

/** The program's short name for androidx.lifecycle.ViewModel: the base of its view models. */
public abstract class r1_2 extends ViewModel {
}
