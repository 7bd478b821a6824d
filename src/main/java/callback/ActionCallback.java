package callback;

/** A callback of a screen's action, identified by the object that implements it (LegalTermsClickListener). */
public interface ActionCallback {
}
