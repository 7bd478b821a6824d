/*
 * Abstract base that adds a public active flag and requires each subclass to supply a Menu.
 */
package app.common;

import android.view.Menu;

import app.reflect.ViewExtensions;

public abstract class MenuHostBase extends ViewExtensions {
    public boolean active;

    public abstract Menu getMenu();
}
